/*
 * Shows the home dashboard. It greets the stored caller by time of day, sends the stored phone
 * number to the dashboard endpoint and fills four complaint counts, and starts continuous location
 * updates, each of which fetches weather for that position. Tiles and buttons open the complaint
 * list, registration, search, scheme dashboard and call-me screens, passing title, status or
 * complaint-type extras, and one floating button places a phone call once CALL_PHONE is granted.
 * The dashboard and weather calls share item_progress_bar: each call shows it when it starts and
 * hides it when it ends, so whichever finishes first hides it for both. Location updates started
 * in onCreateView stop in onDestroyView.
 */
package com.zenraria.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.zenraria.helpline.CallMeActivity;
import com.zenraria.helpline.CompaintListActivity;
import com.zenraria.helpline.CompaintRegistrationActivity;
import com.zenraria.helpline.MainActivity;
import com.zenraria.helpline.R;
import com.zenraria.helpline.SchemeDashbaordNewActivity;
import com.zenraria.helpline.SerachCompaintActivity;
import com.zenraria.request.ComanSingleValueRequestBean;
import com.zenraria.request.DataInfoRequestBean;
import com.zenraria.response.DataInfoResponseBean;
import com.zenraria.response.HomeDashboardData;
import com.zenraria.rest.ApiClient;
import com.zenraria.rest.ApiInterface;
import com.zenraria.utils.AlertUtils;
import com.zenraria.utils.LocationHelper;
import com.zenraria.utils.MapProvider;
import com.zenraria.utils.UserPreference;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.config.LocationAccuracy;
import io.nlopez.smartlocation.location.config.LocationParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    Button btn_register_compaint, btn_compaints_status, btn_scheme_dashboard, btn_disasterComplaint;
    TextView comp_count, pending_count, close_count, text_name, partially_count;
    ProgressBar item_progress_bar;
    /**
     * Holds the last dashboard response body; it is null until an answer arrives, and stays null
     * if that answer has no body.
     */
    HomeDashboardData dashboardResponseBean;
    RelativeLayout open_compaints_view, pending_compaints_view,partially_compaints_view,close_compaints_view;
    ScrollView scroll_view;
    TextView time_text;
    ImageView time_image;
    FloatingActionMenu materialDesignFAM;
    FloatingActionButton floatingActionButtonHelpline, floatingActionButtonCallMe;
    private TextView textViewName, textViewDate, textViewTemperature,
            textViewTemperatureUnit, textViewCAP,
            textViewWind, textViewHumidity, textViewVisibility,
            textViewPressure, textViewDewPoint;
    private View viewTemperature;
    /**
     * Kept in a field so that the GPS alert callback can hand itself back to the alert when
     * location is still off.
     */
    AlertUtils.OnAlertButtonClickListener listener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_home_new, container, false);
        time_text = (TextView) view.findViewById(R.id.time_text);
        time_image = (ImageView) view.findViewById(R.id.time_image);
        btn_register_compaint = view.findViewById(R.id.btn_register_compaint);
        btn_compaints_status = view.findViewById(R.id.btn_compaints_status);
        btn_scheme_dashboard = view.findViewById(R.id.btn_scheme_dashboard);
        open_compaints_view = view.findViewById(R.id.open_compaints_view);
        pending_compaints_view = view.findViewById(R.id.pending_compaints_view);
        partially_compaints_view = view.findViewById(R.id.partially_compaints_view);
        close_compaints_view = view.findViewById(R.id.close_compaints_view);
        btn_disasterComplaint = view.findViewById(R.id.btn_register_disasterComplaint);
        comp_count = view.findViewById(R.id.comp_count);
        pending_count = view.findViewById(R.id.pending_count);
        partially_count = view.findViewById(R.id.partially_count);
        close_count = view.findViewById(R.id.close_count);
        item_progress_bar = view.findViewById(R.id.item_progress_bar);
        materialDesignFAM = (FloatingActionMenu) view.findViewById(R.id.material_design_android_floating_action_menu);
        floatingActionButtonHelpline = (FloatingActionButton) view.findViewById(R.id.material_design_floating_action_menu_item1);
        floatingActionButtonCallMe = (FloatingActionButton) view.findViewById(R.id.material_design_floating_action_menu_item2);
        text_name = view.findViewById(R.id.text_name);
        scroll_view = view.findViewById(R.id.scroll_view);
        // Hidden until the dashboard call answers; only getDashboardData's onResponse shows it
        // again.
        scroll_view.setVisibility(View.GONE);

        viewTemperature = view.findViewById(R.id.viewTemperature);
        // INVISIBLE rather than GONE, so the weather card keeps its space until a weather answer
        // has been parsed.
        viewTemperature.setVisibility(View.INVISIBLE);
        textViewName = view.findViewById(R.id.textViewName);
        textViewDate = view.findViewById(R.id.textViewDate);
        textViewTemperature = view.findViewById(R.id.textViewTemperature);
        textViewTemperatureUnit = view.findViewById(R.id.textViewTemperatureUnit);
        textViewCAP = view.findViewById(R.id.textViewCAP);
        textViewWind = view.findViewById(R.id.textViewWind);
        textViewHumidity = view.findViewById(R.id.textViewHumidity);
        textViewVisibility = view.findViewById(R.id.textViewVisibility);
        textViewPressure = view.findViewById(R.id.textViewPressure);
        textViewDewPoint = view.findViewById(R.id.textViewDewPoint);

        // Each of the four count tiles opens CompaintListActivity with a display title and a
        // status code, and the codes ALL, WIP, PC and Closed line up with the Total, WIP, PC and
        // Closed counts that setDashData shows.
        open_compaints_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CompaintListActivity.class);
                intent.putExtra("title", "All complaint");
                intent.putExtra("status", "ALL");
                startActivity(intent);
            }
        });
        pending_compaints_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CompaintListActivity.class);
                intent.putExtra("title", "Work in progress");
                intent.putExtra("status", "WIP");
                startActivity(intent);
            }
        });
        partially_compaints_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CompaintListActivity.class);
                intent.putExtra("title", "Partially closed");
                intent.putExtra("status", "PC");
                startActivity(intent);
            }
        });
        close_compaints_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CompaintListActivity.class);
                intent.putExtra("title", "Closed complaint");
                intent.putExtra("status", "Closed");
                startActivity(intent);
            }
        });
        // Both register buttons open the same activity and differ only in the "TypeOfComplaints"
        // extra.
        btn_register_compaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CompaintRegistrationActivity.class);
                intent.putExtra("TypeOfComplaints", "All Complaint");
                startActivity(intent);
            }
        });

        btn_disasterComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CompaintRegistrationActivity.class);
                intent.putExtra("TypeOfComplaints", "Disaster Complaint");
                startActivity(intent);
            }
        });

        btn_compaints_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SerachCompaintActivity.class);
                startActivity(intent);
            }
        });

        btn_scheme_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SchemeDashbaordNewActivity.class);
                startActivity(intent);
            }
        });

        floatingActionButtonHelpline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallCMHelpline();
            }
        });
        floatingActionButtonCallMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CallMeActivity.class);
                startActivity(intent);
                Log.d("current_value", "" + UserPreference.getAPICallValueZero(getActivity()));
            }
        });

        // These steps need the views found above: setwishing writes to text_name, time_text and
        // time_image, and the dashboard call shows item_progress_bar at once.
        setwishing();
        ComanSingleValueRequestBean comanSingleValueRequestBean = new ComanSingleValueRequestBean();
        // The request's single value is the phone number stored in the user preference.
        comanSingleValueRequestBean.setValue(UserPreference.getPreference(getActivity()).getPhoneno());
        getDashboardData(comanSingleValueRequestBean);

        showCurrentLocation();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The location updates that onCreateView started end with the view; a new view starts
        // them again.
        SmartLocation.with(getActivity()).location().stop();
        super.onDestroyView();
    }

    /**
     * When location is on, updates run continuously at high accuracy with a 15 distance step and a
     * 5000 ms interval, and every update starts its own weather call. When location is off, the
     * GPS alert is shown; its callback shows the alert again while location stays off, and calls
     * this method again once it is on.
     */
    private void showCurrentLocation() {
        if (LocationHelper.isLocationEnabled(getActivity())) {

            LocationParams params = new LocationParams.Builder()
                    .setAccuracy(LocationAccuracy.HIGH)
                    .setDistance(15.0f)
                    .setInterval(5000)
                    .build();

            SmartLocation.with(getActivity())
                    .location()
                    .continuous()
                    .config(params)
                    .start(new OnLocationUpdatedListener() {
                        @Override
                        public void onLocationUpdated(Location location) {
                            getWaetherData(location);
                        }
                    });
        } else {
            // The callback refers to itself through the listener field, so each showing of the
            // alert can reuse the same callback.
            listener = new AlertUtils.OnAlertButtonClickListener() {
                @Override
                public void onAlertButtonClick(boolean value) {
                    if (!LocationHelper.isLocationEnabled(getActivity())) {
                        MapProvider.showGPSEnableAlert(getActivity(), listener);
                    } else {
                        showCurrentLocation();
                    }
                }
            };
            MapProvider.showGPSEnableAlert(getActivity(), listener);
        }

    }

    /**
     * "aa" gives the AM/PM marker and "kk" the hour as 1 to 24, both in Locale.US whatever the
     * device's locale. Any AM hour is morning. A PM hour of 12 to 16 is afternoon and 17 to 23 is
     * evening: at 15:10 the result is "PM"/"15", so afternoon, and at 18:05 it is evening.
     */
    public void setwishing() {
        text_name.setText(UserPreference.getPreference(getActivity()).getCallername());
        Calendar calendar = Calendar.getInstance();
        String timeType = new SimpleDateFormat("aa", Locale.US).format(calendar.getTime());
        Log.d("datetime", "" + timeType);

        String hourOfDay = new SimpleDateFormat("kk", Locale.US).format(calendar.getTime());
        Log.d("datetime1", "" + hourOfDay);
        if (timeType.equalsIgnoreCase("AM")) {
            time_text.setText(R.string.label_morning);
            time_image.setBackgroundResource(R.drawable.morning);
        } else if (timeType.equalsIgnoreCase("PM")) {
            // The hour "24" that "kk" gives just after midnight comes with "AM", so it takes the
            // morning branch and never reaches this check.
            if (Integer.parseInt(hourOfDay) >= 12 && Integer.parseInt(hourOfDay) < 17) {
                time_text.setText(R.string.label_afternoon);
                time_image.setBackgroundResource(R.drawable.afternoon);
            } else {
                time_text.setText(R.string.label_evening);
                time_image.setBackgroundResource(R.drawable.evening);
            }
        }
    }

    /**
     * Shows a blocking progress dialog and posts the bean as a JSON string. When the body is
     * present its message is toasted. An error field of "1" with a non-empty message opens the
     * info dialog, and any other error value opens showAlertDialog, whose OK button restarts
     * MainActivity. The progress dialog is dismissed after both success and failure.
     */
    private void callAPIForDataForInfo() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        DataInfoRequestBean bean = new DataInfoRequestBean();
        bean.setValue("4");

        final ProgressDialog mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.show();
        Call<DataInfoResponseBean> call = apiService.showpopupdataForInfo(new Gson().toJson(bean));
        call.enqueue(new Callback<DataInfoResponseBean>() {
            @Override
            public void onResponse(Call<DataInfoResponseBean> call, Response<DataInfoResponseBean> response) {
                DataInfoResponseBean responseBean = response.body();
                if (responseBean != null) {
                    Toast.makeText(getActivity(), responseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    // A body whose error or message is null throws here, before the progress
                    // dialog is dismissed.
                    if (responseBean.getError().equalsIgnoreCase("1")) {
                        if (responseBean.getMsg().length() > 0) {
                            showDailogForInfo(responseBean.getMsg());
                        }
                    } else {

                        showAlertDialog("Something went wrong..");
                    }
                }
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataInfoResponseBean> call, Throwable t) {
                if (getActivity() != null)
                    Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * OK only cancels the dialog; the dialog stays cancelable, so a back press also closes it.
     */
    public void showDailogForInfo(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle("CM Helpline");
        alertDialog.setMessage(message);

        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();

    }

    /**
     * The request body is the bean serialised by Gson into a JSON string, and the shared progress
     * bar is shown before the call is queued.
     */
    private void getDashboardData(ComanSingleValueRequestBean requestBean) {
        item_progress_bar.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<HomeDashboardData> call = apiService.callDashboardData(new Gson().toJson(requestBean));
        call.enqueue(new Callback<HomeDashboardData>() {
            @Override
            public void onResponse(Call<HomeDashboardData> call, Response<HomeDashboardData> response) {
                dashboardResponseBean = response.body();
                if (dashboardResponseBean != null) {
                    setDashData(dashboardResponseBean);
                }
                // scroll_view is made visible only here, also when the weather answer hid the
                // shared bar first. On failure it stays hidden.
                if (item_progress_bar.getVisibility() == View.VISIBLE) {
                    item_progress_bar.setVisibility(View.GONE);
                }
                scroll_view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<HomeDashboardData> call, Throwable t) {
                // A failure after the fragment has left its activity shows no toast.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                if (item_progress_bar.getVisibility() == View.VISIBLE) {
                    item_progress_bar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Each count is put into its tile exactly as the getter returns it.
     */
    public void setDashData(HomeDashboardData dashData) {
        comp_count.setText(dashData.getTotal());
        pending_count.setText(dashData.getWIP());
        partially_count.setText(dashData.getPC());
        close_count.setText(dashData.getClosed());
    }

     /**
      * Dexter checks CALL_PHONE. On grant, ACTION_CALL places the call straight away rather than
      * opening the dialer. On a rationale the request simply continues so the system prompt can
      * show again, and a denial does nothing.
      */
     public void CallCMHelpline() {
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:181"));
                        getActivity().startActivity(callIntent);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest,
                                                                   PermissionToken token) {
                        token.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {}
                }).check();
    }

    /**
     * The dialog cannot be cancelled. OK relaunches MainActivity and finishes the current
     * activity, while the dismiss button only closes the dialog.
     */
    public void showAlertDialog(String message) {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getActivity());
        alertDialog.setTitle(getResources().getString(R.string.app_name));
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        alertDialog.setNegativeButton(getString(R.string.label_dismiss), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Uses the separate weather client and sends latitude and longitude as strings, and one call
     * is made for each location update. The "current" block is read from responses[0].weather[0]
     * and the place name from responses[0].source.location.
     */
    private void getWaetherData(Location location) {
        item_progress_bar.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getWeatherClient().create(ApiInterface.class);
        Call<JsonObject> call = apiService.callWeatherData(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body, a missing key or an empty array throws into the outer catch, which
                // leaves the card invisible, though fields set before the throw keep their new
                // text. The shared progress bar is hidden in every case.
                try {
                    JSONObject jsonObjectGSON = new JSONObject(response.body().toString());
                    JSONObject jsonObjectResponse = jsonObjectGSON.getJSONArray("responses").getJSONObject(0).getJSONArray("weather").getJSONObject(0).getJSONObject("current");
                    JSONObject jsonObjectLocation = jsonObjectGSON.getJSONArray("responses").getJSONObject(0).getJSONObject("source").getJSONObject("location");

                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy h:mm:ss a", Locale.US);
                    SimpleDateFormat spf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

                    try {
                        // The "T" is replaced with a space so the value matches "yyyy-MM-dd
                        // HH:mm:ss", and parse() ignores any text after the seconds, such as a
                        // zone offset. The result is shown in the day, month-name, year and
                        // 12-hour format.
                        Date newDate=spf.parse(jsonObjectResponse.getString("created").replace("T", " "));
                        Objects.requireNonNull(newDate);
                        textViewDate.setText(sdf.format(newDate));
                    } catch (Exception e) {
                        // If parsing fails, the raw "created" value is shown unchanged.
                        textViewDate.setText(jsonObjectResponse.getString("created"));
                    }
                    textViewTemperature.setText(jsonObjectResponse.getString("temp"));
                    // The unit is always "°C", whatever the response holds.
                    textViewTemperatureUnit.setText("°C");
                    textViewCAP.setText(jsonObjectResponse.getString("cap"));
                    textViewWind.setText(String.format("%s km/h", jsonObjectResponse.getString("windSpd")));
                    // "%s%%" adds a literal percent sign, so an "rh" of 64 shows as "64%".
                    textViewHumidity.setText(String.format("%s%%", jsonObjectResponse.getString("rh")));
                    textViewVisibility.setText(String.format("%s km", jsonObjectResponse.getString("vis")));
                    textViewPressure.setText(String.format("%s mb", jsonObjectResponse.getString("baro")));
                    textViewDewPoint.setText(String.format("%s°", jsonObjectResponse.getString("dewPt")));
                    textViewName.setText(jsonObjectLocation.getString("Name"));


                    // The card becomes visible only after every field above has been read without
                    // an exception.
                    viewTemperature.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (item_progress_bar.getVisibility() == View.VISIBLE) {
                    item_progress_bar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // No toast is shown once the fragment has left its activity; the shared bar is
                // still hidden.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                if (item_progress_bar.getVisibility() == View.VISIBLE) {
                    item_progress_bar.setVisibility(View.GONE);
                }
            }
        });
    }
}
