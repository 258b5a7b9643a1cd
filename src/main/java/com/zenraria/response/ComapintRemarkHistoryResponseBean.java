/*
 * Carries one remark-history row as received strings: a date from the StDate key and text from
 * Remarks. Gson binds them through the annotated keys, which match the field names exactly.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComapintRemarkHistoryResponseBean implements Serializable {

    @SerializedName("StDate")
    public String StDate;

    @SerializedName("Remarks")
    public String Remarks;

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getStDate() {
        return StDate;
    }

    public void setStDate(String stDate) {
        StDate = stDate;
    }
}
