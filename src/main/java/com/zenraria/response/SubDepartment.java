/*
 * Holds one sub-department entry, with its id under subDepid and its name under subDepname. Gson
 * binds keys case-sensitively, so a payload key such as subDepID would leave the id null.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubDepartment implements Serializable {

    @SerializedName("subDepid")
    public String subDepid;

    @SerializedName("subDepname")
    public String subDepname;

    public String getSubDepid() {
        return subDepid;
    }

    public void setSubDepid(String subDepid) {
        this.subDepid = subDepid;
    }

    public String getSubDepname() {
        return subDepname;
    }

    public void setSubDepname(String subDepname) {
        this.subDepname = subDepname;
    }
}
