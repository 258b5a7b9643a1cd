/*
 * Models one complaint record as delivered in a JSON response. Gson matches each key to the field
 * with the same @SerializedName string and leaves a field null when its key is absent. Every value
 * stays a String, including compid, Compdate and SolutionDate, so no parsing, range check or date
 * format is applied here. Each getter and setter pair reads or writes the same public field that
 * Gson fills by reflection, so every route sees the same value.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsumerCompaintsResponseBean implements Serializable {
    /**
     * compid is the one key here that starts in lowercase; Gson matches keys case-sensitively, so
     * a payload sending CompId would leave this field null.
     */
    @SerializedName("compid")
    public String compid ;

    @SerializedName("Compdate")
    public String Compdate ;
    @SerializedName("MobNo")
    public String MobNo ;
    @SerializedName("CallerName")
    public String CallerName ;
    @SerializedName("District")
    public String District ;
    @SerializedName("Address")
    public String Address ;

    @SerializedName("SubDepartment")
    public String SubDepartment ;
    @SerializedName("Department")
    public String Department ;
    @SerializedName("Attribute")
    public String Attribute ;
    @SerializedName("CompRemarks")
    public String CompRemarks ;
    @SerializedName("StatusRemark")
    public String StatusRemark ;

    /**
     * CompSolution and SolutionDate are filled independently, and nothing here ties one to the
     * other, so a record can carry either one alone or neither.
     */
    @SerializedName("CompSolution")
    public String CompSolution ;
    @SerializedName("SolutionDate")
    public String SolutionDate ;

    public String getCompid() {
        return compid;
    }

    /**
     * Each setter stores its argument as given, null included, with no trimming or validation.
     */
    public void setCompid(String compid) {
        this.compid = compid;
    }

    public String getCompdate() {
        return Compdate;
    }

    public void setCompdate(String compdate) {
        Compdate = compdate;
    }

    public String getMobNo() {
        return MobNo;
    }

    public void setMobNo(String mobNo) {
        MobNo = mobNo;
    }

    public String getCallerName() {
        return CallerName;
    }

    public void setCallerName(String callerName) {
        CallerName = callerName;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getSubDepartment() {
        return SubDepartment;
    }

    public void setSubDepartment(String subDepartment) {
        SubDepartment = subDepartment;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public String getAttribute() {
        return Attribute;
    }

    public void setAttribute(String attribute) {
        Attribute = attribute;
    }

    public String getCompRemarks() {
        return CompRemarks;
    }

    public void setCompRemarks(String compRemarks) {
        CompRemarks = compRemarks;
    }

    public String getStatusRemark() {
        return StatusRemark;
    }

    public void setStatusRemark(String statusRemark) {
        StatusRemark = statusRemark;
    }

    public String getCompSolution() {
        return CompSolution;
    }

    public void setCompSolution(String compSolution) {
        CompSolution = compSolution;
    }

    public String getSolutionDate() {
        return SolutionDate;
    }

    public void setSolutionDate(String solutionDate) {
        SolutionDate = solutionDate;
    }
}
