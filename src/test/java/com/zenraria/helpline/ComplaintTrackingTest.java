/*
 * Checks the complaint screens reached from the home screen: the per-status lists, search by
 * complaint number, the details and remark history, and the satisfied or unsatisfied answer
 * confirmed by OTP. Each test builds its expected rows or values from HelplineServer's complaint
 * data, filtered by the caller's phone number, and compares them with what the activities show.
 * fromHome stores a caller and presses a home-screen button, so every list or search screen opens
 * as that caller. The satisfaction test changes a complaint's status on the server, and it reads
 * the status back by complaint number through standIn.
 */
package com.zenraria.helpline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenraria.response.UserBean;
import com.zenraria.utils.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.HelplineServer;

/** Complaint lists by status, search, details, remark history and the satisfied/unsatisfied answer (issue 6). */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTrackingTest extends StubbedApp {

    /**
     * Phone number of the caller whose complaints every test expects to see; 9000000009 is used
     * further down as a caller with none.
     */
    private static final String PHONE = "9000000001";

    @Test
    public void countersListCallersComplaintsByStatusAndClosedRowShowsItsSolution() {
        // Each row holds a home-screen counter view, the status it filters by and the colour
        // expected on each row's top strip; "ALL" means no status filter, which is how the
        // matching loop below treats it.
        Object[][] counters = {{R.id.open_compaints_view, "ALL", R.color.green_dark},
            {R.id.pending_compaints_view, "WIP", R.color.yellow_dark},
            {R.id.partially_compaints_view, "PC", R.color.blue_dark},
            {R.id.close_compaints_view, "Closed", R.color.red_dark}};
        for (Object[] c : counters) {
            Activity list = open(CompaintListActivity.class, fromHome(PHONE, (int) c[0]));
            RecyclerView rows = rows(list);
            List<JsonObject> want = new ArrayList<>();
            for (JsonObject j : HelplineServer.complaints())
                if (s(j, "MobNo").equals(PHONE) && (c[1].equals("ALL") || s(j, "status").equals(c[1]))) want.add(0, j);
            // A list that never got an adapter counts as zero rows, which is what an empty result
            // is expected to produce.
            assertEquals(want.size(), rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount());
            assertEquals(want.isEmpty() ? View.VISIBLE : View.GONE, list.findViewById(R.id.tv_msg).getVisibility());
            // Only rows the RecyclerView has laid out are children, so this loop checks the
            // visible rows against want by position, not the whole adapter.
            for (int i = 0; i < rows.getChildCount(); i++) {
                assertTrue(text(rows.getChildAt(i), R.id.tv_complaint_n).endsWith(" : " + s(want.get(i), "compid")));
                assertEquals(list.getColor((int) c[2]),
                    ((ColorDrawable) rows.getChildAt(i).findViewById(R.id.layout_top_strip).getBackground()).getColor());
            }
            // Only the Closed list is opened further: its first row's details must show the
            // solution block with the complaint's CompSolution and SolutionDate.
            if (c[1].equals("Closed")) {
                Activity details = open(CompaintDetailsActivity.class, tap(list, rows, 0));
                JsonObject first = want.get(0);
                assertEquals(s(first, "compid"), text(details, R.id.tv_complaint_no));
                assertEquals(View.VISIBLE, details.findViewById(R.id.constraint_layout).getVisibility());
                assertEquals(s(first, "CompSolution"), text(details, R.id.compaint_solution));
                assertEquals(s(first, "SolutionDate"), text(details, R.id.resolution_date));
            }
        }
        // A number with no complaints must leave the list without an adapter and show the empty
        // message instead.
        Activity none = open(CompaintListActivity.class, fromHome("9000000009", R.id.open_compaints_view));
        assertEquals(null, rows(none).getAdapter());
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_msg).getVisibility());
    }

    @Test
    public void searchFindsComplaintByNumberAndTellsEmptyBoxAndUnknownNumber() {
        Activity search = open(SerachCompaintActivity.class, fromHome(PHONE, R.id.btn_compaints_status));
        // Pressing search with an empty box must only raise the snackbar asking for a complaint
        // number.
        search.findViewById(R.id.btn_search_image).performClick();
        assertEquals(search.getString(R.string.label_enter_complaint_no), snack(search));

        ((TextView) search.findViewById(R.id.ed_search)).setText("42");
        search.findViewById(R.id.btn_search_image).performClick();
        assertEquals(null, rows(search).getAdapter());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_msg).getVisibility());

        ((TextView) search.findViewById(R.id.ed_search)).setText(" 5100102 ");
        search.findViewById(R.id.btn_search_image).performClick();
        RecyclerView rows = rows(search);
        assertEquals(View.GONE, search.findViewById(R.id.tv_msg).getVisibility());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(text(rows.getChildAt(0), R.id.tv_complaint_n).endsWith(" : 5100102"));

        ((TextView) search.findViewById(R.id.ed_search)).setText("42"); // no rows of the earlier search stay to be tapped
        search.findViewById(R.id.btn_search_image).performClick();
        assertEquals(null, rows(search).getAdapter());
    }

    @Test
    public void checkRemarkListsComplaintHistoryOrTellsThereIsNone() {
        Activity list = open(CompaintListActivity.class, fromHome(PHONE, R.id.open_compaints_view));
        // Opens the details of the first row in the unfiltered list, whichever complaint that is.
        Activity details = open(CompaintDetailsActivity.class, tap(list, rows(list), 0));
        details.findViewById(R.id.check_remark).performClick();
        Activity remarks = open(CheckRemarkListActivity.class, next(details));
        RecyclerView rows = rows(remarks);
        // The expected remarks are the history array of the complaint whose number the details
        // screen shows; rows must follow that array's order, unlike the reversed complaint list.
        JsonArray history = standIn(text(details, R.id.tv_complaint_no)).getAsJsonArray("history");
        assertEquals(history.size(), rows.getAdapter().getItemCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals(s(history.get(i).getAsJsonObject(), "Remarks"), text(rows.getChildAt(i), R.id.compaint_remark));
            assertEquals(s(history.get(i).getAsJsonObject(), "StDate"), text(rows.getChildAt(i), R.id.tv_date));
        }

        // Starts the remark screen directly with a complaint number that does not exist, to check
        // the empty case without going through details.
        Intent unknown = new Intent(remarks, CheckRemarkListActivity.class).putExtra("title", "x").putExtra("complaintID", "42");
        Activity empty = open(CheckRemarkListActivity.class, unknown);
        assertEquals(null, rows(empty).getAdapter());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_msg).getVisibility());
    }

    @Test
    public void satisfiedClosesAndUnsatisfiedReopensPartlyClosedComplaintAfterOtp() {
        // Pairs each answer button with the status the complaint must reach: satisfied gives
        // Closed, unsatisfied gives WIP.
        Object[][] choices = {{R.id.satisfy_remark, "Closed"}, {R.id.unsatisfy_remark, "WIP"}};
        for (Object[] c : choices) {
            // Each pass reopens the PC list; after the first pass closes a complaint it leaves
            // that list, so the second pass acts on another one, which needs at least two PC
            // complaints for PHONE.
            Activity list = open(CompaintListActivity.class, fromHome(PHONE, R.id.partially_compaints_view));
            Activity details = open(CompaintDetailsActivity.class, tap(list, rows(list), 0));
            String compid = text(details, R.id.tv_complaint_no);
            View otpRow = details.findViewById(R.id.otp_linear_layout);
            TextView otp = details.findViewById(R.id.ed_otp_satisfy_unsatisfy);
            // For a partly closed complaint, the solution block and the OTP row both start hidden;
            // the OTP row appears only after an answer is chosen, and that happens after a delay,
            // hence the wait.
            assertEquals(View.GONE, details.findViewById(R.id.constraint_layout).getVisibility());
            assertEquals(View.GONE, otpRow.getVisibility());
            details.findViewById((int) c[0]).performClick();
            waitFor(() -> otpRow.getVisibility() == View.VISIBLE);

            details.findViewById(R.id.txt_satisfy_unsatisfy).performClick();
            // Submitting with an empty OTP box must stop at the snackbar, spelled as the app shows
            // it.
            assertEquals("Please Enter OPT", snack(details));
            String sent = HelplineServer.lastOtp(PHONE);
            // Picks a code certain to differ from the one sent: if the sent code is "000000" it
            // types "111111", otherwise "000000".
            otp.setText(sent.equals("000000") ? "111111" : "000000");
            details.findViewById(R.id.txt_satisfy_unsatisfy).performClick();
            // Waits for the progress dialog to close; a wrong code must leave the status at PC.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("Please enter correct OTP..", snack(details));
            assertEquals("PC", s(standIn(compid), "status"));

            // With the sent code, a dialog naming the complaint number must appear and the server
            // status must change to the paired value.
            otp.setText(sent);
            details.findViewById(R.id.txt_satisfy_unsatisfy).performClick();
            waitFor(() -> dialog() != null);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(dialog().contains(compid));
            assertEquals(c[1], s(standIn(compid), "status"));
        }
    }

    /** Stores the caller with that phone, opens the home screen, taps the button and returns the started intent. */
    private static Intent fromHome(String phone, int button) {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before MainActivity is built, so the home screen starts with
        // location already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        UserBean caller = new UserBean();
        caller.callerid = "9532267";
        caller.phoneno = phone;
        // The caller must be stored before the home screen is built, because this caller's phone
        // decides which complaints the later screens list.
        UserPreference.setPreference(app, caller);
        // setup() takes the activity through create, start and resume, so its buttons are live
        // before the click.
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(button).performClick();
        return next(home);
    }

    /**
     * Finds a complaint in HelplineServer.complaints() by its number with a linear scan; an
     * unknown number throws AssertionError so the test fails at once instead of getting null.
     */
    private static JsonObject standIn(String compid) {
        for (JsonObject c : HelplineServer.complaints()) if (s(c, "compid").equals(compid)) return c;
        throw new AssertionError("no complaint " + compid);
    }

    /**
     * A missing key gives the empty string, so comparisons and endsWith checks work without null
     * checks.
     */
    private static String s(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }
}
