/*
 * Request body with a single private String that Gson sends under the key schemeID.
 */
package com.zenraria.request;

import com.google.gson.annotations.SerializedName;

public class SchmeDashbardRequestBean {
    @SerializedName("schemeID")
    private String schemeID;

    public String getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(String schemeID) {
        this.schemeID = schemeID;
    }
}
