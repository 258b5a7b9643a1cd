/*
 * Serializable request body of four String values that Gson writes under the keys Mobile_No,
 * C_Name, C_Email and Comp_Type.
 */
package com.zenraria.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCallmeRequestBean implements Serializable {

    /**
     * Keeping the number as a String preserves leading zeros or a plus sign. Nothing here checks
     * length or format.
     */
    @SerializedName("Mobile_No")
    public String Mobile_No;

    @SerializedName("C_Name")
    public String C_Name;

    /**
     * No pattern check is made, so any text is accepted, including an empty string or null.
     */
    @SerializedName("C_Email")
    public String C_Email;

    @SerializedName("Comp_Type")
    public String Comp_Type;

    public String getMobile_No() {
        return Mobile_No;
    }

    public void setMobile_No(String mobile_No) {
        Mobile_No = mobile_No;
    }

    public String getC_Name() {
        return C_Name;
    }

    public void setC_Name(String c_Name) {
        C_Name = c_Name;
    }

    public String getC_Email() {
        return C_Email;
    }

    public void setC_Email(String c_Email) {
        C_Email = c_Email;
    }

    public String getComp_Type() {
        return Comp_Type;
    }

    public void setComp_Type(String comp_Type) {
        Comp_Type = comp_Type;
    }
}
