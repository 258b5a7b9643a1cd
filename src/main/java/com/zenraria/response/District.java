/*
 * Represents one district option parsed from JSON, pairing the code under District_Code with the
 * name under District_Name_H. The annotation strings, not the field names, decide which keys Gson
 * reads, so a field can be renamed without breaking parsing as long as its annotation stays.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class District implements Serializable {
    @SerializedName("District_Code")
    public String District_Code;

    @SerializedName("District_Name_H")
    public String District_Name_H;

    public String getDistrict_Code() {
        return District_Code;
    }

    public void setDistrict_Code(String district_Code) {
        District_Code = district_Code;
    }

    public String getDistrict_Name_H() {
        return District_Name_H;
    }

    public void setDistrict_Name_H(String district_Name_H) {
        District_Name_H = district_Name_H;
    }
}
