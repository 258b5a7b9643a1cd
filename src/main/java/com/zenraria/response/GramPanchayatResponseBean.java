/*
 * Parses the same GP_Code and GP_Name_H keys as GetGPByDistIdResponseBean but stores them as
 * gramPanchayat_id and gramPanchayat_name.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GramPanchayatResponseBean implements Serializable {
    /**
     * The annotation, not the field name, decides the JSON key, so renaming these fields leaves
     * parsing unchanged while editing the strings breaks it.
     */
    @SerializedName("GP_Code")
    public String gramPanchayat_id;

    @SerializedName("GP_Name_H")
    public String gramPanchayat_name;

    public String getGramPanchayat_id() {
        return gramPanchayat_id;
    }

    public void setGramPanchayat_id(String gramPanchayat_id) {
        this.gramPanchayat_id = gramPanchayat_id;
    }

    public String getGramPanchayat_name() {
        return gramPanchayat_name;
    }

    public void setGramPanchayat_name(String gramPanchayat_name) {
        this.gramPanchayat_name = gramPanchayat_name;
    }
}
