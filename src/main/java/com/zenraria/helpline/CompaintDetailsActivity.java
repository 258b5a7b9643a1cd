/*
 * Shows one complaint handed over in the intent extras and lets the citizen rate its resolution
 * through a one-time-password round trip. `onCreate` binds the views, wires the click handlers and
 * fills the screen through `setData`, where the status key picks the colour and whether the
 * satisfy/unsatisfy buttons appear. Tapping either button calls `sendOTPuser` with the stored
 * phone number. Its success callback records the choice in `satisfy_unsatisfy_value` and reveals
 * the OTP entry row. Submitting the OTP calls `otpVerification`, and only a "Successful" result
 * leads on to `citizenResponse`, which posts the caller id, complaint id and stored choice, then
 * offers a dialog back to `MainActivity`.
 */
package com.zenraria.helpline;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zenraria.request.CitizenResponseRequestBean;
import com.zenraria.request.ComanSingleValueRequestBean;
import com.zenraria.response.CompaintRegistrationResponseBean;
import com.zenraria.response.ConsumerCompaintsResponseBean;
import com.zenraria.response.GetOtpAndGetDetails;
import com.zenraria.response.GetSMSResponseBean;
import com.zenraria.rest.ApiClient;
import com.zenraria.rest.ApiInterface;
import com.zenraria.utils.UserPreference;
import com.zenraria.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompaintDetailsActivity extends AppCompatActivity {

    TextView compaint_status,compaint_date,tv_complaint_conusmer_names,tv_complaint_phone_no,tv_complaint_no;
    TextView tv_complaint_block,tv_complaint_address,tv_Department,tv_sub_Department,compaint_details;
    TextView check_remark,btnstatisfy,btnunsatisfy,txt_satisfy_unsatisfy,compaint_solution,resolution_date;
    ConstraintLayout constraintLayout;
    LinearLayout otp_linear_layout;

    EditText ed_otp;
    /**
     * Holds "satisfy" or "unsatisfy" once an OTP has been sent. It stays empty until then, and
     * `otpVerification` forwards it as the request type.
     */
    String satisfy_unsatisfy_value = "";

    /**
     * Assigned from the "complaintBean" extra at the end of `onCreate`. The remark button and the
     * OTP success path read its complaint id.
     */
    ConsumerCompaintsResponseBean consumerCompaintsResponseBean;
    /**
     * Overwritten by every `citizenResponse` reply; a reply with no body stores null.
     */
    CompaintRegistrationResponseBean compaintRegistrationResponseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compaint_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.label_complaint_details);
        // The connectivity check only shows a dialog; setup continues and the screen is still
        // filled from the extras.
        if (!Utils.isNetworkConnected(this)) {
            Utils.noInternetConnectionDailog(this);
        }
        // The extras come with "title", "status" and "complaintBean", as `CompaintListActivity`
        // puts them when a row is tapped.
        Bundle bundle = getIntent().getExtras();
        Log.d("titlessssss","" + bundle.getString("title"));
        // Replaces the resource title set just above with the title the caller passed in.
        setTitle(bundle.getString("title"));

        compaint_status =  (TextView) findViewById(R.id.compaint_status);
        compaint_date =  (TextView) findViewById(R.id.compaint_date);
        tv_complaint_no =  (TextView) findViewById(R.id.tv_complaint_no);
        tv_complaint_conusmer_names =  (TextView) findViewById(R.id.tv_complaint_conusmer_names);
        tv_complaint_phone_no =  (TextView) findViewById(R.id.tv_complaint_phone_no);
        tv_complaint_block =  (TextView) findViewById(R.id.tv_complaint_block);
        tv_complaint_address =  (TextView) findViewById(R.id.tv_complaint_address);
        tv_Department =  (TextView) findViewById(R.id.tv_Department);
        tv_sub_Department =  (TextView) findViewById(R.id.tv_sub_Department);
        compaint_details =  (TextView) findViewById(R.id.compaint_details);
        check_remark =  (TextView) findViewById(R.id.check_remark);
        btnstatisfy =  (TextView) findViewById(R.id.satisfy_remark);
        btnunsatisfy =  (TextView) findViewById(R.id.unsatisfy_remark);
        compaint_solution =  (TextView) findViewById(R.id.compaint_solution);
        resolution_date =  (TextView) findViewById(R.id.resolution_date);
        constraintLayout =  (ConstraintLayout) findViewById(R.id.constraint_layout);
        otp_linear_layout =  (LinearLayout) findViewById(R.id.otp_linear_layout);
        txt_satisfy_unsatisfy =  (TextView) findViewById(R.id.txt_satisfy_unsatisfy);
        ed_otp = (EditText) findViewById(R.id.ed_otp_satisfy_unsatisfy);

        // Opens the remark history for this complaint, keyed by its complaint id.
        check_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompaintDetailsActivity.this,CheckRemarkListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title",getResources().getString(R.string.label_complaint_remark));
                bundle.putString("complaintID",consumerCompaintsResponseBean.getCompid());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Only the phone number goes to the server here. The "satisfy" label is kept in the field
        // only after the server confirms the OTP was sent.
        btnstatisfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComanSingleValueRequestBean comanSingleValueRequestBean = new ComanSingleValueRequestBean();
                comanSingleValueRequestBean.setValue( UserPreference.getPreference(getApplicationContext()).getPhoneno());
                sendOTPuser(comanSingleValueRequestBean,"satisfy");
            }
        });

        // Same as the satisfy button except for the label handed to `sendOTPuser`.
        btnunsatisfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComanSingleValueRequestBean comanSingleValueRequestBean = new ComanSingleValueRequestBean();
                comanSingleValueRequestBean.setValue( UserPreference.getPreference(getApplicationContext()).getPhoneno());
                sendOTPuser(comanSingleValueRequestBean,"unsatisfy");
            }
        });

        // Builds the verification value as phone and OTP joined by a pipe. For example, phone
        // 9000000000 and OTP 4321 give "9000000000|4321".
        txt_satisfy_unsatisfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String otp_edt = ed_otp.getText().toString();
                // Only an empty entry is rejected here; length and digits are left for the server
                // to judge.
                if(
                        (otp_edt.length() <= 0))
                {
                    showTost(ed_otp, "Please Enter OPT");
                    ed_otp.requestFocus();
                    return;
                }
                ComanSingleValueRequestBean comanSingleValueRequestBean = new ComanSingleValueRequestBean();
                comanSingleValueRequestBean.setValue( UserPreference.getPreference(getApplicationContext()).getPhoneno() + "|" + otp_edt);
                otpVerification(comanSingleValueRequestBean);
            }
        });
        // Read after the listeners are registered. Those handlers only run on user taps, by which
        // time the field has been assigned.
        consumerCompaintsResponseBean = (ConsumerCompaintsResponseBean) bundle.getSerializable("complaintBean");
        // The "status" extra is the list filter the user came from, not the complaint's own status
        // text.
        setData(consumerCompaintsResponseBean,bundle.getString("status"));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow is treated exactly like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The status key is compared ignoring case, so "pc" and "PC" behave alike. Any key outside
     * "search", "ALL", "PC" and "WIP" falls through to red. Every branch shows the same "Status :"
     * text from the status remark; only the colour differs.
     */
    public void setData(ConsumerCompaintsResponseBean consumerCompaintsResponseBean,String status){

        if(status.equalsIgnoreCase("search")){
            compaint_status.setText("Status :"+consumerCompaintsResponseBean.getStatusRemark());
            compaint_status.setTextColor(getResources().getColor(R.color.serach_color));
        }else if(status.equalsIgnoreCase("ALL")){
            compaint_status.setText("Status :"+consumerCompaintsResponseBean.getStatusRemark());
            compaint_status.setTextColor(getResources().getColor(R.color.green_dark));
        }else if(status.equalsIgnoreCase("PC")){
            compaint_status.setText("Status :"+consumerCompaintsResponseBean.getStatusRemark());
            compaint_status.setTextColor(getResources().getColor(R.color.blue_dark));
            // This is the only place the satisfaction buttons are made visible; for every other
            // key they keep whatever visibility the layout gives them.
            btnstatisfy.setVisibility(View.VISIBLE);
            btnunsatisfy.setVisibility(View.VISIBLE);
        }else if(status.equalsIgnoreCase("WIP")){
            compaint_status.setText("Status :"+consumerCompaintsResponseBean.getStatusRemark());
            compaint_status.setTextColor(getResources().getColor(R.color.yellow_dark));
        }else{
            compaint_status.setText("Status :"+consumerCompaintsResponseBean.getStatusRemark());
            compaint_status.setTextColor(getResources().getColor(R.color.red_dark));
        }
        compaint_date.setText("Date : "+consumerCompaintsResponseBean.getCompdate());
        tv_complaint_no.setText(consumerCompaintsResponseBean.getCompid());
        tv_complaint_conusmer_names.setText(consumerCompaintsResponseBean.getCallerName());
        tv_complaint_phone_no.setText(consumerCompaintsResponseBean.getMobNo());
        tv_complaint_block.setText(consumerCompaintsResponseBean.getDistrict());
        tv_complaint_address.setText(consumerCompaintsResponseBean.getAddress());
        tv_Department.setText(consumerCompaintsResponseBean.getDepartment());
        tv_sub_Department.setText(consumerCompaintsResponseBean.getSubDepartment());
        compaint_details.setText(consumerCompaintsResponseBean.getCompRemarks());

        // The solution block depends on the complaint's own status remark equalling "Closed" in
        // any case, independent of the status key above.
        if(consumerCompaintsResponseBean.getStatusRemark().equalsIgnoreCase("Closed")){
            constraintLayout.setVisibility(View.VISIBLE);
            compaint_solution.setText(consumerCompaintsResponseBean.getCompSolution());
            resolution_date.setText(consumerCompaintsResponseBean.getSolutionDate());
        }else{
            // Hides the container and also the two solution text views, so none of them shows
            // stale text.
            constraintLayout.setVisibility(View.GONE);
            compaint_solution.setVisibility(View.GONE);
            resolution_date.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the bean as a JSON string and shows a blocking progress dialog while waiting. An error
     * field of "1" shows the server's message; any other value shows a generic message. Both
     * dialogs come from `showAlertDialog`, whose OK returns to `MainActivity`. A reply with no
     * body shows nothing and only closes the progress dialog.
     */
    private void citizenResponse(CitizenResponseRequestBean bean) {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        Call<CompaintRegistrationResponseBean> call = apiService.citizenResponseByAPP(new Gson().toJson(bean));
        call.enqueue(new Callback<CompaintRegistrationResponseBean>() {
            @Override
            public void onResponse(Call<CompaintRegistrationResponseBean> call, Response<CompaintRegistrationResponseBean> response) {
                compaintRegistrationResponseBean = response.body();
                if(compaintRegistrationResponseBean!=null){
                    // The toast shows the server message whatever the error code, before the
                    // dialog appears.
                    Toast.makeText(CompaintDetailsActivity.this, compaintRegistrationResponseBean.getMessage(), Toast.LENGTH_SHORT).show();
                    if(compaintRegistrationResponseBean.getError().equalsIgnoreCase("1")){
                        showAlertDialog(compaintRegistrationResponseBean.getMessage());
                    }else{
                        showAlertDialog("Something went wrong..");
                    }
                }
                // Closing the progress dialog comes after the body is handled, so it closes on
                // both branches and on a null body.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<CompaintRegistrationResponseBean> call, Throwable throwable) {
                // A transport failure shows the throwable's text and leaves the user on this
                // screen.
                Toast.makeText(CompaintDetailsActivity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Non-cancelable dialog with two exits. OK starts `MainActivity` and finishes this activity;
     * Dismiss only closes the dialog and stays here.
     */
    public void showAlertDialog(String msg)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.btn_ok),
                new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                        Intent intent = new Intent(CompaintDetailsActivity.this,MainActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });
        builder.setNegativeButton(getString(R.string.label_dismiss),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * `value` is the label of the button that was tapped. It is copied into the shared field only
     * when the server answers with error "1". If the user taps both buttons, the last one that got
     * a successful send is the choice later submitted. Any other error code shows the server's
     * message through `showAlertDialog`.
     */
    private void sendOTPuser(ComanSingleValueRequestBean bean,final String value) {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        Call<GetSMSResponseBean> call = apiService.sendSMStoUser(new Gson().toJson(bean));
        call.enqueue(new Callback<GetSMSResponseBean>() {
            @Override
            public void onResponse(Call<GetSMSResponseBean> call, Response<GetSMSResponseBean> response) {
                GetSMSResponseBean getSMSResponseBean = response.body();
                if(getSMSResponseBean!=null){
                    if(getSMSResponseBean.getError().equalsIgnoreCase("1")){
                        satisfy_unsatisfy_value = value;
                        // The OTP entry row appears only after a successful send, so the submit
                        // text cannot be used before an OTP exists.
                        otp_linear_layout.setVisibility(View.VISIBLE);
                    }else {
                        showAlertDialog(getSMSResponseBean.getMessage());
                    }
                }
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetSMSResponseBean> call, Throwable throwable) {
                // Failures toast the throwable and keep the previous choice and OTP row state
                // unchanged.
                Toast.makeText(CompaintDetailsActivity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Shows a long-duration snackbar anchored to the given view, with white text and a dismiss
     * action.
     */
    public void showTost(View myCoordinatorLayout,String msg) {

        final Snackbar snack = Snackbar.make(myCoordinatorLayout, msg, Snackbar.LENGTH_LONG);
        View view = snack.getView();
        // Looks up the snackbar's own message view by the Material library id so its text colour
        // can be changed.
        TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snack.setAction(getString(R.string.label_dismiss), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snack.dismiss();

            }
        });
        snack.show();
    }

    /**
     * Decides on the first entry of the returned status list only. "Successful" submits the
     * citizen response. "Failed" shows a snackbar by the OTP field so the user can retype. Any
     * other status opens a dialog whose OK just closes it. A null body only closes the progress
     * dialog.
     */
    private void otpVerification(ComanSingleValueRequestBean bean) {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        Call<GetOtpAndGetDetails> call = apiService.verifyOtpAndGetDetails(new Gson().toJson(bean));
        call.enqueue(new Callback<GetOtpAndGetDetails>() {
            @Override
            public void onResponse(Call<GetOtpAndGetDetails> call, Response<GetOtpAndGetDetails> response) {
                GetOtpAndGetDetails getOtpAndGetDetails = response.body();
                if(getOtpAndGetDetails!=null){
                    if(getOtpAndGetDetails.getUserStatuses().get(0).Status.equalsIgnoreCase("Successful")){
                        CitizenResponseRequestBean citizenResponseRequestBean = new CitizenResponseRequestBean();
                        // The caller id comes from stored user preferences, not from the complaint
                        // bean.
                        citizenResponseRequestBean.setCallerid(UserPreference.getPreference(getApplicationContext()).getCallerid());
                        citizenResponseRequestBean.setComplaintNo(consumerCompaintsResponseBean.getCompid());
                        // This is the choice recorded by the last successful `sendOTPuser` call.
                        citizenResponseRequestBean.setRequest_Type(satisfy_unsatisfy_value);
                        citizenResponse(citizenResponseRequestBean);
                    }else if(getOtpAndGetDetails.getUserStatuses().get(0).Status.equalsIgnoreCase("Failed")){
                        showTost(ed_otp,"Please enter correct OTP..");
                    }else {
                        showOTPAlertDialog("Oops Incorrect OTP! Please enter correct OTP..");
                    }

                }

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetOtpAndGetDetails> call, Throwable throwable) {
                Toast.makeText(CompaintDetailsActivity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Unlike `showAlertDialog`, OK here only closes the dialog and keeps the user on this screen
     * to retry the OTP.
     */
    public void showOTPAlertDialog (String msg)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.btn_ok),
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }
}
