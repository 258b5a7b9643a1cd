/*
 * Holds the full description of one scheme as parsed from JSON: many string fields, each filled by
 * Gson from the key in its @SerializedName and left null when that key is missing. The accessors
 * only read and write those public fields, so Gson, setter callers and direct field access all
 * touch the same storage. Amounts, dates, fees and time limits stay raw text, so any parsing or
 * formatting happens outside this class. Some fields are declared after their accessors, which has
 * no effect on binding.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchemeDetailsResponsePojo  implements Serializable {
    /**
     * Schemedetails, Schemename and schemecondition use the same keys as in
     * SearchSchemeResponseBean and SchemeDetailsOldResponsePojo, so the same JSON fragment fills
     * these fields in all three classes.
     */
    @SerializedName("Schemedetails")
    public String Schemedetails;

    public String getSchemeprocedure() {
        return schemeprocedure;
    }

    public void setSchemeprocedure(String schemeprocedure) {
        this.schemeprocedure = schemeprocedure;
    }

    /**
     * Declared after its accessors; Java lets methods use a field before its textual declaration,
     * and Gson reads the annotation wherever the field appears.
     */
    @SerializedName("schemeprocedure")
    public String schemeprocedure;

    public String getSchemedetails() {
        return Schemedetails;
    }

    public void setSchemedetails(String schemedetails) {
        Schemedetails = schemedetails;
    }

    /**
     * Lowercase key department, unlike the Department key of the other scheme beans; Gson is
     * case-sensitive, so a response using the capitalised key leaves this field null.
     */
    @SerializedName("department")
    public String department;

    @SerializedName("Schemename")
    public String Schemename;

    /**
     * area_name and Scheme_Area are separate keys bound to separate fields; nothing here copies
     * one into the other or reconciles them.
     */
    @SerializedName("area_name")
    public String area_name;

    /**
     * The start date is kept as the received string with no date format assumed or enforced, so
     * comparing or sorting by it needs parsing first.
     */
    @SerializedName("Scheme_Start_Date")
    public String Scheme_Start_Date;

    @SerializedName("Scheme_Objective")
    public String Scheme_Objective;

    @SerializedName("schemecondition")
    public String schemecondition;

    /**
     * Beneficiary_Categories, Beneficiary_Types and Benefit_Type are three distinct keys with
     * similar spellings; each must match the payload exactly, or its field stays null.
     */
    @SerializedName("Beneficiary_Categories")
    public String Beneficiary_Categories;

    @SerializedName("Beneficiary_Types")
    public String Beneficiary_Types;

    @SerializedName("Benefit_Type")
    public String Benefit_Type;

    @SerializedName("Scheme_Area")
    public String Scheme_Area;

    @SerializedName("scheme_center")
    public String scheme_center;

    @SerializedName("Autho_Officer")
    public String Autho_Officer;

    @SerializedName("TimeLimit")
    public String TimeLimit;

    /**
     * The key selectionprocess is all lowercase while neighbouring keys mix cases; each string has
     * to match the response exactly.
     */
    @SerializedName("selectionprocess")
    public String selectionprocess;

    /**
     * Fee and amount values are strings, so an absent value is null and any numeric meaning,
     * currency or empty-text handling is left to callers.
     */
    @SerializedName("Appl_Fee")
    public String Appl_Fee;

    @SerializedName("Apeal")
    public String Apeal;

    @SerializedName("Scheme_Amount")
    public String Scheme_Amount;

    @SerializedName("Payment_Process")
    public String Payment_Process;

    @SerializedName("Compulsory_document")
    public String Compulsory_document;

    /**
     * Stored as received text; this class neither validates it nor opens it.
     */
    @SerializedName("Website_Link")
    public String Website_Link;


    /**
     * getDepartment returns the field bound to the lowercase key department; this class has no
     * field bound to the capitalised key.
     */
    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getSchemename() {
        return Schemename;
    }

    public void setSchemename(String schemename) {
        Schemename = schemename;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getScheme_Start_Date() {
        return Scheme_Start_Date;
    }

    public void setScheme_Start_Date(String scheme_Start_Date) {
        Scheme_Start_Date = scheme_Start_Date;
    }

    public String getScheme_Objective() {
        return Scheme_Objective;
    }

    public void setScheme_Objective(String scheme_Objective) {
        Scheme_Objective = scheme_Objective;
    }

    public String getSchemecondition() {
        return schemecondition;
    }

    public void setSchemecondition(String schemecondition) {
        this.schemecondition = schemecondition;
    }

    public String getBeneficiary_Categories() {
        return Beneficiary_Categories;
    }

    public void setBeneficiary_Categories(String beneficiary_Categories) {
        Beneficiary_Categories = beneficiary_Categories;
    }

    public String getBeneficiary_Types() {
        return Beneficiary_Types;
    }

    public void setBeneficiary_Types(String beneficiary_Types) {
        Beneficiary_Types = beneficiary_Types;
    }

    public String getBenefit_Type() {
        return Benefit_Type;
    }

    public void setBenefit_Type(String benefit_Type) {
        Benefit_Type = benefit_Type;
    }

    public String getScheme_Area() {
        return Scheme_Area;
    }

    public void setScheme_Area(String scheme_Area) {
        Scheme_Area = scheme_Area;
    }

    public String getScheme_center() {
        return scheme_center;
    }

    public void setScheme_center(String scheme_center) {
        this.scheme_center = scheme_center;
    }

    public String getAutho_Officer() {
        return Autho_Officer;
    }

    public void setAutho_Officer(String autho_Officer) {
        Autho_Officer = autho_Officer;
    }

    public String getTimeLimit() {
        return TimeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        TimeLimit = timeLimit;
    }

    public String getSelectionprocess() {
        return selectionprocess;
    }

    public void setSelectionprocess(String selectionprocess) {
        this.selectionprocess = selectionprocess;
    }

    public String getAppl_Fee() {
        return Appl_Fee;
    }

    public void setAppl_Fee(String appl_Fee) {
        Appl_Fee = appl_Fee;
    }

    public String getApeal() {
        return Apeal;
    }

    public void setApeal(String apeal) {
        Apeal = apeal;
    }

    public String getScheme_Amount() {
        return Scheme_Amount;
    }

    public void setScheme_Amount(String scheme_Amount) {
        Scheme_Amount = scheme_Amount;
    }

    public String getPayment_Process() {
        return Payment_Process;
    }

    public void setPayment_Process(String payment_Process) {
        Payment_Process = payment_Process;
    }

    public String getCompulsory_document() {
        return Compulsory_document;
    }

    public void setCompulsory_document(String compulsory_document) {
        Compulsory_document = compulsory_document;
    }

    public String getWebsite_Link() {
        return Website_Link;
    }

    public void setWebsite_Link(String website_Link) {
        Website_Link = website_Link;
    }
}
