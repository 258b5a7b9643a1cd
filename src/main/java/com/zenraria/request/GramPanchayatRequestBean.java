/*
 * Gson request body with a district code and a block code; the Java fields end in _id but are
 * serialized as district_code and block_code.
 */
package com.zenraria.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GramPanchayatRequestBean implements Serializable {
    @SerializedName("district_code")
    public String district_id;

    @SerializedName("block_code")
    public String block_id;

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }
}
