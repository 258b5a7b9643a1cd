/*
 * Tests the home screen after sign-in: the time-of-day greeting, the complaint counters and the
 * screens their buttons open, the weather panel fed by a simulated location, the GPS alert, the
 * helpline call with the permission granted or denied, the profile, the language switch and the
 * daily counter reset. signedIn runs before every test, so LoginActivity finds a stored caller and
 * home() passes straight on to MainActivity. The location helper reads the same shadowed
 * LocationManager the app uses, so tests can feed it positions and check which listeners are
 * registered.
 */
package com.zenraria.helpline;

import static android.Manifest.permission.CALL_PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;
import com.zenraria.utils.UserPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Calendar;

import stub.HelplineServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StubbedApp {
    /**
     * Shared application, used for permissions, preferences and the location service in every
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Signs in with GetOTPActivity's fixed test account, which stores the caller. */
    @Before
    public void signedIn() {
        signIn();
    }

    /** LoginActivity with a stored caller goes on to MainActivity; returns it once the counters have arrived. */
    private MainActivity home() {
        // next takes the intent LoginActivity started; the test then builds MainActivity from it
        // as the launch would.
        MainActivity main = open(MainActivity.class, next(Robolectric.buildActivity(LoginActivity.class).setup().get()));
        waitFor(() -> main.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        return main;
    }

    /**
     * Presses the dialog's positive button and then runs the main looper, so work posted by the
     * click has finished before the test checks dialogs or listeners.
     */
    private static void ok(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call consumes one started intent, so successive calls check the screens opened in that
     * order; the class-name check fails the test if another screen opened.
     */
    private static Intent click(Activity a, int id, Class<?> opens) {
        a.findViewById(id).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private ShadowLocationManager location() {
        // Shadow of the app's own LocationManager, so simulated positions reach the home screen
        // and its registered listeners can be counted.
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    @Test
    public void dashboardGreetsCountsAndOpensTheScreens() {
        MainActivity main = home();
        assertEquals("Test", text(main, R.id.text_name));
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Splits the day as the greeting is expected to: before 12 is part 0 (morning), 12 to 16
        // is part 1 (afternoon), 17 and later is part 2 (evening); for example hour 16 gives 1 and
        // hour 17 gives 2.
        int part = hour < 12 ? 0 : hour < 17 ? 1 : 2;
        assertEquals(main.getString(new int[]{R.string.label_morning, R.string.label_afternoon,
                R.string.label_evening}[part]), text(main, R.id.time_text));
        // Compares the resource the time image's background was created from, not its pixels.
        assertEquals(new int[]{R.drawable.morning, R.drawable.afternoon, R.drawable.evening}[part],
                shadowOf(((ImageView) main.findViewById(R.id.time_image)).getBackground()).getCreatedFromResId());

        // Index 0 ("ALL") counts every complaint of the phone, and each other index counts only
        // its status, so a WIP complaint raises counts[0] and counts[1].
        String[] status = {"ALL", "WIP", "PC", "Closed"};
        int[] counts = new int[4], views = {R.id.open_compaints_view, R.id.pending_compaints_view,
                R.id.partially_compaints_view, R.id.close_compaints_view}, counters = {R.id.comp_count,
                R.id.pending_count, R.id.partially_count, R.id.close_count};
        for (JsonObject c : HelplineServer.complaints()) {
            if (c.get("MobNo").getAsString().equals("9000000001")) {
                counts[0]++;
                for (int i = 1; i < 4; i++) if (c.get("status").getAsString().equals(status[i])) counts[i]++;
            }
        }
        for (int i = 0; i < 4; i++) {
            assertEquals(String.valueOf(counts[i]), text(main, counters[i]));
            // Each counter opens the same list screen and passes only its status in the "status"
            // extra.
            assertEquals(status[i], click(main, views[i], CompaintListActivity.class).getStringExtra("status"));
        }

        // Both registration buttons open one activity and differ only in the TypeOfComplaints
        // extra.
        assertEquals("All Complaint", click(main, R.id.btn_register_compaint, CompaintRegistrationActivity.class)
                .getStringExtra("TypeOfComplaints"));
        assertEquals("Disaster Complaint", click(main, R.id.btn_register_disasterComplaint,
                CompaintRegistrationActivity.class).getStringExtra("TypeOfComplaints"));
        click(main, R.id.btn_compaints_status, SerachCompaintActivity.class);
        click(main, R.id.btn_scheme_dashboard, SchemeDashbaordNewActivity.class);
        click(main, R.id.material_design_floating_action_menu_item2, CallMeActivity.class);
    }

    @Test
    public void countersShowWhenTheWeatherAnswerHidTheBarFirst() {
        MainActivity main;
        synchronized (HelplineServer.class) { // the stand-in answers nothing until the bar is hidden
            main = open(MainActivity.class, next(Robolectric.buildActivity(LoginActivity.class).setup().get()));
            main.findViewById(R.id.item_progress_bar).setVisibility(View.GONE); // as the weather answer leaves it
        }
        // After the lock is released the counters must still appear, even though the progress bar
        // was hidden before any answer arrived.
        waitFor(() -> main.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aReportedLocationFillsTheWeatherPanel() {
        MainActivity main = home();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.61);
        here.setLongitude(75.31);
        // Fixes a GPS position; the weather panel becomes visible once the answer for it has been
        // applied.
        location().simulateLocation(here);
        waitFor(() -> main.findViewById(R.id.viewTemperature).getVisibility() == View.VISIBLE);
        assertEquals("धार", text(main, R.id.textViewName));
        // Only the unit is checked for humidity, since its value is not fixed by the test.
        assertTrue(text(main, R.id.textViewHumidity).endsWith("%"));
    }

    @Test
    public void locationOffShowsTheGpsAlertUntilItIsOn() {
        // Location is turned off before the home screen starts, so the alert is shown on start.
        location().setLocationEnabled(false);
        home();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.gps_before_procced), dialog());
        ok(alert);
        // Confirming while location is still off must bring up a new alert and register no
        // location listener.
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(alert, again);
        assertTrue(again.isShowing() && location().getLocationUpdateListeners().isEmpty());
        location().setLocationEnabled(true);
        // Once location is on, confirming registers exactly one GPS listener.
        ok(again);
        assertEquals(1, location().getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void helplineButtonCallsTheHelplineWhenAllowed() {
        // The permission is granted before the home screen is built, so the call starts directly
        // without a request.
        shadowOf(app).grantPermissions(CALL_PHONE);
        MainActivity main = home();
        main.findViewById(R.id.material_design_floating_action_menu_item1).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:181", call.getDataString());
    }

    @Test
    public void deniedCallPermissionStartsNoCall() {
        shadowOf(app).denyPermissions(CALL_PHONE);
        MainActivity main = home();
        main.findViewById(R.id.material_design_floating_action_menu_item1).performClick();
        // With the permission denied, the button goes through Dexter's activity, which asks the
        // system for the permission.
        Activity ask = open(DexterActivity.class, next(main));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(ask).getNextStartedActivity().getAction());
        // Answers that request as denied, using the request code the shadow recorded.
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode,
                new String[]{CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ask.isFinishing());
        // A denied request must finish the asking activity and leave the home screen without a
        // call intent.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void profileShowsTheStoredCaller() {
        MainActivity main = home();
        shadowOf(main).clickMenuItem(R.id.action_profile);
        ConsumerProfileActivity profile = open(ConsumerProfileActivity.class, next(main));
        // Profile fields are matched with endsWith because their text carries a prefix ahead of
        // the stored value.
        assertTrue(text(profile, R.id.ed_username).endsWith("Test"));
        assertTrue(text(profile, R.id.ed_phone_no).endsWith("9000000001"));
        assertTrue(text(profile, R.id.ed_District_Name_H).endsWith("धार"));
    }

    @Test
    public void choosingHindiRestartsTheHomeScreenInHindi() {
        MainActivity main = home();
        // One GPS listener is registered while the home screen is in front; the language menu must
        // remove it.
        assertEquals(1, location().getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        shadowOf(main).clickMenuItem(R.id.action_language);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(location().getLocationUpdateListeners().isEmpty()); // the home screen left, its updates stopped
        main.findViewById(R.id.radio_hindi).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The choice is stored as "hi" under "lang" in UserPreference.MYPREFS, and the old home
        // screen finishes so a new one starts with Hindi resources.
        assertEquals("hi", main.getSharedPreferences(UserPreference.MYPREFS, 0).getString("lang", null));
        assertTrue(main.isFinishing());
        MainActivity restarted = open(MainActivity.class, next(main));
        assertEquals("हेल्पलाइन 181", restarted.getTitle().toString());
        assertEquals("शिकायत दर्ज करें", text(restarted, R.id.btn_register_compaint));
    }

    @Test
    public void aNewDayResetsTheComplaintCounterTheSameDayKeepsIt() {
        // A past stored date with a nonzero counter must be reset to 0 when home opens on another
        // day.
        UserPreference.setCurrentDatePreference(app, "01-01-2000");
        UserPreference.setAPICallValueZero(app, 5);
        home();
        assertEquals(0, UserPreference.getAPICallValueZero(app));
        // The first home() must also have stored today's date, so reopening on the same day keeps
        // the value 3.
        UserPreference.setAPICallValueZero(app, 3);
        home();
        assertEquals(3, UserPreference.getAPICallValueZero(app));
    }
}
