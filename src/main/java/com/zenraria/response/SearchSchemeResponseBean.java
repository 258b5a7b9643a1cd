/*
 * Holds one scheme hit from a search response: an identifier from Schemeid plus a summary made of
 * department, name, details, condition, procedure, beneficiary categories and benefit type. Gson
 * fills each field from the key in its annotation and leaves it null when the key is absent. The
 * accessors only read and write those fields.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchSchemeResponseBean implements Serializable {

    /**
     * Of the three scheme classes here, only this one has Schemeid, so a caller that needs the id
     * alongside a detail object must keep it from this object.
     */
    @SerializedName("Schemeid")
    public String Schemeid;

    /**
     * Key Department is capitalised as in SchemeDetailsOldResponsePojo, not lowercase as in
     * SchemeDetailsResponsePojo.
     */
    @SerializedName("Department")
    public String Department;

    @SerializedName("Schemename")
    public String Schemename;

    @SerializedName("Schemedetails")
    public String Schemedetails;

    @SerializedName("schemecondition")
    public String schemecondition;

    @SerializedName("schemeprocedure")
    public String schemeprocedure;

    @SerializedName("Beneficiary_Categories")
    public String Beneficiary_Categories;

    @SerializedName("Benefit_Type")
    public String Benefit_Type;

    public String getSchemeid() {
        return Schemeid;
    }

    public void setSchemeid(String schemeid) {
        Schemeid = schemeid;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public String getSchemename() {
        return Schemename;
    }

    public void setSchemename(String schemename) {
        Schemename = schemename;
    }

    public String getSchemedetails() {
        return Schemedetails;
    }

    public void setSchemedetails(String schemedetails) {
        Schemedetails = schemedetails;
    }

    public String getSchemecondition() {
        return schemecondition;
    }

    public void setSchemecondition(String schemecondition) {
        this.schemecondition = schemecondition;
    }

    public String getSchemeprocedure() {
        return schemeprocedure;
    }

    public void setSchemeprocedure(String schemeprocedure) {
        this.schemeprocedure = schemeprocedure;
    }

    public String getBeneficiary_Categories() {
        return Beneficiary_Categories;
    }

    public void setBeneficiary_Categories(String beneficiary_Categories) {
        Beneficiary_Categories = beneficiary_Categories;
    }

    public String getBenefit_Type() {
        return Benefit_Type;
    }

    public void setBenefit_Type(String benefit_Type) {
        Benefit_Type = benefit_Type;
    }
}
