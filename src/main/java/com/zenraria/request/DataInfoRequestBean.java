/*
 * Gson request body that carries one string under the JSON key "value", which can be read back
 * through getValue.
 */
package com.zenraria.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataInfoRequestBean implements Serializable {
    @SerializedName("value")
    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
