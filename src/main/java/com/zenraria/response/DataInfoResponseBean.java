/*
 * Gson target for a reply with lowercase "error" and "msg" keys; a field stays null when its key
 * is absent.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataInfoResponseBean implements Serializable {
    @SerializedName("error")
    public String error;

    @SerializedName("msg")
    public String msg;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
