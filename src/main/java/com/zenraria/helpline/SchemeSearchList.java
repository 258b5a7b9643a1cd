/*
 * Shows the schemes that match the extras sent by the dashboard and opens a scheme's dashboard
 * when a row is tapped. onCreate reads search, benefit_type, beneficiary_type and department from
 * the intent, builds one SchemeDashboardRequestBean and passes it to searchByText. searchByText
 * serializes the bean to JSON, enqueues the request and fills the RecyclerView from the response.
 * The click listener reads schemeBeanList, the field the response callback sets, so row positions
 * and list indices refer to the same data.
 */
package com.zenraria.helpline;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenraria.adapter.SearchSchemeAdaptor;
import com.zenraria.request.SchemeDashboardRequestBean;
import com.zenraria.response.SearchSchemeResponseBean;
import com.zenraria.rest.ApiClient;
import com.zenraria.rest.ApiInterface;
import com.zenraria.rest.RecyclerTouchListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchemeSearchList extends AppCompatActivity {

    RecyclerView list_view;
    ProgressBar item_progress_bar;
    TextView tv_msg;
    /**
     * These empty defaults are replaced in onCreate by the intent extras, which each launch from
     * the dashboard supplies.
     */
    String search = "", benefit_type = "", beneficiary_type = "", department = "";
    SearchSchemeAdaptor mAdapter;
   List<SearchSchemeResponseBean> schemeBeanList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_search_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Scheme List");
        item_progress_bar = (ProgressBar) findViewById(R.id.item_progress_bar);
        list_view = (RecyclerView) findViewById(R.id.list_view);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        tv_msg.setVisibility(View.GONE);
        Intent intent = getIntent();
        search = intent.getStringExtra("search");
        benefit_type = intent.getStringExtra("benefit_type");
        beneficiary_type = intent.getStringExtra("beneficiary_type");
        department = intent.getStringExtra("department");
        Log.e("Extra", search);
        Log.e("Extra", benefit_type);

        // An empty search means the caller picked a filter, so the request sends "0" as search
        // text and passes the three filters through. For img_four this gives search "0",
        // beneficiary_type "15", benefit_type "0" and department "0", with category and schemename
        // fixed at "0".
        if (search.equalsIgnoreCase("")) {
            Log.e("IndentData", "else");
            Log.e("IndentData", intent.getStringExtra("benefit_type"));

            SchemeDashboardRequestBean schemeDashboardRequestBean = new SchemeDashboardRequestBean();
            schemeDashboardRequestBean.setSearch("0");
            schemeDashboardRequestBean.setBeneficiary_type(intent.getStringExtra("beneficiary_type"));
            schemeDashboardRequestBean.setBenefit_type(intent.getStringExtra("benefit_type"));
            schemeDashboardRequestBean.setCategory("0");
            schemeDashboardRequestBean.setSchemename("0");
            schemeDashboardRequestBean.setDepartment(intent.getStringExtra("department"));

            searchByText(schemeDashboardRequestBean);

        } else {
            Log.e("IndentData", "If");
            // A text search ignores any filter extras and sends "0" for all of them, so text and
            // filters are never combined in one request.
            SchemeDashboardRequestBean schemeDashboardRequestBean = new SchemeDashboardRequestBean();
            schemeDashboardRequestBean.setSearch(search);
            schemeDashboardRequestBean.setBeneficiary_type("0");
            schemeDashboardRequestBean.setBenefit_type("0");
            schemeDashboardRequestBean.setCategory("0");
            schemeDashboardRequestBean.setSchemename("0");
            schemeDashboardRequestBean.setDepartment("0");
            searchByText(schemeDashboardRequestBean);
        }
        // schemeBeanList stays null until the first response arrives. No rows exist before
        // then, so no click can reach it early. Positions index the same list the adapter shows.
        list_view.addOnItemTouchListener(new RecyclerTouchListener(SchemeSearchList.this, list_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(SchemeSearchList.this, SchmeDashboard.class);
                Bundle extras = new Bundle();
                extras.putSerializable("scheme_id", schemeBeanList.get(position).getSchemeid());
                intent.putExtras(extras);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    /**
     * Shows the progress bar, sends the bean as a JSON string through searchSchemeOther and
     * handles the result in the callback. A non-empty body gets a new adapter and layout manager
     * on each call; an empty or null body, or a failure, shows tv_msg and hides the bar. The try
     * block only covers building and enqueuing the call, not the callbacks.
     */
    public void searchByText(SchemeDashboardRequestBean schemeDashboardRequestBean) {
        try {
            item_progress_bar.setVisibility(View.VISIBLE);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<List<SearchSchemeResponseBean>> call = apiInterface.searchSchemeOther(new Gson().toJson(schemeDashboardRequestBean));
            call.enqueue(new Callback<List<SearchSchemeResponseBean>>() {
                @Override
                public void onResponse(Call<List<SearchSchemeResponseBean>> call, Response<List<SearchSchemeResponseBean>> response) {
                    schemeBeanList = response.body();
                    if (schemeBeanList != null && schemeBeanList.size() > 0) {
                        tv_msg.setVisibility(View.GONE);
                        mAdapter = new SearchSchemeAdaptor(SchemeSearchList.this, schemeBeanList);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        list_view.setLayoutManager(mLayoutManager);
                        list_view.setItemAnimator(new DefaultItemAnimator());
                        list_view.setAdapter(mAdapter);
                        item_progress_bar.setVisibility(View.GONE);
                    } else {
                        tv_msg.setVisibility(View.VISIBLE);
                        item_progress_bar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<SearchSchemeResponseBean>> call, Throwable t) {
                    Toast.makeText(SchemeSearchList.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    Log.e("Compaintsresponse", "" + t.getMessage());
                    tv_msg.setVisibility(View.VISIBLE);
                    item_progress_bar.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The up arrow goes back to whichever screen started this list.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
