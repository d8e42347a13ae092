/*
 * Collects up to five attachments and a remark for a base audit assessment, checks that the
 * assessment's answers are complete, and sends everything to the server as one multipart request.
 * Each slot N keeps a set of parallel fields: its name box, its label text fileN, the file to
 * upload imageFileN and its media type filetypeN. Two paths fill these fields: the camera path
 * (dispatchTakePictureIntent, createImageFile and request codes 1 to 5 in onActivityResult) and
 * the picker path (codes 100 and 1001 to 1004, using getFile). Pressing Save runs editTextChecker
 * and then checkDataFilled, which either sends the user back to the first unfinished section or
 * asks for confirmation and calls postData. A successful server response deletes the assessment's
 * local rows, and every other outcome keeps them.
 */
package com.dalnelio.cabincrewaudit.baseauditModule;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.activity.AssessmentsActivity;
import com.dalnelio.cabincrewaudit.application.CabinCrewAuditApp;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.APIStatus;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.Api;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.MoveFragment;
import com.dalnelio.cabincrewaudit.database.SharedPreferenceManager;
import com.dalnelio.cabincrewaudit.database.SqliteOpenDBHelper;
import com.dalnelio.cabincrewaudit.databinding.SubmissionLayoutBinding;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host must be a CheckFormActivity1 (cast in onAttach) that also implements MoveFragment (cast
 * when redirecting to a section). The fragment must also be given an arguments bundle holding
 * "assessmentNo", which onCreateView reads without a null check.
 */
public class SubmissionFragment extends Fragment {

    SubmissionLayoutBinding mBinding;
    /**
     * edtN holds the attachment name typed for slot N, and fileN holds the slot's selector label.
     * A label equal to "Select Attachment N" marks the slot as empty, and both editTextChecker and
     * postData compare against that exact text.
     */
    String edt1, edt2, edt3, edt4, edt5;
    String file1, file2, file3, file4, file5;
    /**
     * Camera request codes equal their slot number, so onActivityResult can tell which slot a
     * photo belongs to. They must stay distinct from the picker codes 100 and 1001 to 1004 and
     * from the permission codes 200 to 204.
     */
    private static final int REQUEST_IMAGE_CAPTURE1 = 1;
    private static final int REQUEST_IMAGE_CAPTURE2 = 2;
    private static final int REQUEST_IMAGE_CAPTURE3 = 3;
    private static final int REQUEST_IMAGE_CAPTURE4 = 4;
    private static final int REQUEST_IMAGE_CAPTURE5 = 5;
    /**
     * Absolute path of the temp file that each slot's camera shot is written to. onActivityResult
     * shows it on the slot's label, and that label text later becomes the part filename in the
     * upload.
     */
    private String currentPhotoPath1, currentPhotoPath2, currentPhotoPath3, currentPhotoPath4, currentPhotoPath5;


    /**
     * Permission request codes run from 200 to 204 for slots 1 to 5. dispatchTakePictureIntent
     * computes the code as 200 + slot - 1 (slot 3 gives 202), so the five values must stay
     * consecutive.
     */
    private static final int REQUEST_CAMERA_PERMISSION1 = 200;
    private static final int REQUEST_CAMERA_PERMISSION2 = 201;
    private static final int REQUEST_CAMERA_PERMISSION3 = 202;
    private static final int REQUEST_CAMERA_PERMISSION4 = 203;
    private static final int REQUEST_CAMERA_PERMISSION5 = 204;
    /**
     * Identifies the assessment whose local entries are read, submitted and, after a successful
     * upload, deleted. onCreateView replaces this value with the fragment argument.
     */
    String assessmentNo = "";
    /**
     * Media type sent with each slot's File part, set by getMimeType from the content provider or
     * from the file extension.
     */
    String filetype1,filetype2,filetype3,filetype4,filetype5;
    /**
     * Uri of the most recent picker result. All picker slots share this field, and each pick
     * overwrites it.
     */
    private Uri filePath;
    String base64text;
    File file;
    public CheckFormActivity1 checkFormActivity1;
    /**
     * Result of the last editTextChecker run. It stays null until Save is first pressed, and the
     * Save handler always runs the checker before reading it.
     */
    Boolean flagAttachments;
    /**
     * The file uploaded for slot N. For a camera shot it first holds the temp file, and
     * onActivityResult then replaces it with the copy that getFile makes in internal storage.
     */
    File imageFile1, imageFile2, imageFile3, imageFile4, imageFile5;
    /**
     * Content Uri the camera writes slot N's photo into. It is kept here because onActivityResult
     * reads the photo through this Uri rather than from the result intent.
     */
    Uri photoUri1, photoUri2, photoUri3, photoUri4, photoUri5;


    @Override
    public void onAttach(@NonNull Context context) {
        // The cast below throws ClassCastException if the host is any other activity. The stored
        // reference is then used as the context for every Toast in this fragment.
        super.onAttach(context);
        checkFormActivity1 = (CheckFormActivity1) context;

    }

    @SuppressLint("SuspiciousIndentation")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated without a parent. The root is returned at the end of this method, and the
        // fragment framework attaches it.
        mBinding = SubmissionLayoutBinding.inflate(inflater);

        // Pan mode keeps the focused text box visible by moving the window when the keyboard
        // opens, instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        );

        // These reads only seed the fields. editTextChecker reads every box and label again at
        // save time, so these values are replaced before anything is checked.
        edt1 = mBinding.edAtt1Name.getText().toString();
        edt2 = mBinding.edAtt2Name.getText().toString();
        edt3 = mBinding.edAtt3Name.getText().toString();
        edt4 = mBinding.edAtt4Name.getText().toString();
        edt5 = mBinding.edAtt5Name.getText().toString();


        // The sentinel checks work only if each selector's initial text in the layout is exactly
        // "Select Attachment N".
        file1 = mBinding.selectFile.getText().toString();
        file2 = mBinding.selectFile2.getText().toString();
        file3 = mBinding.selectFile3.getText().toString();
        file4 = mBinding.selectFile4.getText().toString();
        file5 = mBinding.selectFile5.getText().toString();

        // getArguments() is assumed to be non-null, so a fragment created without arguments throws
        // here.
        assessmentNo = getArguments().getString("assessmentNo");

