/*
 * Looks up consumer complaints by complaint number and lists the matches. The search icon's click
 * handler trims the typed text, shows a snackbar when it is empty, and when online sends the
 * number with the suffix "|CompID" to getConsumerSearchComplaint. That method shows a progress
 * bar, posts the bean as JSON through Retrofit, and on an answer stores the list in
 * complaintBeanList and binds it to the RecyclerView, or shows tv_msg when nothing came back or
 * the call failed. Tapping a row opens CompaintDetailsActivity with the bean at that position. The
 * two showAlertDialog variants and showTost are helpers that show a message and, for the dialogs,
 * return to MainActivity.
 */
package com.zenraria.helpline;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zenraria.adapter.ConsumerComplaintSerachRecyclerAdapter;
import com.zenraria.request.ConsumerCompaintsRequestBean;
import com.zenraria.response.ConsumerCompaintsResponseBean;
import com.zenraria.rest.ApiClient;
import com.zenraria.rest.ApiInterface;
import com.zenraria.rest.RecyclerTouchListener;
import com.zenraria.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SerachCompaintActivity extends AppCompatActivity {

    EditText ed_search;
    ImageView btn_search_image;

    ProgressBar item_progress_bar;
    RecyclerView list_view;
    TextView tv_msg;

    ConsumerComplaintSerachRecyclerAdapter mAdapter;
    /**
     * Replaced by every search answer and read by the row click handler. The tapped position
     * matches an element here because the adapter is built from this same list.
     */
    List<ConsumerCompaintsResponseBean> complaintBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_compaint);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.activity_compaint_search);

        // Offline start-up only shows a dialog; the screen is still set up below and can be used
        // once the connection returns.
        if (!Utils.isNetworkConnected(this)) {
            Utils.noInternetConnectionDailog(this);
        }

        ed_search = (EditText) findViewById(R.id.ed_search);
        btn_search_image = (ImageView) findViewById(R.id.btn_search_image);
        item_progress_bar = (ProgressBar) findViewById(R.id.item_progress_bar);
        list_view = (RecyclerView) findViewById(R.id.list_view);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        // Stays hidden until a search returns nothing or fails.
        tv_msg.setVisibility(View.GONE);

        btn_search_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, so it gets the snackbar
                // prompt instead of a request.
                String edt_search = ed_search.getText().toString().trim();
                if (edt_search.length() <= 0) {
                    showTost(v, getString(R.string.label_enter_complaint_no));
                    ed_search.requestFocus();
                    return;
                }
                // When offline, the tap sends nothing and shows no message.
                if (Utils.isNetworkConnected(SerachCompaintActivity.this)) {
                    if (edt_search != null) {
                        ConsumerCompaintsRequestBean bean = new ConsumerCompaintsRequestBean();
                        // The typed number goes out with "|CompID" appended, so entering 1234
                        // sends the value "1234|CompID".
                        bean.setValue(edt_search + "|CompID");
                        getConsumerSearchComplaint(bean);
                    }
                }

            }
        });

        list_view.addOnItemTouchListener(new RecyclerTouchListener(this, list_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int pos) {
                // The details screen is told this bean came from a search through the "status"
                // extra, and it gets a ready-made title through the "title" extra.
                Intent i = new Intent(SerachCompaintActivity.this, CompaintDetailsActivity.class);
                Bundle b = new Bundle();
                b.putString("status", "search");
                b.putString("title", getResources().getString(R.string.label_complaint_details));
                // The whole bean is passed in the bundle, so the details screen needs no further
                // request to show it.
                b.putSerializable("complaintBean", complaintBeanList.get(pos));
                i.putExtras(b);
                startActivity(i);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    public void getConsumerSearchComplaint(ConsumerCompaintsRequestBean bean) {
        try {
            // Shown before the call and hidden again in both callback paths.
            item_progress_bar.setVisibility(View.VISIBLE);
            // getClient is a different client from the getSchemeClient used for scheme details.
            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            Gson gson = new Gson();
            Call<List<ConsumerCompaintsResponseBean>> call = service.getConsumerComplaintHistory(gson.toJson(bean));
            call.enqueue(new Callback<List<ConsumerCompaintsResponseBean>>() {
                @Override
                public void onResponse(Call<List<ConsumerCompaintsResponseBean>> call, Response<List<ConsumerCompaintsResponseBean>> response) {

                    // This assignment happens even when the body is null, so after a search that
                    // finds nothing, a row tap would read the new value, not the old rows; the
                    // adapter is cleared below for that reason.
                    complaintBeanList = response.body();
                    if (complaintBeanList != null && complaintBeanList.size() > 0) {
                        tv_msg.setVisibility(View.GONE);
                        // Each successful search gets a fresh adapter and layout manager, which
                        // replace the results of any earlier search.
                        mAdapter = new ConsumerComplaintSerachRecyclerAdapter(SerachCompaintActivity.this, complaintBeanList);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        list_view.setLayoutManager(mLayoutManager);
                        list_view.setItemAnimator(new DefaultItemAnimator());
                        list_view.setAdapter(mAdapter);
                        item_progress_bar.setVisibility(View.GONE);
                    } else {
                        item_progress_bar.setVisibility(View.GONE);
                        tv_msg.setVisibility(View.VISIBLE);
                        // The rows of an earlier search go, so none is left to tap.
                        list_view.setAdapter(null);
                    }

                }

                @Override
                public void onFailure(Call<List<ConsumerCompaintsResponseBean>> call, Throwable t) {

                    // On failure the message goes to a toast, the log and tv_msg. The earlier
                    // adapter and complaintBeanList are left untouched, so rows from a previous
                    // search stay visible and can still be tapped.
                    Toast.makeText(SerachCompaintActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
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
     * Shows a dialog that can't be cancelled. Its OK button closes previousDialog, which must be
     * non-null, then opens MainActivity and finishes this screen.
     */
    public void showAlertDialog(final Dialog previousDialog, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                previousDialog.dismiss();
                Intent intent = new Intent(SerachCompaintActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Works the same as the variant above but has no earlier dialog to close.
     */
    public void showAlertDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(SerachCompaintActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Shows message in a long snackbar anchored to v, with white text and an action that closes it
     * at once.
     */
    public void showTost(View v, String message) {
        final Snackbar snack = Snackbar.make(v, message, Snackbar.LENGTH_LONG);
        TextView txt = (TextView) snack.getView().findViewById(R.id.snackbar_text);
        txt.setTextColor(Color.WHITE);
        snack.setAction(getString(R.string.label_dismiss), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snack.dismiss();
            }
        });
        snack.show();
    }

}
