/*
 * Gson target for a reply with capitalised Error and Message keys;
 * CompaintRegistrationResponseBean reuses both by extending it.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetSMSResponseBean implements Serializable {

    @SerializedName("Error")
    public String Error;

    @SerializedName("Message")
    public String Message;

    public String getError() {
        return Error;
    }

    public String getMessage() {
        return Message;
    }
}