        // Save path: store the remark, validate the attachment slots, and go on to the
        // completeness check and submission only if the slots pass.
        mBinding.btnSave.setOnClickListener(view -> {

            // An empty remark is not written, so COMMENT keeps whatever value was stored earlier,
            // and postData sends that value.
            if(!mBinding.etRemarks.getText().toString().equals("")){
                SharedPreferenceManager.setAppPreference(getActivity(),
                        "COMMENT", mBinding.etRemarks.getText().toString());
            }

            editTextChecker();

            // editTextChecker has just set flagAttachments, so checkDataFilled runs only when
            // every slot is either fully filled or fully empty. The flag is passed on unchanged
            // and is therefore true inside checkDataFilled.
            if (flagAttachments) {

                checkDataFilled(flagAttachments, assessmentNo);
            }
        });



        // Selector for slot 1, offering the camera or the picker. The tapped option is matched by
        // comparing its label with the same literal strings, so renaming an option in the array
        // without changing the matching comparison makes that option do nothing.
        mBinding.selectFile.setOnClickListener(v -> {

            final CharSequence[] options_menu = {"Open Camera", "Choose from Folder", "Exit"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setItems(options_menu, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {

                    if (options_menu[item].equals("Open Camera")) {

                        dispatchTakePictureIntent(1);
                        Log.d("Open Camera", "open");

                    } else if (options_menu[item].equals("Choose from Folder")) {

                        // Slot 1 uses the chooser intent that limits picks to images and PDFs and
                        // returns with code 100. Slots 2 to 5 accept any file type.
                        startActivityForResult(Intent.createChooser(getFileChooserIntent(),
                                "Select Picture"), 100);

                    } else if (options_menu[item].equals("Exit")) {

                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        });


        // Slots 2 to 5 repeat the slot 1 dialog. They differ only in the camera slot number and in
        // the picker result codes 1001 to 1004, which onActivityResult maps back to slots 2 to 5.
        mBinding.selectFile2.setOnClickListener(v -> {

            final CharSequence[] options_menu = {"Open Camera", "Choose from Folder", "Exit"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setItems(options_menu, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {

                    if (options_menu[item].equals("Open Camera")) {

                        dispatchTakePictureIntent(2);
                        Log.d("Open Camera", "open");

                    } else if (options_menu[item].equals("Choose from Folder")) {

                        // A plain GET_CONTENT request for any type, one item at a time.
                        // onActivityResult reads the returned Uri through the content resolver.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                        intent.setType("*/*");
                        startActivityForResult(intent, 1001);
                    } else if (options_menu[item].equals("Exit")) {

                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        });


        mBinding.selectFile3.setOnClickListener(v -> {

            final CharSequence[] options_menu = {"Open Camera", "Choose from Folder", "Exit"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setItems(options_menu, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {

                    if (options_menu[item].equals("Open Camera")) {

                        dispatchTakePictureIntent(3);
                        Log.d("Open Camera", "open");

                    } else if (options_menu[item].equals("Choose from Folder")) {

                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                        intent.setType("*/*");
                        startActivityForResult(intent, 1002);

                    } else if (options_menu[item].equals("Exit")) {

                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        });


        mBinding.selectFile4.setOnClickListener(v -> {

            final CharSequence[] options_menu = {"Open Camera", "Choose from Folder", "Exit"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setItems(options_menu, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {

                    if (options_menu[item].equals("Open Camera")) {

                        dispatchTakePictureIntent(4);
                        Log.d("Open Camera", "open");

                    } else if (options_menu[item].equals("Choose from Folder")) {

                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                        intent.setType("*/*");
                        startActivityForResult(intent, 1003);

                    } else if (options_menu[item].equals("Exit")) {

                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        });


        mBinding.selectFile5.setOnClickListener(v -> {

            final CharSequence[] options_menu = {"Open Camera", "Choose from Folder", "Exit"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setItems(options_menu, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {

                    if (options_menu[item].equals("Open Camera")) {

                        dispatchTakePictureIntent(5);
                        Log.d("Open Camera", "open");

                    } else if (options_menu[item].equals("Choose from Folder")) {

                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                        intent.setType("*/*");
                        startActivityForResult(intent, 1004);

                    } else if (options_menu[item].equals("Exit")) {

                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        });


        // Clearing a slot restores its label to the sentinel text, which editTextChecker reads
        // back and postData tests. imageFile1 and filetype1 keep their old values, but postData
        // skips them because the label is the sentinel.
        mBinding.delFirst.setOnClickListener(view -> {
            file1 = "Select Attachment 1";
            mBinding.selectFile.setText("Select Attachment 1");
            mBinding.delFirst.setVisibility(View.GONE);
        });

        // Same reset for slot 2. The text must match the sentinel that editTextChecker and
        // postData compare against.
        mBinding.delSecond.setOnClickListener(view -> {
            file2 = "Select Attachment 2";
            mBinding.selectFile2.setText("Select Attachment 2");
            mBinding.delSecond.setVisibility(View.GONE);
        });

        mBinding.delThird.setOnClickListener(view -> {
            file3 = "Select Attachment 3";
            mBinding.selectFile3.setText("Select Attachment 3");
            mBinding.delThird.setVisibility(View.GONE);
        });

        mBinding.delFourth.setOnClickListener(view -> {
            file4 = "Select Attachment 4";
            mBinding.selectFile4.setText("Select Attachment 4");
            mBinding.delFourth.setVisibility(View.GONE);
        });

        mBinding.delFifth.setOnClickListener(view -> {
            file5 = "Select Attachment 5";
            mBinding.selectFile5.setText("Select Attachment 5");
            mBinding.delFifth.setVisibility(View.GONE);
        });

        return mBinding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // Each permission code is checked separately and maps back to its slot, so granting camera
        // access from a slot's dialog resumes that slot's capture. A denial, or an empty result
        // array from a cancelled request, only logs.
        if (requestCode == REQUEST_CAMERA_PERMISSION1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                dispatchTakePictureIntent(1);
            } else {
                Log.d("TAG", "Camera permission denied");
            }
        }

        if (requestCode == REQUEST_CAMERA_PERMISSION2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                dispatchTakePictureIntent(2);
            } else {
                Log.d("TAG", "Camera permission denied");
            }
        }

        if (requestCode == REQUEST_CAMERA_PERMISSION3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                dispatchTakePictureIntent(3);
            } else {
                Log.d("TAG", "Camera permission denied");
            }
        }

        if (requestCode == REQUEST_CAMERA_PERMISSION4) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                dispatchTakePictureIntent(4);
            } else {
                Log.d("TAG", "Camera permission denied");
            }
        }

        if (requestCode == REQUEST_CAMERA_PERMISSION5) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                dispatchTakePictureIntent(5);
            } else {
                Log.d("TAG", "Camera permission denied");
            }
        }
    }

    private void dispatchTakePictureIntent(int slot) {

        // Starts a full-size camera capture for slot 1 to 5. Without CAMERA permission it asks for
        // it and returns, and onRequestPermissionsResult calls back in with the same slot once
        // access is granted.
        if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED){
            Toast.makeText(checkFormActivity1, "Camera Permission not granted.",
                    Toast.LENGTH_LONG).show();
            // Asked through this fragment, with the slot's own code (200 to 204 for slots 1 to 5),
            // so onRequestPermissionsResult below opens the camera for that slot.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION1 + slot - 1);
            return;
        }else {

            // EXTRA_OUTPUT makes the camera write the full picture into the file behind the Uri,
            // instead of returning a thumbnail in the result intent.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (slot == 1) {

                File photoFile1 = null;
                try {
                    photoFile1 = createImageFile(1);
                } catch (IOException ex) {

                    Log.e("TAG",ex.getMessage(),ex);
                }

                // getUriForFile throws IllegalArgumentException unless this authority names a
                // FileProvider whose configured paths cover the app's external Pictures directory.
                photoUri1 = FileProvider.getUriForFile(
                        getContext(),
                        "com.dalnelio.cabincrewaudit.provider",
                        photoFile1
                );

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri1);
                // The request code equals the slot number, so onActivityResult knows which slot's
                // photoUri to read.
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE1);
            }

            if (slot == 2) {

                File photoFile2 = null;

                try {
                    photoFile2 = createImageFile(2);
                } catch (IOException ex) {

                    Log.e("TAG",ex.getMessage(),ex);
                }

                photoUri2 = FileProvider.getUriForFile(
                        getContext(),
                        "com.dalnelio.cabincrewaudit.provider",
                        photoFile2);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri2);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE2);
            }

            if (slot == 3) {
                File photoFile3 = null;
                try {
                    photoFile3 = createImageFile(3);
                } catch (IOException ex) {
                    Log.e("TAG",ex.getMessage(),ex);
                }

                photoUri3 = FileProvider.getUriForFile(
                        getContext(),
                        "com.dalnelio.cabincrewaudit.provider",
                        photoFile3);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri3);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE3);
            }

            if (slot == 4) {
                File photoFile4 = null;
                try {
                    photoFile4 = createImageFile(4);
                } catch (IOException ex) {
                    Log.e("TAG",ex.getMessage(),ex);
                }

                photoUri4 = FileProvider.getUriForFile(
                        getContext(),
                        "com.dalnelio.cabincrewaudit.provider",
                        photoFile4);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri4);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE4);
            }

            if (slot == 5) {
                File photoFile5 = null;
                try {
                    photoFile5 = createImageFile(5);
                } catch (IOException ex) {
                    Log.e("TAG",ex.getMessage(),ex);
                }

                photoUri5 = FileProvider.getUriForFile(
                        getContext(),
                        "com.dalnelio.cabincrewaudit.provider",
                        photoFile5);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri5);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE5);
            }
        }
    }

