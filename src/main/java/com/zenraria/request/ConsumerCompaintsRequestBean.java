/*
 * Gson request body that carries one string under the JSON key "value".
 */
package com.zenraria.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsumerCompaintsRequestBean implements Serializable {

    @SerializedName("value")
    public String value;

    public void setValue(String value) {
        this.value = value;
    }
}
