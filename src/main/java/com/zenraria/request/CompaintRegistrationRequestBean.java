/*
 * Flat, Serializable request body for one complaint record. Every value, including the counts,
 * coordinates and attachment, is a String that Gson writes under the key in its @SerializedName
 * annotation. Each of the 41 fields is public and also has a getter and setter, so callers can
 * fill it either way, and nothing here checks format or range. With Gson's default settings a
 * field left null is omitted from the JSON rather than sent as null, so unset values simply do not
 * appear. ComplaintOtherDetailsRequestBean uses the same four keys eff_home, count_death,
 * count_infect and count_effper.
 */
package com.zenraria.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompaintRegistrationRequestBean implements Serializable {

    /**
     * JSON keys are case-sensitive, so callerInst and Callerid are two distinct keys, and each
     * must keep its exact casing.
     */
    @SerializedName("callerInst")
    public String callerInst;

    /**
     * Sent as a JSON string here, while UserRegistrationRequestBean sends a lowercase callerid as
     * a JSON number, so the two are different keys with different types.
     */
    @SerializedName("Callerid")
    public String Callerid;

    @SerializedName("agent_id")
    public String agent_id;

    @SerializedName("officerid")
    public String officerid;

    /**
     * ComplaintOtherDetailsRequestBean uses compID for its own identifier. Gson matches keys
     * case-sensitively, so Compid and compID are not interchangeable.
     */
    @SerializedName("Compid")
    public String Compid;

    /**
     * The fields from Cvilcode through Csubdiv are plain strings with no checks. An empty string
     * is sent as "" while null is left out by default, so the two produce different JSON.
     */
    @SerializedName("Cvilcode")
    public String Cvilcode;

    @SerializedName("Cdistcode")
    public String Cdistcode;

    @SerializedName("Ctehcode")
    public String Ctehcode;

    @SerializedName("Cblkcode")
    public String Cblkcode;

    @SerializedName("Cgramcode")
    public String Cgramcode;

    @SerializedName("Cwardid")
    public String Cwardid;

    @SerializedName("CDiv")
    public String CDiv;

    @SerializedName("CRange")
    public String CRange;

    @SerializedName("CCircle")
    public String CCircle;

    @SerializedName("Czone")
    public String Czone;

    @SerializedName("Cthana")
    public String Cthana;

    @SerializedName("Csubdiv")
    public String Csubdiv;

    @SerializedName("Cvk")
    public String Cvk;

    @SerializedName("CEdu")
    public String CEdu;

    @SerializedName("CAttrID")
    public String CAttrID;

    @SerializedName("priorityId")
    public String priorityId;

    @SerializedName("compsubdep")
    public String compsubdep;

    @SerializedName("StatusRemarkId")
    public String StatusRemarkId;

    @SerializedName("Compstatus")
    public String Compstatus;

    /**
     * compremarks and Remarks are two separate keys, and setting one does not fill the other.
     */
    @SerializedName("compremarks")
    public String compremarks;

    @SerializedName("Remarks")
    public String Remarks;

    @SerializedName("OfficerLevel")
    public String OfficerLevel;

    @SerializedName("CSolution")
    public String CSolution;

    /**
     * StTime is free text here. No format is imposed, so whatever string is set is sent as it is.
     */
    @SerializedName("StTime")
    public String StTime;

    @SerializedName("sourceid")
    public String sourceid;

    @SerializedName("mediumId")
    public String mediumId;

    @SerializedName("UrbanRural")
    public String UrbanRural;

    @SerializedName("Comp_GPCode")
    public String Comp_GPCode;

    @SerializedName("Comp_VillageCode")
    public String Comp_VillageCode;

    /**
     * Coordinates are strings, not numbers, so Gson writes them quoted: setLongitude("85.3")
     * yields "longitude":"85.3". ComplaintOtherDetailsRequestBean has its own keys, latit and
     * longi.
     */
    @SerializedName("longitude")
    public String longitude;

    @SerializedName("latitude")
    public String latitude;

    /**
     * Attachment is a single String, so any binary content must already be encoded as text before
     * it is set.
     */
    @SerializedName("Attachment")
    public String Attachment;

    @SerializedName("eff_home")
    public String eff_home;

    /**
     * Counts are strings, so "3" and "three" are both accepted. This class does no numeric parsing
     * or bounds check.
     */
    @SerializedName("count_death")
    public String count_death;

    @SerializedName("count_infect")
    public String count_infect;

    @SerializedName("count_effper")
    public String count_effper;

    /**
     * Each accessor only reads or replaces its public field, so calling a setter and writing the
     * field directly have the same effect.
     */
    public String getCompid() {
        return Compid;
    }

    public void setCompid(String compid) {
        Compid = compid;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getCvilcode() {
        return Cvilcode;
    }

    public void setCvilcode(String cvilcode) {
        Cvilcode = cvilcode;
    }

    public String getCdistcode() {
        return Cdistcode;
    }

    public void setCdistcode(String cdistcode) {
        Cdistcode = cdistcode;
    }

    public String getCtehcode() {
        return Ctehcode;
    }

    public void setCtehcode(String ctehcode) {
        Ctehcode = ctehcode;
    }

    public String getCblkcode() {
        return Cblkcode;
    }

    public void setCblkcode(String cblkcode) {
        Cblkcode = cblkcode;
    }

    public String getCgramcode() {
        return Cgramcode;
    }

    public void setCgramcode(String cgramcode) {
        Cgramcode = cgramcode;
    }

    public String getCwardid() {
        return Cwardid;
    }

    public void setCwardid(String cwardid) {
        Cwardid = cwardid;
    }

    public String getCDiv() {
        return CDiv;
    }

    public void setCDiv(String CDiv) {
        this.CDiv = CDiv;
    }

    public String getCRange() {
        return CRange;
    }

    public void setCRange(String CRange) {
        this.CRange = CRange;
    }

    public String getCCircle() {
        return CCircle;
    }

    public void setCCircle(String CCircle) {
        this.CCircle = CCircle;
    }

    public String getCzone() {
        return Czone;
    }

    public void setCzone(String czone) {
        Czone = czone;
    }

    public String getCthana() {
        return Cthana;
    }

    public void setCthana(String cthana) {
        Cthana = cthana;
    }

    public String getCsubdiv() {
        return Csubdiv;
    }

    public void setCsubdiv(String csubdiv) {
        Csubdiv = csubdiv;
    }

    public String getCvk() {
        return Cvk;
    }

    public void setCvk(String cvk) {
        Cvk = cvk;
    }

    public String getCEdu() {
        return CEdu;
    }

    public void setCEdu(String CEdu) {
        this.CEdu = CEdu;
    }

    public String getCompsubdep() {
        return compsubdep;
    }

    public void setCompsubdep(String compsubdep) {
        this.compsubdep = compsubdep;
    }

    public String getOfficerid() {
        return officerid;
    }

    public void setOfficerid(String officerid) {
        this.officerid = officerid;
    }

    public String getStatusRemarkId() {
        return StatusRemarkId;
    }

    public void setStatusRemarkId(String statusRemarkId) {
        StatusRemarkId = statusRemarkId;
    }

    public String getCompstatus() {
        return Compstatus;
    }

    public void setCompstatus(String compstatus) {
        Compstatus = compstatus;
    }

    public String getCAttrID() {
        return CAttrID;
    }

    public void setCAttrID(String CAttrID) {
        this.CAttrID = CAttrID;
    }

    public String getCompremarks() {
        return compremarks;
    }

    public void setCompremarks(String compremarks) {
        this.compremarks = compremarks;
    }

    public String getCSolution() {
        return CSolution;
    }

    public void setCSolution(String CSolution) {
        this.CSolution = CSolution;
    }

    public String getOfficerLevel() {
        return OfficerLevel;
    }

    public void setOfficerLevel(String officerLevel) {
        OfficerLevel = officerLevel;
    }

    public String getStTime() {
        return StTime;
    }

    public void setStTime(String stTime) {
        StTime = stTime;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getPriorityId() {
        return priorityId;
    }

    public void setPriorityId(String priorityId) {
        this.priorityId = priorityId;
    }

    public String getSourceid() {
        return sourceid;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }

    public String getMediumId() {
        return mediumId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public String getUrbanRural() {
        return UrbanRural;
    }

    public void setUrbanRural(String urbanRural) {
        UrbanRural = urbanRural;
    }

    public String getComp_GPCode() {
        return Comp_GPCode;
    }

    public void setComp_GPCode(String comp_GPCode) {
        Comp_GPCode = comp_GPCode;
    }

    public String getCallerInst() {
        return callerInst;
    }

    public void setCallerInst(String callerInst) {
        this.callerInst = callerInst;
    }

    public String getComp_VillageCode() {
        return Comp_VillageCode;
    }

    public void setComp_VillageCode(String comp_VillageCode) {
        Comp_VillageCode = comp_VillageCode;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAttachment() {
        return Attachment;
    }

    public void setAttachment(String attachment) {
        Attachment = attachment;
    }

    public String getEff_home() {
        return eff_home;
    }

    public void setEff_home(String eff_home) {
        this.eff_home = eff_home;
    }

    public String getCount_death() {
        return count_death;
    }

    /**
     * Accepts any string, including null or "-1". Callers that need a number must parse it
     * themselves.
     */
    public void setCount_death(String count_death) {
        this.count_death = count_death;
    }

    public String getCount_infect() {
        return count_infect;
    }

    public void setCount_infect(String count_infect) {
        this.count_infect = count_infect;
    }

    public String getCount_effper() {
        return count_effper;
    }

    public void setCount_effper(String count_effper) {
        this.count_effper = count_effper;
    }
    /**
     * Callerid's accessors come last although the field is declared second. Gson and Java
     * serialization both work from fields, so member order does not change which keys are written.
     */
    public String getCallerid() {
        return Callerid;
    }

    public void setCallerid(String callerid) {
        Callerid = callerid;
    }
}
