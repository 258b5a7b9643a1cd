/*
 * Carries one village entry: Village_Code and Village_Name_H arrive as strings through Gson's key
 * binding. A missing key leaves its field null, and the getter returns that null unchanged.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetGramResponseBean implements Serializable {

    @SerializedName("Village_Code")
    public String Village_Code;

    @SerializedName("Village_Name_H")
    public String Village_Name_H;

    public String getVillage_Code() {
        return Village_Code;
    }

    public void setVillage_Code(String village_Code) {
        Village_Code = village_Code;
    }

    public String getVillage_Name_H() {
        return Village_Name_H;
    }

    public void setVillage_Name_H(String village_Name_H) {
        Village_Name_H = village_Name_H;
    }
}
