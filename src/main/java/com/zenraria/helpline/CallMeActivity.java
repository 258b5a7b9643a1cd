/*
 * Collects a caller's first name, last name, mobile number and email, checks them, and sends a
 * call-me request to the server. The submit listener stops at the first empty field, showing a
 * snackbar and focusing that field. It then requires the checkbox to be ticked, builds the request
 * bean and passes it to userCallme. userCallme sends the bean as JSON through an asynchronous
 * Retrofit call while a progress dialog is shown. Any response text goes to showAlertDialog, and a
 * failure goes to a toast. From that dialog the user either moves to LoginActivity, which closes
 * this screen, or dismisses it and stays on the form.
 */
package com.zenraria.helpline;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zenraria.request.UserCallmeRequestBean;
import com.zenraria.response.UserCallmeResponseBean;
import com.zenraria.rest.ApiClient;
import com.zenraria.rest.ApiInterface;
import com.zenraria.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallMeActivity extends AppCompatActivity {

    /**
     * Bound once in onCreate and read by the submit listener each time it is clicked, so the
     * values sent are whatever the fields hold at that moment.
     */
    EditText ed_userfirstname, ed_userlastname, ed_mobile_no, ed_useremail;
    RadioButton btn_radio_compaint, btn_radio_information;
    CheckBox checkBox;
    TextView btn_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_me);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.label_call_me);
        // The connectivity check only shows a dialog; setup continues and submitting is still
        // possible while offline.
        if (!Utils.isNetworkConnected(this)) {
            Utils.noInternetConnectionDailog(this);
        }
        ed_userfirstname = (EditText) findViewById(R.id.ed_userfirstname);
        ed_userlastname = (EditText) findViewById(R.id.ed_userlastname);
        ed_mobile_no = (EditText) findViewById(R.id.ed_mobile_no);
        ed_useremail = (EditText) findViewById(R.id.ed_useremail);
        btn_radio_compaint = (RadioButton) findViewById(R.id.btn_radio_compaint);
        btn_radio_information = (RadioButton) findViewById(R.id.btn_radio_information);
        checkBox = (CheckBox) findViewById(R.id.checkBox);

        btn_submit = (TextView) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty, so "   " becomes "" with
                // length 0 and fails the check below.
                String firstname = ed_userfirstname.getText().toString().trim();
                String lastname = ed_userlastname.getText().toString().trim();
                String mobileno = ed_mobile_no.getText().toString().trim();
                String email = ed_useremail.getText().toString().trim();
                // Checks run in field order and only the first empty field is reported, so the
                // user fixes one field per submit.
                if (firstname.length() <= 0) {
                    showTost(view, getString(R.string.user_first_name));
                    ed_userfirstname.requestFocus();
                } else if (lastname.length() <= 0) {
                    showTost(view, getString(R.string.user_last_name));
                    ed_userlastname.requestFocus();
                } else if (mobileno.length() <= 0) {
                    showTost(view, getString(R.string.label_mobile_no));
                    ed_mobile_no.requestFocus();
                } else if (email.length() <= 0) {
                    showTost(view, getString(R.string.label_useremail));
                    ed_useremail.requestFocus();
                } else {
                    // No request is built unless the checkbox is ticked, even when all four fields
                    // are filled.
                    if (checkBox.isChecked()) {
                        UserCallmeRequestBean userCallmeRequestBean = new UserCallmeRequestBean();
                        // First and last name are sent as one value joined by a single space.
                        userCallmeRequestBean.setC_Name(firstname + " " + lastname);
                        userCallmeRequestBean.setMobile_No(mobileno);
                        userCallmeRequestBean.setC_Email(email);
                        // Type "1" is sent only when the complaint button is checked; any other
                        // state, including the information button or neither button, sends "2".
                        if (btn_radio_compaint.isChecked()) {
                            userCallmeRequestBean.setComp_Type("1");
                        } else {
                            userCallmeRequestBean.setComp_Type("2");
                        }
                        userCallme(userCallmeRequestBean);
                    } else {
                        showTost(view, getString(R.string.label_check_box));
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds a long-duration snackbar with white text and a dismiss action; used for every
     * validation message on this screen.
     */
    public void showTost(View view, String message) {
        final Snackbar snack = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View snackbarView = snack.getView();
        // Looks up the snackbar's own message view by its material id so the text colour can be
        // changed.
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snack.setAction(getString(R.string.label_dismiss), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snack.dismiss();
            }
        });
        snack.show();
    }


    private void userCallme(UserCallmeRequestBean requestBean) {

        // A new ApiInterface is created from the shared client on every submit.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The dialog is shown before the call is enqueued, and both callbacks dismiss it, so it
        // stays visible until the request finishes either way.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        // The request body is the bean serialized to a JSON string by Gson.
        Call<UserCallmeResponseBean> call = apiInterface.callMeByUser(new Gson().toJson(requestBean));
        call.enqueue(new Callback<UserCallmeResponseBean>() {
            @Override
            public void onResponse(Call<UserCallmeResponseBean> call, Response<UserCallmeResponseBean> response) {
                // The body is null when Retrofit gets a non-success status or no parsable content;
                // the HTTP status message is shown instead, so the alert appears in both cases.
                UserCallmeResponseBean responseBean = response.body();
                if (responseBean != null) {
                    showAlertDialog(responseBean.getMsg());
                } else {
                    showAlertDialog(response.message());
                }
                // The isShowing guard avoids dismissing a dialog that is no longer shown.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UserCallmeResponseBean> call, Throwable t) {
                // Network or parsing failures show the throwable's text in a short toast, with no
                // alert, so the user stays on the filled form and can submit again.
                Toast.makeText(CallMeActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows the server or status message in a dialog that cannot be cancelled by touching outside
     * or pressing back, so the user must choose one of the two buttons.
     */
    public void showAlertDialog(final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        // Set the alert message
        builder.setMessage(message);
        builder.setCancelable(false);
        // Set the positive button: go to the login screen
        builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

            // Click listener
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(CallMeActivity.this, LoginActivity.class);
                startActivity(intent);
                // Finishing after starting LoginActivity removes this screen from the back stack,
                // so back does not return to the submitted form.
                CallMeActivity.this.finish();
            }
        });
        // Set the negative button: just close the dialog
        builder.setNegativeButton(getString(R.string.label_dismiss), new DialogInterface.OnClickListener() {

            // Click listener
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismiss the dialog
                dialog.dismiss();
            }
        });
        // Initialize the AlertDialog using builder object
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        // Show the alert dialog on app interface
        dialog.show();
    }

}
