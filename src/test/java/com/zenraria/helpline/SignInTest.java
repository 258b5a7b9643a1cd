/*
 * Drives LoginActivity, UserRegistrationActivity and GetOTPActivity under Robolectric against
 * HelplineServer, which StubbedApp starts before the class runs. It checks what each screen sends
 * to the service, shows and stores. Each test presses buttons, then calls waitFor, which runs the
 * main looper until the HTTP answer has been handled. It then reads dialogs, snackbars and the
 * next started intent. The private helpers cover the repeated steps: picking a spinner entry once
 * its list has arrived, registering a number, and reading back the caller record the service kept.
 */
package com.zenraria.helpline;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.zenraria.response.UserBean;
import com.zenraria.utils.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stub.HelplineServer;

/** Issue 4: registration, sign-in by OTP and automatic sign-in, from LoginActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends StubbedApp {

    @Test
    public void registerSignInWithIssuedOtpThenSignInAutomatically() {
        // The same number is used to register and then to sign in. AddCaller refuses a number that
        // is already registered, so each registration in this class uses a number of its own.
        String mobile = "9812340004";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.txt_signup.performClick();
        UserRegistrationActivity reg = open(UserRegistrationActivity.class, next(login));
        // The order matters: the block list is requested for the chosen district, and the gram
        // panchayat list for the chosen district and block. So each pick waits for the list that
        // the previous pick asked for.
        pick(reg.spinner_district);
        pick(reg.spinner_blockcode);
        pick(reg.spinner_GPcode);
        reg.ed_userfirstname.setText("Ram");
        reg.ed_userlastname.setText("Verma");
        reg.ed_mobile_no.setText(mobile);
        reg.ed_other_mobile_no.setText("9812340005");
        reg.btn_submit.performClick();
        waitFor(() -> dialog() != null);
        JsonObject caller = caller(mobile);
        assertEquals("438 1022 107561", caller.get("callerdistrict").getAsString() + " "
                + caller.get("callerblockcode").getAsString() + " " + caller.get("callerGPcode").getAsString());
        // The caller id shown must be the one the service gave the new record, since AddCaller
        // puts that id in its message.
        assertTrue(dialog().contains(caller.get("callerid").getAsString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();

        // The intent that registration started is the one LoginActivity is built with, so sign-in
        // continues from the registration screen.
        GetOTPActivity otp = otpScreen(next(reg), mobile);
        // lastOtp gives the code sendSms issued. VerifyOtpAndGetDetails accepts it once and then
        // drops it.
        otp.otp_view.setText(HelplineServer.lastOtp(mobile));
        otp.txt_signin.performClick();
        assertEquals(MainActivity.class.getName(), next(otp).getComponent().getClassName());
        UserBean stored = UserPreference.getPreference(otp);
        assertEquals(caller.get("callerid").getAsString() + " " + mobile + " Ram",
                stored.getCallerid() + " " + stored.getPhoneno() + " " + stored.getCallername());

        stored.setCallemailid(null); // a caller with an alternate number and no e-mail
        // The edited bean is saved again so that the new LoginActivity below reads a caller
        // without an e-mail.
        UserPreference.setPreference(otp, stored);
        // No button is pressed: a stored user alone must take LoginActivity on to MainActivity.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void shortNumberSendsNothingAndUnregisteredNumberIsOfferedRegistration() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A nine-digit number is refused on the screen. No dialog, not even "please wait", means
        // no request went out.
        login.ed_username.setText("981234000");
        login.btn_submit.performClick();
        assertEquals(login.getString(R.string.label_mobile_no), snack(login));
        assertNull(ShadowDialog.getLatestDialog());

        // A ten-digit number that no caller has makes sendSms answer that it is not registered.
        login.ed_username.setText("9812349999");
        login.btn_submit.performClick();
        waitFor(() -> dialog() != null);
        assertTrue(dialog().contains("not registered"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        assertEquals(UserRegistrationActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void emptyOrWrongOtpDoesNotSignIn() {
        GetOTPActivity otp = otpScreen(null, "9000000002");
        otp.txt_signin.performClick();
        assertEquals("Please Enter OTP", snack(otp));

        int issued = Integer.parseInt(HelplineServer.lastOtp("9000000002"));
        // Adding one and wrapping keeps six digits and always differs from the issued code; for
        // example, 999999 becomes 000000.
        otp.otp_view.setText(String.format("%06d", (issued + 1) % 1000000));
        otp.txt_signin.performClick();
        waitFor(() -> dialog() != null);
        assertEquals("Oops Incorrect OTP! Please enter correct OTP..", dialog());
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertNull(UserPreference.getUserId(otp));

        // The screen is built directly, with no sendSms first. The service only accepts a code
        // that sendSms issued and that has not been used yet.
        GetOTPActivity fixed = Robolectric.buildActivity(GetOTPActivity.class,
                new Intent().putExtra("mobile_no", "9000000001")).setup().get();
        fixed.otp_view.setText("112233"); // the built-in test account's code, which the stand-in never issued
        fixed.txt_signin.performClick();
        waitFor(() -> dialog() != null);
        assertEquals("Oops Incorrect OTP! Please enter correct OTP..", dialog());
        assertNull(shadowOf(fixed).getNextStartedActivity());
        assertNull(UserPreference.getUserId(fixed));
    }

    @Test
    public void emptyBlockOrGramListLeavesOnlyItsPlaceholder() {
        UserRegistrationActivity reg = Robolectric.buildActivity(UserRegistrationActivity.class).setup().get();
        pick(reg.spinner_district); // धार
        pick(reg.spinner_blockcode);
        pick(reg.spinner_GPcode);
        reg.ed_userfirstname.setText("Ram");
        reg.ed_userlastname.setText("Verma");
        // Changing the selection makes the screen request the dependent list again. An empty list
        // leaves only the placeholder, whose code 0 is what gets sent.
        reg.spinner_blockcode.setSelection(3); // धरमपुरी has no gram panchayat
        assertEquals("1024 0", register(reg, "9812340008"));
        // A district with no block empties the block list, and with it the gram panchayat list.
        reg.spinner_district.setSelection(4); // सीहोर has no block
        assertEquals("0 0", register(reg, "9812340009"));
    }

    @Test
    public void registrationNeedsNameTenDigitNumberAndDistrict() {
        UserRegistrationActivity reg = Robolectric.buildActivity(UserRegistrationActivity.class).setup().get();
        waitFor(() -> reg.spinner_GPcode.getCount() > 0);
        // The number of callers is counted before and after the presses, which proves that none of
        // the refused submissions registered anyone.
        int callers = HelplineServer.callers().size();
        // Each press reports only the first missing field, in this order: name, then number, then
        // district.
        reg.btn_submit.performClick();
        assertEquals(reg.getString(R.string.label_userfirstname), snack(reg));
        reg.ed_userfirstname.setText("Ram");
        reg.ed_userlastname.setText("Verma");
        reg.ed_mobile_no.setText("981234000");
        reg.btn_submit.performClick();
        assertEquals(reg.getString(R.string.label_mobile_no), snack(reg));
        reg.ed_mobile_no.setText("9812340006");
        reg.btn_submit.performClick();
        assertEquals(reg.getString(R.string.label_district_id), snack(reg));
        assertEquals(callers, HelplineServer.callers().size());
    }

    /** Once the lists have arrived, registers the number; returns the block and gram panchayat codes that were sent. */
    private static String register(UserRegistrationActivity reg, String mobile) {
        // The submit button is pressed only after the progress dialog for the last list request
        // has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        reg.ed_mobile_no.setText(mobile);
        reg.btn_submit.performClick();
        waitFor(() -> caller(mobile) != null);
        JsonObject caller = caller(mobile);
        return caller.get("callerblockcode").getAsString() + " " + caller.get("callerGPcode").getAsString();
    }

    /** The stand-in's caller with that mobile number, or null. */
    private static JsonObject caller(String mobile) {
        // callers() returns copies, so this record can be read without touching the service's own
        // data.
        return HelplineServer.callers().stream().filter(c -> c.get("phoneno").getAsString().equals(mobile))
                .findFirst().orElse(null);
    }

    /** Waits for the stand-in's list to reach the spinner, then picks its first entry after the placeholder. */
    private static void pick(Spinner spinner) {
        // Entry 0 is the placeholder, so a count above 1 means the list has arrived.
        waitFor(() -> spinner.getCount() > 1);
        spinner.setSelection(1);
        // Idling lets the selection listener run and request the dependent list before the next
        // pick.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
