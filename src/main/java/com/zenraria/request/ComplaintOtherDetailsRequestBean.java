/*
 * Serializable request body of eight String values that Gson writes under compID, eff_home,
 * count_death, count_infect, count_effper, latit, longi and img. The count keys match those in
 * CompaintRegistrationRequestBean, but the coordinate and attachment keys do not.
 */
package com.zenraria.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComplaintOtherDetailsRequestBean implements Serializable {

    /**
     * The key is written exactly as compID, with a lowercase c and a capital ID, which differs
     * from the Compid key in CompaintRegistrationRequestBean.
     */
    @SerializedName("compID")
    public String compID;

    @SerializedName("eff_home")
    public String eff_home;

    @SerializedName("count_death")
    public String count_death;

    @SerializedName("count_infect")
    public String count_infect;

    @SerializedName("count_effper")
    public String count_effper;

    /**
     * Coordinates are kept as text: setLatit("21.25") is sent as "latit":"21.25", quoted rather
     * than numeric.
     */
    @SerializedName("latit")
    public String latit;

    @SerializedName("longi")
    public String longi;

    /**
     * img is a plain String, so anything binary has to be turned into text before setImg is
     * called.
     */
    @SerializedName("img")
    public String img;

    public String getCompID() {
        return compID;
    }

    public void setCompID(String compID) {
        this.compID = compID;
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

    public String getLatit() {
        return latit;
    }

    public void setLatit(String latit) {
        this.latit = latit;
    }

    public String getLongi() {
        return longi;
    }

    public void setLongi(String longi) {
        this.longi = longi;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
