/*
 * Holds one scheme record with five text fields: department, name, details, procedure and
 * condition, each bound by Gson to the key in its annotation. Two fields are declared after the
 * first accessors, and Gson binds by annotation wherever a field is declared.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchemeDetailsOldResponsePojo implements Serializable {

    /**
     * Reads the key Department with a capital D, whereas SchemeDetailsResponsePojo reads
     * department; Gson matches case-sensitively, so each class fills only from its own spelling.
     */
    @SerializedName("Department")
    public String Department;

    @SerializedName("Schemename")
    public String Schemename;

    @SerializedName("Schemedetails")
    public String Schemedetails;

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

    @SerializedName("schemeprocedure")
    public String schemeprocedure;

    @SerializedName("schemecondition")
    public String schemecondition;

    public String getSchemeprocedure() {
        return schemeprocedure;
    }

    public void setSchemeprocedure(String schemeprocedure) {
        this.schemeprocedure = schemeprocedure;
    }

    public String getSchemecondition() {
        return schemecondition;
    }

    public void setSchemecondition(String schemecondition) {
        this.schemecondition = schemecondition;
    }
}
