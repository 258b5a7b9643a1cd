/*
 * Handles the second step of sign-in: it collects the one-time code for the mobile number passed
 * in by the login screen and verifies it. On success it stores the returned user record and opens
 * MainActivity. The OtpView completion listener writes the code into the otp field, and the
 * sign-in click only reads that field. Until a full code is entered, otp stays empty and the click
 * just shows a prompt. otpVerification either takes the local test path or sends "mobile|otp" as
 * JSON to the server, then handles the reply asynchronously on Retrofit callbacks.
 */
package com.zenraria.helpline;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zenraria.libraries.otpview.OnOtpCompletionListener;
import com.zenraria.libraries.otpview.OtpView;
import com.zenraria.request.ComanSingleValueRequestBean;
import com.zenraria.response.GetOtpAndGetDetails;
import com.zenraria.response.UserBean;
import com.zenraria.rest.ApiClient;
import com.zenraria.rest.ApiInterface;
import com.zenraria.utils.UserPreference;
import com.zenraria.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOTPActivity extends AppCompatActivity {
    OtpView otp_view;
    TextView txt_resend_otp,txt_signin;
    /**
     * Starts as an empty string so the length check in the sign-in handler works before any input.
     * It is set only when OtpView reports a completed code.
     */
    String otp ="";
    /**
     * Read from the "mobile_no" extra that LoginActivity puts on the intent. It stays null if the
     * activity is started without extras.
     */
    String mobile_no;
    GetOtpAndGetDetails getOtpAndGetDetails;

    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consumer_activity_registration_otp_new);

        if (!Utils.isNetworkConnected(GetOTPActivity.this)){
            Utils.noInternetConnectionDailog(GetOTPActivity.this);
        }
        otp_view = (OtpView)findViewById(R.id.otp_view);
        otp_view.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                // The qualified name is needed because the listener's parameter is also called otp
                // and shadows the field.
                GetOTPActivity.this.otp = otp;
            }
        });
        txt_resend_otp = (TextView)findViewById(R.id.txt_resend_otp);
        Bundle bundle = getIntent().getExtras();
        if (bundle!= null){
            mobile_no = bundle.getString("mobile_no");
        }

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        txt_signin = (TextView)findViewById(R.id.txt_signin);
        txt_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty otp means the OtpView has not yet reported a complete code, however
                // many digits are visible.
                if (otp.length()<=0){
                    showTost(otp_view,"Please Enter OTP");
                    otp_view.requestFocus();
                }else {
                    ComanSingleValueRequestBean comanSingleValueRequestBean = new ComanSingleValueRequestBean();
                    // The single value joins the number and the code with a pipe. For example,
                    // mobile "1234567890" and code "4321" give "1234567890|4321".
                    comanSingleValueRequestBean.setValue(mobile_no+"|"+otp);
                    otpVerification(comanSingleValueRequestBean,mobile_no,otp);
                }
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

    /**
     * Takes the packed request bean for the server call and the raw number and code for the local
     * check. Both must describe the same number and code.
     */
    private void otpVerification(ComanSingleValueRequestBean comanSingleValueRequestBean, String mobile_no, String otp) {
        // Fixed test account that signs in without contacting the server, only where the setting
        // helpline.test_account is on
        if (BuildConfig.TEST_ACCOUNT && mobile_no.equalsIgnoreCase("9000000001") && otp.equalsIgnoreCase("112233")) {
            // Builds a fixed UserBean in code with the same fields the server reply supplies. It
            // then follows the same store-and-navigate steps as a successful server check.
            UserBean userBean = new UserBean();
            userBean.callerid = "9532267";
            userBean.phoneno = "9000000001";
            userBean.callername = "Test";
            userBean.callersurname = "User";
            userBean.callercityname = "भोपाल";
            userBean.calleraddress = "SAMPLE TOWN";
            userBean.callaltno = "9000000001";
            userBean.callemailid = "test.user@mail.example";
            userBean.callerdistrict = "438";
            userBean.callerblockcode = "1022";
            userBean.callerGPcode = "107561";
            userBean.AadharNo = "123456789121";
            userBean.District_Name_H = "धार";
            userBean.Block_Name_H = "बदनावर";
            userBean.GP_Name_H = "कचनारिया";
            userBean.Gender = "M";
            // The user record must be saved before MainActivity starts, so that the next screen
            // finds a stored signed-in user.
            UserPreference.setPreference(GetOTPActivity.this, userBean);
            Intent homeIntent = new Intent(GetOTPActivity.this, MainActivity.class);
            startActivity(homeIntent);
            // finish removes this screen from the back stack, so pressing back on the main screen
            // does not return to code entry.
            finish();
        }else {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // Shown before the call is queued, and dismissed in both onResponse and onFailure.
            // This way it closes whatever the outcome.
            final ProgressDialog progressDialog = new ProgressDialog(GetOTPActivity.this);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            // The request is the Gson JSON text of the bean, passed as a string argument to the
            // API method.
            Call<GetOtpAndGetDetails> call = apiService.verifyOtpAndGetDetails(new Gson().toJson(comanSingleValueRequestBean));
            call.enqueue(new Callback<GetOtpAndGetDetails>() {
                @Override
                public void onResponse(Call<GetOtpAndGetDetails> call, Response<GetOtpAndGetDetails> response) {
                    // Retrofit returns a null body for an unsuccessful HTTP status. In that case
                    // nothing is shown and only the progress dialog is closed.
                    getOtpAndGetDetails = response.body();
                    if (getOtpAndGetDetails != null) {
                        // Only the first status entry decides the outcome, compared ignoring case.
                        // Any status other than "Successful" is reported as an incorrect code.
                        if (getOtpAndGetDetails.getUserStatuses().get(0).Status.equalsIgnoreCase("Successful")) {
                            // The first user record from the reply becomes the stored signed-in
                            // user.
                            UserPreference.setPreference(GetOTPActivity.this, getOtpAndGetDetails.getUserBeans().get(0));
                            Intent homeIntent = new Intent(GetOTPActivity.this, MainActivity.class);
                            startActivity(homeIntent);
                            finish();
                        } else {
                            showAlertDialog("Oops Incorrect OTP! Please enter correct OTP..");
                        }

                    }
                    if (progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<GetOtpAndGetDetails> call, Throwable t) {
                    // Network or conversion failures show the throwable's text in a short toast.
                    // The user stays on this screen and can retry.
                    Toast.makeText(GetOTPActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                    if (progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside or pressing back. The OK handler is empty,
     * so pressing it just closes the dialog through AlertDialog's default button behaviour.
     */
    public void showAlertDialog(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.btn_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });



        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }
    /**
     * Shows a long Snackbar attached to the given view, with white message text and a dismiss
     * action that closes it early.
     */
    public void showTost(View view, String message) {
        final Snackbar snack = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View snackbarView = snack.getView();
        // Finds the Material library's snackbar_text view by its id so the message colour can be
        // changed.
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
}
