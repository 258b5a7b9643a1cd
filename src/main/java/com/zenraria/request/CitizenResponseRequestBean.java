/*
 * Serializable request body with three String values that Gson maps to the keys Callerid,
 * ComplaintNo and Request_Type.
 */
package com.zenraria.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CitizenResponseRequestBean implements Serializable {

    /**
     * Fields are public, so callers may set them directly or through the setters. Gson keys are
     * case-sensitive, so the capital C here is significant.
     */
    @SerializedName("Callerid")
    public String Callerid;

    @SerializedName("ComplaintNo")
    public String ComplaintNo;

    @SerializedName("Request_Type")
    public String Request_Type;

    public String getCallerid() {
        return Callerid;
    }

    public void setCallerid(String callerid) {
        Callerid = callerid;
    }

    public String getComplaintNo() {
        return ComplaintNo;
    }

    public void setComplaintNo(String complaintNo) {
        ComplaintNo = complaintNo;
    }

    public String getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(String requestType) {
        Request_Type = requestType;
    }
}
