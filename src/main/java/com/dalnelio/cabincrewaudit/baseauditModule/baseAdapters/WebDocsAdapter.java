/*
 * Lists uploaded documents as rows that each read "View Document" and, when tapped, hand that
 * document's address to whichever app can view it. The list given to the constructor supplies both
 * the row count and, on each tap, the address to open.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.baseAdapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo.BaseWebUploadedDocs;

import java.util.List;

public class WebDocsAdapter extends RecyclerView.Adapter<WebDocsAdapter.ViewHolder> {

    List<BaseWebUploadedDocs> listBaseWebUploadedDocs;
    private Context context;

    public WebDocsAdapter(Context context, List<BaseWebUploadedDocs> listBaseWebUploadedDocs) {
        this.context = context;
        this.listBaseWebUploadedDocs = listBaseWebUploadedDocs;
    }

    @Override
    public WebDocsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_base_web_uploaded_docs_items, parent, false);
        return new WebDocsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WebDocsAdapter.ViewHolder holder, final int position) {
        holder.webUploadedDocs.setText("View Document");
        holder.webUploadedDocs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Read at tap time from the entry at the bound position, and parsed as a URI
                    // exactly as stored.
                    String docUrl = listBaseWebUploadedDocs.get(position).getWebUploadedDocs();
                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    intent.setData(Uri.parse(docUrl));
                    // Needed when context is not an Activity, since starting an activity from such
                    // a context requires a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBaseWebUploadedDocs.size();
    }

    //the class is holding individual views
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView webUploadedDocs;

        public ViewHolder(View itemView) {
            super(itemView);
            webUploadedDocs = itemView.findViewById(R.id.webUploadedDocs);
        }
    }
}
