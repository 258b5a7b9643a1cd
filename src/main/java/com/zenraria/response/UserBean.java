/*
 * Holds a caller's profile as parsed from JSON, all as strings: id, phone numbers, name parts,
 * city, address, email, location codes and location names, AadharNo and Gender. Gson fills each
 * public field from the key in its annotation and leaves missing keys null. The getters and
 * setters read and write the same fields without checks.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape;
 * adding or removing fields makes previously serialized instances fail to deserialize.
 */
public class UserBean implements Serializable {
    public String getCallerid() {
        return callerid;
    }

    public void setCallerid(String callerid) {
        this.callerid = callerid;
    }

    /**
     * Fields are declared between and after the accessors that use them; Java resolves field
     * references in methods regardless of where the field is declared.
     */
    @SerializedName("callerid")
    public String callerid ;

    @SerializedName("phoneno")
    public String phoneno ;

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

    public String getCallercityname() {
        return callercityname;
    }

    public void setCallercityname(String callercityname) {
        this.callercityname = callercityname;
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

    public String getCallemailid() {
        return callemailid;
    }

    public void setCallemailid(String callemailid) {
        this.callemailid = callemailid;
    }

    public String getCallerdistrict() {
        return callerdistrict;
    }

    public void setCallerdistrict(String callerdistrict) {
        this.callerdistrict = callerdistrict;
    }

    public String getCallerblockcode() {
        return callerblockcode;
    }

    public void setCallerblockcode(String callerblockcode) {
        this.callerblockcode = callerblockcode;
    }

    public String getCallerGPcode() {
        return callerGPcode;
    }

    public void setCallerGPcode(String callerGPcode) {
        this.callerGPcode = callerGPcode;
    }

    @SerializedName("callername")
    public String callername ;
    @SerializedName("callersurname")
    public String callersurname ;
    @SerializedName("callercityname")
    public String callercityname ;
    @SerializedName("calleraddress")
    public String calleraddress ;
    @SerializedName("callaltno")
    public String callaltno ;
    @SerializedName("callemailid")
    public String callemailid ;
    /**
     * callerdistrict, callerblockcode and callerGPcode come from their own keys, separate from
     * District_Name_H, Block_Name_H and GP_Name_H below. No setter updates one group from the
     * other, so after edits the two groups can disagree.
     */
    @SerializedName("callerdistrict")
    public String callerdistrict ;
    @SerializedName("callerblockcode")
    public String callerblockcode ;
    @SerializedName("callerGPcode")
    public String callerGPcode ;

    /**
     * Kept as a string, so leading zeros and spacing in the received value are preserved; no
     * format check is made.
     */
    @SerializedName("AadharNo")
    public String AadharNo ;

    public String getAadharNo() {
        return AadharNo;
    }

    public void setAadharNo(String aadharNo) {
        AadharNo = aadharNo;
    }

    public String getDistrict_Name_H() {
        return District_Name_H;
    }

    public void setDistrict_Name_H(String district_Name_H) {
        District_Name_H = district_Name_H;
    }

    public String getBlock_Name_H() {
        return Block_Name_H;
    }

    public void setBlock_Name_H(String block_Name_H) {
        Block_Name_H = block_Name_H;
    }

    public String getGP_Name_H() {
        return GP_Name_H;
    }

    public void setGP_Name_H(String GP_Name_H) {
        this.GP_Name_H = GP_Name_H;
    }

    /**
     * These keys match the ones District, BlockCodeResponseBean and GetGPByDistIdResponseBean use
     * for names, so a name taken from one of those objects can be stored here unchanged.
     */
    @SerializedName("District_Name_H")
    public String District_Name_H ;

    @SerializedName("Block_Name_H")
    public String Block_Name_H ;
    @SerializedName("GP_Name_H")
    public String GP_Name_H ;
    @SerializedName("Gender")
    public String Gender;

    public String getGender() {
        return Gender;
    }

    /**
     * The this. prefix is optional here because the parameter gender differs in case from the
     * field Gender; the assignment is the same as in the other setters.
     */
    public void setGender(String gender) {
        this.Gender = gender;
    }
}
