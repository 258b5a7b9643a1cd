/*
 * Robolectric tests that register complaints through CompaintRegistrationActivity, opened from the
 * home screen's buttons, and read what HelplineServer received. Spinner positions select
 * departments and places. After each choice, settle waits until the progress dialogs of the loads
 * it started have closed, because each choice loads the next list. Submitting is checked through
 * the sent JSON: the ten location codes in CODES order, the counts, the location and the
 * attachment. Other tests cover validation order, the daily limit, permissions, speech input and
 * the lifecycle of location updates.
 */
package com.zenraria.helpline;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenraria.response.UserBean;
import com.zenraria.utils.UserPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import stub.HelplineServer;

/** Issue 7: complaint registration from the home screen against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintRegistrationTest extends StubbedApp {
    /** Positions in the stand-in's lists (index 0 is the app's placeholder). */
    static final int REVENUE = 2, POWER = 3, POLICE = 4, FOOD = 5, SCHOOL = 6, WATER = 8, SKILLS = 9, DHAR = 1, BHOPAL = 2;
    /**
     * Order of the location codes in the strings that codes builds. For example, "5001 1023 23 0 0
     * 0 0 0 0 0" means tehsil 5001, block 1023, ward 23 and zero for every other key.
     */
    static final String[] CODES = {"Ctehcode", "Cblkcode", "Cwardid", "CCircle", "Csubdiv", "Cthana", "Cvk",
            "Cgramcode", "Cvilcode", "CEdu"};
    final Application app = RuntimeEnvironment.getApplication();
    /** The screen that open(button) started last. */
    ActivityController<CompaintRegistrationActivity> shown;

    /**
     * Each test starts signed in as a stored caller and with location allowed.
     */
    @Before
    public void signedInWithLocation() {
        UserBean caller = new UserBean();
        caller.setCallerid("9532267");
        caller.setPhoneno("9000000001");
        UserPreference.setPreference(app, caller);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void registersComplaintThenFindsItInListAndSearch() {
        CompaintRegistrationActivity a = open(R.id.btn_register_compaint);
        // Department, first sub-department, range and district are picked in that order, and each
        // choice waits for its dependent lists.
        fill(a, REVENUE, 2, DHAR); // sub-department 201: Tehsil, Block and Ward rows
        pick(a.spinner_Tehsil, 1);
        pick(a.spinner_block, 2);
        pick(a.spinner_ward, 1);
        JsonObject sent = submit(a, "Mutation pending for a year");
        // Checks the sub-department, the attribute of range position 2, district code 438 and the
        // full padded details.
        assertEquals("201 20102 438 " + described("Mutation pending for a year"), sent.get("compsubdep").getAsString() + " "
                + sent.get("CAttrID").getAsString() + " " + sent.get("Cdistcode").getAsString() + " " + sent.get("compremarks").getAsString());
        assertEquals("5001 1023 23 0 0 0 0 0 0 0", codes(sent)); // Tehsil and Block each from its own list
        String no = sent.get("compid").getAsString();
        assertEquals("Your complaint has been registered. Complaint number: " + no, dialog());

        // Pressing OK on the confirmation dialog must finish the form; the looper is run so that
        // the finish takes effect.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(a.isFinishing()); // OK leads back to the home screen
        Activity home = open(MainActivity.class, next(a));
        home.findViewById(R.id.open_compaints_view).performClick();
        Activity list = open(CompaintListActivity.class, next(home));
        // The new complaint must be in the first row of the list, so the newest complaint appears
        // first.
        assertTrue(numbers(list).get(0).contains(no));

        home.findViewById(R.id.btn_compaints_status).performClick();
        Activity search = open(SerachCompaintActivity.class, next(home));
        ((EditText) search.findViewById(R.id.ed_search)).setText(no);
        search.findViewById(R.id.btn_search_image).performClick();
        List<String> found = numbers(search);
        // Searching by the exact number must give exactly one row, and that row must be this
        // complaint.
        assertEquals(1, found.size());
        assertTrue(found.get(0).contains(no));
    }

    @Test
    public void registersDisasterComplaintWithCounts() {
        CompaintRegistrationActivity a = open(R.id.btn_register_disasterComplaint);
        // The disaster button arrives with the department already chosen and sub-department 94,
        // and with the count rows hidden.
        assertEquals(1, a.spinner_department.getSelectedItemPosition()); // 73
        assertEquals("94", a.subDepartmentList.get(a.spinner_sub_department.getSelectedItemPosition()).getSubDepid());
        assertEquals(View.GONE, a.linear_effHome.getVisibility());
        pick(a.spinner_range_of_compaint, 2); // 10182 shows the count rows
        for (View row : Arrays.asList(a.linear_effHome, a.linear_deadcountbydis, a.linear_injcountbydis, a.linear_trappedcountbydis))
            assertEquals(View.VISIBLE, row.getVisibility());
        pick(a.spinner_district, DHAR);
        pick(a.spinner_gram_panchayatt, 1);
        pick(a.spinner_gram, 2);
        a.txteffHome.setText("3");
        a.txtDeadCount.setText("1");
        a.txtInjCount.setText("2");
        JsonObject sent = submit(a, "Houses flooded");
        assertEquals("94 10182", sent.get("compsubdep").getAsString() + " " + sent.get("CAttrID").getAsString());
        // Only the gram panchayat (107561) and village (4002) codes are filled for sub-department
        // 94.
        assertEquals("0 0 0 0 0 0 0 107561 4002 0", codes(sent));
        // count_effper, whose field is left untouched, must be sent as 0.
        assertEquals("3 1 2 0", sent.get("eff_home").getAsString() + " " + sent.get("count_death").getAsString() + " "
                + sent.get("count_infect").getAsString() + " " + sent.get("count_effper").getAsString());
    }

    @Test
    public void validationReportsFirstMissingFieldInOrder() {
        CompaintRegistrationActivity a = open(R.id.btn_register_compaint);
        int before = HelplineServer.complaints().size();
        // 198 characters are set first, so the field checks below are the only ones in question
        // until the last step.
        a.ed_comp_details.setText(new String(new char[198]).replace('\0', 'x'));
        assertEquals("Please select a department", clickSubmit(a));
        pick(a.spinner_department, SKILLS);
        assertEquals("Please select a sub-department", clickSubmit(a));
        pick(a.spinner_sub_department, 1);
        assertEquals("Please select the range of complaint", clickSubmit(a));
        pick(a.spinner_range_of_compaint, 1);
        assertEquals("Please select a district", clickSubmit(a));
        pick(a.spinner_district, 1);
        // 198 characters are refused; the form needs more than 198.
        assertEquals("Please enter the complaint details in more than 198 characters", clickSubmit(a));
        settle();
        // None of the refused clicks reached the server.
        assertEquals(before, HelplineServer.complaints().size());
        // 199 characters are accepted and sent unshortened.
        assertEquals(199, submit(a, new String(new char[199]).replace('\0', 'y')).get("compremarks").getAsString().length());
    }

    @Test
    public void anEmptyDistrictOrGramPanchayatListLeavesOnlyItsPlaceholder() {
        CompaintRegistrationActivity a = open(R.id.btn_register_compaint);
        fill(a, WATER, 1, DHAR);
        pick(a.spinner_sub_department, 3); // 623 is served in no district
        // Only the placeholder is left when the new sub-department has no districts.
        assertEquals(1, a.spinner_district.getCount());
        // Changing the sub-department also clears the range chosen earlier, so the range is the
        // first thing reported missing.
        assertEquals("Please select the range of complaint", clickSubmit(a));

        a = open(R.id.btn_register_disasterComplaint); // 94: gram panchayat and village rows
        pick(a.spinner_range_of_compaint, 1);
        pick(a.spinner_district, DHAR);
        pick(a.spinner_gram_panchayatt, 1);
        // Moving to a district without gram panchayats must clear the earlier gram panchayat and
        // village, so every code goes out as 0.
        pick(a.spinner_district, 4); // सीहोर has no gram panchayat
        assertEquals("0 0 0 0 0 0 0 0 0 0", codes(submit(a, "Crops lost")));
    }

    @Test
    public void permissionsAllowedAfterTheRationaleLetLocationBeTaken() {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        CompaintRegistrationActivity a = open(R.id.btn_register_compaint); // storage and camera are not yet allowed
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        // The first answer to request 101 leads to a dialog whose positive button asks again.
        a.onRequestPermissionsResult(101, asked, new int[asked.length]);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(app).grantPermissions(asked);
        // The second answer, after the permissions really are granted, must let the activity take
        // the location.
        a.onRequestPermissionsResult(101, shadowOf(a).getLastRequestedPermission().requestedPermissions, new int[asked.length]);
        assertTrue(a.canGetLocation);
    }

    @Test
    public void sendsCodesOfShownRowsAndZeroForHiddenOnes() {
        CompaintRegistrationActivity a = open(R.id.btn_register_compaint);
        fill(a, POWER, 1, BHOPAL);
        pick(a.spinner_Circle, 2);
        assertEquals("0 0 0 6102 0 0 0 0 0 0", codes(submit(a, "No power")));

        a = open(R.id.btn_register_compaint);
        fill(a, POLICE, 1, DHAR);
        pick(a.spinner_sub_division, 2);
        pick(a.spinner_thana, 1);
        assertEquals("0 0 0 0 8002 8503 0 0 0 0", codes(submit(a, "FIR refused")));

        a = open(R.id.btn_register_compaint);
        fill(a, FOOD, 1, DHAR);
        pick(a.spinner_sub_division, 1);
        pick(a.spinner_distributio_center, 2);
        assertEquals("0 0 0 0 8001 0 9002 0 0 0", codes(submit(a, "No ration")));

        a = open(R.id.btn_register_compaint);
        pick(a.spinner_department, WATER);
        pick(a.spinner_sub_department, 2); // 622: the Block row alone
        pick(a.spinner_range_of_compaint, 1);
        pick(a.spinner_district, DHAR);
        pick(a.spinner_block, 1);
        assertEquals("0 1022 0 0 0 0 0 0 0 0", codes(submit(a, "No tap water")));

        a = open(R.id.btn_register_compaint);
        fill(a, SCHOOL, 1, DHAR);
        pick(a.spinner_eduation, 3);
        assertEquals("0 0 0 0 0 0 0 0 0 7003", codes(submit(a, "Teacher absent")));
    }

    @Test
    public void capturedImageIsSentWithKnownLocation() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        LocationManager lm = (LocationManager) app.getSystemService(LocationManager.class);
        // GPS is enabled and fed a known location, so the sent latitude and longitude can be
        // compared exactly.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.26);
        fix.setLongitude(77.41);
        shadowOf(lm).simulateLocation(fix);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // A camera activity that resolves ACTION_IMAGE_CAPTURE gives the image chooser a target.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        CompaintRegistrationActivity a = open(R.id.btn_register_compaint);
        fill(a, SKILLS, 1, 1);
        // An 800 by 600 PNG named profile.png is written in the external cache directory before
        // the capture result comes back.
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", new File(a.getExternalCacheDir(), "profile.png"));
        a.choose_image.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        assertEquals(View.VISIBLE, a.viewImage.getVisibility());
        JsonObject sent = submit(a, "Certificate not given");
        assertEquals("23.26 77.41", sent.get("latitude").getAsString() + " " + sent.get("longitude").getAsString());
        assertFalse(sent.get("Attachment").getAsString().isEmpty());
        // The screen listens for location updates while it is alive, and destroying it through the
        // controller must remove that listener.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().contains(a));
        shown.pause().stop().destroy();
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(a)); // updates end with the screen
    }

    @Test
    public void speechResultsAreAppendedToDetails() {
        CompaintRegistrationActivity a = open(R.id.btn_register_compaint);
        for (String said : new String[]{"water", "supply"}) {
            a.findViewById(R.id.iv_mic).performClick();
            Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());
            shadowOf(a).receiveResult(ask, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(said, "other"))));
        }
        // Only the first match of each result is added, after a space, so two rounds give " water
        // supply" and "other" never appears.
        assertEquals(" water supply", a.ed_comp_details.getText().toString());
    }

    @Test
    public void fifthComplaintOfTheDayIsTheLastSent() {
        CompaintRegistrationActivity a = open(R.id.btn_register_compaint);
        // The counter is set to four, so one more submission reaches five.
        UserPreference.setAPICallValueZero(app, 4); // four sent today
        fill(a, SKILLS, 1, 1);
        submit(a, "First");
        assertEquals(5, UserPreference.getAPICallValueZero(app));
        a = open(R.id.btn_register_compaint);
        fill(a, SKILLS, 1, 1);
        int before = HelplineServer.complaints().size();
        a.ed_comp_details.setText(described("Second"));
        a.btn_submit.performClick();
        settle();
        assertEquals(before, HelplineServer.complaints().size());
        // The sixth submission of the day reaches no server, and the button stays enabled because
        // sending, as in submit, is what disables it.
        assertTrue(a.btn_submit.isEnabled());
    }

    CompaintRegistrationActivity open(int button) {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(button).performClick();
        // The controller is kept in shown so that a test can drive the screen's lifecycle after it
        // has opened.
        shown = started(CompaintRegistrationActivity.class, next(home));
        settle();
        return shown.get();
    }

    void fill(CompaintRegistrationActivity a, int department, int range, int district) {
        // Order matters: each pick waits for the list that the previous choice loads.
        pick(a.spinner_department, department);
        pick(a.spinner_sub_department, 1);
        pick(a.spinner_range_of_compaint, range);
        pick(a.spinner_district, district);
    }

    /** Selects a position and waits until every load it started has been answered; the selection must stand. */
    void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        settle();
        // Fails if a load that the selection triggered reset the spinner to another position.
        assertEquals(position, spinner.getSelectedItemPosition());
    }

    /** Sends the form with the details described(details). */
    JsonObject submit(CompaintRegistrationActivity a, String details) {
        int before = HelplineServer.complaints().size();
        a.ed_comp_details.setText(described(details));
        a.btn_submit.performClick();
        // Sending disables the submit button, so waiting for that avoids reading the server too
        // early.
        waitFor(() -> !a.btn_submit.isEnabled());
        List<JsonObject> all = HelplineServer.complaints();
        // Exactly one new complaint must be recorded, and it is returned.
        assertEquals(before + 1, all.size());
        return all.get(before);
    }

    /** The words, repeated until they are longer than the 198 characters that the form refuses. */
    static String described(String words) {
        // For example, "First" (5 characters) gains " First" (6) each round: 5 + 6 × 32 = 197 is
        // still at most 198, so one more round gives 203 characters.
        StringBuilder s = new StringBuilder(words);
        while (s.length() <= 198) s.append(' ').append(words);
        return s.toString();
    }

    String clickSubmit(Activity a) {
        // Returns the snackbar text that the click left, which is the validation message.
        a.findViewById(R.id.btn_submit).performClick();
        return snack(a);
    }

    static String codes(JsonObject sent) {
        StringBuilder s = new StringBuilder();
        // A missing key makes sent.get return null, and the test then fails with a
        // NullPointerException.
        for (String key : CODES) s.append(s.length() > 0 ? " " : "").append(sent.get(key).getAsString());
        return s.toString();
    }

    /** The complaint numbers shown in a list screen once its answer has arrived. */
    List<String> numbers(Activity a) {
        // Only rows that are laid out as children are read, which is enough for the first row or a
        // single search result.
        RecyclerView rv = rows(a);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            numbers.add(text(rv.getChildAt(i), R.id.tv_complaint_n));
        return numbers;
    }

    static boolean busy() {
        // A showing ProgressDialog is taken as the sign that a load is still waiting for its
        // answer.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof ProgressDialog && d.isShowing()) return true;
        return false;
    }

    /** Runs the main looper until no load is pending for a few rounds in a row. */
    static void settle() {
        // Each round advances the main looper by 20 ms and sleeps 20 ms of real time for
        // background answers. Three quiet rounds in a row end the wait, and a busy round sets the
        // count back to zero.
        for (int quiet = 0, i = 0; quiet < 3; i++) {
            // After 300 rounds, about 6 seconds of sleeping, the test fails.
            assertTrue("loads still pending", i < 300);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            quiet = busy() ? 0 : quiet + 1;
        }
    }
}
