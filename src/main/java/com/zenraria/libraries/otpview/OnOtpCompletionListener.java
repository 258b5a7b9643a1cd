/*
 * Single-method callback that receives a one-time code as one string.
 */
package com.zenraria.libraries.otpview;

public interface OnOtpCompletionListener {
    public void onOtpCompleted(String otp);
}
