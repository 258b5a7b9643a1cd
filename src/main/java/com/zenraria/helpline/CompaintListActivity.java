/*
 * Lists the logged-in user's complaints for one status filter and opens `CompaintDetailsActivity`
 * for a tapped row. `onCreate` maps the incoming title to a string resource and reads the status.
 * When online, it requests the history with the phone number and status joined by a pipe. The
 * response callback stores the list in `complaintBeanList` and builds the adapter from it, or
 * shows the empty message on an empty list, a null body or a failure. The touch listener then
 * indexes that same list, passing the row, the status and a title to the detail screen.
 */
package com.zenraria.helpline;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.zenraria.adapter.ConsumerComplaintHistoryRecyclerAdapter;
import com.zenraria.request.ConsumerCompaintsRequestBean;
import com.zenraria.response.ConsumerCompaintsResponseBean;
import com.zenraria.rest.ApiClient;
import com.zenraria.rest.ApiInterface;
import com.zenraria.rest.RecyclerTouchListener;
import com.zenraria.utils.UserPreference;
import com.zenraria.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompaintListActivity extends AppCompatActivity {

    /**
     * Filled by the latest history response and read by the row-tap listener. It stays null until
     * a response arrives.
     */
    List<ConsumerCompaintsResponseBean> complaintBeanList;
    TextView tv_msg;
    ProgressBar item_progress_bar;
    RecyclerView list_view;
    ConsumerComplaintHistoryRecyclerAdapter mAdapter;
    /**
     * Status filter from the intent. It goes into the request value, the adapter and the detail
     * screen, where it picks the colour and whether the satisfaction buttons show.
     */
    String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compaint_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (!Utils.isNetworkConnected(this)) {
            Utils.noInternetConnectionDailog(this);
        }
        Intent intent = getIntent();
        // Titles are matched ignoring case against four fixed labels; any other title leaves the
        // activity's default title.
        if(intent.getStringExtra("title").equalsIgnoreCase("All complaint")){
            setTitle(R.string.nav_all_compaints);
        }else if(intent.getStringExtra("title").equalsIgnoreCase("Work in progress")){
            setTitle(R.string.nav_pending_compaints);
        }else if(intent.getStringExtra("title").equalsIgnoreCase("Partially closed")){
            setTitle(R.string.nav_paratially);
        }else if(intent.getStringExtra("title").equalsIgnoreCase("Closed complaint")) {
            setTitle(R.string.nav_closed_compaints);
        }
        status = intent.getStringExtra("status");
        item_progress_bar = (ProgressBar) findViewById(R.id.item_progress_bar);
        list_view = (RecyclerView) findViewById(R.id.list_view);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        // The empty message starts hidden and is shown only by the response callback.
        tv_msg.setVisibility(View.GONE);
        // Without a network connection no request is sent, so the list stays empty and the message
        // stays hidden.
        if(Utils.isNetworkConnected(this)){
            ConsumerCompaintsRequestBean bean = new ConsumerCompaintsRequestBean();
            // For example, phone 9000000000 and status "WIP" give the value "9000000000|WIP".
            bean.setValue(UserPreference.getPreference(this).getPhoneno() +"|" + status);
            getConsumerComplaintHistory(bean,status);
        }

        // The tapped position indexes `complaintBeanList`, which matches the adapter's order
        // because the adapter is built from that same list.
        list_view.addOnItemTouchListener(new RecyclerTouchListener(this,
                list_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Intent intent = new Intent(CompaintListActivity.this,CompaintDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("status",status);
                bundle.putString("title",getResources().getString(R.string.label_complaint_details));
                bundle.putSerializable("complaintBean",complaintBeanList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the progress bar, then posts the bean as a JSON string. A non-empty list installs a
     * new adapter and layout manager; an empty list or a null body shows the message instead.
     * Every path hides the progress bar again.
     */
    public void getConsumerComplaintHistory(ConsumerCompaintsRequestBean bean, final String status) {
        try {
            item_progress_bar.setVisibility(View.VISIBLE);
            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<List<ConsumerCompaintsResponseBean>> call = apiService.getConsumerComplaintHistory(new Gson().toJson(bean));
            call.enqueue(new Callback<List<ConsumerCompaintsResponseBean>>() {
                @Override
                public void onResponse(Call<List<ConsumerCompaintsResponseBean>> call, Response<List<ConsumerCompaintsResponseBean>> response) {
                    // The field is replaced on every response, including with null when the body
                    // is missing.
                    complaintBeanList = response.body();
                    if (complaintBeanList != null && complaintBeanList.size() > 0)
                    {
                        tv_msg.setVisibility(View.GONE);
                        mAdapter = new ConsumerComplaintHistoryRecyclerAdapter(CompaintListActivity.this, complaintBeanList,status);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        list_view.setLayoutManager(mLayoutManager);
                        list_view.setItemAnimator(new DefaultItemAnimator());
                        list_view.setAdapter(mAdapter);
                        item_progress_bar.setVisibility(View.GONE);
                    }else{
                        tv_msg.setVisibility(View.VISIBLE);
                        item_progress_bar.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onFailure(Call<List<ConsumerCompaintsResponseBean>> call, Throwable t) {
                    // Failures show the message both as a toast and in the log, then show the
                    // empty-state text.
                    Toast.makeText(CompaintListActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    Log.e("Compaintsresponse",""+t.getMessage());
                    tv_msg.setVisibility(View.VISIBLE);
                    item_progress_bar.setVisibility(View.GONE);
                }
            });

        } catch (Exception ex) {
            // This only covers building and enqueuing the call; errors reported later arrive in
            // `onFailure` instead.
            ex.printStackTrace();
        }
    }

    /**
     * Non-cancelable dialog with only an OK button. OK first closes the given dialog, then starts
     * `MainActivity` and finishes this activity.
     */
    public void showAlertDialog(final Dialog previousDialog, String msg)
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
                        previousDialog.dismiss();
                        Intent intent = new Intent(CompaintListActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        builder.setCancelable(false);
        builder.show();

    }

    /**
     * Same as the overload above but without a dialog to close; OK returns to `MainActivity` and
     * finishes this activity.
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
                        Intent intent = new Intent(CompaintListActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }
}
