/*
 * A numeric EditText capped at six characters by a LengthFilter, so typing can never go past the
 * completion length.
 */
package com.zenraria.libraries.otpview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-digit OTP field; the listener gets the OTP once the sixth digit is typed.
 */
public class OtpView extends AppCompatEditText {
    private static final int DIGITS = 6;
    private OnOtpCompletionListener listener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(DIGITS)});
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // The listener is null until setOtpCompletionListener is called, which also covers text
        // changes during construction. It fires each time the length reaches six, so deleting a
        // digit and typing it again fires it again.
        if (listener != null && text.length() == DIGITS) listener.onOtpCompleted(text.toString());
    }
}
