/*
 * Gson target for one UserStatus entry, which holds the "Status" string.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserStatus implements Serializable {
    @SerializedName("Status")
    public String Status;
}
