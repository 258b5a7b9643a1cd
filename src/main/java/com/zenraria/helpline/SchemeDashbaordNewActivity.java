/*
 * Builds the scheme information screen, which leads to a list of schemes in four ways: free-text
 * search, seven image shortcuts, a spinner of fixed featured schemes and a spinner of departments
 * fetched from the server. onCreate binds the views, fills the featured spinner with setData and
 * starts the department request with setDepartmentt, then attaches the listeners. The department
 * listener reads departmentResponseBeanList, and the spinner only has rows once the response
 * callback has filled that list. Search, images and departments start SchemeSearchList with the
 * extras search, benefit_type, beneficiary_type and department, using "0" for filters that do not
 * apply; a featured pick opens SchmeDashboard with a scheme id instead.
 */
package com.zenraria.helpline;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.zenraria.SchemePojo;
import com.zenraria.adapter.DepartmentAdaptor;
import com.zenraria.response.DepartmentResponseBean;
import com.zenraria.rest.ApiClient;
import com.zenraria.rest.ApiInterface;
import com.zenraria.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchemeDashbaordNewActivity extends AppCompatActivity {

    /**
     * vibhag_list is filled from the server's department list; scheme_list is filled from the
     * fixed entries in setData.
     */
    Spinner vibhag_list, scheme_list;
    Button search_btn;
    EditText ed_search_text;
    /**
     * Set by the department response, with a placeholder added at index 0; department spinner
     * positions index this list directly, so its order must match the adapter's.
     */
    List<DepartmentResponseBean> departmentResponseBeanList;
    ImageView img_five, img_four, img_one, img_seven, img_six, img_three, img_two;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_dashbaord_new);
        // The up arrow enabled here is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.nav_scheme_info);
        vibhag_list = findViewById(R.id.vibhag_list);
        scheme_list = findViewById(R.id.scheme_list);
        search_btn = findViewById(R.id.search_btn);
        ed_search_text = findViewById(R.id.ed_search_text);
        img_one = (ImageView) findViewById(R.id.img_one);
        img_two = (ImageView) findViewById(R.id.img_two);
        img_three = (ImageView) findViewById(R.id.img_three);
        img_four = (ImageView) findViewById(R.id.img_four);
        img_five = (ImageView) findViewById(R.id.img_five);
        img_six = (ImageView) findViewById(R.id.img_six);
        img_seven = (ImageView) findViewById(R.id.img_seven);


        setData();
        // setDepartmentt only enqueues the request, so onCreate carries on and the department
        // spinner stays empty until the callback sets its adapter.
        setDepartmentt();
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, which shows the snackbar
                // instead of starting a search.
                String searchText = ed_search_text.getText().toString().trim();

                if (searchText.length() != 0) {
                    Intent intent = new Intent(SchemeDashbaordNewActivity.this, SchemeSearchList.class);
                    intent.putExtra("search", searchText);
                    // A text search sends "0" for every filter; SchemeSearchList then builds its
                    // request from the text alone.
                    intent.putExtra("benefit_type", "0");
                    intent.putExtra("beneficiary_type", "0");
                    intent.putExtra("department", "0");
                    startActivity(intent);
                } else {
                    showTost(v, "Please fill the search box!");
                }

            }
        });


        scheme_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                SchemePojo schemePojo = (SchemePojo) parent.getSelectedItem();

                // Opens the scheme dashboard only while a network is available; the id is compared
                // with "", the id that setData gives the heading row.
                if (Utils.isNetworkConnected(SchemeDashbaordNewActivity.this) && schemePojo.getId() != "") {
                    Intent intent = new Intent(SchemeDashbaordNewActivity.this, SchmeDashboard.class);
                    Bundle extras = new Bundle();
                    // The id goes in as a Serializable extra under scheme_id, the same key
                    // SchemeSearchList uses when a result row is tapped.
                    extras.putSerializable("scheme_id", schemePojo.getId());
                    intent.putExtras(extras);
                    startActivity(intent);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each image shortcut sets exactly one filter with an empty search, so SchemeSearchList
        // takes its filter branch: img_one to img_four set beneficiary_type to 1, 4, 2 and 15, and
        // img_five to img_seven set benefit_type to 5, 13 and 1.
        img_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SchemeDashbaordNewActivity.this, SchemeSearchList.class);
                i.putExtra("benefit_type", "0");
                i.putExtra("beneficiary_type", "1");
                i.putExtra("search", "");
                i.putExtra("department", "0");
                startActivity(i);
            }
        });
        img_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SchemeDashbaordNewActivity.this, SchemeSearchList.class);
                i.putExtra("benefit_type", "0");
                i.putExtra("beneficiary_type", "4");
                i.putExtra("search", "");
                i.putExtra("department", "0");
                startActivity(i);
            }
        });

        img_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SchemeDashbaordNewActivity.this, SchemeSearchList.class);
                i.putExtra("benefit_type", "0");
                i.putExtra("beneficiary_type", "2");
                i.putExtra("search", "");
                i.putExtra("department", "0");
                startActivity(i);
            }
        });
        img_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SchemeDashbaordNewActivity.this, SchemeSearchList.class);
                i.putExtra("benefit_type", "0");
                i.putExtra("beneficiary_type", "15");
                i.putExtra("search", "");
                i.putExtra("department", "0");
                startActivity(i);
            }
        });
        img_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SchemeDashbaordNewActivity.this, SchemeSearchList.class);
                i.putExtra("benefit_type", "5");
                i.putExtra("beneficiary_type", "0");
                i.putExtra("search", "");
                i.putExtra("department", "0");
                startActivity(i);
            }
        });
        img_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SchemeDashbaordNewActivity.this, SchemeSearchList.class);
                i.putExtra("benefit_type", "13");
                i.putExtra("beneficiary_type", "0");
                i.putExtra("search", "");
                i.putExtra("department", "0");
                startActivity(i);
            }
        });
        img_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SchemeDashbaordNewActivity.this, SchemeSearchList.class);
                i.putExtra("benefit_type", "1");
                i.putExtra("beneficiary_type", "0");
                i.putExtra("search", "");
                i.putExtra("department", "0");
                startActivity(i);
            }
        });


        // A Spinner reports its initial selection at position 0 once an adapter is set, so the
        // placeholder that setDepartmentt inserts there is skipped by its name. Picking a real
        // department opens the list filtered by that department's id, with the other filters at
        // "0".
        vibhag_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The first entry is only a "select department" placeholder
                if (!departmentResponseBeanList.get(position).getDepartment_name().equalsIgnoreCase("विभाग चयन करे")) {
                    Intent i = new Intent(SchemeDashbaordNewActivity.this, SchemeSearchList.class);
                    i.putExtra("benefit_type", "0");
                    i.putExtra("beneficiary_type", "0");
                    i.putExtra("department", departmentResponseBeanList.get(position).getDepartment_id());
                    i.putExtra("search", "");
                    startActivity(i);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Fills the featured-scheme spinner from fixed ids and Hindi titles; the first entry has an
     * empty id and acts as a heading. ArrayAdapter shows each item through its toString, and the
     * selection listener casts getSelectedItem back to SchemePojo, so the list must hold only that
     * type.
     */
    private void setData() {
        List<SchemePojo> list = new ArrayList<SchemePojo>();
        list.add(new SchemePojo("", "प्रमुख योजनाएं"));
        list.add(new SchemePojo("357", "इंदिरा गाँधी राष्ट्रीय विधवा पेंशन योजना"));
        list.add(new SchemePojo("359", "राष्ट्रीय परिवार सहायता योजना"));
        list.add(new SchemePojo("605", "जल जीवन मिशन"));
        list.add(new SchemePojo("672", "कौशल विकास"));
        list.add(new SchemePojo("632", "विद्यार्थी कल्याण योजना  "));
        list.add(new SchemePojo("372", "मुख्यमंत्री कन्या अभिभावक पेंशन योजना"));

        ArrayAdapter<SchemePojo> dataAdapter = new ArrayAdapter<SchemePojo>(this, android.R.layout.simple_spinner_dropdown_item, list);

        scheme_list.setAdapter(dataAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Treats the action-bar up arrow as a back press, returning to the previous screen rather
        // than starting a parent activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a long snackbar anchored to the given view, with white message text found by the
     * Material snackbar_text id and a dismiss action that closes it.
     */
    public void showTost(View view, String message) {

        Snackbar snack = Snackbar.make(view, message, Snackbar.LENGTH_LONG);

        View v = snack.getView();
        TextView tv = (TextView) v.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);

        snack.setAction(getString(R.string.label_dismiss),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snack.dismiss();
                    }
                });

        snack.show();
    }


    /**
     * Enqueues the department request behind a progress dialog that both callbacks dismiss. A null
     * or empty body leaves the spinner without an adapter, so no department can be chosen.
     */
    private void setDepartmentt() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        ProgressDialog progressDialog = new ProgressDialog(SchemeDashbaordNewActivity.this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        Call<List<DepartmentResponseBean>> call = apiInterface.getDepartment();
        call.enqueue(new Callback<List<DepartmentResponseBean>>() {
            @Override
            public void onResponse(Call<List<DepartmentResponseBean>> call, Response<List<DepartmentResponseBean>> response) {

                departmentResponseBeanList = response.body();

                // The placeholder is inserted into the list returned by the server, which
                // therefore has to accept add. Its id "0" matches the value the other routes send
                // for no department filter.
                if (departmentResponseBeanList != null && departmentResponseBeanList.size() > 0) {

                    DepartmentResponseBean departmentResponseBean = new DepartmentResponseBean();
                    departmentResponseBean.setDepartment_id("0");
                    departmentResponseBean.setDepartment_name("विभाग चयन करे");
                    departmentResponseBeanList.add(0, departmentResponseBean);

                    vibhag_list.setAdapter(new DepartmentAdaptor(SchemeDashbaordNewActivity.this, departmentResponseBeanList));

                }

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<List<DepartmentResponseBean>> call, Throwable t) {

                // On failure the throwable's text is shown and the department spinner stays empty;
                // nothing retries the request.
                Toast.makeText(SchemeDashbaordNewActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        });
    }

}
