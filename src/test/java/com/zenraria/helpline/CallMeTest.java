/*
 * Robolectric tests of CallMeActivity that check the requests recorded by HelplineServer. One test
 * walks from the home screen's second floating action button through a filled form to the reply
 * dialog. The other checks that validation reports each missing input in a fixed order and that no
 * request is sent until all of them are present.
 */
package com.zenraria.helpline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.HelplineServer;

/** Issue 9: the call-me request, from the home screen's second floating action button against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallMeTest extends StubbedApp {

    @Test
    public void callMeFromHomeScreenIsRecordedAndAnswered() {
        // Fine location is granted before the home screen is built, so the flow runs as for a user
        // who has already allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.material_design_floating_action_menu_item2).performClick();
        CallMeActivity call = open(CallMeActivity.class, next(home));
        call.ed_userfirstname.setText("Ram");
        call.ed_userlastname.setText("Verma");
        call.ed_mobile_no.setText("9812340007");
        call.ed_useremail.setText("ram@mail.example");
        // The information radio button is the choice that the assertion below expects to arrive as
        // Comp_Type 2.
        call.btn_radio_information.performClick();
        call.checkBox.performClick();
        // The count taken before sending makes index before the request made here, even if earlier
        // tests already recorded some.
        int before = HelplineServer.callMeRequests().size();
        call.btn_submit.performClick();
        waitFor(() -> HelplineServer.callMeRequests().size() > before);
        JsonObject request = HelplineServer.callMeRequests().get(before);
        // The four fields are joined so that one assertion shows all of them on failure; C_Name
        // must hold the first and last names joined by a space.
        assertEquals("Ram Verma 9812340007 ram@mail.example 2", request.get("C_Name").getAsString() + " "
                + request.get("Mobile_No").getAsString() + " " + request.get("C_Email").getAsString() + " "
                + request.get("Comp_Type").getAsString());
        // The dialog must quote the id the server gave this request, which ties the reply to it.
        waitFor(() -> String.valueOf(dialog()).contains("Call-me request " + request.get("id").getAsString()));
    }

    @Test
    public void eachEmptyFieldInOrderThenTheUntickedBoxStopsTheRequest() {
        CallMeActivity call = Robolectric.buildActivity(CallMeActivity.class).setup().get();
        EditText[] fields = {call.ed_userfirstname, call.ed_userlastname, call.ed_mobile_no, call.ed_useremail};
        String[] values = {"Ram", "Verma", "9812340007", "ram@mail.example"};
        int[] messages = {R.string.user_first_name, R.string.user_last_name, R.string.label_mobile_no,
                R.string.label_useremail, R.string.label_check_box};
        int before = HelplineServer.callMeRequests().size();
        // Each round clicks submit with fields 0..i-1 filled and expects message i. The last round
        // (i = 4) has all four fields filled and no field left to set, so it expects the
        // unticked-box message.
        for (int i = 0; i < messages.length; i++) {
            call.btn_submit.performClick();
            assertEquals(call.getString(messages[i]), snack(call));
            if (i < fields.length) fields[i].setText(values[i]);
        }
        // No dialog was shown and nothing new was recorded, so every refusal happened before any
        // request was made.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before, HelplineServer.callMeRequests().size());
    }
}
