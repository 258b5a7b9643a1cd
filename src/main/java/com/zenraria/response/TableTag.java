/*
 * Carries string values keyed Tehsil, Block, Division, Range, Circle, GP, Village, Thana, Ward,
 * Zone, SubDivision, VK and Edu, each filled by Gson from the key in its annotation. Every key
 * equals its field name, and no field is derived from another. A key absent from the response
 * leaves its field null. The accessors read and write the same public fields directly.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TableTag implements Serializable {

    /**
     * The field order here differs from the accessor order below, where Thana's accessors follow
     * SubDivision's; neither order affects Gson, which binds by key.
     */
    @SerializedName("Tehsil")
    public String Tehsil;
    @SerializedName("Block")
    public String Block ;
    @SerializedName("Division")
    public String Division;
    @SerializedName("Range")
    public String Range;
    @SerializedName("Circle")
    public String Circle;
    @SerializedName("GP")
    public String GP;
    @SerializedName("Village")
    public String Village ;
    @SerializedName("Thana")
    public String Thana;
    @SerializedName("Ward")
    public String Ward ;
    @SerializedName("Zone")
    public String Zone;
    @SerializedName("SubDivision")
    public String SubDivision ;
    /**
     * VK and Edu are bound exactly as spelled, so a differently cased key in the response, such as
     * vk, would not fill them.
     */
    @SerializedName("VK")
    public String VK;
    @SerializedName("Edu")
    public String Edu;

    public String getTehsil() {
        return Tehsil;
    }

    public void setTehsil(String tehsil) {
        Tehsil = tehsil;
    }

    public String getBlock() {
        return Block;
    }

    public void setBlock(String block) {
        Block = block;
    }

    public String getDivision() {
        return Division;
    }

    public void setDivision(String division) {
        Division = division;
    }

    public String getRange() {
        return Range;
    }

    public void setRange(String range) {
        Range = range;
    }

    public String getCircle() {
        return Circle;
    }

    public void setCircle(String circle) {
        Circle = circle;
    }

    public String getGP() {
        return GP;
    }

    /**
     * The assignment goes through this because the parameter shares the field's name; without this
     * the parameter would be assigned to itself and the field would keep its old value.
     */
    public void setGP(String GP) {
        this.GP = GP;
    }

    public String getVillage() {
        return Village;
    }

    public void setVillage(String village) {
        Village = village;
    }

    public String getWard() {
        return Ward;
    }

    public void setWard(String ward) {
        Ward = ward;
    }

    public String getZone() {
        return Zone;
    }

    public void setZone(String zone) {
        Zone = zone;
    }

    public String getSubDivision() {
        return SubDivision;
    }

    public void setSubDivision(String subDivision) {
        SubDivision = subDivision;
    }

    public String getThana() {
        return Thana;
    }

    public void setThana(String thana) {
        Thana = thana;
    }

    public String getVK() {
        return VK;
    }

    public void setVK(String VK) {
        this.VK = VK;
    }

    public String getEdu() {
        return Edu;
    }

    public void setEdu(String edu) {
        Edu = edu;
    }
}
