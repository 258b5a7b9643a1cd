/*
 * Gson target for a reply whose only field is read from the "Msg" key.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCallmeResponseBean implements Serializable {

    @SerializedName("Msg")
    public String Msg;

    public String getMsg() {
        return Msg;
    }
}
