package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the WebUploadedDocs value of one element of the _BaseWebUploadedDocs array as a single
 * string. The setter lets code replace it after Gson has filled it.
 */
public class BaseWebUploadedDocs {

    @SerializedName("WebUploadedDocs")
    @Expose
    private String webUploadedDocs;

    public String getWebUploadedDocs() {
        return webUploadedDocs;
    }

    public void setWebUploadedDocs(String webUploadedDocs) {
        this.webUploadedDocs = webUploadedDocs;
    }
}
