/*
 * Serializable registration request whose fields Gson writes under their @SerializedName keys,
 * mixing int and String values. The four int fields (callerid, callerdistrict, callerblockcode and
 * callerGPcode) default to 0 and, being primitives, are always written. String fields left null
 * are dropped under Gson's default settings. Each field has a plain getter and setter with no
 * validation.
 */
package com.zenraria.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The fields are package-private. Gson still reads them by reflection, and classes in
 * com.zenraria.request can set them without going through the setters.
 */
public class UserRegistrationRequestBean implements Serializable {

    /**
     * Sent as a JSON number, so setCallerid(42) yields "callerid":42. This differs from the quoted
     * Callerid string key used in the complaint beans.
     */
    @SerializedName("callerid")
    int callerid;

    /**
     * A String keeps a leading zero or plus sign that an int field would drop, and the same holds
     * for callaltno.
     */
    @SerializedName("phoneno")
    String phoneno;

    @SerializedName("callername")
    String callername;

    @SerializedName("callersurname")
    String callersurname;

    @SerializedName("calleraddress")
    String calleraddress;

    @SerializedName("callaltno")
    String callaltno;

    @SerializedName("callermailid")
    String callermailid;

    /**
     * Free text: no digit count or checksum is enforced before it is sent.
     */
    @SerializedName("AadharNo")
    String AadharNo;

    @SerializedName("callercityname")
    String callercityname;

    /**
     * An int that is never set goes out as 0, for example "callerdistrict":0, so the JSON shows 0
     * rather than a missing key.
     */
    @SerializedName("callerdistrict")
    int callerdistrict;

    @SerializedName("callerblockcode")
    int callerblockcode;

    @SerializedName("callerGPcode")
    int callerGPcode;
    /**
     * This is a String rather than a boolean, so any text is accepted and Gson writes it quoted.
     */
    @SerializedName("IsArmyOfficer")
    String IsArmyOfficer;

    public int getCallerid() {
        return callerid;
    }

    public void setCallerid(int callerid) {
        this.callerid = callerid;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getCallername() {
        return callername;
    }

    public void setCallername(String callername) {
        this.callername = callername;
    }

    public String getCallersurname() {
        return callersurname;
    }

    public void setCallersurname(String callersurname) {
        this.callersurname = callersurname;
    }

    public String getCalleraddress() {
        return calleraddress;
    }

    public void setCalleraddress(String calleraddress) {
        this.calleraddress = calleraddress;
    }

    public String getCallaltno() {
        return callaltno;
    }

    public void setCallaltno(String callaltno) {
        this.callaltno = callaltno;
    }

    public String getCallermailid() {
        return callermailid;
    }

    public void setCallermailid(String callermailid) {
        this.callermailid = callermailid;
    }

    public String getAadharNo() {
        return AadharNo;
    }

    public void setAadharNo(String aadharNo) {
        AadharNo = aadharNo;
    }

    public String getCallercityname() {
        return callercityname;
    }

    public void setCallercityname(String callercityname) {
        this.callercityname = callercityname;
    }

    public int getCallerdistrict() {
        return callerdistrict;
    }

    public void setCallerdistrict(int callerdistrict) {
        this.callerdistrict = callerdistrict;
    }

    public int getCallerblockcode() {
        return callerblockcode;
    }

    public void setCallerblockcode(int callerblockcode) {
        this.callerblockcode = callerblockcode;
    }

    public int getCallerGPcode() {
        return callerGPcode;
    }

    public void setCallerGPcode(int callerGPcode) {
        this.callerGPcode = callerGPcode;
    }

    public String getIsArmyOfficer() {
        return IsArmyOfficer;
    }

    public void setIsArmyOfficer(String isArmyOfficer) {
        IsArmyOfficer = isArmyOfficer;
    }
}
