package com.zenraria.helpline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.HelplineServer;

/**
 * For tests and the start command: the stand-in service runs and the app points at it; the service's answers arrive
 * on OkHttp's thread and are posted to the main looper, which waitFor runs until they have been handled. Tests also
 * get: signIn and otpScreen (by OTP), next and open (follow a started intent), rows and tap (a list), dialog, snack
 * and text (what the screen shows).
 */
public abstract class StubbedApp {

    @BeforeClass
    public static void startStandIns() {
        HelplineServer.startOnce();
    }

    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Signs caller 9000000001 (9532267) in with the OTP that the stand-in issued; returns the intent of the home screen. */
    public static Intent signIn() {
        GetOTPActivity otp = otpScreen(null, "9000000001");
        otp.otp_view.setText(HelplineServer.lastOtp("9000000001"));
        otp.txt_signin.performClick();
        return next(otp);
    }

    /** LoginActivity (started with that intent) asks the stand-in to send an OTP to the number; returns the OTP screen. */
    public static GetOTPActivity otpScreen(Intent loginIntent, String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        login.ed_username.setText(mobile);
        login.btn_submit.performClick();
        return open(GetOTPActivity.class, next(login));
    }

    /** Waits until the activity has started another and returns that intent. */
    public static Intent next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Builds the activity that the intent starts, which must be of that type. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return started(type, intent).get();
    }

    /** As open, but returns the controller, which can take the activity through the rest of its life. */
    public static <T extends Activity> ActivityController<T> started(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Presses and releases on a list's row (as a finger would); returns the intent that the activity started. */
    public static Intent tap(Activity a, RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        return next(a);
    }

    /** Waits for the screen's answer, then lays its list out so that rows can be read and tapped. */
    public static RecyclerView rows(Activity a) {
        waitFor(() -> a.findViewById(R.id.item_progress_bar).getVisibility() == View.GONE);
        RecyclerView list = a.findViewById(R.id.list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Message of the latest dialog shown, not counting "please wait"; null if there is none. */
    public static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null || d instanceof ProgressDialog ? null : d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Text of the snackbar shown in the activity's window, or null; a shown one then times out, so the next can show. */
    public static String snack(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        if (text == null) return null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return text.getText().toString();
    }

    /** Text of the TextView with that id in an activity or a view. */
    public static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
