/*
 * Backs an expandable list of audit questions in which each question is one group row with exactly
 * one child row of rating and remark controls. Group rows show the question number, the question
 * text, a completion colour and a face icon for the stored rating. Child rows let the user pick a
 * rating from 0 to 5 or N/A, type a remark, and choose yes, no or N/A, with an optional crew
 * picker. Clicks and typing write straight into the shared questionsArrayList models and set
 * QuestionsFragment.isDataSaved and editedDataIndex. Because rows are recycled, getChildView
 * rewires every listener and then restores the controls from the model on each bind.
 */
package com.dalnelio.cabincrewaudit.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.datamodel.CrewMembers;
import com.dalnelio.cabincrewaudit.datamodel.QuestionsDataModel;
import com.dalnelio.cabincrewaudit.fragments.QuestionsFragment;
import com.dalnelio.cabincrewaudit.listeners.RatingChangedListener;
import com.dalnelio.cabincrewaudit.utils.Constants;
import com.dalnelio.cabincrewaudit.utils.Utility;

import java.util.List;

/**
 * Row views are recycled through view holders kept in each view's tag, so every bind must both
 * rewire listeners and reset every widget state from the model.
 */
public class QuestionsExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Static, so the list passed to the most recently constructed adapter is the one every
     * instance reads; models in it are changed in place rather than replaced.
     */
    public static List<QuestionsDataModel> questionsArrayList;
    /**
     * Holds the latest non-empty remark typed in any row. It is not tied to a question.
     * getChildView uses it only for the row at QuestionsFragment.editedDataIndex while data is
     * unsaved. It starts empty, not null: QuestionsFragment copies it into a question's remarks
     * when another question opens, and a null there is stored as the text "null".
     */
    public static CharSequence remarksValue = "";
    /**
     * Receives a numeric code on each rating pick: 0 to 5 for the faces and 8 for N/A.
     */
    RatingChangedListener ratingChangedListener;
    boolean isDataSubmitted = false;
    /**
     * Static like questionsArrayList; the No button builds its crew choices from it.
     */
    public static List<CrewMembers> crewList;

    /**
     * Assigns the static lists through this, so constructing a second adapter replaces them for
     * the first one as well.
     */
    public QuestionsExpandableListAdapter(Context context, List<QuestionsDataModel> questionsArrayList, RatingChangedListener ratingChangedListener, boolean isDataSubmitted, List<CrewMembers> crewList) {
        this.context = context;
        this.questionsArrayList = questionsArrayList;
        this.ratingChangedListener = ratingChangedListener;
        this.isDataSubmitted = isDataSubmitted;
        this.crewList = crewList;
    }

    @Override
    public int getGroupCount() {
        return questionsArrayList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every question has exactly one child: the panel holding its rating, remark and yes/no
        // controls.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Builds a fresh row with no recycled view and no parent, then reads its remark box. The
        // result is what a bind would show: the unsaved remarksValue for the edited question, the
        // stored remark otherwise, and empty text when the stored remark is null.
        View rowView = getChildView(groupPosition, childPosition, true, null, null);
        EditText editText = rowView.findViewById(R.id.remarks);
        return editText.getText().toString();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return super.getChildType(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        // Ids come straight from positions, which shift if questions change order, so they are not
        // declared stable.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {

        ViewHolderForParent holder;
        // A new group row is inflated only when there is no recycled view; otherwise the holder
        // stored in its tag is reused.
        if (view == null) {

            view = LayoutInflater.from(context).inflate(R.layout.questions_parent_row, null, false);

            holder = new ViewHolderForParent();

            holder.question = view.findViewById(R.id.question);
            holder.arrowIcon = view.findViewById(R.id.arrowIcon);
            holder.questionNo = view.findViewById(R.id.questionNo);
            holder.smileyIcon = view.findViewById(R.id.arrowIcon);
            view.setTag(holder);

        } else {
            holder = (ViewHolderForParent) view.getTag();
        }
        holder.question.setText(questionsArrayList.get(groupPosition).getQuestion());
        // Pads the number to two digits: position 0 shows 01, position 8 shows 09, and position 9
        // shows 10.
        if (groupPosition < 9) {
            holder.questionNo.setText("0" + (groupPosition + 1));
        } else {
            holder.questionNo.setText("" + (groupPosition + 1));
        }
        holder.arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_downarrow_black));
        // The arrow points up while the group is expanded and down while it is collapsed.
        if (isExpanded) {
            holder.arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_uparrow_black));
        } else {
            holder.arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_downarrow_black));
        }
        Log.d("ratingRemarks", groupPosition + " " + questionsArrayList.get(groupPosition).getRemarks());
        // Completed questions turn green and fully opaque, and others turn black at 54 percent
        // alpha. Constants.DONE is overwritten on every group bind, so after a layout pass it
        // holds the result for whichever group was bound last.
        if (isQuestionComplete(groupPosition)) {
            Log.d("rating", groupPosition + " " + questionsArrayList.get(groupPosition).getRating());
            holder.question.setTextColor(context.getResources().getColor(R.color.done_green_color));
            holder.question.setAlpha(1f);
            holder.questionNo.setTextColor(context.getResources().getColor(R.color.done_green_color));
            holder.questionNo.setAlpha(1f);
            Constants.DONE = true;
        } else {
            holder.question.setTextColor(Color.parseColor("#000000"));
            holder.question.setAlpha(0.54f);
            holder.questionNo.setTextColor(Color.parseColor("#000000"));
            holder.questionNo.setAlpha(0.54f);
            Constants.DONE = false;
        }
        // Maps the stored rating string to a face background. Any other string, or a null rating,
        // clears the background with resource 0.
        if (questionsArrayList.get(groupPosition).getRating() != null) {
            Log.d("smileyValue", " " + groupPosition + " " + questionsArrayList.get(groupPosition).getRating());
            if (questionsArrayList.get(groupPosition).getRating().equals("0")) {
                holder.smileyIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.badselected));
            } else if (questionsArrayList.get(groupPosition).getRating().equals("1")) {
                holder.smileyIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.poorselected));
            } else if (questionsArrayList.get(groupPosition).getRating().equals("2")) {
                holder.smileyIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.belowaverageselected));
            } else if (questionsArrayList.get(groupPosition).getRating().equals("3")) {
                holder.smileyIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.averageselected));
            } else if (questionsArrayList.get(groupPosition).getRating().equals("4")) {
                holder.smileyIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.goodselected));
            } else if (questionsArrayList.get(groupPosition).getRating().equals("5")) {
                holder.smileyIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.excellentselected));
            } else if (questionsArrayList.get(groupPosition).getRating().equals("N/A")) {
                holder.smileyIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.naselected));
            } else {
                holder.smileyIcon.setBackgroundResource(0);
            }
        } else {
            holder.smileyIcon.setBackgroundResource(0);
        }
        return view;
    }

    // A question is complete when rated excellent or N/A, or rated otherwise with a remark.
    private boolean isQuestionComplete(int groupPosition) {
        // A null rating is never complete. For ratings 0 to 4 the remark must be non-null,
        // non-empty and not the literal text null. For example, rating 2 with remark null is
        // incomplete, while rating 2 with remark late is complete.
        if (questionsArrayList.get(groupPosition).getRating() != null) {
            if (questionsArrayList.get(groupPosition).getRating().equals("5") || questionsArrayList.get(groupPosition).getRating().equals("N/A")) {
                return true;
            } else {
                return questionsArrayList.get(groupPosition).getRemarks() != null && !questionsArrayList.get(groupPosition).getRemarks().equals("null") && questionsArrayList.get(groupPosition).getRemarks().length() > 0;
            }
        }
        return false;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        Log.d("childView", " : " + groupPosition + childPosition + isLastChild);
        final ViewHolderForChild holder;
        // Inflated with the list as parent but not attached, so the layout params from
        // questions_row apply.
        if (view == null) {

            view = LayoutInflater.from(context).inflate(R.layout.questions_row, viewGroup, false);

            holder = new ViewHolderForChild();

            holder.remark = view.findViewById(R.id.remarks);
            holder.ratingText = view.findViewById(R.id.ratingText);
            holder.charCount = view.findViewById(R.id.charCount);
            holder.naButton = view.findViewById(R.id.naButton);
            holder.poorSmiley = view.findViewById(R.id.poorSmiley);
            holder.averageSmiley = view.findViewById(R.id.averageSmiley);
            holder.goodSmiley = view.findViewById(R.id.goodSmiley);
            holder.excellentSmiley = view.findViewById(R.id.excellentSmiley);
            holder.badSmiley = view.findViewById(R.id.badSmiley);
            holder.belowAverageSmiley = view.findViewById(R.id.belowAverageSmiley);
            holder.mYesBtn = view.findViewById(R.id.yes_btn);
            holder.mNoBtn = view.findViewById(R.id.no_btn);
            holder.mNABtn = view.findViewById(R.id.na_btn);
            holder.mRemarksLayout = view.findViewById(R.id.remarks_section);
            holder.mCrewRadioGrp = view.findViewById(R.id.crew_radio_grp);
            view.setTag(holder);
        } else {
            holder = (ViewHolderForChild) view.getTag();
            // A recycled row starts with the remarks section hidden; only the yes, no and N/A
            // buttons reveal it.
            holder.mRemarksLayout.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind because the holder may have served another group.
        // Each closure captures this bind's groupPosition, so a click writes to the question now
        // shown. Tapping an unselected face selects it alone, stores its rating, marks the data
        // unsaved and reports the same number to ratingChangedListener.
        holder.badSmiley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!holder.badSmiley.isSelected()) {
                    holder.badSmiley.setSelected(true);
                    holder.poorSmiley.setSelected(false);
                    holder.belowAverageSmiley.setSelected(false);
                    holder.averageSmiley.setSelected(false);
                    holder.goodSmiley.setSelected(false);
                    holder.excellentSmiley.setSelected(false);
                    holder.ratingText.setText("Bad");
                    holder.naButton.setSelected(false);
                    QuestionsFragment.isDataSaved = false;
                    // Fetches the model and writes it back at the same index; the rating change is
                    // made on the shared object itself.
                    QuestionsDataModel model = questionsArrayList.get(groupPosition);
                    model.setRating("0");
                    questionsArrayList.set(groupPosition, model);
                    ratingChangedListener.ratingChanged(0);
                } else {
                    holder.badSmiley.setSelected(false);
                }

            }
        });

        // Same pattern as the bad face, storing rating 1.
        holder.poorSmiley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!holder.poorSmiley.isSelected()) {
                    holder.poorSmiley.setSelected(true);
                    holder.averageSmiley.setSelected(false);
                    holder.badSmiley.setSelected(false);
                    holder.belowAverageSmiley.setSelected(false);
                    holder.goodSmiley.setSelected(false);
                    holder.excellentSmiley.setSelected(false);
                    holder.ratingText.setText("Poor");
                    QuestionsFragment.isDataSaved = false;
                    holder.naButton.setSelected(false);
                    QuestionsDataModel model = questionsArrayList.get(groupPosition);
                    model.setRating("1");
                    questionsArrayList.set(groupPosition, model);
                    ratingChangedListener.ratingChanged(1);
                } else {
                    holder.poorSmiley.setSelected(false);
                }

            }
        });

        // Same pattern, storing rating 2.
        holder.belowAverageSmiley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!holder.belowAverageSmiley.isSelected()) {
                    holder.belowAverageSmiley.setSelected(true);
                    holder.poorSmiley.setSelected(false);
                    holder.averageSmiley.setSelected(false);
                    holder.badSmiley.setSelected(false);
                    holder.goodSmiley.setSelected(false);
                    holder.excellentSmiley.setSelected(false);
                    holder.ratingText.setText("Below Average");
                    holder.naButton.setSelected(false);
                    QuestionsFragment.isDataSaved = false;
                    QuestionsDataModel model = questionsArrayList.get(groupPosition);
                    model.setRating("2");
                    questionsArrayList.set(groupPosition, model);
                    ratingChangedListener.ratingChanged(2);
                } else {
                    holder.belowAverageSmiley.setSelected(false);
                }

            }
        });

        // Same pattern, storing rating 3.
        holder.averageSmiley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!holder.averageSmiley.isSelected()) {
                    holder.averageSmiley.setSelected(true);
                    holder.goodSmiley.setSelected(false);
                    holder.poorSmiley.setSelected(false);
                    holder.badSmiley.setSelected(false);
                    holder.belowAverageSmiley.setSelected(false);
                    holder.excellentSmiley.setSelected(false);
                    holder.ratingText.setText("Average");
                    holder.naButton.setSelected(false);
                    QuestionsFragment.isDataSaved = false;
                    QuestionsDataModel model = questionsArrayList.get(groupPosition);
                    model.setRating("3");
                    questionsArrayList.set(groupPosition, model);
                    ratingChangedListener.ratingChanged(3);
                } else {
                    holder.averageSmiley.setSelected(false);
                }

            }
        });

        // Same pattern, storing rating 4.
        holder.goodSmiley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!holder.goodSmiley.isSelected()) {
                    holder.goodSmiley.setSelected(true);
                    holder.averageSmiley.setSelected(false);
                    holder.poorSmiley.setSelected(false);
                    holder.badSmiley.setSelected(false);
                    holder.belowAverageSmiley.setSelected(false);
                    holder.excellentSmiley.setSelected(false);
                    holder.ratingText.setText("Good");
                    QuestionsFragment.isDataSaved = false;
                    holder.naButton.setSelected(false);
                    QuestionsDataModel model = questionsArrayList.get(groupPosition);
                    model.setRating("4");
                    questionsArrayList.set(groupPosition, model);
                    ratingChangedListener.ratingChanged(4);
                } else {
                    holder.goodSmiley.setSelected(false);
                }

            }
        });

        // Same pattern, storing rating 5, which makes the question complete in isQuestionComplete
        // without any remark.
        holder.excellentSmiley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!holder.excellentSmiley.isSelected()) {
                    holder.excellentSmiley.setSelected(true);
                    holder.averageSmiley.setSelected(false);
                    holder.goodSmiley.setSelected(false);
                    holder.poorSmiley.setSelected(false);
                    holder.badSmiley.setSelected(false);
                    QuestionsFragment.isDataSaved = false;
                    holder.belowAverageSmiley.setSelected(false);
                    holder.ratingText.setText("Excellent");
                    holder.naButton.setSelected(false);
                    QuestionsDataModel model = questionsArrayList.get(groupPosition);
                    model.setRating("5");
                    questionsArrayList.set(groupPosition, model);
                    ratingChangedListener.ratingChanged(5);
                } else {
                    holder.excellentSmiley.setSelected(false);
                }

            }
        });

        // The previous watcher is removed first. Otherwise the recycled EditText would keep it
        // along with its old groupPosition, and typing would mark the wrong question as edited.
        holder.remark.removeTextChangedListener(holder.remarkWatcher);
        holder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Counts trimmed characters, so a box holding two spaces, ab and a space shows
                // 2/500.
                holder.charCount.setText(charSequence.toString().trim().length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is ignored, so clearing the box leaves remarksValue and
                // editedDataIndex at their earlier values.
                if (editable.toString().length() > 0) {
                    // Keeps the cursor at the end of the text, including after the bind's own
                    // setText.
                    holder.remark.setSelection(editable.toString().length());
                    remarksValue = editable.toString();
                    Log.d("afterTextChanged", "" + remarksValue);
                    // The stored remark put back by a bind is no edit.
                    if (!editable.toString().equals(questionsArrayList.get(groupPosition).getRemarks())) {
                        QuestionsFragment.isDataSaved = false;
                        QuestionsFragment.editedDataIndex = groupPosition;
                    }

                }
            }
        };
        // Added before the remark text is set further down, so that setText fires
        // afterTextChanged; the equality check in the watcher keeps such a restore from counting
        // as an edit.
        holder.remark.addTextChangedListener(holder.remarkWatcher);


        // N/A reports code 8 to the listener and clears every face. Tapping N/A again only clears
        // its highlight and label; the model keeps N/A.
        holder.naButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!holder.naButton.isSelected()) {
                    QuestionsDataModel model = questionsArrayList.get(groupPosition);
                    model.setRating("N/A");
                    questionsArrayList.set(groupPosition, model);
                    ratingChangedListener.ratingChanged(8);
                    holder.naButton.setSelected(true);
                    holder.poorSmiley.setSelected(false);
                    holder.goodSmiley.setSelected(false);
                    holder.averageSmiley.setSelected(false);
                    holder.badSmiley.setSelected(false);
                    holder.belowAverageSmiley.setSelected(false);
                    holder.excellentSmiley.setSelected(false);
                    holder.ratingText.setText("N/A");
                } else {
                    holder.naButton.setSelected(false);
                    holder.ratingText.setText("");
                }

            }
        });
        // Yes, no and N/A are exclusive: each first clears selected and pressed on all three
        // buttons, then selects itself. The choice lives only in the views and is not written to
        // any model.
        holder.mYesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mRemarksLayout.setVisibility(View.VISIBLE);
                holder.mCrewRadioGrp.setVisibility(View.GONE);
                holder.mYesBtn.setSelected(false);
                holder.mYesBtn.setPressed(false);
                holder.mNoBtn.setSelected(false);
                holder.mNoBtn.setPressed(false);
                holder.mNABtn.setSelected(false);
                holder.mNABtn.setPressed(false);
                holder.mYesBtn.setSelected(true);
                holder.mYesBtn.setPressed(false);
            }
        });

        holder.mNoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mRemarksLayout.setVisibility(View.VISIBLE);
                // No is the only choice that shows the crew picker, and it rebuilds the radio
                // buttons on each tap.
                createRadioGroupProgrammatically(holder.mCrewRadioGrp, crewList);
                holder.mYesBtn.setSelected(false);
                holder.mYesBtn.setPressed(false);
                holder.mNoBtn.setSelected(false);
                holder.mNoBtn.setPressed(false);
                holder.mNABtn.setSelected(false);
                holder.mNABtn.setPressed(false);
                holder.mNoBtn.setSelected(true);
                holder.mNoBtn.setPressed(false);
            }
        });

        holder.mNABtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mRemarksLayout.setVisibility(View.VISIBLE);
                // N/A hides the crew picker that a No tap may have shown.
                holder.mCrewRadioGrp.setVisibility(View.GONE);
                holder.mYesBtn.setSelected(false);
                holder.mYesBtn.setPressed(false);
                holder.mNoBtn.setSelected(false);
                holder.mNoBtn.setPressed(false);
                holder.mNABtn.setSelected(false);
                holder.mNABtn.setPressed(false);
                holder.mNABtn.setSelected(true);
                holder.mNABtn.setPressed(false);
            }
        });

        // Because the yes, no and N/A choice is not stored, every bind starts it cleared, so a
        // recycled row does not carry over another question's answer.
        holder.mYesBtn.setSelected(false);
        holder.mYesBtn.setPressed(false);
        holder.mNoBtn.setSelected(false);
        holder.mNoBtn.setPressed(false);
        holder.mNABtn.setSelected(false);
        holder.mNABtn.setPressed(false);
        // Restores the faces and label from the stored rating so a recycled holder shows this
        // question's state. The click handlers are bypassed here, so no listener is notified and
        // isDataSaved is left as it was.
        if (questionsArrayList.get(groupPosition).getRating() != null) {
            Log.d("ratingValue ", " : " + groupPosition + " " + questionsArrayList.get(groupPosition).getRating());
            if (questionsArrayList.get(groupPosition).getRating().equals("N/A")) {
                holder.naButton.setSelected(true);
                holder.ratingText.setText("N/A");
                holder.poorSmiley.setSelected(false);
                holder.averageSmiley.setSelected(false);
                holder.goodSmiley.setSelected(false);
                holder.badSmiley.setSelected(false);
                holder.belowAverageSmiley.setSelected(false);
                holder.excellentSmiley.setSelected(false);
            } else {
                if (questionsArrayList.get(groupPosition).getRating().equals("0")) {
                    holder.badSmiley.setSelected(true);
                    holder.poorSmiley.setSelected(false);
                    holder.averageSmiley.setSelected(false);
                    holder.belowAverageSmiley.setSelected(false);
                    holder.goodSmiley.setSelected(false);
                    holder.excellentSmiley.setSelected(false);

                } else if (questionsArrayList.get(groupPosition).getRating().equals("1")) {
                    holder.poorSmiley.setSelected(true);
                    holder.averageSmiley.setSelected(false);
                    holder.goodSmiley.setSelected(false);
                    holder.badSmiley.setSelected(false);
                    holder.belowAverageSmiley.setSelected(false);
                    holder.excellentSmiley.setSelected(false);

                } else if (questionsArrayList.get(groupPosition).getRating().equals("2")) {
                    holder.belowAverageSmiley.setSelected(true);
                    holder.goodSmiley.setSelected(false);
                    holder.averageSmiley.setSelected(false);
                    holder.poorSmiley.setSelected(false);
                    holder.badSmiley.setSelected(false);
                    holder.excellentSmiley.setSelected(false);

                } else if (questionsArrayList.get(groupPosition).getRating().equals("3")) {
                    holder.averageSmiley.setSelected(true);
                    holder.excellentSmiley.setSelected(false);
                    holder.badSmiley.setSelected(false);
                    holder.belowAverageSmiley.setSelected(false);
                    holder.goodSmiley.setSelected(false);
                    holder.poorSmiley.setSelected(false);

                } else if (questionsArrayList.get(groupPosition).getRating().equals("4")) {
                    holder.goodSmiley.setSelected(true);
                    holder.averageSmiley.setSelected(false);
                    holder.excellentSmiley.setSelected(false);
                    holder.poorSmiley.setSelected(false);
                    holder.badSmiley.setSelected(false);
                    holder.belowAverageSmiley.setSelected(false);

                } else if (questionsArrayList.get(groupPosition).getRating().equals("5")) {
                    holder.excellentSmiley.setSelected(true);
                    holder.averageSmiley.setSelected(false);
                    holder.goodSmiley.setSelected(false);
                    holder.poorSmiley.setSelected(false);
                    holder.badSmiley.setSelected(false);
                    holder.belowAverageSmiley.setSelected(false);

                } else {
                    holder.excellentSmiley.setSelected(false);
                    holder.averageSmiley.setSelected(false);
                    holder.goodSmiley.setSelected(false);
                    holder.poorSmiley.setSelected(false);
                    holder.badSmiley.setSelected(false);
                    holder.belowAverageSmiley.setSelected(false);
                }
                holder.naButton.setSelected(false);

                holder.ratingText.setText(Utility.getRatingText(questionsArrayList.get(groupPosition).getRating()));
            }


        } else {
            // A null rating clears every face, the N/A button and the label.
            Log.d("ratingValue", " : test " + questionsArrayList.get(groupPosition).getRating());
            holder.poorSmiley.setSelected(false);
            holder.averageSmiley.setSelected(false);
            holder.goodSmiley.setSelected(false);
            holder.excellentSmiley.setSelected(false);
            holder.naButton.setSelected(false);
            holder.badSmiley.setSelected(false);
            holder.belowAverageSmiley.setSelected(false);
            holder.ratingText.setText("");
        }

        // Unsaved typing held in remarksValue is shown only for the question at editedDataIndex,
        // and only while isDataSaved is false. For example, after typing late in the third
        // question and scrolling away, rebinding position 2 shows late even though its model still
        // holds the old remark.
        if (questionsArrayList.get(groupPosition).getRemarks() != null) {
            Log.d("RemarksValues", " " + groupPosition + " " + questionsArrayList.get(groupPosition).getRemarks());
            if (!QuestionsFragment.isDataSaved && QuestionsFragment.editedDataIndex == groupPosition) {
                // An empty remarksValue falls back to the stored remark.
                if (remarksValue != null && !remarksValue.toString().equals("")) {
                    Log.d("TestDev ", remarksValue.toString());
                    Log.d("TestDev ", " " + QuestionsFragment.editedDataIndex);
                    holder.remark.setText(remarksValue);
                } else {
                    holder.remark.setText(questionsArrayList.get(groupPosition).getRemarks());
                }

            } else {
                holder.remark.setText(questionsArrayList.get(groupPosition).getRemarks());
            }
        } else {
            // A null stored remark shows an empty box, even for the edited question.
            holder.remark.setText("");
        }

        return view;
    }

    /**
     * Does nothing when crewList is null, leaving the group as it was. Otherwise it clears the
     * group, shows it, and adds Select All followed by one button per crew member in list order.
     * An empty list yields only Select All, and repeated calls never duplicate entries.
     */
    public void createRadioGroupProgrammatically(RadioGroup radioGroup, List<CrewMembers> crewList) {

        if (crewList != null) {
            radioGroup.removeAllViewsInLayout();
            radioGroup.setVisibility(View.VISIBLE);
            RadioButton selectAllRadioBtn = new RadioButton(context);
            selectAllRadioBtn.setText("Select All");
            selectAllRadioBtn.setButtonDrawable(R.drawable.radio_btn_selector);
            // The float overload sets the size in scaled pixels.
            selectAllRadioBtn.setTextSize(20f);
            // One params object, with 15 pixel side margins and a 5 pixel top margin, is shared by
            // every button added below.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(15, 5, 15, 0);
            selectAllRadioBtn.setPadding(10, 0, 10, 0);
            selectAllRadioBtn.setLayoutParams(params);
            radioGroup.addView(selectAllRadioBtn);
            for (int i = 0; i < crewList.size(); i++) {
                RadioButton crewRadioBtn = new RadioButton(context);
                crewRadioBtn.setText(crewList.get(i).getName());
                crewRadioBtn.setPadding(10, 0, 0, 0);
                crewRadioBtn.setTextSize(20f);
                crewRadioBtn.setButtonDrawable(R.drawable.radio_btn_selector);
                crewRadioBtn.setAllCaps(false);
                crewRadioBtn.setLayoutParams(params);
                radioGroup.addView(crewRadioBtn);
            }
        }

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report themselves selectable, so the list can deliver clicks on them.
        return true;
    }

    /**
     * Caches the child row's widgets so recycled rows skip findViewById. remarkWatcher holds the
     * watcher now attached to remark, so the next bind can remove it.
     */
    public static class ViewHolderForChild {

        public TextView ratingText;
        public TextView charCount;
        public EditText remark;
        public TextWatcher remarkWatcher;
        public RatingBar ratingBar;
        public ImageButton poorSmiley, averageSmiley, goodSmiley, excellentSmiley, naButton, badSmiley, belowAverageSmiley;
        public Button mYesBtn;
        public Button mNoBtn;
        public Button mNABtn;
        public LinearLayout mRemarksLayout;
        public RadioGroup mCrewRadioGrp;

    }

    /**
     * Caches the group row's widgets; getGroupView stores it in the view tag.
     */
    public static class ViewHolderForParent {

        public TextView question;
        public ImageView arrowIcon;
        public TextView questionNo;
        public ImageView smileyIcon;

    }
}
