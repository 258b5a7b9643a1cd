/*
 * Request body that carries one district value under the JSON key district_code.
 */
package com.zenraria.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BlockCodeRequestBean implements Serializable {
    /**
     * Gson reads and writes the key district_code, not the field name.
     */
    @SerializedName("district_code")
    public String district_id;

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }
}
