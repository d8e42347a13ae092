/*
 * Holds the AppUploadedDocs value of one element of the _BaseAppUploadedDocs array as a single
 * string. The setter lets code replace it after Gson has filled it.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.Utitlity.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseAppUploadedDocs {

    @SerializedName("AppUploadedDocs")
    @Expose
    private String appUploadedDocs;

    public String getAppUploadedDocs() {
        return appUploadedDocs;
    }

    public void setAppUploadedDocs(String appUploadedDocs) {
        this.appUploadedDocs = appUploadedDocs;
    }
}
