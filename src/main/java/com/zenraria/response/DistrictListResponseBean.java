/*
 * Gson target for one district row. The JSON keys District_Code and District_Name_H fill
 * district_id and district_name, and DistrictAdaptor shows district_name in list order.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DistrictListResponseBean implements Serializable {
    @SerializedName("District_Code")
    public String district_id;

    @SerializedName("District_Name_H")
    public String district_name;

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }
}
