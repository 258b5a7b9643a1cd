/*
 * Shows the remark history of a single complaint whose id and screen title arrive as intent
 * extras. onCreate binds the views, hides the empty-state message, wraps the id in a single-value
 * request and calls getConsumerHistoryremark. That method shows the progress bar and posts the
 * request as JSON through Retrofit. A non-empty result is attached to the list through a new
 * adapter and linear layout manager; an empty, null or failed result reveals the message instead.
 * Every callback path hides the progress bar.
 */
package com.zenraria.helpline;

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
import com.zenraria.adapter.ConsumerComplaintRemarkRecyclerAdapter;
import com.zenraria.request.ComanSingleValueRequestBean;
import com.zenraria.response.ComapintRemarkHistoryResponseBean;
import com.zenraria.rest.ApiClient;
import com.zenraria.rest.ApiInterface;
import com.zenraria.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckRemarkListActivity extends AppCompatActivity {
    /**
     * Holds the list from the latest response and is replaced on each call.
     */
    List<ComapintRemarkHistoryResponseBean> comapintRemarkHistoryResponseBeanList;
    ConsumerComplaintRemarkRecyclerAdapter mAdapter;
    ProgressBar item_progress_bar;
    RecyclerView list_view;
    TextView tv_msg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This title is overwritten below by the "title" extra.
        setTitle(R.string.label_CompRemarks);

        if(!Utils.isNetworkConnected(this)){
            Utils.noInternetConnectionDailog(this);
        }
        // The extras are expected to carry the "title" and "complaintID" keys read below.
        Bundle bundle = getIntent().getExtras();
        Log.d("titlessssss","" +bundle.getString("title"));
        setTitle(bundle.getString("title"));
        item_progress_bar = (ProgressBar) findViewById(R.id.item_progress_bar);
        list_view = (RecyclerView) findViewById(R.id.list_view);
        tv_msg=(TextView)findViewById(R.id.tv_msg);
        // Hidden until a response shows there is nothing to list.
        tv_msg.setVisibility(View.GONE);
        ComanSingleValueRequestBean singleValueRequestBean=new ComanSingleValueRequestBean();
        singleValueRequestBean.setValue( bundle.getString("complaintID"));
        getConsumerHistoryremark(singleValueRequestBean);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getConsumerHistoryremark(ComanSingleValueRequestBean singleValueRequestBean) {
        try {
            item_progress_bar.setVisibility(View.VISIBLE);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<List<ComapintRemarkHistoryResponseBean>> call = apiInterface.getAllComplaintSummeryByCompid(new Gson().toJson(singleValueRequestBean));
            call.enqueue(new Callback<List<ComapintRemarkHistoryResponseBean>>() {

                @Override
                public void onResponse(Call<List<ComapintRemarkHistoryResponseBean>> call, Response<List<ComapintRemarkHistoryResponseBean>> response) {
                    // A null body, which occurs on a non-success response, and an empty list are
                    // both treated as having no remarks.
                    comapintRemarkHistoryResponseBeanList = response.body();
                    if(comapintRemarkHistoryResponseBeanList==null || comapintRemarkHistoryResponseBeanList.size()<=0){
                        tv_msg.setVisibility(View.VISIBLE);
                        item_progress_bar.setVisibility(View.GONE);
                    }else {

                        tv_msg.setVisibility(View.GONE);
                        // A fresh adapter and layout manager are attached on each successful
                        // response, replacing any earlier ones.
                        mAdapter = new ConsumerComplaintRemarkRecyclerAdapter(CheckRemarkListActivity.this,comapintRemarkHistoryResponseBeanList);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        list_view.setLayoutManager(mLayoutManager);
                        list_view.setItemAnimator(new DefaultItemAnimator());
                        list_view.setAdapter(mAdapter);
                        item_progress_bar.setVisibility(View.GONE);
                    }


                }

                @Override
                public void onFailure(Call<List<ComapintRemarkHistoryResponseBean>> call, Throwable t) {
                    // Failures show the error text in a toast and fall back to the empty-state
                    // message.
                    Toast.makeText(CheckRemarkListActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    Log.e("Compaintsresponse", "" + t.getMessage());
                    tv_msg.setVisibility(View.VISIBLE);
                    item_progress_bar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            // This catch only covers errors raised while building or enqueuing the call;
            // exceptions inside the callbacks run later and are not caught here.
            e.printStackTrace();
        }
    }

}
