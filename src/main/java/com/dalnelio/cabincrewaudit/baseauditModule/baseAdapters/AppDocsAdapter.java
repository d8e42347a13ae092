/*
 * Shows uploaded document addresses as rows labelled with their file names, and opens a tapped
 * document in an external viewer app. onCreateViewHolder inflates a row and onBindViewHolder
 * labels it and attaches a click handler. The handler reads the stored string again, adds an
 * extension if needed and sends it out as an ACTION_VIEW intent through the constructor's Context.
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
import com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo.BaseAppUploadedDocs;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class AppDocsAdapter extends RecyclerView.Adapter<AppDocsAdapter.ViewHolder> {

    /**
     * Kept as the list passed in, not copied; rows and getItemCount read it directly by position.
     */
    List<BaseAppUploadedDocs> listBaseAppUploadedDocs;
    private Context context;

    public AppDocsAdapter(Context context, List<BaseAppUploadedDocs> listBaseAppUploadedDocs) {
        this.context = context;
        this.listBaseAppUploadedDocs = listBaseAppUploadedDocs;
    }

    //This method will inflate the layout and return the view holder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.saved_base_app_uploaded_docs_items, parent, false);
        return new ViewHolder(view);
    }

    //getting the current uploaded document item respect to position specified by holder
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.appUploadedDocs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reads the adapter position when the click happens rather than the bound
                    // position, so the row opens whatever item sits there now.
                    String docs = listBaseAppUploadedDocs.get(holder.getAdapterPosition()).getAppUploadedDocs();
                    // The check is case-sensitive, so "files/report" and also "files/report.PDF"
                    // both get ".jpg" appended, e.g. "files/report.jpg".
                    if (!docs.endsWith(".jpg")
                            && !docs.endsWith(".png")
                            && !docs.endsWith(".pdf")) {
                        docs = docs + ".jpg";
                    }
                    //open the document in an external viewer
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(docs));
                    // startActivity from a Context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK; setting it lets any Context open the viewer.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // Any failure, including no installed app able to handle the address, is only
                    // printed and the tap does nothing visible.
                    e.printStackTrace();
                }

            }
        });

        URL url;
        try {

            // If the stored string is not a valid URL, the row shows the string itself.
            url = new URL(listBaseAppUploadedDocs.get(holder.getAdapterPosition()).getAppUploadedDocs());
            // For a path "/docs/2/report.pdf" this yields "report.pdf"; any query string is not
            // part of getPath and is left out.
            String filenameWithExtension = AppDocsAdapter.extractFileName(url);
            System.out.println("Extracted file name: " + filenameWithExtension);

            holder.appUploadedDocs.setText(filenameWithExtension);

        } catch (MalformedURLException e) {
            e.printStackTrace();
            holder.appUploadedDocs.setText(listBaseAppUploadedDocs.get(holder.getAdapterPosition()).getAppUploadedDocs());
        }

    }

    //this method will return the listBaseAppUploadedDocs size in int
    @Override
    public int getItemCount() {

        return listBaseAppUploadedDocs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView appUploadedDocs;

        public ViewHolder(View itemView) {

            super(itemView);

            this.appUploadedDocs = itemView.findViewById(R.id.appUploadedDocs);

        }
    }

    /**
     * Splits the URL path on "/" and returns the last piece; trailing empty pieces are dropped by
     * split, so "/a/b/" gives "b", and an empty path gives "".
     */
    public static String extractFileName(URL url) {
        String urlStr = url.getPath();
        String[] segments = urlStr.split("/");
        return segments[segments.length - 1];
    }

}
