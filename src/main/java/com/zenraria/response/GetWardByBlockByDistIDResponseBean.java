package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson target for one ward row.
 */
public class GetWardByBlockByDistIDResponseBean implements Serializable {
    @SerializedName("value_id")
    public String value_id;

    @SerializedName("value_name")
    public String value_name;

    public String getValue_id() {
        return value_id;
    }

    public void setValue_id(String value_id) {
        this.value_id = value_id;
    }

    public String getValue_name() {
        return value_name;
    }

    public void setValue_name(String value_name) {
        this.value_name = value_name;
    }
}
