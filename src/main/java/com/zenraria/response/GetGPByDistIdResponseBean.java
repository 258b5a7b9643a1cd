/*
 * Binds the keys GP_Code and GP_Name_H to fields of the same names. GramPanchayatResponseBean
 * reads the very same two keys into differently named fields, so either class can parse the same
 * JSON objects.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetGPByDistIdResponseBean implements Serializable {
    @SerializedName("GP_Code")
    public String GP_Code;

    @SerializedName("GP_Name_H")
    public String GP_Name_H;

    public String getGP_Code() {
        return GP_Code;
    }

    public void setGP_Code(String GP_Code) {
        this.GP_Code = GP_Code;
    }

    public String getGP_Name_H() {
        return GP_Name_H;
    }

    public void setGP_Name_H(String GP_Name_H) {
        this.GP_Name_H = GP_Name_H;
    }
}
