/*
 * Holds one attribute entry: an id from the attribID key and a display name from attribname, both
 * strings filled by Gson. The accessors only read and write those fields.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetAttriBySubDeptResponse implements Serializable {
    @SerializedName("attribID")
    public String attribID;

    @SerializedName("attribname")
    public String attribname;

    public String getAttribID() {
        return attribID;
    }

    public void setAttribID(String attribID) {
        this.attribID = attribID;
    }

    public String getAttribname() {
        return attribname;
    }

    public void setAttribname(String attribname) {
        this.attribname = attribname;
    }
}
