/*
 * Handles the first step of sign-in: it reads a mobile number and asks the server to send a
 * one-time code. The reply's error field picks the route: "1" opens GetOTPActivity with the
 * number, "0" offers registration, and any other value shows the server message with an option to
 * close this screen. On open, a stored user whose alternate number is not blank causes
 * MainActivity to be started straight away. The sign-up link opens UserRegistrationActivity
 * directly.
 */
package com.zenraria.helpline;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.zenraria.request.ComanSingleValueRequestBean;
import com.zenraria.response.GetSMSResponseBean;
import com.zenraria.response.UserBean;
import com.zenraria.rest.ApiClient;
import com.zenraria.rest.ApiInterface;
import com.zenraria.utils.UserPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    TextInputEditText ed_username;
    AppCompatButton btn_submit;
    TextView txt_signup;

    /**
     * Holds the body of the latest send-code reply. It is overwritten on each response.
     */
    GetSMSResponseBean getSMSResponseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        setTitle(R.string.sign_in);
        ed_username = (TextInputEditText)findViewById(R.id.ed_username);

        btn_submit =(AppCompatButton)findViewById(R.id.btn_submit);

        txt_signup = (TextView)findViewById(R.id.txt_signup);
        UserBean userBean= UserPreference.getPreference(LoginActivity.this);
        if (userBean!=null){
            // A stored user counts as signed in only when the alternate number is not blank. For
            // example, "  " trims to length 0 and is treated as not signed in.
            if (userBean.getCallaltno()!=null && userBean.getCallaltno().trim().length()>0){
                Intent homeIntent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(homeIntent);
            }
        }
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile_no = ed_username.getText().toString();
                // Only the length is checked, not whether the characters are digits. An entry of 9
                // characters or fewer is rejected, while any 10-character entry is sent.
                if (mobile_no.length()<=9){
                    showTost(v,getString(R.string.label_mobile_no));
                    ed_username.requestFocus();
                }else {
                    ComanSingleValueRequestBean comanSingleValueRequestBean = new ComanSingleValueRequestBean();
                    // Only the number is sent here. The code-verification step later sends the
                    // number and the code joined by a pipe.
                    comanSingleValueRequestBean.setValue(mobile_no);
                    sendOTPuser(comanSingleValueRequestBean,mobile_no);
                }
            }
        });

        txt_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoginActivity.this, UserRegistrationActivity.class);
                startActivity(i);
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    private void sendOTPuser(ComanSingleValueRequestBean comanSingleValueRequestBean, final String mobile_no) {

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        Call<GetSMSResponseBean> call = apiService.sendSMStoUser(new Gson().toJson(comanSingleValueRequestBean));
        call.enqueue(new Callback<GetSMSResponseBean>() {
            @Override
            public void onResponse(Call<GetSMSResponseBean> call, Response<GetSMSResponseBean> response) {
                getSMSResponseBean = response.body();
                if (getSMSResponseBean != null) {
                    // The values are compared ignoring case, and only "1" moves on to code entry.
                    if (getSMSResponseBean.getError().equalsIgnoreCase("1")) {
                        Intent i = new Intent(LoginActivity.this, GetOTPActivity.class);
                        Bundle bundle = new Bundle();
                        // The key must match the one GetOTPActivity reads, or the number reaches
                        // the next screen as null.
                        bundle.putString("mobile_no",mobile_no);
                        i.putExtras(bundle);
                        // This activity is not finished, so pressing back on the code screen
                        // returns here with the number still entered.
                        startActivity(i);
                    }else if (getSMSResponseBean.getError().equalsIgnoreCase("0")){
                        showRegisterAlertDialog(getSMSResponseBean.getMessage());
                    }else {
                        showAlertDialog(getSMSResponseBean.getMessage());
                    }
                }
                // The dialog is closed after the reply is handled, whichever branch ran, including
                // when the body was null.
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetSMSResponseBean> call, Throwable t) {
                // Network or conversion failures show the throwable's text. No screen change
                // happens.
                Toast.makeText(LoginActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
        });
    }

    public void showTost(View view, String message) {
        final Snackbar snack = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View snackbarView = snack.getView();
        final TextView textView = (TextView) snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snack.setAction(getString(R.string.label_dismiss), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snack.dismiss();
            }
        });
        snack.show();
    }

    /**
     * The dialog is not cancellable. OK opens the registration screen, and the dismiss button only
     * closes the dialog, leaving the user on the login screen.
     */
    public void showRegisterAlertDialog(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.btn_ok),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Intent i = new Intent(LoginActivity.this, UserRegistrationActivity.class);
                startActivity(i);

            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.label_dismiss), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }
    /**
     * Shows the server's message as a yes/no question. Yes finishes this activity, and no only
     * closes the dialog.
     */
    public void showAlertDialog(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.btn_yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });

        alertDialogBuilder.setNegativeButton(getString(R.string.btn_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }
}