    /**
     * Creates an empty .jpg file in the app's external Pictures directory for the given slot and
     * records it in that slot's imageFile and currentPhotoPath fields.
     */
    private File createImageFile(int slot) throws IOException {


        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault())
                .format(new Date());

        // The prefix has the form JPEG_<ddMMyyyy>_<HHmmss>_. createTempFile inserts a random
        // number before ".jpg", so two shots taken in the same second still get distinct names.
        String imageFileName = "JPEG_" + timeStamp + "_";

        // getExternalFilesDir returns a directory private to the app that needs no storage
        // permission. When it returns null, createTempFile falls back to the system temp
        // directory.
        File storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);


        if (slot == 1) {

            imageFile1 = File.createTempFile(
                    imageFileName,
                    ".jpg",
                    storageDir
            );

            currentPhotoPath1 = imageFile1.getAbsolutePath();
            return imageFile1;
        }

        if (slot == 2) {


            imageFile2 = File.createTempFile(
                    imageFileName,
                    ".jpg",
                    storageDir
            );

            currentPhotoPath2 = imageFile2.getAbsolutePath();
            return imageFile2;
        }

        if (slot == 3) {


            imageFile3 = File.createTempFile(
                    imageFileName,
                    ".jpg",
                    storageDir
            );

            currentPhotoPath3 = imageFile3.getAbsolutePath();
            return imageFile3;
        }

        if (slot == 4) {


            imageFile4 = File.createTempFile(
                    imageFileName,
                    ".jpg",
                    storageDir
            );
            currentPhotoPath4 = imageFile4.getAbsolutePath();
            return imageFile4;
        }

        if (slot == 5) {


            imageFile5 = File.createTempFile(
                    imageFileName,
                    ".jpg",
                    storageDir
            );

            currentPhotoPath5 = imageFile5.getAbsolutePath();
            return imageFile5;
        }

        // Any slot outside 1 to 5 yields no file.
        return null;
    }

    private Intent getFileChooserIntent() {

        Log.d("getFileChooserIntent", "inside this");

        String[] mimeTypes = {"image/*", "application/pdf"};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        return intent;
    }

    /**
     * Completeness check run before submitting. It first checks the profile preferences, then
     * scans the assessment's options for the first one reading N/A,YES,NO and sends the user to
     * that question's section. Submission is offered only when no such option is found.
     */
    private void checkDataFilled(Boolean flagAttachments, String assessmentNo) {

        Boolean optionFound = false;

        String ecn = SharedPreferenceManager.getAppPreference(getActivity(),
                "ECN", "");
        String name = SharedPreferenceManager.getAppPreference(getActivity(),
                "NAME", "");
        String base = SharedPreferenceManager.getAppPreference(getActivity(),
                "BASE", "");
        String baseCode = SharedPreferenceManager.getAppPreference(getActivity(),
                "BASECode", "");
        String date = SharedPreferenceManager.getAppPreference(getActivity(),
                "DATE", "");

        // Each stored value is compared with its own key name, so the redirect fires when, for
        // example, ECN holds the text "ECN".
        if (Objects.equals(ecn, "ECN") || Objects.equals(name, "NAME") || Objects.equals(base, "BASE") ||
                Objects.equals(baseCode, "BASECode") || Objects.equals(date, "DATE")) {
            // The details screen replaces the question container without being added to the back
            // stack, and the host is told to highlight position 1. The return below ends the check
            // at this point.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.fl_question_fragment, new PrimaryDetailsFragment(), "NewFragmentTag");
            ft.commit();
            ((MoveFragment) getActivity()).selectFragmentPosition(1, assessmentNo);
            Toast.makeText(checkFormActivity1, "Fill all details", Toast.LENGTH_LONG).show();
            return;
        }

        // A new helper replaces the app-wide instance held in CabinCrewAuditApp. deleteEntryFromDb
        // later uses that same static field, so it relies on this assignment having run first.
        CabinCrewAuditApp.sqliteOpenDBHelper = new SqliteOpenDBHelper(getActivity(), SqliteOpenDBHelper.DB_NAME, null, SqliteOpenDBHelper.DB_VERSION);
        // quesList is read before the options scan, and it later becomes the _Submission array of
        // the request.
        List<Map<String, String>> quesList = CabinCrewAuditApp.sqliteOpenDBHelper.getAllEntries(baseCode, base, date, assessmentNo);

        List<String> optionsList = CabinCrewAuditApp.sqliteOpenDBHelper.getAllOptions(assessmentNo);
        // Options are matched by position: index i is passed to getCatIDForOptions as i + 1. The
        // break after the switch ends the loop at the first match, so only one section is opened.
        for (int i = 0; i < optionsList.size(); i++) {

            if (optionsList.get(i).equalsIgnoreCase("N/A,YES,NO")) {

                String openCategory = CabinCrewAuditApp.sqliteOpenDBHelper.getCatIDForOptions(i + 1, assessmentNo);
                optionFound = true;

                // Category ids "1" to "10" each open their own section fragment with the
                // assessment number and select the matching position in the host. Any other id
                // only shows the toast. In every case optionFound is already true, so submission
                // is blocked.
                switch (openCategory) {

                    case "1": {

                        Fragment fragment = new PFMCFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("assessmentNo", assessmentNo);
                        fragment.setArguments(bundle);

                        FragmentTransaction fragmentTransaction =
                                getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fl_question_fragment, fragment);
                        // The section is added to the back stack, so pressing Back returns to this
                        // submission screen.
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                        ((MoveFragment) getActivity()).selectFragmentPosition(1, assessmentNo);
                        Toast.makeText(checkFormActivity1, "Fill all details", Toast.LENGTH_LONG).show();
                    }
                    break;
                    case "2": {
                        Fragment fragment = new RegulatoryTrainingFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("assessmentNo", assessmentNo);
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fl_question_fragment, fragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                        ((MoveFragment) getActivity()).selectFragmentPosition(2, assessmentNo);
                        Toast.makeText(checkFormActivity1, "Fill all details", Toast.LENGTH_LONG).show();
                    }
                    break;
                    case "3": {
                        Fragment fragment = new ManualsTrainingCircularsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("assessmentNo", assessmentNo);
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction =
                                getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fl_question_fragment, fragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();

                        ((MoveFragment) getActivity()).selectFragmentPosition(3, assessmentNo);
                        Toast.makeText(checkFormActivity1, "Fill all details", Toast.LENGTH_LONG).show();
                    }
                    break;
                    case "4": {
                        Fragment fragment = new BaseFacilitiesFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("assessmentNo", assessmentNo);
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction =
                                getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fl_question_fragment, fragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();

                        ((MoveFragment) getActivity()).selectFragmentPosition(4, assessmentNo);
                        Toast.makeText(checkFormActivity1, "Fill all details", Toast.LENGTH_LONG).show();
                    }
                    break;
                    case "5": {
                        Fragment fragment = new NoticeBoardFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("assessmentNo", assessmentNo);
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fl_question_fragment, fragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                        ((MoveFragment) getActivity()).selectFragmentPosition(5, assessmentNo);
                        Toast.makeText(checkFormActivity1, "Fill all details", Toast.LENGTH_LONG).show();
                    }
                    break;
                    case "6": {
                        Fragment fragment = new FlightReportsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("assessmentNo", assessmentNo);
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fl_question_fragment, fragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                        ((MoveFragment) getActivity()).selectFragmentPosition(6, assessmentNo);
                        Toast.makeText(checkFormActivity1, "Fill all details", Toast.LENGTH_LONG).show();
                    }
                    break;
                    case "7": {
                        Fragment fragment = new ManagerialAbsenceBaseHeadFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("assessmentNo", assessmentNo);
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction =
                                getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fl_question_fragment, fragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                        ((MoveFragment) getActivity()).selectFragmentPosition(7, assessmentNo);
                        Toast.makeText(checkFormActivity1, "Fill all details", Toast.LENGTH_LONG).show();

                    }
                    break;
                    case "8": {
                        Fragment fragment = new BriefingDebriefingFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("assessmentNo", assessmentNo);
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction =
                                getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fl_question_fragment, fragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                        ((MoveFragment) getActivity()).selectFragmentPosition(8, assessmentNo);
                        Toast.makeText(checkFormActivity1, "Fill all details", Toast.LENGTH_LONG).show();

                    }
                    break;
                    case "9": {
                        Fragment fragment = new GeneralFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("assessmentNo", assessmentNo);
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fl_question_fragment, fragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                        ((MoveFragment) getActivity()).selectFragmentPosition(9, assessmentNo);
                        Toast.makeText(checkFormActivity1, "Fill all details", Toast.LENGTH_LONG).show();

                    }
                    break;
                    case "10": {
                        Fragment fragment = new SafetyManagementSystemsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("assessmentNo", assessmentNo);
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction =
                                getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fl_question_fragment, fragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                        ((MoveFragment) getActivity()).selectFragmentPosition(10, assessmentNo);
                        Toast.makeText(checkFormActivity1, "Fill all details", Toast.LENGTH_LONG).show();
                    }
                    break;
                    // An unknown category shows the message but opens no section. The user stays
                    // on this screen and cannot submit until that option changes.
                    default: {
                        Toast.makeText(checkFormActivity1, "Fill all details", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                break;
            }
        }

        if (!optionFound) {

            // flagAttachments is always true on the only call path shown, so reaching this point
            // with no open option always shows the confirmation dialog.
            if (flagAttachments) {

                showDialogBox(quesList);
            }
        }
    }

    private void showDialogBox(List<Map<String, String>> quesList) {

        // Only the positive button sends the form. The list passed in is the one checkDataFilled
        // already read, so entries changed while the dialog is open are not included.
        new AlertDialog.Builder(getActivity())
                .setMessage("Are you sure you want to submit the form?")
                .setPositiveButton(R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                postData(quesList);

                            }
                        })
                .setNegativeButton(R.string.no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
    }

    public void editTextChecker() {
        // Checks slots 1 to 5 in order and stops at the first slot whose name and attachment
        // disagree, showing one toast for that slot. A slot passes when both are empty or both are
        // set. For example, name "Receipt" on slot 2 with its label still reading "Select
        // Attachment 2" shows "Please select attachment 2" and leaves flagAttachments false. A
        // name made only of spaces counts as filled.
        flagAttachments = false;

        edt1 = mBinding.edAtt1Name.getText().toString();
        edt2 = mBinding.edAtt2Name.getText().toString();
        edt3 = mBinding.edAtt3Name.getText().toString();
        edt4 = mBinding.edAtt4Name.getText().toString();
        edt5 = mBinding.edAtt5Name.getText().toString();


        // Labels are read back from the buttons, so fileN ends up holding the text shown on the
        // button: the camera temp path or the copied file's path. postData uses this text as the
        // part filename.
        file1 = mBinding.selectFile.getText().toString();
        file2 = mBinding.selectFile2.getText().toString();
        file3 = mBinding.selectFile3.getText().toString();
        file4 = mBinding.selectFile4.getText().toString();
        file5 = mBinding.selectFile5.getText().toString();

        if ((!edt1.isEmpty() && edt1.length() != 0) && file1.equals("Select Attachment 1")) {
            Toast.makeText(checkFormActivity1, "Please select attachment 1", Toast.LENGTH_SHORT).show();
        } else if (edt1.equals("") && !file1.equals("Select Attachment 1")) {
            Toast.makeText(checkFormActivity1, "Please enter file name1 and Purpose", Toast.LENGTH_SHORT).show();
        } else if ((!edt2.isEmpty() && edt2.length() != 0) && file2.equals("Select Attachment 2")) {
            Toast.makeText(checkFormActivity1, "Please select attachment 2", Toast.LENGTH_SHORT).show();
        } else if (edt2.equals("") && !file2.equals("Select Attachment 2")) {
            Toast.makeText(checkFormActivity1, "Please enter file name2 and Purpose", Toast.LENGTH_SHORT).show();
        } else if ((!edt3.isEmpty() && edt3.length() != 0) && file3.equals("Select Attachment 3")) {
            Toast.makeText(checkFormActivity1, "Please select attachment 3", Toast.LENGTH_SHORT).show();
        } else if (edt3.equals("") && !file3.equals("Select Attachment 3")) {
            Toast.makeText(checkFormActivity1, "Please enter file name3 and Purpose", Toast.LENGTH_SHORT).show();
        } else if ((!edt4.isEmpty() && edt4.length() != 0) && file4.equals("Select Attachment 4")) {
            Toast.makeText(checkFormActivity1, "Please select attachment 4", Toast.LENGTH_SHORT).show();
        } else if (edt4.equals("") && !file4.equals("Select Attachment 4")) {
            Toast.makeText(checkFormActivity1, "Please enter file name4 and Purpose", Toast.LENGTH_SHORT).show();
        } else if ((!edt5.isEmpty() && edt5.length() != 0) && file5.equals("Select Attachment 5")) {
            Toast.makeText(checkFormActivity1, "Please select attachment 5", Toast.LENGTH_SHORT).show();
        } else if (edt5.equals("") && !file5.equals("Select Attachment 5")) {
            Toast.makeText(checkFormActivity1, "Please enter file name5 and Purpose", Toast.LENGTH_SHORT).show();
        } else {
            flagAttachments = true;
        }
    }

    public static File getFile(Context context, Uri uri) throws IOException {
        // Copies a content Uri into the app's internal files directory under the provider's
        // display name and returns that file. A name that would resolve outside the directory,
        // such as one containing ../, is refused with IOException. A later file with the same
        // display name overwrites the earlier copy, and copy errors are only logged, so the
        // returned file can be empty or partial.
        File baseDir = context.getFilesDir();
        // String.valueOf turns a null display name into the text "null". new File(...).getName()
        // then keeps only the last path segment.
        String name = new File(String.valueOf(queryName(context, uri))).getName();
        File destinationFilename = new File(baseDir, name);
        String basePath = baseDir.getCanonicalPath() + File.separator;
        // Canonical paths resolve .. segments and links, so this prefix test catches names that
        // would land outside baseDir.
        if (!destinationFilename.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + name);
        }
        try (InputStream ins = context.getContentResolver().openInputStream(uri)) {
            createFileFromStream(ins, destinationFilename);
        } catch (Exception ex) {
            Log.e("Save File", ex.getMessage());
            ex.printStackTrace();
        }
        return destinationFilename;
    }

    public static void createFileFromStream(InputStream ins, File destination) {
        // Copies in 4096-byte chunks until read returns 0 or -1. Failures are logged rather than
        // rethrown, leaving the destination with whatever was written. The input stream is not
        // closed here; the try-with-resources in getFile closes it.
        try (OutputStream os = new FileOutputStream(destination)) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = ins.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
        } catch (Exception ex) {
            Log.e("Save File", ex.getMessage());
            ex.printStackTrace();
        }
    }

    private static String queryName(Context context, Uri uri) {
        // Reads OpenableColumns.DISPLAY_NAME from the first row. It expects the provider to return
        // a non-null cursor with at least one row; otherwise it throws.
        Cursor returnCursor =
                context.getContentResolver().query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        String name = returnCursor.getString(nameIndex);
        returnCursor.close();
        return name;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {

        // Handles results by request code: 1 to 5 are camera shots, 100 is the slot 1 picker, and
        // 1001 to 1004 are the pickers for slots 2 to 5. Cancelled or failed results change
        // nothing.
        if (resultCode == RESULT_OK) {
            // For a camera shot, the label shows the external temp path, while imageFile1 becomes
            // a copy in internal storage made through photoUri1. That copy is what postData
            // uploads, and photos have no size limit.
            if (requestCode == REQUEST_IMAGE_CAPTURE1) {
                Log.d("TAG", "Image path: " + currentPhotoPath1);
                mBinding.selectFile.setText(currentPhotoPath1);
                try {
                    imageFile1 = getFile(getActivity(),photoUri1);
                    // photoUri1 is a FileProvider content Uri, so getMimeType asks the provider,
                    // which answers from the .jpg extension.
                    filetype1 = getMimeType(getActivity(),photoUri1);
                    file1 = imageFile1.toString();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                mBinding.delFirst.setVisibility(View.VISIBLE);
            }

            if (requestCode == REQUEST_IMAGE_CAPTURE2) {
                Log.d("TAG", "Image path: " + currentPhotoPath2);
                mBinding.selectFile2.setText(currentPhotoPath2);
                try {
                    imageFile2 = getFile(getActivity(),photoUri2);
                    filetype2 = getMimeType(getActivity(),photoUri2);
                    file2 = imageFile2.toString();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                mBinding.delSecond.setVisibility(View.VISIBLE);
            }

            if (requestCode == REQUEST_IMAGE_CAPTURE3) {
                Log.d("TAG", "Image path: " + currentPhotoPath3);
                mBinding.selectFile3.setText(currentPhotoPath3);
                try {
                    imageFile3 = getFile(getActivity(),photoUri3);
                    filetype3 = getMimeType(getActivity(),photoUri3);
                    file3 = imageFile3.toString();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                mBinding.delThird.setVisibility(View.VISIBLE);
            }

            if (requestCode == REQUEST_IMAGE_CAPTURE4) {
                Log.d("TAG", "Image path: " + currentPhotoPath4);
                mBinding.selectFile4.setText(currentPhotoPath4);
                try {
                    imageFile4 = getFile(getActivity(),photoUri4);
                    filetype4 = getMimeType(getActivity(),photoUri4);
                    file4 = imageFile4.toString();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                mBinding.delFourth.setVisibility(View.VISIBLE);
            }

            if (requestCode == REQUEST_IMAGE_CAPTURE5) {
                Log.d("TAG", "Image path: " + currentPhotoPath5);
                mBinding.selectFile5.setText(currentPhotoPath5);
                try {
                    imageFile5 = getFile(getActivity(),photoUri5);
                    filetype5 = getMimeType(getActivity(),photoUri5);
                    file5 = imageFile5.toString();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                mBinding.delFifth.setVisibility(View.VISIBLE);
            }
        }

        // Result of the slot 1 picker. The whole file is read into memory to measure it, and more
        // than 10,000,000 bytes is refused. So a file of exactly 10,000,000 bytes passes, while
        // 10,000,001 bytes shows the toast and leaves the slot unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {

            filePath = data.getData();
            Picasso.get().load(file).fit().into(mBinding.imv);

            filetype1 = getMimeType(getActivity(),filePath);

            try {

                InputStream inputStream = getActivity().getContentResolver().openInputStream(filePath);

                byte[] bytes = getBytes(inputStream);
                base64text = Base64.encodeToString(bytes, Base64.DEFAULT);
                Log.d("data", "onActivityResult: bytes size=" + bytes.length);
                long total = bytes.length;
                long totalMB = total / 1000 / 1000;
                Boolean withinLimit = true;
                if (total > 10000000L) {

                    withinLimit = false;
                    Toast.makeText(checkFormActivity1, "File size exceeds 10 MB", Toast.LENGTH_LONG).show();
                }
                if (withinLimit) {

                    try {
                        // Only accepted files are copied into internal storage. The copy's path
                        // becomes both file1 and the label, which editTextChecker later reads
                        // back.
                        imageFile1 = getFile(getActivity(), filePath);
                        file1 = imageFile1.toString();
                        Log.d("file", file1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mBinding.selectFile.setText(file1);
                    mBinding.delFirst.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("error", "onActivityResult: " + e.toString());
            }

            if (filePath.toString() != null)
                Log.d("Path: ", filePath.toString());
        }
        // Pickers for slots 2 to 5, told apart by request code. Any other code matches no case and
        // does nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001: {

                    // data.getData() is the single picked Uri; with EXTRA_ALLOW_MULTIPLE set to
                    // false, the pick does not arrive in ClipData instead.
                    filePath = data.getData();
                    Picasso.get().load(file).fit().into(mBinding.imv);

                    Log.d("data", "onActivityResult: uri" + filePath.toString());
                    filetype2 = getMimeType(getActivity(),filePath);

                    try {

                        InputStream inputStream = getActivity().getContentResolver().openInputStream(filePath);

                        byte[] bytes = getBytes(inputStream);
                        base64text = Base64.encodeToString(bytes, Base64.DEFAULT);
                        Log.d("data", "onActivityResult: bytes size=" + bytes.length);

                        // The size is reduced to whole megabytes by two integer divisions, and
                        // only a value above 10 is refused. For example, 10,999,999 bytes gives
                        // 10999 and then 10, so it is accepted; 11,000,000 bytes gives 11000 and
                        // then 11, so it is refused.
                        long total = (bytes.length / 1000);
                        long totalMB = total / 1000;
                        Boolean withinLimit = true;

                        if (totalMB > 10) {
                            withinLimit = false;
                            Toast.makeText(checkFormActivity1, "File size exceeds 10 MB", Toast.LENGTH_LONG).show();
                        }

                        if (withinLimit) {
                            try {
                                // The copy is saved under the picked file's display name. If two
                                // files with the same name are picked for different slots, both
                                // slots point at one internal file holding the later content.
                                imageFile2 = getFile(getActivity(), filePath);
                                file2 = imageFile2.toString();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            mBinding.selectFile2.setText(file2);

                            mBinding.delSecond.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("error", "onActivityResult: " + e.toString());
                    }

                }

                break;

                // Same flow as slot 2, filling the slot 3 fields and label.
                case 1002: {

                    filePath = data.getData();

                    Log.d("data", "onActivityResult: uri" + filePath.toString());

                    filetype3 = getMimeType(getActivity(),filePath);

                    try {

                        InputStream inputStream = getActivity().getContentResolver().openInputStream(filePath);

                        byte[] bytes = getBytes(inputStream);
                        base64text = Base64.encodeToString(bytes, Base64.DEFAULT);
                        Log.d("data", "onActivityResult: bytes size=" + bytes.length);

                        long total = (bytes.length / 1000);
                        long totalMB = total / 1000;
                        Boolean withinLimit = true;

                        if (totalMB > 10) {
                            withinLimit = false;
                            Toast.makeText(checkFormActivity1, "File size exceeds 10 MB", Toast.LENGTH_LONG).show();
                        }

                        if (withinLimit) {
                            try {
                                imageFile3 = getFile(getActivity(), filePath);
                                file3 = imageFile3.toString();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            mBinding.selectFile3.setText(file3);
                            mBinding.delThird.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("error", "onActivityResult: " + e.toString());
                    }
                }

                break;

                // Same flow as slot 2, filling the slot 4 fields and label.
                case 1003: {

                    filePath = data.getData();

                    Log.d("data", "onActivityResult: uri" + filePath.toString());


                    filetype4 = getMimeType(getActivity(),filePath);

                    try {

                        InputStream inputStream = getActivity().getContentResolver().openInputStream(filePath);

                        byte[] bytes = getBytes(inputStream);
                        base64text = Base64.encodeToString(bytes, Base64.DEFAULT);
                        Log.d("data", "onActivityResult: bytes size=" + bytes.length);

                        long total = (bytes.length / 1000);
                        long totalMB = total / 1000;
                        Boolean withinLimit = true;

                        if (totalMB > 10) {
                            withinLimit = false;
                            Toast.makeText(checkFormActivity1, "File size exceeds 10 MB", Toast.LENGTH_LONG).show();
                        }

                        if (withinLimit) {
                            try {
                                imageFile4 = getFile(getActivity(), filePath);
                                file4 = imageFile4.toString();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            mBinding.selectFile4.setText(file4);
                            mBinding.delFourth.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("error", "onActivityResult: " + e.toString());
                    }
                }

                break;

                // Same flow as slot 2, filling the slot 5 fields and label.
                case 1004: {

                    filePath = data.getData();

                    Log.d("data", "onActivityResult: uri" + filePath.toString());


                    filetype5 = getMimeType(getActivity(),filePath);

                    try {

                        InputStream inputStream = getActivity().getContentResolver().openInputStream(filePath);

                        byte[] bytes = getBytes(inputStream);
                        base64text = Base64.encodeToString(bytes, Base64.DEFAULT);
                        Log.d("data", "onActivityResult: bytes size=" + bytes.length);

                        long total = (bytes.length / 1000);
                        long totalMB = total / 1000;
                        Boolean withinLimit = true;

                        if (totalMB > 10) {
                            withinLimit = false;
                            Toast.makeText(checkFormActivity1, "File size exceeds 10 MB", Toast.LENGTH_LONG).show();
                        }

                        if (withinLimit) {
                            try {
                                imageFile5 = getFile(getActivity(), filePath);
                                file5 = imageFile5.toString();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            mBinding.selectFile5.setText(file5);
                            mBinding.delFifth.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("error", "onActivityResult: " + e.toString());
                    }
                }

                break;
            }
        }
    }

    public static String getMimeType(Context context, Uri uri) {
        String mimeType;

        // The scheme must be non-null or this throws. The value returned is the media type the
        // upload gives the file's part, such as "image/jpeg"; a type that is not known is sent as
        // "application/octet-stream".
        if(uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)){
            //If scheme is a content
            mimeType = context.getContentResolver().getType(uri);
        }else {
            //If scheme is a File
            //This will replace white spaces with %20 and also other special characters. This will avoid returning null values on file name with spaces and special characters.
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            mimeType = mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString()));

        }

        return mimeType != null ? mimeType : "application/octet-stream";
    }


    /**
     * Reads the stream to its end in 1024-byte chunks and returns every byte in one array, so the
     * whole file is held in memory. The stream is left open for the caller.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {

        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;

        while ((len = inputStream.read(buffer)) != -1) {

            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Builds and sends the multipart submission: a "req" text part carrying the JSON payload, plus
     * one File part for each filled slot. A non-cancelable progress dialog stays up until the call
     * answers.
     */
    public void postData(List<Map<String, String>> quesList) {

        ProgressDialog loading = new ProgressDialog(requireActivity());
        loading.setMessage("Please Wait...");
        loading.setCancelable(false);
        loading.show();

        // Holds only the names that were typed, under the keys fileName1 to fileName5. An empty
        // box leaves its key out rather than sending an empty value.
        Map<String, String> _AppAttachmentFileName = new HashMap<>();

        if (!mBinding.edAtt1Name.getText().toString().isEmpty()) {
            _AppAttachmentFileName.put("fileName1", mBinding.edAtt1Name.getText().toString());
        }

        if (!mBinding.edAtt2Name.getText().toString().isEmpty()) {
            _AppAttachmentFileName.put("fileName2", mBinding.edAtt2Name.getText().toString());
        }

        if (!mBinding.edAtt3Name.getText().toString().isEmpty()) {
            _AppAttachmentFileName.put("fileName3", mBinding.edAtt3Name.getText().toString());
        }

        if (!mBinding.edAtt4Name.getText().toString().isEmpty()) {
            _AppAttachmentFileName.put("fileName4", mBinding.edAtt4Name.getText().toString());
        }

        if (!mBinding.edAtt5Name.getText().toString().isEmpty()) {
            _AppAttachmentFileName.put("fileName5", mBinding.edAtt5Name.getText().toString());
        }


        List<Map<String, String>> _AppAttachmentFileNameList = new ArrayList<>();
        // The single map is wrapped in a one-element list, so the payload carries
        // _AppAttachmentFileName as a JSON array holding one object. _BaseAuditAttachment below is
        // built the same way.
        _AppAttachmentFileNameList.add(_AppAttachmentFileName);

        Map<String, String> _BaseAuditAttachment = new HashMap<>();

        _BaseAuditAttachment.put("StationName", SharedPreferenceManager.getAppPreference(getActivity(),
                "BASE", ""));
        _BaseAuditAttachment.put("StationCode", SharedPreferenceManager.getAppPreference(getActivity(),
                "BASECode", ""));
        _BaseAuditAttachment.put("Comment", SharedPreferenceManager.getAppPreference(getActivity(),
                "COMMENT", ""));
        // The submission time sent is the DATE preference, not the current clock.
        _BaseAuditAttachment.put("SubmissionDateTime", SharedPreferenceManager.getAppPreference(getActivity(),
                "DATE", ""));

        List<Map<String, String>> _BaseAuditAttachmentList = new ArrayList<>();
        _BaseAuditAttachmentList.add(_BaseAuditAttachment);

        // The payload has four keys: the two attachment arrays, _Submission with the rows read in
        // checkDataFilled, and UserName from the user_name preference.
        Map<String, Object> jsonParams = new HashMap<>();

        jsonParams.put("_AppAttachmentFileName", _AppAttachmentFileNameList);
        jsonParams.put("_BaseAuditAttachment", _BaseAuditAttachmentList);

        jsonParams.put("_Submission", quesList);
        jsonParams.put("UserName", SharedPreferenceManager.getAppPreference(getActivity(),
                "user_name", ""));

        // The Gson string is only logged. The part that is actually sent is built by JSONObject
        // from the same map.
        String jsonString = new Gson().toJson(jsonParams);
        Log.d("TAG JSON Request", jsonString);

        // JSONObject converts the nested lists and maps into JSON arrays and objects, so "req"
        // carries the same structure as the logged string.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("req", new JSONObject(jsonParams).toString());
        Log.d("TAG", "" + builder.toString());
        Log.d("TAG", "_Submission"+  quesList);
        Log.d("TAG", "UserName"+ SharedPreferenceManager.getAppPreference(getActivity(),
                "user_name", ""));
        Log.d("TAG", "_AppAttachmentFileName"+ _AppAttachmentFileNameList);
        Log.d("TAG", "_BaseAuditAttachment"+ _BaseAuditAttachmentList);
        Log.d("TAG JSONPARAMS", "jsonParams =" + new Gson().toJson(jsonParams));

        // A slot is uploaded once its label is no longer the sentinel. The part name is File1 to
        // File5 and the filename is the label text. The body streams imageFile1 with filetype1 as
        // its media type at send time, so the file must still exist when the request goes out.
        if (!file1.equals("Select Attachment 1")) {

            RequestBody fbody = RequestBody.create(
                    MediaType.parse(filetype1), imageFile1);
            builder.addFormDataPart("File1", file1, fbody);

        }

        if (!file2.equals("Select Attachment 2")) {

            RequestBody fbody = RequestBody.create(
                    MediaType.parse(filetype2), imageFile2);

            builder.addFormDataPart("File2", file2, fbody);
        }

        if (!file3.equals("Select Attachment 3")) {

            RequestBody fbody = RequestBody.create(
                    MediaType.parse(filetype3), imageFile3);
            builder.addFormDataPart("File3", file3, fbody);
        }

        if (!file4.equals("Select Attachment 4")) {

            RequestBody fbody = RequestBody.create(
                    MediaType.parse(filetype4), imageFile4);
            builder.addFormDataPart("File4", file4, fbody);
        }

        if (!file5.equals("Select Attachment 5")) {

            RequestBody fbody = RequestBody.create(
                    MediaType.parse(filetype5), imageFile5);
            builder.addFormDataPart("File5", file5, fbody);
        }

        // Parts appear in the order they were added: "req" first, then the files in slot order,
        // with empty slots skipped.
        MultipartBody requestBody = builder.build();

        Log.d("TAG", " requestBody1.toString()= " + requestBody.toString() );
        Log.d("TAG", "body.toString()=  "+ builder.toString());

        // The call is enqueued, so this method returns at once, and the progress dialog stays up
        // until one of the callbacks runs.
        ApiBaseAudit.getClient().create(Api.class).saveReportApi(requestBody)
                .enqueue(new Callback<APIStatus>() {
                    @Override
                    public void onResponse(Call<APIStatus> call, Response<APIStatus> response) {

                        Log.d("TAG", "response of Save report " + response.body());
                        Log.d("TAG", "response String of Save report " + response.toString());

                        try {
                            // Success requires a non-null body whose status is exactly "SUCCESS".
                            // An error response, a null body or any other status goes to the else
                            // branch.
                            if (response.body() != null && "SUCCESS".equals(response.body().getStatus())) {

                                String jsonResponse = new Gson().toJson(response.body());

                                Log.d("TAG", "JSON Response: " + jsonResponse);

                                APIStatus apiStatus = response.body();

                                String jsonSting = apiStatus.getData();
                                Log.e("json response", "" + jsonSting);

                                Log.d("TAG", "" + apiStatus.getReportNumber());
                                Log.d("TAG", "" + apiStatus.getReportNumber());

                                loading.dismiss();

                                Toast.makeText(requireActivity(), "Data saved successfully",
                                        Toast.LENGTH_LONG).show();

                                // Local rows are deleted only in this branch, so a rejected or
                                // failed send keeps the assessment in both tables.
                                deleteEntryFromDb(assessmentNo);

                                Intent intent = new Intent(getActivity(), ShowDataActivity.class);
                                startActivity(intent);
                            }
                            else {
                                // Rejected submission: the local rows are kept, and the user is
                                // sent back to the assessments list.
                                Toast.makeText(requireActivity(), "Data not send to server",
                                        Toast.LENGTH_LONG).show();

                                loading.dismiss();
                                Intent intent=new Intent(getActivity().getApplicationContext(),
                                        AssessmentsActivity.class);
                                getActivity().startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<APIStatus> call, Throwable throwable) {

                        Toast.makeText(requireActivity(), "Data saved offline",
                                Toast.LENGTH_LONG).show();

                        loading.dismiss();

                        Intent intent=new Intent(getActivity().getApplicationContext(),
                                AssessmentsActivity.class);
                        getActivity().startActivity(intent);
                    }
                });
    }

    /**
     * Removes the assessment from baseAuditEntries and baseAuditDrafts through the helper that
     * checkDataFilled assigned. The where clause is built by concatenation, so assessmentNo is
     * inserted as bare text, for example "assessmentNo = 42".
     */
    private void deleteEntryFromDb(String assessmentNo) {

        CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("baseAuditEntries",
                "assessmentNo = " + assessmentNo);
        CabinCrewAuditApp.sqliteOpenDBHelper.deleteWhere("baseAuditDrafts",
                "assessmentNo = " + assessmentNo);
    }
}
