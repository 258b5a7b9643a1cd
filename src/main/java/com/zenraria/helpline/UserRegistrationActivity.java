/*
 * Collects a caller's registration details through a form with three linked location spinners,
 * checks a few fields, and posts the result as JSON to the server. At startup setDistrict loads
 * the districts. Choosing a real district fetches its blocks through callBlockcodeByDistrict, and
 * choosing a real block fetches its gram panchayats through callGramByBlockcode. Each of the three
 * lists gets a placeholder row with id "0" at index 0. The spinner listeners, the network
 * callbacks and the submit handler all share the three list fields and read them by each spinner's
 * selected position, so each list must be the one its spinner's adapter shows. On submit,
 * userRegistration sends the request, and the server's message appears in a dialog whose OK button
 * opens LoginActivity.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zenraria.adapter.BlockListAdaptor;
import com.zenraria.adapter.DistrictAdaptor;
import com.zenraria.adapter.GramListAdaptor;
import com.zenraria.request.BlockCodeRequestBean;
import com.zenraria.request.GramPanchayatRequestBean;
import com.zenraria.request.UserRegistrationRequestBean;
import com.zenraria.response.BlockCodeResponseBean;
import com.zenraria.response.DistrictListResponseBean;
import com.zenraria.response.GramPanchayatResponseBean;
import com.zenraria.response.UserRegistrationResponseBean;
import com.zenraria.rest.ApiClient;
import com.zenraria.rest.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRegistrationActivity extends AppCompatActivity {

    /**
     * Address, email, other number and Aadhaar are sent as typed, after trimming, with no checks.
     * Only the two names and the main mobile number are validated at submit.
     */
    EditText ed_adhar_card_no, ed_userfirstname, ed_userlastname, ed_mobile_no, ed_other_mobile_no,
            ed_useremail, ed_user_address;

    /**
     * The spinners are chained: each spinner's selected position indexes the list field of its own
     * level, and selecting in one spinner reloads the spinner below it.
     */
    Spinner spinner_district, spinner_blockcode, spinner_GPcode;

    /**
     * Only btn_radio_yes_Sainik is read at submit. Any state other than checked, including neither
     * button checked, sends "0".
     */
    RadioButton btn_radio_yes_Sainik, btn_radio_no_Sainik;

    TextView btn_submit;
    ImageView img_back;

    /**
     * Each list holds the server rows after a placeholder at index 0 whose id is "0". Each stays
     * null until its level is first loaded or reset, and submit refuses the form while any of the
     * three is null.
     */
    List<DistrictListResponseBean> districtListResponseBeanList;
    List<BlockCodeResponseBean> blockCodeResponseBeanList;
    List<GramPanchayatResponseBean> gramPanchayatResponseBeanList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_registration);

        ed_adhar_card_no = findViewById(R.id.ed_adhar_card_no);
        ed_userfirstname = findViewById(R.id.ed_userfirstname);
        ed_userlastname = findViewById(R.id.ed_userlastname);
        ed_mobile_no = findViewById(R.id.ed_mobile_no);
        ed_other_mobile_no = findViewById(R.id.ed_other_mobile_no);
        ed_useremail = findViewById(R.id.ed_useremail);
        ed_user_address = findViewById(R.id.ed_user_address);

        spinner_district = findViewById(R.id.spinner_district);
        spinner_blockcode = findViewById(R.id.spinner_blockcode);
        spinner_GPcode = findViewById(R.id.spinner_GPcode);

        btn_submit = findViewById(R.id.btn_submit);

        btn_radio_yes_Sainik = findViewById(R.id.btn_radio_yes_Sainik);
        btn_radio_no_Sainik = findViewById(R.id.btn_radio_no_Sainik);

        img_back=findViewById(R.id.img_back);

        // finish() closes the form and drops anything typed; nothing is stored first.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // This listener only fires once setDistrict has bound an adapter. Android then reports the
        // initial selection, position 0, which is the placeholder, so the chain starts by
        // resetting the block spinner. The placeholder is recognised by its name "Select
        // District", not by its id, so that text must match the one set in setDistrict.
        spinner_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Placeholder district selected: reset the block list to its own placeholder
                if (districtListResponseBeanList.get(i).getDistrict_name().equalsIgnoreCase("Select District")) {
                    // A new list and adapter are built instead of clearing the old one. Binding
                    // the new adapter makes the block spinner report position 0, which in turn
                    // resets the gram spinner to its placeholder.
                    blockCodeResponseBeanList = new ArrayList<>();
                    BlockCodeResponseBean blockCodeResponseBean = new BlockCodeResponseBean();
                    blockCodeResponseBean.setBlock_code_id("0");
                    blockCodeResponseBean.setBlock_code_name("Select Block");
                    blockCodeResponseBeanList.add(0, blockCodeResponseBean);
                    spinner_blockcode.setAdapter(new BlockListAdaptor(UserRegistrationActivity.this, blockCodeResponseBeanList));

                } else {
                    // Only the district id is sent. The reply replaces blockCodeResponseBeanList
                    // asynchronously, so until it arrives the previous block list stays bound.
                    BlockCodeRequestBean blockCodeRequestBean = new BlockCodeRequestBean();
                    blockCodeRequestBean.setDistrict_id(districtListResponseBeanList.get(i).getDistrict_id());
                    callBlockcodeByDistrict(blockCodeRequestBean);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_blockcode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Placeholder block selected: reset the gram panchayat list to its own placeholder
                if (blockCodeResponseBeanList.get(i).getBlock_code_name().equalsIgnoreCase("Select Block")) {
                    gramPanchayatResponseBeanList = new ArrayList<>();
                    GramPanchayatResponseBean gramPanchayatResponseBean = new GramPanchayatResponseBean();
                    gramPanchayatResponseBean.setGramPanchayat_id("0");
                    gramPanchayatResponseBean.setGramPanchayat_name("Select Gram");
                    gramPanchayatResponseBeanList.add(0, gramPanchayatResponseBean);
                    spinner_GPcode.setAdapter(new GramListAdaptor(UserRegistrationActivity.this, gramPanchayatResponseBeanList));

                } else {
                    GramPanchayatRequestBean gramPanchayatRequestBean = new GramPanchayatRequestBean();
                    // The district id is re-read from the district spinner's current position, so
                    // the request pairs this block with whatever district is selected at that
                    // moment.
                    gramPanchayatRequestBean.setDistrict_id(districtListResponseBeanList.get(spinner_district.getSelectedItemPosition()).getDistrict_id());
                    gramPanchayatRequestBean.setBlock_id(blockCodeResponseBeanList.get(i).getBlock_code_id());
                    callGramByBlockcode(gramPanchayatRequestBean);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every field is trimmed before any check, so a name made only of spaces counts as
                // empty.
                String adhar_card_no = ed_adhar_card_no.getText().toString().trim();
                String userfirstname = ed_userfirstname.getText().toString().trim();
                String userlastname = ed_userlastname.getText().toString().trim();
                String mobile_no = ed_mobile_no.getText().toString().trim();
                String other_mobile_no = ed_other_mobile_no.getText().toString().trim();
                String useremail = ed_useremail.getText().toString().trim();
                String address = ed_user_address.getText().toString().trim();
                // The checks run in order and stop at the first failure, focusing the field at
                // fault. The mobile number must be at least 10 characters after trimming:
                // "9876543210" (length 10) passes and "987654321" (length 9) fails. The characters
                // are not checked to be digits.
                if (userfirstname.length() <= 0) {
                    showTost(view, getString(R.string.label_userfirstname));
                    ed_userfirstname.requestFocus();
                } else if (userlastname.length() <= 0) {
                    showTost(view, getString(R.string.label_userlastname));
                    ed_userlastname.requestFocus();
                } else if (mobile_no.length() <= 9) {
                    showTost(view, getString(R.string.label_mobile_no));
                    ed_mobile_no.requestFocus();
                } else {
                    // All three lists must exist. A list becomes non-null only after its level has
                    // been populated from the server or reset to a placeholder.
                    if (districtListResponseBeanList != null && blockCodeResponseBeanList != null
                            && gramPanchayatResponseBeanList != null) {
                        // Ids are read at the spinners' selected positions from the list fields.
                        // This only works because each field is the same list object its spinner's
                        // adapter shows.
                        String district_id = districtListResponseBeanList.get(spinner_district.getSelectedItemPosition()).getDistrict_id();
                        String district_name = districtListResponseBeanList.get(spinner_district.getSelectedItemPosition()).getDistrict_name();
                        String block_id = blockCodeResponseBeanList.get(spinner_blockcode.getSelectedItemPosition()).getBlock_code_id();
                        String gram_panchayat_id = gramPanchayatResponseBeanList.get(spinner_GPcode.getSelectedItemPosition()).getGramPanchayat_id();

                        // Only the district placeholder is rejected. Block and gram placeholders
                        // with id "0" pass and are sent as 0.
                        if (district_id.equalsIgnoreCase("0")) {
                            showTost(view, getString(R.string.label_district_id));
                            spinner_district.requestFocus();
                        } else {

                            UserRegistrationRequestBean userRegistrationRequestBean = new UserRegistrationRequestBean();
                            // The caller id is always sent as 0 from this form.
                            userRegistrationRequestBean.setCallerid(0);
                            userRegistrationRequestBean.setAadharNo(adhar_card_no);
                            userRegistrationRequestBean.setCallername(userfirstname);
                            userRegistrationRequestBean.setCallersurname(userlastname);
                            userRegistrationRequestBean.setPhoneno(mobile_no);
                            userRegistrationRequestBean.setCallaltno(other_mobile_no);
                            userRegistrationRequestBean.setCallermailid(useremail);
                            userRegistrationRequestBean.setCalleraddress(address);
                            // Integer.parseInt needs each id to be a numeric string. The
                            // placeholders use "0", so they parse, and server ids must parse as
                            // well, otherwise NumberFormatException is thrown here.
                            userRegistrationRequestBean.setCallerdistrict(Integer.parseInt(district_id));
                            userRegistrationRequestBean.setCallerblockcode(Integer.parseInt(block_id));
                            userRegistrationRequestBean.setCallerGPcode(Integer.parseInt(gram_panchayat_id));
                            // The selected district's name is sent in the city name field.
                            userRegistrationRequestBean.setCallercityname(district_name);
                            if (btn_radio_yes_Sainik.isChecked()) {
                                userRegistrationRequestBean.setIsArmyOfficer("1");
                            } else {
                                userRegistrationRequestBean.setIsArmyOfficer("0");
                            }

                            userRegistration(userRegistrationRequestBean);
                        }
                    } else {
                        showTost(view, getString(R.string.label_complete_form));
                    }
                }


            }
        });

        // This runs after the district listener is attached, so the selection event raised when
        // the adapter is bound reaches that listener.
        setDistrict();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item behaves the same as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches every district with no request body and shows a progress dialog until the response
     * or failure. If the body is null or empty, no adapter is set, the chain never starts, and
     * submit falls through to the "complete form" message.
     */
    private void setDistrict() {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        final ProgressDialog dialog;
        dialog = new ProgressDialog(UserRegistrationActivity.this);
        dialog.setMessage(getString(R.string.please_wait));
        dialog.show();
        Call<List<DistrictListResponseBean>> call = api.getDistrict();

        call.enqueue(new Callback<List<DistrictListResponseBean>>() {
            @Override
            public void onResponse(Call<List<DistrictListResponseBean>> call, Response<List<DistrictListResponseBean>> response) {
                districtListResponseBeanList = response.body();
                if (districtListResponseBeanList != null && districtListResponseBeanList.size() > 0) {
                    DistrictListResponseBean districtListResponseBean = new DistrictListResponseBean();
                    districtListResponseBean.setDistrict_id("0");
                    districtListResponseBean.setDistrict_name("Select District");
                    // The placeholder is inserted into the list that came from the response, and
                    // the adapter wraps that same list object. So index i seen in the district
                    // listener matches index i here: with 5 districts, index 0 is the placeholder
                    // and indices 1 to 5 are server rows.
                    districtListResponseBeanList.add(0, districtListResponseBean);
                    spinner_district.setAdapter(new DistrictAdaptor(UserRegistrationActivity.this, districtListResponseBeanList));
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<DistrictListResponseBean>> call, Throwable t) {
                // On failure the throwable's text is shown as a toast and the district spinner
                // gets no adapter.
                Toast.makeText(UserRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * The request bean is serialised with Gson into a JSON string, which is passed to the API
     * method. A progress dialog covers the call.
     */
    private void callBlockcodeByDistrict(BlockCodeRequestBean blockCodeRequestBean) {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        final ProgressDialog dialog;
        dialog = new ProgressDialog(UserRegistrationActivity.this);
        dialog.setMessage(getString(R.string.please_wait));
        dialog.show();
        Call<List<BlockCodeResponseBean>> call = api.callBlockcodeByDistrict(new Gson().toJson(blockCodeRequestBean));

        call.enqueue(new Callback<List<BlockCodeResponseBean>>() {
            @Override
            public void onResponse(Call<List<BlockCodeResponseBean>> call, Response<List<BlockCodeResponseBean>> response) {
                // The old list object is emptied before the field is pointed at the new response
                // body.
                if (blockCodeResponseBeanList != null) {
                    blockCodeResponseBeanList.clear();
                }
                blockCodeResponseBeanList = response.body();
                // A null or empty body leaves the placeholder alone in a new adapter, so the
                // cleared list is no longer bound to the spinner.
                if (blockCodeResponseBeanList == null) {
                    blockCodeResponseBeanList = new ArrayList<>();
                }
                // A placeholder is added on every successful response, so the block spinner always
                // restarts on "Select Block". Its new adapter's initial selection then resets the
                // gram spinner. For example, three blocks from the server give a four-item list,
                // with the server rows at indices 1 to 3.
                BlockCodeResponseBean blockCodeResponseBean = new BlockCodeResponseBean();
                blockCodeResponseBean.setBlock_code_id("0");
                blockCodeResponseBean.setBlock_code_name("Select Block");
                blockCodeResponseBeanList.add(0, blockCodeResponseBean);
                spinner_blockcode.setAdapter(new BlockListAdaptor(UserRegistrationActivity.this, blockCodeResponseBeanList));
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<BlockCodeResponseBean>> call, Throwable t) {
                // On failure, blockCodeResponseBeanList and the block spinner's adapter keep
                // whatever they held before.
                Toast.makeText(UserRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Follows the same steps as callBlockcodeByDistrict one level down. The request carries both
     * the district id and the block id.
     */
    private void callGramByBlockcode(GramPanchayatRequestBean gramPanchayatRequestBean) {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        final ProgressDialog dialog;
        dialog = new ProgressDialog(UserRegistrationActivity.this);
        dialog.setMessage(getString(R.string.please_wait));
        dialog.show();
        Call<List<GramPanchayatResponseBean>> call = api.callGramByBlockcode(new Gson().toJson(gramPanchayatRequestBean));

        call.enqueue(new Callback<List<GramPanchayatResponseBean>>() {
            @Override
            public void onResponse(Call<List<GramPanchayatResponseBean>> call, Response<List<GramPanchayatResponseBean>> response) {
                if (gramPanchayatResponseBeanList != null) {
                    gramPanchayatResponseBeanList.clear();
                }
                // A null body is replaced with an empty list, so the placeholder is always added
                // and the gram spinner always gets an adapter.
                gramPanchayatResponseBeanList = response.body();
                if (gramPanchayatResponseBeanList == null) {
                    gramPanchayatResponseBeanList = new ArrayList<>();
                }
                GramPanchayatResponseBean gramPanchayatResponseBean = new GramPanchayatResponseBean();
                gramPanchayatResponseBean.setGramPanchayat_id("0");
                gramPanchayatResponseBean.setGramPanchayat_name("Select Gram");
                // Index 0 is always the "Select Gram" placeholder with id "0". That id is what
                // submit sends if the user never picks a gram panchayat.
                gramPanchayatResponseBeanList.add(0, gramPanchayatResponseBean);
                spinner_GPcode.setAdapter(new GramListAdaptor(UserRegistrationActivity.this, gramPanchayatResponseBeanList));
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<GramPanchayatResponseBean>> call, Throwable t) {
                Toast.makeText(UserRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Posts the registration as a JSON string. A non-null body shows its message in a dialog that
     * leads to login. Retrofit returns a null body for a non-2xx status, in which case the HTTP
     * status message is shown as a toast and the form stays open for another try.
     */
    private void userRegistration(UserRegistrationRequestBean userRegistrationRequestBean) {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        final ProgressDialog dialog;
        dialog = new ProgressDialog(UserRegistrationActivity.this);
        dialog.setMessage(getString(R.string.please_wait));
        dialog.show();
        Call<UserRegistrationResponseBean> call = api.userRegistration(new Gson().toJson(userRegistrationRequestBean));

        call.enqueue(new Callback<UserRegistrationResponseBean>() {
            @Override
            public void onResponse(Call<UserRegistrationResponseBean> call, Response<UserRegistrationResponseBean> response) {
                UserRegistrationResponseBean userRegistrationResponseBean = response.body();
                if (userRegistrationResponseBean != null) {
                    // Any non-null body is treated the same way: the message is shown whatever its
                    // content, and the dialog's only exit leads to LoginActivity.
                    showAlertDialog(userRegistrationResponseBean.getMsg());

                } else {
                    Toast.makeText(UserRegistrationActivity.this, response.message(), Toast.LENGTH_SHORT).show();

                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UserRegistrationResponseBean> call, Throwable t) {
                // On a network failure the form keeps all its input, so the user can tap submit
                // again.
                Toast.makeText(UserRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows a long Snackbar anchored to the tapped view, with white text and a dismiss action. The
     * form uses it for validation messages.
     */
    public void showTost(View v, String msg) {
        final Snackbar snack = Snackbar.make(v, msg, Snackbar.LENGTH_LONG);

        // Finds the Material library's message TextView inside the snackbar, because that is the
        // only way the shown code recolours its text.
        TextView textView = snack.getView().findViewById(com.google.android.material.R.id.snackbar_text);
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
     * The dialog cannot be cancelled, so the back key and outside taps do not close it and OK is
     * the only way out. OK starts LoginActivity and finishes this activity, so pressing back from
     * login does not return to the submitted form.
     */
    public void showAlertDialog(final String message) {
        AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(UserRegistrationActivity.this);
        confirmBuilder.setTitle(getResources().getString(R.string.app_name));
        confirmBuilder.setMessage(message);
        confirmBuilder.setCancelable(false);
        confirmBuilder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(UserRegistrationActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        confirmBuilder.setCancelable(false);
        confirmBuilder.show();
    }


}
