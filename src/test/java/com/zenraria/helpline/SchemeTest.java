/*
 * Tests the government scheme screens reached from the home screen's scheme button: the department
 * list on the dashboard, text search, the department, tile and fixed-list filters, the search
 * result list and the scheme details. dashboard() signs in, opens the dashboard and waits for the
 * department spinner, and the other helpers act on it and run the main looper so posted work
 * finishes. Opened screens are checked through the extras they receive and the rows or fields they
 * show. The fixed-list test rebuilds its expected record from the same JSON data file the server
 * answers from.
 */
package com.zenraria.helpline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 8: government schemes (dashboard, search list, details) against the stand-in, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SchemeTest extends StubbedApp {
    /**
     * ROW is the prefix of each result row; the N constants are the scheme names whose ids, in the
     * same order, are 357, 359 and 372.
     */
    private static final String ROW = "योजनाए  : ", N357 = "इंदिरा गाँधी राष्ट्रीय विधवा पेंशन योजना",
            N359 = "राष्ट्रीय परिवार सहायता योजना", N372 = "मुख्यमंत्री कन्या अभिभावक पेंशन योजना";

    /** Signs in with the fixed test account, presses the home screen's scheme button, waits for the departments. */
    private static SchemeDashbaordNewActivity dashboard() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // signIn yields the intent for the home screen, which is built here before its scheme
        // button is pressed.
        MainActivity home = open(MainActivity.class, signIn());
        home.findViewById(R.id.btn_scheme_dashboard).performClick();
        SchemeDashbaordNewActivity d = open(SchemeDashbaordNewActivity.class, next(home));
        // The departments come from the server, so the dashboard is returned only after the
        // spinner has an adapter.
        waitFor(() -> ((Spinner) d.findViewById(R.id.vibhag_list)).getAdapter() != null);
        return d;
    }

    private static SchemeDashbaordNewActivity search(SchemeDashbaordNewActivity d, String text) {
        ((TextView) d.findViewById(R.id.ed_search_text)).setText(text);
        d.findViewById(R.id.search_btn).performClick();
        // Runs the main looper so the click's posted work has finished before the caller checks
        // for a started screen.
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    private static void select(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        // Runs the main looper after the selection so the spinner's callback, which may start a
        // screen, has run before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertExtras(Intent i, String search, String benefit, String beneficiary, String department) {
        assertEquals(SchemeSearchList.class.getName(), i.getComponent().getClassName());
        // Compares all four extras as one list so a failure shows every value; "0" is what the
        // tests expect for a filter that was not chosen.
        assertEquals(Arrays.asList(search, benefit, beneficiary, department), Arrays.asList(i.getStringExtra("search"),
                i.getStringExtra("benefit_type"), i.getStringExtra("beneficiary_type"), i.getStringExtra("department")));
    }

    /** The rows' scheme lines once the stand-in has answered. */
    private static List<String> shown(SchemeSearchList l) {
        RecyclerView list = l.findViewById(R.id.list_view);
        // Waits until either rows are laid out or the empty message shows, so an empty result does
        // not hang the test.
        waitFor(() -> list.getChildCount() > 0 || l.findViewById(R.id.tv_msg).getVisibility() == View.VISIBLE);
        List<String> rows = new ArrayList<>();
        // Only laid-out rows are children, so this lists the visible scheme lines in row order.
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(text(list.getChildAt(i), R.id.tv_scheme));
        return rows;
    }

    // ---- one test per job ----

    @Test
    public void dashboardLoadsDepartmentsAndTextSearchOpensList() {
        SchemeDashbaordNewActivity d = search(dashboard(), " पेंशन ");
        Spinner depts = d.findViewById(R.id.vibhag_list);
        // Ten entries, with the placeholder at position 0 ahead of the departments.
        assertEquals(10, depts.getCount());
        assertEquals("विभाग चयन करे", depts.getItemAtPosition(0));
        assertEquals("आपदा प्रबंधन", depts.getItemAtPosition(1));
        // The search text arrives trimmed of its spaces, with the three filters left at "0".
        assertExtras(shadowOf(d).getNextStartedActivity(), "पेंशन", "0", "0", "0");
    }

    @Test
    public void departmentListsItsSchemesAndTappedRowOpensDetails() {
        SchemeDashbaordNewActivity d = dashboard();
        select(d, R.id.vibhag_list, 7); // सामाजिक न्याय, id 61 (filter branch)
        SchemeSearchList l = open(SchemeSearchList.class, next(d));
        // Choosing a department passes its id, 61, as the only filter.
        assertExtras(l.getIntent(), "", "0", "0", "61");
        assertEquals(Arrays.asList(ROW + N357, ROW + N359, ROW + N372), shown(l));
        // Tapping row 1 of the three opens the details screen with that row's scheme id, 359.
        Intent details = tap(l, l.findViewById(R.id.list_view), 1);
        assertEquals(SchmeDashboard.class.getName(), details.getComponent().getClassName());
        assertEquals("359", details.getStringExtra("scheme_id"));
    }

    @Test
    public void fixedListSchemeShowsEveryFieldAndLinkOpens() throws Exception {
        SchemeDashbaordNewActivity d = dashboard();
        // A choice from the scheme spinner opens the details screen directly, without the list
        // screen in between.
        select(d, R.id.scheme_list, 3); // जल जीवन मिशन, id 605
        SchmeDashboard s = open(SchmeDashboard.class, next(d));
        TextView link = s.findViewById(R.id.links);
        // Waits on the link text, which the test takes as the sign that the details have been
        // filled in.
        waitFor(() -> link.length() > 0);
        JsonObject data = JsonParser.parseReader(new FileReader("stubs/data/helpline.json")).getAsJsonObject();
        // Expected record: the SchemeDefaults values, overwritten by the fields of the Scheme
        // entry with id 605; asMap() is a live view in Gson, so putAll changes rec itself.
        JsonObject rec = data.getAsJsonObject("SchemeDefaults");
        for (JsonElement e : data.getAsJsonArray("Scheme"))
            if (e.getAsJsonObject().get("Schemeid").getAsString().equals("605")) rec.asMap().putAll(e.getAsJsonObject().asMap());
        // These three values are set here rather than read from the record.
        rec.addProperty("department", "लोक स्वास्थ्य यांत्रिकी");
        rec.addProperty("Beneficiary_Types", "ग्रामीण परिवार");
        rec.addProperty("Benefit_Type", "सेवा / प्रशिक्षण");
        int[] views = {R.id.vibagh_list, R.id.yogna_name, R.id.adikhar_kshetra, R.id.yogna_prarambh_date,
                R.id.yogna_udeshya, R.id.labharthi_sharte, R.id.labharthi_worg, R.id.labharthi_worg1,
                R.id.labharthi_shreni, R.id.labharthi_kshetra, R.id.labharthi_kshetra1, R.id.padhvihit_adhikar,
                R.id.smay_sima, R.id.awedan_prakriya, R.id.awedan_sulk, R.id.apil, R.id.anudan_labh_rashi,
                R.id.bhugtan_prakriya, R.id.document, R.id.links};
        String[] keys = {"department", "Schemename", "area_name", "Scheme_Start_Date", "Scheme_Objective",
                "schemecondition", "Beneficiary_Categories", "Beneficiary_Types", "Benefit_Type", "Scheme_Area",
                "scheme_center", "Autho_Officer", "TimeLimit", "selectionprocess", "Appl_Fee", "Apeal",
                "Scheme_Amount", "Payment_Process", "Compulsory_document", "Website_Link"};
        for (int i = 0; i < views.length; i++)
            assertEquals(keys[i], rec.get(keys[i]).getAsString(), text(s, views[i]));
        link.performClick();
        Intent view = shadowOf(s).getNextStartedActivity();
        // Tapping the link must start a view intent for the scheme's website.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://schemes.example/605", view.getDataString());
    }

    // ---- branches ----

    @Test
    public void eachTileOpensListWithItsFilter() {
        SchemeDashbaordNewActivity d = dashboard();
        int[] tiles = {R.id.img_one, R.id.img_two, R.id.img_three, R.id.img_four, R.id.img_five, R.id.img_six, R.id.img_seven};
        // Tile i passes benefit[i] and beneficiary[i], one of them set and the other "0"; the
        // fifth tile, for example, passes benefit "5" and beneficiary "0".
        String[] benefit = {"0", "0", "0", "0", "5", "13", "1"}, beneficiary = {"1", "4", "2", "15", "0", "0", "0"};
        for (int i = 0; i < tiles.length; i++) {
            d.findViewById(tiles[i]).performClick();
            assertExtras(shadowOf(d).getNextStartedActivity(), "", benefit[i], beneficiary[i], "0");
        }
    }

    @Test
    public void textSearchListsMatchesOrTellsOfNone() {
        // Both searches from one dashboard: signing in again would find the caller stored and go straight home.
        SchemeDashbaordNewActivity d = dashboard();
        // Only two of the three schemes match this word, in this order.
        assertEquals(Arrays.asList(ROW + N357, ROW + N372), shown(open(SchemeSearchList.class, next(search(d, "पेंशन")))));
        // A word that matches nothing must open the list with no rows and with the empty message
        // shown.
        SchemeSearchList none = open(SchemeSearchList.class, next(search(d, "xyz")));
        assertEquals(0, shown(none).size());
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_msg).getVisibility());
    }

    @Test
    public void blankSearchShowsSnackbarAndOpensNothing() {
        SchemeDashbaordNewActivity d = search(dashboard(), "   ");
        // Spaces alone count as an empty box: no screen opens and the snackbar appears.
        assertNull(shadowOf(d).getNextStartedActivity());
        assertEquals("Please fill the search box!", snack(d));
    }

    @Test
    public void placeholderEntriesOpenNothing() {
        // Both spinners report their placeholder (position 0) when first laid out: neither may open a screen.
        assertNull(shadowOf(dashboard()).getNextStartedActivity());
    }
}
