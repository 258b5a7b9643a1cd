/*
 * Gson target for a reply that holds two lists, under UserStatus and UserDetails; a list stays
 * null when its key is absent.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetOtpAndGetDetails implements Serializable {
    @SerializedName("UserStatus")
    public List<UserStatus> userStatuses;

    @SerializedName("UserDetails")
    public List<UserBean> userBeans;

    public List<UserStatus> getUserStatuses() {
        return userStatuses;
    }

    public List<UserBean> getUserBeans() {
        return userBeans;
    }
}
