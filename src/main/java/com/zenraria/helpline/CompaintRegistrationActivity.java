/*
 * Runs a complaint form whose dropdowns are filled one level at a time from server calls.
 * Departments come first, then sub departments, then districts, complaint ranges and institutions,
 * then gram panchayats, villages, tehsils, blocks, circles, sub divisions, wards, and distribution
 * centres or thanas. Every list gets a placeholder with id "0" at index 0 and is kept in a field
 * that the matching spinner listener reads by position, so each real selection starts the request
 * for the next level. The first sub department tag entry decides which location rows show and
 * which codes submit sends. Submit checks the required levels, then posts the codes, counts,
 * optional Base64 image and last known location as one JSON request.
 */
package com.zenraria.helpline;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zenraria.adapter.BlockAdaptor;
import com.zenraria.adapter.DepartmentAdaptor;
import com.zenraria.adapter.DistributionCenterOrThanaAdaptor;
import com.zenraria.adapter.DistrictsAdaptor;
import com.zenraria.adapter.EducationAdaptor;
import com.zenraria.adapter.GramAdaptor;
import com.zenraria.adapter.GramPanchayatAdaptor;
import com.zenraria.adapter.RangeOfCompAdaptor;
import com.zenraria.adapter.SubDepartmentAdaptor;
import com.zenraria.adapter.WardAdaptor;
import com.zenraria.request.ComanSingleValueRequestBean;
import com.zenraria.request.CompaintRegistrationRequestBean;
import com.zenraria.response.CompaintRegistrationResponseBean;
import com.zenraria.response.DepartmentResponseBean;
import com.zenraria.response.District;
import com.zenraria.response.GetAttriBySubDeptResponse;
import com.zenraria.response.GetDataBySubAndDistResponse;
import com.zenraria.response.GetDistributionCenterORThana;
import com.zenraria.response.GetDistrictBySubDeptResponseBean;
import com.zenraria.response.GetGPByDistIdResponseBean;
import com.zenraria.response.GetGramResponseBean;
import com.zenraria.response.GetInstBySubDeptIdResponseBean;
import com.zenraria.response.GetWardByBlockByDistIDResponseBean;
import com.zenraria.response.SubDepartment;
import com.zenraria.rest.ApiClient;
import com.zenraria.rest.ApiInterface;
import com.zenraria.utils.UserPreference;
import com.zenraria.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the whole form and also acts as its own LocationListener, so this activity is what
 * getLocation registers and what onDestroy and onProviderDisabled unregister. Spinner listeners
 * and Retrofit callbacks share state through the list fields below. A listener reads its list by
 * the selected position, so each list field must be the same list the spinner's current adapter
 * was built from, placeholder included; otherwise positions point at the wrong entries.
 */
public class CompaintRegistrationActivity extends AppCompatActivity implements LocationListener {
    Spinner spinner_department, spinner_sub_division,spinner_gram, spinner_ward, spinner_zone,spinner_distributio_center, spinner_eduation;
    /**
     * Server departments with the "Select Department" placeholder at index 0. It stays null until
     * setDepartmentt gets a body, so the department listener and submit both depend on that first
     * call having succeeded.
     */
    List<DepartmentResponseBean> departmentResponseBeanList;
    /**
     * Sub departments for the chosen department, placeholder first; replaced by each
     * getSubDeptByDept response or by the placeholder-only list when no department is chosen.
     */
    List<SubDepartment> subDepartmentList;
    /**
     * Complaint ranges for the chosen sub department, placeholder with attribute id "0" first; the
     * range listener and submit read it by the range spinner's position.
     */
    List<GetAttriBySubDeptResponse> getAttriBySubDeptResponseList;
    /**
     * Carries both the district list for the district spinner and the sub department tag list.
     * Only the first tag entry is read anywhere here, and its "Y" flags decide which location rows
     * show, which lists get requested and which codes submit sends instead of "0".
     */
    GetDistrictBySubDeptResponseBean getDistrictBySubDeptResponseBean;
    /**
     * Institutions for the chosen sub department, placeholder first; its id is sent as the
     * education code only when the education row is shown and the Edu flag is "Y".
     */
    List<GetInstBySubDeptIdResponseBean> getInstBySubDeptIdResponseBeanList;
    LinearLayout linear_department, linear_sub_department, linear_range_of_compaint,linear_effHome,linear_deadcountbydis,linear_injcountbydis,linear_trappedcountbydis;
    Spinner spinner_sub_department, spinner_range_of_compaint, spinner_district, spinner_Tehsil, spinner_block, spinner_Division, spinner_range, spinner_Circle, spinner_gram_panchayatt,spinner_thana;
    LinearLayout linear_district, linear_Tehsil, linear_block, linear_Division, linear_range, linear_Circle, linear_gram_panchayat, linear_gram, linear_ward, linear_zone,linear_edu, linear_section, linear_distributio_center, linear_thana;
    RadioButton btn_radio_urban, btn_radio_rular;
    EditText ed_comp_details;
    CompaintRegistrationResponseBean compaintRegistrationResponseBean;
    /**
     * Filled by getDataBySubAndDist, each only when its tag flag asks for it in
     * setSpinnerVisibilty. They stay null until then, which is why submit reads each one only
     * behind a visible row and a "Y" flag.
     */
    List<GetDataBySubAndDistResponse> tehsilList, blockList, circleList, subDivisionList;
    /**
     * Gram panchayats for the chosen district, loaded by setGPByDistId for every real district
     * whether or not the GP row is shown.
     */
    List<GetGPByDistIdResponseBean> getGPByDistIdResponseBeanList;
    List<GetGramResponseBean> getGramResponseBeanList;
    List<GetWardByBlockByDistIDResponseBean> getWardByBlockByDistIDResponseBeanList;
    /**
     * One list serves both the distribution centre spinner and the thana spinner; the VK flag of
     * the first tag entry decides which spinner gets it.
     */
    List<GetDistributionCenterORThana> getDistributionCenterORThanaList;
    Button choose_image;
    /**
     * Base64 JPEG text of the last image encoded by encodeImage. It stays null until an image is
     * chosen, and it is put into the request only when a location is known.
     */
    String base64Image;
    TextView btn_submit,txteffHome,txtDeadCount,txtInjCount,txtTrappedCount;
    ImageView viewImage;
    Bitmap myBitmap;
    /**
     * URI of the last picked image; onSaveInstanceState and onRestoreInstanceState carry it across
     * recreation, but the bitmap and base64Image are not saved.
     */
    Uri picUri;
    Uri outputFileUri;
    /**
     * Value of the "TypeOfComplaints" extra. When it equals "Disaster Complaint", ignoring case,
     * the department with id "73" and then the sub department with id "94" are preselected as
     * their lists arrive. It is dereferenced without a null check in both callbacks, so the extra
     * has to be present.
     */
    String CompType;
    private ImageView iv_mic;
    /**
     * Request code that onActivityResult matches for speech results; the image chooser uses 200.
     */
    private static final int REQUEST_CODE_SPEECH_INPUT = 1;
    //Gps
    private static final int ALL_PERMISSIONS_RESULT = 101;
    /**
     * Minimum movement in metres between location updates passed to requestLocationUpdates.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 1;
    /**
     * 1000 * 10 * 1 milliseconds, so updates are requested no more often than every 10 seconds.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 10 * 1;
    /**
     * Last known location taken in getLocation. Latitude, longitude and the image attachment go
     * into the request only when this is non-null; onLocationChanged does not replace it.
     */
    Location loc;
    /**
     * Every permission the screen wants, filled in onCreate; permissionsToRequest is the subset
     * not yet granted, and permissionsRejected holds those still missing after the latest
     * permission answer.
     */
    ArrayList<String> permissions = new ArrayList<>();
    ArrayList<String> permissionsToRequest;
    ArrayList<String> permissionsRejected = new ArrayList<>();

    LocationManager locationManager;
    // flag for GPS status
    boolean isGPS = false;
    // flag for network status
    boolean isNetwork = false;
    // flag for whether location may be requested
    boolean canGetLocation = true;
    /**
     * Accumulates recognised speech across mic taps; each result is appended after a space and the
     * whole text is written into the details box.
     */
    String comp_details = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every view id looked up below, since each findViewById result is
        // used without a null check.
        setContentView(R.layout.activity_compaint_register);
        // Shows the up arrow; onOptionsItemSelected treats it as back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.activity_compaint_register);

        //Check Internet
        if (!Utils.isNetworkConnected(this))
            Utils.noInternetConnectionDailog(this);

        Intent intent = getIntent();
         // Read once here; setDepartmentt and getSubDeptByDept compare it to "Disaster Complaint"
         // to preselect entries.
         CompType = intent.getStringExtra("TypeOfComplaints");

        // Binds every spinner, row and text view used by the listeners and by submit; the rows are
        // what checkVisibleOrNot tests later.
        spinner_department = findViewById(R.id.spinner_department);
        spinner_sub_department = findViewById(R.id.spinner_sub_department);
        spinner_range_of_compaint = findViewById(R.id.spinner_range_of_compaint);
        spinner_district = findViewById(R.id.spinner_district);
        spinner_Tehsil = findViewById(R.id.spinner_Tehsil);
        spinner_block = findViewById(R.id.spinner_block);
        spinner_Division = findViewById(R.id.spinner_Division);
        spinner_range = findViewById(R.id.spinner_range);
        spinner_Circle = findViewById(R.id.spinner_Circle);
        spinner_gram_panchayatt = findViewById(R.id.spinner_gram_panchayatt);
        spinner_gram = findViewById(R.id.spinner_gram);
        spinner_ward = findViewById(R.id.spinner_ward);
        spinner_zone = findViewById(R.id.spinner_zone);
        spinner_sub_division = findViewById(R.id.spinner_section);
        spinner_thana = findViewById(R.id.spinner_thana);
        spinner_distributio_center = findViewById(R.id.spinner_distributio_center);
        spinner_eduation = findViewById(R.id.spinner_eduation);
        btn_radio_urban = findViewById(R.id.btn_radio_urban);
        btn_radio_rular = findViewById(R.id.btn_radio_rular);

        linear_department = findViewById(R.id.linear_department);

        linear_sub_department = findViewById(R.id.linear_sub_department);
        linear_range_of_compaint = findViewById(R.id.linear_range_of_compaint);
        linear_district = findViewById(R.id.linear_district);
        linear_Tehsil = findViewById(R.id.linear_Tehsil);
        linear_block = findViewById(R.id.linear_block);
        linear_Division = findViewById(R.id.linear_Division);
        linear_range = findViewById(R.id.linear_range);
        linear_Circle = findViewById(R.id.linear_Circle);
        linear_gram_panchayat = findViewById(R.id.linear_gram_panchayat);
        linear_gram = findViewById(R.id.linear_gram);
        linear_ward = findViewById(R.id.linear_ward);
        linear_zone = findViewById(R.id.linear_zone);
        linear_section = findViewById(R.id.linear_section);
        linear_thana = findViewById(R.id.linear_thana);
        linear_distributio_center = findViewById(R.id.linear_distributio_center);
        linear_edu = findViewById(R.id.linear_edu);
        linear_effHome = findViewById(R.id.linear_EffHome);
        linear_deadcountbydis = findViewById(R.id.linear_DeadCountBYDis);
        linear_injcountbydis = findViewById(R.id.linear_InjCountBYDis);
        linear_trappedcountbydis = findViewById(R.id.linear_TrappedCountBYDis);
        txteffHome = findViewById(R.id.txt_effHome);
        txtDeadCount = findViewById(R.id.txt_DeadCountbyDis);
        txtInjCount = findViewById(R.id.txt_InjCountbyDis);
        txtTrappedCount = findViewById(R.id.txt_TrappedCountbyDis);

        ed_comp_details = findViewById(R.id.ed_comp_details);

        btn_submit = findViewById(R.id.btn_submit);
        // Submit starts enabled; compaintRegistration disables it once any response body arrives,
        // so the screen can send only until the server answers once.
        btn_submit.setEnabled(true);
        choose_image = findViewById(R.id.choose_image);
        viewImage = findViewById(R.id.viewImage);
        iv_mic = findViewById(R.id.iv_mic);
//Gps
        locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);

        // getting GPS status
        isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // getting network status
        isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Five permissions for location, storage and camera, all asked for in one request so that
        // onRequestPermissionsResult handles them together.
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);

        // hasPermission reports every permission as held below Android M, so on those versions
        // this list is empty and nothing is requested.
        permissionsToRequest = findUnAskedPermissions(permissions);

        // With both providers off, the settings prompt appears and no permission request is made
        // at this point. isGPS and isNetwork are read only here, so turning a provider on later
        // does not change which branch getLocation takes.
        if (!isGPS && !isNetwork) {
            Log.d("GPS REQUEST", "Connection off");
            showSettingsAlert();

        } else {
            Log.d("GPS REQUEST", "Connection on");
            // check permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // canGetLocation becomes false only when a request actually goes out;
                // onRequestPermissionsResult sets it true again only when every asked permission
                // is then held.
                if (permissionsToRequest.size() > 0) {
                    requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
                    Log.d("GPS REQUEST", "Permission requests");
                    canGetLocation = false;
                }
            }
        }

        // Open the image source chooser
        choose_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser offers every camera and gallery app; its result comes back under
                // request code 200.
                Intent intent = selectImage();
                startActivityForResult(intent, 200);
            }
        });


        // Position i indexes departmentResponseBeanList, which matches the adapter because
        // setDepartmentt inserts the placeholder into the same list it hands to DepartmentAdaptor.
        spinner_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The placeholder is recognised by its name, not its id. Choosing it resets the
                // sub department spinner to a placeholder-only list without any request, so no
                // real sub department can stay selected under an unselected department.
                if (departmentResponseBeanList.get(i).getDepartment_name().equalsIgnoreCase("Select Department")) {
                    subDepartmentList = new ArrayList<>();
                    SubDepartment subDepartment = new SubDepartment();
                    subDepartment.setSubDepid("0");
                    subDepartment.setSubDepname("Select Sub Department");
                    subDepartmentList.add(0, subDepartment);
                    spinner_sub_department.setAdapter(new SubDepartmentAdaptor(CompaintRegistrationActivity.this, subDepartmentList));
                } else {
                    // A real department sends its id as the single value; getSubDeptByDept
                    // replaces the sub department list and spinner when the answer arrives.
                    ComanSingleValueRequestBean comanSingleValueRequestBean = new ComanSingleValueRequestBean();
                    comanSingleValueRequestBean.setValue(departmentResponseBeanList.get(i).getDepartment_id());
                    getSubDeptByDept(comanSingleValueRequestBean);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_sub_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing the sub department placeholder resets three dependent spinners at once,
                // ranges, districts and institutions, each to a new list holding only its own
                // placeholder, so no stale choice from an earlier sub department survives.
                if (subDepartmentList.get(i).getSubDepname().equalsIgnoreCase("Select Sub Department")) {
                    getAttriBySubDeptResponseList = new ArrayList<>();
                    GetAttriBySubDeptResponse getAttriBySubDeptResponse = new GetAttriBySubDeptResponse();
                    getAttriBySubDeptResponse.setAttribID("0");
                    getAttriBySubDeptResponse.setAttribname("Select Range of complaint");
                    getAttriBySubDeptResponseList.add(0, getAttriBySubDeptResponse);
                    spinner_range_of_compaint.setAdapter(new RangeOfCompAdaptor(CompaintRegistrationActivity.this, getAttriBySubDeptResponseList));

                    // The new bean holds only the placeholder district and no tag list; the
                    // district listener ignores the placeholder, so setSpinnerVisibilty is not
                    // reached with this bean.
                    getDistrictBySubDeptResponseBean = new GetDistrictBySubDeptResponseBean();
                    getDistrictBySubDeptResponseBean.setDistrictList(new ArrayList<District>());
                    District district = new District();
                    district.setDistrict_Code("0");
                    district.setDistrict_Name_H("Select District");
                    getDistrictBySubDeptResponseBean.getDistrictList().add(0, district);
                    spinner_district.setAdapter(new DistrictsAdaptor(CompaintRegistrationActivity.this, getDistrictBySubDeptResponseBean.getDistrictList()));

                    getInstBySubDeptIdResponseBeanList = new ArrayList<>();
                    GetInstBySubDeptIdResponseBean getInstBySubDeptIdResponseBean = new GetInstBySubDeptIdResponseBean();
                    getInstBySubDeptIdResponseBean.setValue_id("0");
                    getInstBySubDeptIdResponseBean.setValue_name("Select data");
                    getInstBySubDeptIdResponseBeanList.add(0, getInstBySubDeptIdResponseBean);
                    spinner_eduation.setAdapter(new EducationAdaptor(CompaintRegistrationActivity.this, getInstBySubDeptIdResponseBeanList));


                } else {
                    // A real sub department starts three independent requests with the same id.
                    // Each shows its own progress dialog, and the answers may arrive in any order,
                    // each replacing only its own list and spinner.
                    ComanSingleValueRequestBean comanSingleValueRequestBean = new ComanSingleValueRequestBean();
                    comanSingleValueRequestBean.setValue(subDepartmentList.get(i).getSubDepid());
                    setDistrictBySubDept(comanSingleValueRequestBean);
                    getAttriBySubDept(comanSingleValueRequestBean);
                    getInstBySubDeptId(comanSingleValueRequestBean);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //District spinner item selection

        spinner_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                // Only a real district goes further. Picking the placeholder leaves the location
                // rows and their lists exactly as they were.
                if (!getDistrictBySubDeptResponseBean.getDistrictList().get(i).getDistrict_Name_H().equalsIgnoreCase("Select District")) {
                    ComanSingleValueRequestBean comanSingleValueRequestBean = new ComanSingleValueRequestBean();
                    comanSingleValueRequestBean.setValue(getDistrictBySubDeptResponseBean.getDistrictList().get(spinner_district.getSelectedItemPosition()).getDistrict_Code());
                    // Gram panchayats are requested for every real district, even when the GP flag
                    // hides their row.
                    setGPByDistId(comanSingleValueRequestBean);

                    // Shows or hides the location rows for the current tag flags and requests the
                    // tehsil, block, circle and sub division lists that those flags call for.
                    setSpinnerVisibilty(getDistrictBySubDeptResponseBean);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //GRAM PANCHAYAT spinner item selection

        spinner_gram_panchayatt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The name must match the placeholder text that setGPByDistId inserts, ignoring
                // case; for it the village spinner is reset to its placeholder without a request.
                if (getGPByDistIdResponseBeanList.get(i).getGP_Name_H().equalsIgnoreCase("Select Gram panchayat")) {
                    getGramResponseBeanList = new ArrayList<>();
                    GetGramResponseBean getGramResponseBean = new GetGramResponseBean();
                    getGramResponseBean.setVillage_Code("0");
                    getGramResponseBean.setVillage_Name_H("Select Gram");
                    getGramResponseBeanList.add(0, getGramResponseBean);
                    spinner_gram.setAdapter(new GramAdaptor(CompaintRegistrationActivity.this, getGramResponseBeanList));
                } else {
                    // The value joins the district code and the gram panchayat code with a bar;
                    // for example district "5" and gram panchayat "12" send "5|12".
                    ComanSingleValueRequestBean comanSingleValueRequestBean = new ComanSingleValueRequestBean();
                    comanSingleValueRequestBean.setValue(
                            getDistrictBySubDeptResponseBean.getDistrictList().get(spinner_district.getSelectedItemPosition()).getDistrict_Code() +
                                    "|" +
                                    getGPByDistIdResponseBeanList.get(spinner_gram_panchayatt.getSelectedItemPosition()).getGP_Code());
                    setGramByGPorDistID(comanSingleValueRequestBean);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

//Sub division selection loads distribution centres or thanas
        spinner_sub_division.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                // "Select data" is the placeholder name getDataBySubAndDist gives all four of its
                // lists, so here it marks the unselected sub division.
                if (subDivisionList.get(i).getValue_name().equalsIgnoreCase("Select data")) {
                    getDistributionCenterORThanaList = new ArrayList<>();
                    GetDistributionCenterORThana getDistributionCenterORThana = new GetDistributionCenterORThana();
                    getDistributionCenterORThana.setValue_id("0");
                    getDistributionCenterORThana.setValue_name("Select data");
                    getDistributionCenterORThanaList.add(0, getDistributionCenterORThana);

                    // The first tag entry's VK flag picks the spinner: "Y" resets the distribution
                    // centre spinner, anything else the thana spinner.
                    // setDistributionCenterElseThana applies the same rule when its answer
                    // arrives.
                    if (getDistrictBySubDeptResponseBean.getSubDepartmentTagList().get(0).VK.equalsIgnoreCase("Y")) {
                        spinner_distributio_center.setAdapter(new DistributionCenterOrThanaAdaptor(CompaintRegistrationActivity.this, getDistributionCenterORThanaList));
                    } else {
                        spinner_thana.setAdapter(new DistributionCenterOrThanaAdaptor(CompaintRegistrationActivity.this, getDistributionCenterORThanaList));
                    }


                } else {
                    ComanSingleValueRequestBean comanSingleValueRequestBean = new ComanSingleValueRequestBean();
                    // The prefix tells the server which list to return: "VK|" plus the sub
                    // division id, or "Thana|" plus it; for example id "7" sends "Thana|7" when
                    // the VK flag is not "Y".
                    if (getDistrictBySubDeptResponseBean.getSubDepartmentTagList().get(0).VK.equalsIgnoreCase("Y")) {
                        comanSingleValueRequestBean.setValue("VK" + "|" + subDivisionList.get(spinner_sub_division.getSelectedItemPosition()).getValue_id());
                        setDistributionCenterElseThana(comanSingleValueRequestBean);
                    } else {
                        comanSingleValueRequestBean.setValue("Thana" + "|" + subDivisionList.get(spinner_sub_division.getSelectedItemPosition()).getValue_id());
                        setDistributionCenterElseThana(comanSingleValueRequestBean);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

//Block spinner item selection

        spinner_block.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                // Choosing the block placeholder resets the ward spinner to a placeholder-only
                // list without a request.
                if (blockList.get(i).getValue_name().equalsIgnoreCase("Select data")) {
                    getWardByBlockByDistIDResponseBeanList = new ArrayList<>();
                    GetWardByBlockByDistIDResponseBean getWardByBlockResponseBean = new GetWardByBlockByDistIDResponseBean();
                    getWardByBlockResponseBean.setValue_id("0");
                    getWardByBlockResponseBean.setValue_name("Select data");
                    getWardByBlockByDistIDResponseBeanList.add(0, getWardByBlockResponseBean);
                    spinner_ward.setAdapter(new WardAdaptor(CompaintRegistrationActivity.this, getWardByBlockByDistIDResponseBeanList));
                } else {
                    // Wards are asked for by district code and block id joined with a bar, for
                    // example "5|3".
                    ComanSingleValueRequestBean comanSingleValueRequestBean = new ComanSingleValueRequestBean();
                    comanSingleValueRequestBean.setValue(
                            getDistrictBySubDeptResponseBean.getDistrictList().get(spinner_district.getSelectedItemPosition()).getDistrict_Code() +
                                    "|" +
                                    blockList.get(spinner_block.getSelectedItemPosition()).getValue_id());
                    // Logs the same value that is sent, for checking the request.
                    Log.d("check_value_block",
                            getDistrictBySubDeptResponseBean.getDistrictList().get(spinner_district.getSelectedItemPosition()).getDistrict_Code() +
                                    "|" +
                                    blockList.get(spinner_block.getSelectedItemPosition()).getValue_id());
                    getWardByBlockByDistID(comanSingleValueRequestBean);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        spinner_range_of_compaint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads the range list by the spinner's current position, which inside this
                // callback is the item just chosen.
                String AttribID=getAttriBySubDeptResponseList.get(spinner_range_of_compaint.getSelectedItemPosition()).getAttribID();

                // Only these three attribute ids show the four count rows. No branch hides them
                // again, so once shown they stay visible for the rest of the screen, and submit
                // then sends their counts.
                if(AttribID.equalsIgnoreCase("10183") || AttribID.equalsIgnoreCase("10182") || AttribID.equalsIgnoreCase("10181") ) {

                    linear_effHome.setVisibility(View.VISIBLE);
                    linear_deadcountbydis.setVisibility(View.VISIBLE);
                    linear_injcountbydis.setVisibility(View.VISIBLE);
                    linear_trappedcountbydis.setVisibility(View.VISIBLE);
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        iv_mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Intent to show speech to text dialog.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                // Free-form recognition in the device's default locale; results come back in
                // onActivityResult under REQUEST_CODE_SPEECH_INPUT.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        "Speak to text");

                // Start intent with the request code
                try {
                    // If no app handles speech recognition, the exception is caught with no
                    // message, so the mic tap then does nothing visible.
                    startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT);
                } catch (Exception e) {
                }
            }
        });


          // Starts the whole chain: departments load first, and every further list follows from a
          // selection.
          setDepartmentt();

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local reads the details box directly and is what gets validated and sent;
                // the comp_details field is used only to build up speech text.
                String comp_details = ed_comp_details.getText().toString();
                String department = "", subDepartment = "", range_ofComp = "", district = "", Tehsil = "", block = "", gram_panchayat = "", gram = "", circle = "", ward = "", thana = "", vk = "", section = "";

                String effHome="",deadCount="",injCount="",trappedCount="";

                // Each id falls back to "" when null. The four lists must already be loaded, since
                // each is indexed here before any check.
                department = departmentResponseBeanList.get(spinner_department.getSelectedItemPosition()).getDepartment_id() != null ? departmentResponseBeanList.get(spinner_department.getSelectedItemPosition()).getDepartment_id() : "";
                subDepartment = subDepartmentList.get(spinner_sub_department.getSelectedItemPosition()).getSubDepid() != null ? subDepartmentList.get(spinner_sub_department.getSelectedItemPosition()).getSubDepid() : "";
                range_ofComp = getAttriBySubDeptResponseList.get(spinner_range_of_compaint.getSelectedItemPosition()).getAttribID() != null ? getAttriBySubDeptResponseList.get(spinner_range_of_compaint.getSelectedItemPosition()).getAttribID() : "";
                district = getDistrictBySubDeptResponseBean.getDistrictList().get(spinner_district.getSelectedItemPosition()).getDistrict_Code() != null ? getDistrictBySubDeptResponseBean.getDistrictList().get(spinner_district.getSelectedItemPosition()).getDistrict_Code() : "";

                // Checks run in order and stop at the first failure: department, sub department,
                // range and district must not be the placeholder id "0", then the details length
                // is checked; each failure shows a snackbar and moves focus to that row.
                if (department.equalsIgnoreCase("0")) {
                    showTost(view, getString(R.string.spi_label_department));
                    linear_department.requestFocus();
                } else if (subDepartment.equalsIgnoreCase("0")) {
                    showTost(view, getString(R.string.spi_label_sub_department));
                    linear_sub_department.requestFocus();
                } else if (range_ofComp.equalsIgnoreCase("0")) {
                    showTost(view, getString(R.string.spi_label_range_of_compaint));
                    linear_range_of_compaint.requestFocus();
                } else if (district.equalsIgnoreCase("0")) {
                    showTost(view, getString(R.string.spi_label_district));
                    linear_district.requestFocus();
                }
                else if (comp_details.length() <= 198) {
                    showTost(view, getString(R.string.label_tag_details));
                    ed_comp_details.requestFocus();
                }
                else {
                    // Each location code is "0" when its row is hidden or its tag flag is not "Y",
                    // the selected id when the row is shown, and "" when that id is null.
                    Tehsil = checkVisibleOrNot(linear_Tehsil)&&getDistrictBySubDeptResponseBean.getSubDepartmentTagList().get(0).Tehsil.equalsIgnoreCase("Y")?tehsilList.get(spinner_Tehsil.getSelectedItemPosition()).getValue_id() != null ? tehsilList.get(spinner_Tehsil.getSelectedItemPosition()).getValue_id() : "" : "0";
                    block = checkVisibleOrNot(linear_block)&&getDistrictBySubDeptResponseBean.getSubDepartmentTagList().get(0).Block.equalsIgnoreCase("Y")?blockList.get(spinner_block.getSelectedItemPosition()).getValue_id() != null ? blockList.get(spinner_block.getSelectedItemPosition()).getValue_id() : "" : "0";
                    circle = checkVisibleOrNot(linear_Circle)&&getDistrictBySubDeptResponseBean.getSubDepartmentTagList().get(0).Circle.equalsIgnoreCase("Y")?circleList.get(spinner_Circle.getSelectedItemPosition()).getValue_id() != null ? circleList.get(spinner_Circle.getSelectedItemPosition()).getValue_id() : "" : "0";
                    section = checkVisibleOrNot(linear_section) &&getDistrictBySubDeptResponseBean.getSubDepartmentTagList().get(0).SubDivision.equalsIgnoreCase("Y")?subDivisionList.get(spinner_sub_division.getSelectedItemPosition()).getValue_id() != null ? subDivisionList.get(spinner_sub_division.getSelectedItemPosition()).getValue_id() : "" : "0";
                    gram_panchayat = checkVisibleOrNot(linear_gram_panchayat)&&getDistrictBySubDeptResponseBean.getSubDepartmentTagList().get(0).GP.equalsIgnoreCase("Y")?getGPByDistIdResponseBeanList.get(spinner_gram_panchayatt.getSelectedItemPosition()).getGP_Code() != null ? getGPByDistIdResponseBeanList.get(spinner_gram_panchayatt.getSelectedItemPosition()).getGP_Code() : "" : "0";
                    // The village code is gated by the village row's visibility together with the
                    // GP flag of the first tag entry.
                    gram = checkVisibleOrNot(linear_gram)&&getDistrictBySubDeptResponseBean.getSubDepartmentTagList().get(0).GP.equalsIgnoreCase("Y")?getGramResponseBeanList.get(spinner_gram.getSelectedItemPosition()).getVillage_Code() != null ? getGramResponseBeanList.get(spinner_gram.getSelectedItemPosition()).getVillage_Code() : "" : "0";
                    // The ward code is gated by the block row's visibility together with the Ward
                    // flag.
                    ward = checkVisibleOrNot(linear_block)&&getDistrictBySubDeptResponseBean.getSubDepartmentTagList().get(0).Ward.equalsIgnoreCase("Y")?getWardByBlockByDistIDResponseBeanList.get(spinner_ward.getSelectedItemPosition()).getValue_id() != null ? getWardByBlockByDistIDResponseBeanList.get(spinner_ward.getSelectedItemPosition()).getValue_id() : "" : "0";
                    gram = checkVisibleOrNot(linear_gram)&&getDistrictBySubDeptResponseBean.getSubDepartmentTagList().get(0).GP.equalsIgnoreCase("Y")?getGramResponseBeanList.get(spinner_gram.getSelectedItemPosition()).getVillage_Code() != null ? getGramResponseBeanList.get(spinner_gram.getSelectedItemPosition()).getVillage_Code() : gram : "0";
                    // Thana and distribution centre codes both read
                    // getDistributionCenterORThanaList, each by its own spinner's position.
                    thana = checkVisibleOrNot(linear_thana)&&getDistrictBySubDeptResponseBean.getSubDepartmentTagList().get(0).Thana.equalsIgnoreCase("Y")?getDistributionCenterORThanaList.get(spinner_thana.getSelectedItemPosition()).getValue_id() != null ? getDistributionCenterORThanaList.get(spinner_thana.getSelectedItemPosition()).getValue_id() : "" : "0";
                    vk = checkVisibleOrNot(linear_distributio_center) &&getDistrictBySubDeptResponseBean.getSubDepartmentTagList().get(0).VK.equalsIgnoreCase("Y")?getDistributionCenterORThanaList.get(spinner_distributio_center.getSelectedItemPosition()).getValue_id() != null ? getDistributionCenterORThanaList.get(spinner_distributio_center.getSelectedItemPosition()).getValue_id() : "" : "0";
                    String edu = checkVisibleOrNot(linear_edu) && getDistrictBySubDeptResponseBean.getSubDepartmentTagList().get(0).Edu.equalsIgnoreCase("Y") ? getInstBySubDeptIdResponseBeanList.get(spinner_eduation.getSelectedItemPosition()).getValue_id() != null ? getInstBySubDeptIdResponseBeanList.get(spinner_eduation.getSelectedItemPosition()).getValue_id() : "" : "0";

                    // Counts reverse the location default: a hidden row sends "", a visible row
                    // sends its typed text or "0" when empty. For example a visible empty dead
                    // count sends "0", while a hidden one sends "".
                    effHome=checkVisibleOrNot(linear_effHome) ? !txteffHome.getText().toString().isEmpty()&&txteffHome.getText().toString()!=null?txteffHome.getText().toString():"0":"";
                    deadCount=checkVisibleOrNot(linear_deadcountbydis) ? !txtDeadCount.getText().toString().isEmpty()&&txtDeadCount.getText().toString()!=null?txtDeadCount.getText().toString():"0":"";
                    injCount=checkVisibleOrNot(linear_injcountbydis) ? !txtInjCount.getText().toString().isEmpty()&&txtInjCount.getText().toString()!=null?txtInjCount.getText().toString():"0":"";
                    trappedCount=checkVisibleOrNot(linear_trappedcountbydis) ? !txtTrappedCount.getText().toString().isEmpty()&&txtTrappedCount.getText().toString()!=null?txtTrappedCount.getText().toString():"0":"";
                    // Apart from the form values, the request carries fixed values such as compid
                    // "0", status "Open", level "L1", priority "1", source "2" and medium "10" on
                    // every submission.
                    CompaintRegistrationRequestBean compaintRegistrationRequestBean = new CompaintRegistrationRequestBean();
                    // The caller id comes from stored user preferences, not from this form.
                    compaintRegistrationRequestBean.setCallerid(UserPreference.getPreference(getApplicationContext()).getCallerid());
                    compaintRegistrationRequestBean.setCompid("0");
                    compaintRegistrationRequestBean.setAgent_id("CM_CitizenApp");
                    // The village code goes to Cvilcode and the gram panchayat code to Cgramcode,
                    // while Comp_GPCode and Comp_VillageCode further down are always "0".
                    compaintRegistrationRequestBean.setCvilcode(gram);
                    compaintRegistrationRequestBean.setCdistcode(district);
                    compaintRegistrationRequestBean.setCtehcode(Tehsil);
                    compaintRegistrationRequestBean.setCblkcode(block);
                    compaintRegistrationRequestBean.setCgramcode(gram_panchayat);
                    compaintRegistrationRequestBean.setCwardid(ward);
                    // Division, range and zone always go as "0", since no list is loaded for those
                    // rows in this activity even when they are shown.
                    compaintRegistrationRequestBean.setCDiv("0");
                    compaintRegistrationRequestBean.setCRange("0");
                    compaintRegistrationRequestBean.setCCircle(circle);
                    compaintRegistrationRequestBean.setCzone("0");
                    compaintRegistrationRequestBean.setCthana(thana);
                    compaintRegistrationRequestBean.setCsubdiv(section);
                    compaintRegistrationRequestBean.setCvk(vk);
                    compaintRegistrationRequestBean.setCEdu(edu);
                    compaintRegistrationRequestBean.setCompsubdep(subDepartment);
                    compaintRegistrationRequestBean.setOfficerid("0");
                    compaintRegistrationRequestBean.setStatusRemarkId("100");
                    compaintRegistrationRequestBean.setCompstatus("Open");
                    compaintRegistrationRequestBean.setCAttrID(range_ofComp);
                    compaintRegistrationRequestBean.setCompremarks(comp_details);
                    compaintRegistrationRequestBean.setCSolution("0");
                    compaintRegistrationRequestBean.setOfficerLevel("L1");
                    compaintRegistrationRequestBean.setStTime("0");
                    compaintRegistrationRequestBean.setRemarks("0");
                    compaintRegistrationRequestBean.setPriorityId("1");
                    compaintRegistrationRequestBean.setSourceid("2");
                    compaintRegistrationRequestBean.setMediumId("10");
                    // Any state other than urban checked, including neither radio checked, sends
                    // "R".
                    if (btn_radio_urban.isChecked()) {
                        compaintRegistrationRequestBean.setUrbanRural("U");
                    } else {
                        compaintRegistrationRequestBean.setUrbanRural("R");
                    }
                    compaintRegistrationRequestBean.setComp_GPCode("0");
                    compaintRegistrationRequestBean.setCallerInst("0");
                    compaintRegistrationRequestBean.setComp_VillageCode("0");

                    // The image attachment travels with the coordinates: without a location an
                    // empty attachment is sent even when an image was chosen.
                    if (loc != null) {
                        compaintRegistrationRequestBean.setLatitude(Double.toString(loc.getLatitude()));
                        compaintRegistrationRequestBean.setLongitude(Double.toString(loc.getLongitude()));
                        compaintRegistrationRequestBean.setAttachment(base64Image);
                    } else {
                        compaintRegistrationRequestBean.setLatitude("");
                        compaintRegistrationRequestBean.setLongitude("");
                        compaintRegistrationRequestBean.setAttachment("");

                    }
                    // The four count values go into their own fields of the request.
                    compaintRegistrationRequestBean.setEff_home(effHome);
                    compaintRegistrationRequestBean.setCount_death(deadCount);
                    compaintRegistrationRequestBean.setCount_infect(injCount);
                    compaintRegistrationRequestBean.setCount_effper(trappedCount);

                    // A submission is sent only while the stored counter is 4 or less, and any
                    // received response adds 1 to it. When the counter is above 4, a tap passes
                    // validation but sends nothing.
                    if (UserPreference.getAPICallValueZero(CompaintRegistrationActivity.this) <= 4)
                        compaintRegistration(compaintRegistrationRequestBean);

                }
            }
        });
    }


    /**
     * Reads only the first tag entry and does nothing when the tag list is null. Every flag shows
     * or hides its row; the Tehsil, Block, Circle and SubDivision flags also request their list
     * with the value "Name|subDepartmentId|districtCode", for example "Block|94|5". Each of those
     * requests shows its own progress dialog, and its answer fills the matching list field.
     */
    public void setSpinnerVisibilty(GetDistrictBySubDeptResponseBean distrctListBySubDeptList) {
        if (distrctListBySubDeptList.getSubDepartmentTagList() != null) {
            if (distrctListBySubDeptList.getSubDepartmentTagList().get(0).Tehsil.equalsIgnoreCase("Y")) {
                linear_Tehsil.setVisibility(View.VISIBLE);
                ComanSingleValueRequestBean comanSingleValueRequestBean = new ComanSingleValueRequestBean();
                // The sub department and district are read by their spinners' current positions,
                // so this must run only after both lists are loaded and a real district is chosen.
                comanSingleValueRequestBean.setValue("Tehsil" + "|" + subDepartmentList.get(spinner_sub_department.getSelectedItemPosition()).getSubDepid() + "|" + distrctListBySubDeptList.getDistrictList().get(spinner_district.getSelectedItemPosition()).getDistrict_Code());
                getDataBySubAndDist(comanSingleValueRequestBean, "Tehsil");
            } else {
                linear_Tehsil.setVisibility(View.GONE);
            }
            if (distrctListBySubDeptList.getSubDepartmentTagList().get(0).Block.equalsIgnoreCase("Y")) {
                linear_block.setVisibility(View.VISIBLE);
                ComanSingleValueRequestBean comanSingleValueRequestBean = new ComanSingleValueRequestBean();
                comanSingleValueRequestBean.setValue("Block" + "|" + subDepartmentList.get(spinner_sub_department.getSelectedItemPosition()).getSubDepid() + "|" + distrctListBySubDeptList.getDistrictList().get(spinner_district.getSelectedItemPosition()).getDistrict_Code());
                getDataBySubAndDist(comanSingleValueRequestBean, "Block");
            } else {
                linear_block.setVisibility(View.GONE);
            }
            // Division and range rows are only shown or hidden; no list is loaded for them here,
            // and submit sends "0" for both.
            if (distrctListBySubDeptList.getSubDepartmentTagList().get(0).Division.equalsIgnoreCase("Y")) {
                linear_Division.setVisibility(View.VISIBLE);
            } else {
                linear_Division.setVisibility(View.GONE);
            }
            if (distrctListBySubDeptList.getSubDepartmentTagList().get(0).Range.equalsIgnoreCase("Y")) {
                linear_range.setVisibility(View.VISIBLE);
            } else {
                linear_range.setVisibility(View.GONE);
            }
            // The circle list request is sent before the row is shown; the order has no effect on
            // the result.
            if (distrctListBySubDeptList.getSubDepartmentTagList().get(0).Circle.equalsIgnoreCase("Y")) {
                ComanSingleValueRequestBean comanSingleValueRequestBean = new ComanSingleValueRequestBean();
                comanSingleValueRequestBean.setValue("Circle" + "|" + subDepartmentList.get(spinner_sub_department.getSelectedItemPosition()).getSubDepid() + "|" + distrctListBySubDeptList.getDistrictList().get(spinner_district.getSelectedItemPosition()).getDistrict_Code());
                getDataBySubAndDist(comanSingleValueRequestBean, "Circle");
                linear_Circle.setVisibility(View.VISIBLE);
            } else {
                linear_Circle.setVisibility(View.GONE);
            }
            // The gram panchayat list was already requested by the district listener; this only
            // sets the row's visibility.
            if (distrctListBySubDeptList.getSubDepartmentTagList().get(0).GP.equalsIgnoreCase("Y")) {
                linear_gram_panchayat.setVisibility(View.VISIBLE);
            } else {
                linear_gram_panchayat.setVisibility(View.GONE);
            }

            // Village visibility follows its own Village flag, while submit gates the village code
            // on the GP flag instead.
            if (distrctListBySubDeptList.getSubDepartmentTagList().get(0).Village.equalsIgnoreCase("Y")) {
                linear_gram.setVisibility(View.VISIBLE);
            } else {
                linear_gram.setVisibility(View.GONE);
            }

            // Ward and zone rows are only toggled here; wards load when a real block is picked.
            if (distrctListBySubDeptList.getSubDepartmentTagList().get(0).Ward.equalsIgnoreCase("Y")) {
                linear_ward.setVisibility(View.VISIBLE);
            } else {
                linear_ward.setVisibility(View.GONE);
            }
            if (distrctListBySubDeptList.getSubDepartmentTagList().get(0).Zone.equalsIgnoreCase("Y")) {
                linear_zone.setVisibility(View.VISIBLE);
            } else {
                linear_zone.setVisibility(View.GONE);
            }

            // Sub division codes feed the distribution centre or thana lookup through the sub
            // division listener.
            if (distrctListBySubDeptList.getSubDepartmentTagList().get(0).SubDivision.equalsIgnoreCase("Y")) {
                linear_section.setVisibility(View.VISIBLE);
                ComanSingleValueRequestBean comanSingleValueRequestBean = new ComanSingleValueRequestBean();
                comanSingleValueRequestBean.setValue("SubDivision" + "|" + subDepartmentList.get(spinner_sub_department.getSelectedItemPosition()).getSubDepid() + "|" + distrctListBySubDeptList.getDistrictList().get(spinner_district.getSelectedItemPosition()).getDistrict_Code());
                getDataBySubAndDist(comanSingleValueRequestBean, "SubDivision");
            } else {
                linear_section.setVisibility(View.GONE);
            }

            // Thana and distribution centre rows share one list; which spinner receives it follows
            // the VK flag, not the Thana flag.
            if (distrctListBySubDeptList.getSubDepartmentTagList().get(0).Thana.equalsIgnoreCase("Y")) {
                linear_thana.setVisibility(View.VISIBLE);
            } else {
                linear_thana.setVisibility(View.GONE);
            }
            if (distrctListBySubDeptList.getSubDepartmentTagList().get(0).VK.equalsIgnoreCase("Y")) {
                linear_distributio_center.setVisibility(View.VISIBLE);
            } else {
                linear_distributio_center.setVisibility(View.GONE);
            }
            // The education row shows institutions already loaded by getInstBySubDeptId.
            if (distrctListBySubDeptList.getSubDepartmentTagList().get(0).Edu.equalsIgnoreCase("Y")) {
                linear_edu.setVisibility(View.VISIBLE);
            } else {
                linear_edu.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button; any other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            // app icon in action bar clicked; go back
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This loads one of four lists. The value names the target spinner, matched ignoring case:
     * "Tehsil", "Block", "Circle" or "SubDivision", and that spinner's own list field holds it.
     */
    private void getDataBySubAndDist(ComanSingleValueRequestBean comanSingleValueRequestBean, String value) {
        // Every call builds a fresh client interface and its own progress dialog, so several of
        // these requests can be in flight at once.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final ProgressDialog mProgressDialog = new ProgressDialog(CompaintRegistrationActivity.this);
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.show();
        Gson gson = new Gson();
        String json = gson.toJson(comanSingleValueRequestBean);
        Call<List<GetDataBySubAndDistResponse>> getDataBySubAndDistResponseCall = apiInterface.getDataBySubAndDist(json);
        getDataBySubAndDistResponseCall.enqueue(new Callback<List<GetDataBySubAndDistResponse>>() {
            @Override
            public void onResponse(Call<List<GetDataBySubAndDistResponse>> call, Response<List<GetDataBySubAndDistResponse>> response) {

                // The placeholder is added to the body list itself, and the assignment inside each
                // adapter call makes the field and the adapter share that one list, so positions
                // line up.
                List<GetDataBySubAndDistResponse> getDataBySubAndDistResponseList = response.body();

                // A null body leaves the target spinner and its field as they were and only
                // dismisses the dialog.
                if (getDataBySubAndDistResponseList != null) {
                    GetDataBySubAndDistResponse getDataBySubAndDistResponse = new GetDataBySubAndDistResponse();
                    getDataBySubAndDistResponse.setValue_id("0");
                    getDataBySubAndDistResponse.setValue_name("Select data");
                    getDataBySubAndDistResponseList.add(0, getDataBySubAndDistResponse);

                    // The value is matched ignoring case; a name outside these four builds the
                    // list and then drops it without touching any spinner.
                    if (value.equalsIgnoreCase("Tehsil")) {
                        spinner_Tehsil.setAdapter(new BlockAdaptor(CompaintRegistrationActivity.this, tehsilList = getDataBySubAndDistResponseList));
                    } else if (value.equalsIgnoreCase("Block")) {
                        spinner_block.setAdapter(new BlockAdaptor(CompaintRegistrationActivity.this, blockList = getDataBySubAndDistResponseList));
                    } else if (value.equalsIgnoreCase("Circle")) {
                        spinner_Circle.setAdapter(new BlockAdaptor(CompaintRegistrationActivity.this, circleList = getDataBySubAndDistResponseList));
                    } else if (value.equalsIgnoreCase("SubDivision")) {
                        spinner_sub_division.setAdapter(new BlockAdaptor(CompaintRegistrationActivity.this, subDivisionList = getDataBySubAndDistResponseList));
                    }
                }
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<GetDataBySubAndDistResponse>> call, Throwable t) {
                // A failed call shows the throwable's text and leaves the list fields unchanged.
                Toast.makeText(CompaintRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Loads all departments with no request value; this is the first call of the chain and the
     * only one without a parameter.
     */
    private void setDepartmentt() {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final ProgressDialog mProgressDialog = new ProgressDialog(CompaintRegistrationActivity.this);
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.show();

        Call<List<DepartmentResponseBean>> departmentResponseCall = apiInterface.getDepartment();
        departmentResponseCall.enqueue(new Callback<List<DepartmentResponseBean>>() {
            @Override
            public void onResponse(Call<List<DepartmentResponseBean>> call, Response<List<DepartmentResponseBean>> response) {


                departmentResponseBeanList = response.body();
                // An empty or null body leaves the department spinner without an adapter, so
                // nothing below it can be chosen.
                if (departmentResponseBeanList != null && departmentResponseBeanList.size() > 0) {
                    DepartmentResponseBean departmentResponseBean = new DepartmentResponseBean();
                    departmentResponseBean.setDepartment_id("0");
                    departmentResponseBean.setDepartment_name("Select Department");
                    departmentResponseBeanList.add(0, departmentResponseBean);
                    spinner_department.setAdapter(new DepartmentAdaptor(CompaintRegistrationActivity.this, departmentResponseBeanList));
                    // For a disaster complaint the loop selects the first department whose trimmed
                    // id is "73"; if none matches, the placeholder stays selected.
                    if(CompType.equalsIgnoreCase("Disaster Complaint")){

                        for (int i = 0; i < departmentResponseBeanList.size(); i++) {
                            if (departmentResponseBeanList.get(i).getDepartment_id().trim().equalsIgnoreCase("73"))
                            {
                                // Changing the selection makes the department listener run for
                                // that entry, which in turn requests its sub departments.
                                spinner_department.setSelection(i);
                                break;
                            }
                        }
                    }


                }
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DepartmentResponseBean>> call, Throwable t) {
                Toast.makeText(CompaintRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }
        });
    }

    private void getSubDeptByDept(ComanSingleValueRequestBean comanSingleValueRequestBean) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final ProgressDialog mProgressDialog = new ProgressDialog(CompaintRegistrationActivity.this);
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.show();
        Gson gson = new Gson();
        String json = gson.toJson(comanSingleValueRequestBean);
        Call<List<SubDepartment>> subDepartmentCall = apiInterface.getSubDeptByDept(json);
        subDepartmentCall.enqueue(new Callback<List<SubDepartment>>() {
            @Override
            public void onResponse(Call<List<SubDepartment>> call, Response<List<SubDepartment>> response) {

                // Clearing empties the list the previous adapter still shows before the field is
                // pointed at the new body.
                if (subDepartmentList != null) {
                    subDepartmentList.clear();
                }
                subDepartmentList = response.body();

                if (subDepartmentList != null) {
                    SubDepartment subDepartments = new SubDepartment();
                    subDepartments.setSubDepid("0");
                    subDepartments.setSubDepname("Select Sub Department");
                    subDepartmentList.add(0, subDepartments);
                    spinner_sub_department.setAdapter(new SubDepartmentAdaptor(CompaintRegistrationActivity.this, subDepartmentList));
                    // Same preselection one level down: the first sub department whose trimmed id
                    // is "94" is chosen, which starts the district, range and institution
                    // requests.
                    if(CompType.equalsIgnoreCase("Disaster Complaint")){
                        for (int i = 0; i < subDepartmentList.size(); i++) {
                            if (subDepartmentList.get(i).getSubDepid().trim().equalsIgnoreCase("94"))
                            {
                                spinner_sub_department.setSelection(i);
                                break;
                            }
                        }
                    }
                }

                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<SubDepartment>> call, Throwable t) {
                Toast.makeText(CompaintRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the district list and the tag list together for the chosen sub department; the
     * district listener and setSpinnerVisibilty read both from the stored bean.
     */
    private void setDistrictBySubDept(ComanSingleValueRequestBean comanSingleValueRequestBean) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.show();

        Gson gson = new Gson();
        String json = gson.toJson(comanSingleValueRequestBean);
        Call<GetDistrictBySubDeptResponseBean> getDistrictBySubDeptResponseBeanCall = apiInterface.getDistBySubDept(json);
        getDistrictBySubDeptResponseBeanCall.enqueue(new Callback<GetDistrictBySubDeptResponseBean>() {
            @Override
            public void onResponse(Call<GetDistrictBySubDeptResponseBean> call, Response<GetDistrictBySubDeptResponseBean> response) {

                if (getDistrictBySubDeptResponseBean != null) {
                    getDistrictBySubDeptResponseBean = null;
                }
                // The field takes the body even when it is null; the lines below replace a null
                // with an empty bean.
                getDistrictBySubDeptResponseBean = response.body();

                // With no body (an error status) or no district, the placeholder alone goes into a
                // new adapter, as for the placeholder sub department, so that no earlier list stays.
                if (getDistrictBySubDeptResponseBean == null) {
                    getDistrictBySubDeptResponseBean = new GetDistrictBySubDeptResponseBean();
                }
                if (getDistrictBySubDeptResponseBean.getDistrictList() == null) {
                    getDistrictBySubDeptResponseBean.setDistrictList(new ArrayList<District>());
                }
                District district = new District();
                district.setDistrict_Code("0");
                district.setDistrict_Name_H("Select District");
                getDistrictBySubDeptResponseBean.getDistrictList().add(0, district);
                // The placeholder goes in at index 0 before the adapter is set, keeping district
                // positions aligned with the list.
                spinner_district.setAdapter(new DistrictsAdaptor(CompaintRegistrationActivity.this, getDistrictBySubDeptResponseBean.getDistrictList()));
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetDistrictBySubDeptResponseBean> call, Throwable t) {
                Toast.makeText(CompaintRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Loads complaint ranges for the chosen sub department into getAttriBySubDeptResponseList.
     */
    private void getAttriBySubDept(ComanSingleValueRequestBean comanSingleValueRequestBean) {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.show();

        Gson gson = new Gson();
        String json = gson.toJson(comanSingleValueRequestBean);
        Call<List<GetAttriBySubDeptResponse>> getAttriBySubDeptResponseCall = apiInterface.getAttriBySubDept(json);
        getAttriBySubDeptResponseCall.enqueue(new Callback<List<GetAttriBySubDeptResponse>>() {
            @Override
            public void onResponse(Call<List<GetAttriBySubDeptResponse>> call, Response<List<GetAttriBySubDeptResponse>> response) {
                if (getAttriBySubDeptResponseList != null) {
                    getAttriBySubDeptResponseList = null;
                }
                // A null body leaves this field null while the range spinner keeps its old
                // adapter.
                getAttriBySubDeptResponseList = response.body();

                if (getAttriBySubDeptResponseList != null) {
                    GetAttriBySubDeptResponse getAttriBySubDeptResponse = new GetAttriBySubDeptResponse();
                    getAttriBySubDeptResponse.setAttribID("0");
                    getAttriBySubDeptResponse.setAttribname("Select Range of complaint");
                    // The placeholder carries attribute id "0", which submit treats as no range
                    // chosen.
                    getAttriBySubDeptResponseList.add(0, getAttriBySubDeptResponse);
                    spinner_range_of_compaint.setAdapter(new RangeOfCompAdaptor(CompaintRegistrationActivity.this, getAttriBySubDeptResponseList));
                }
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<GetAttriBySubDeptResponse>> call, Throwable t) {
                Toast.makeText(CompaintRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Loads gram panchayats for one district code, sent as the single value.
     */
    private void setGPByDistId(ComanSingleValueRequestBean comanSingleValueRequestBean) {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.show();

        Gson gson = new Gson();
        String json = gson.toJson(comanSingleValueRequestBean);
        Call<List<GetGPByDistIdResponseBean>> getGPByDistIdResponseBeanCall = apiInterface.getGPByDistId(json);
        getGPByDistIdResponseBeanCall.enqueue(new Callback<List<GetGPByDistIdResponseBean>>() {
            @Override
            public void onResponse(Call<List<GetGPByDistIdResponseBean>> call, Response<List<GetGPByDistIdResponseBean>> response) {

                // The field takes the body even when it is null; in that case the spinner keeps
                // its old adapter.
                getGPByDistIdResponseBeanList = response.body();

                // An empty list, as for the villages, leaves the placeholder alone in a new adapter.
                if (getGPByDistIdResponseBeanList != null) {
                    GetGPByDistIdResponseBean getGPByDistIdResponseBean = new GetGPByDistIdResponseBean();
                    getGPByDistIdResponseBean.setGP_Code("0");
                    getGPByDistIdResponseBean.setGP_Name_H("Select Gram panchayat");
                    getGPByDistIdResponseBeanList.add(0, getGPByDistIdResponseBean);
                    spinner_gram_panchayatt.setAdapter(new GramPanchayatAdaptor(CompaintRegistrationActivity.this, getGPByDistIdResponseBeanList));
                }
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<List<GetGPByDistIdResponseBean>> call, Throwable t) {
                Toast.makeText(CompaintRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Loads villages for a "districtCode|gpCode" value built by the gram panchayat listener.
     */
    private void setGramByGPorDistID(ComanSingleValueRequestBean comanSingleValueRequestBean) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.show();

        Gson gson = new Gson();
        String json = gson.toJson(comanSingleValueRequestBean);

        Call<List<GetGramResponseBean>> getGramResponseBeanCall = apiInterface.getVillageByDistIdByGPId(json);
        getGramResponseBeanCall.enqueue(new Callback<List<GetGramResponseBean>>() {
            @Override
            public void onResponse(Call<List<GetGramResponseBean>> call, Response<List<GetGramResponseBean>> response) {
                // A null body sets the field to null and leaves the village spinner as it was.
                getGramResponseBeanList = response.body();

                if (getGramResponseBeanList != null) {
                    GetGramResponseBean getGramResponseBean = new GetGramResponseBean();
                    getGramResponseBean.setVillage_Code("0");
                    getGramResponseBean.setVillage_Name_H("Select Gram");
                    getGramResponseBeanList.add(0, getGramResponseBean);
                    spinner_gram.setAdapter(new GramAdaptor(CompaintRegistrationActivity.this, getGramResponseBeanList));
                }
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<GetGramResponseBean>> call, Throwable t) {
                Toast.makeText(CompaintRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

            }
        });
    }

    /**
     * Loads either distribution centres or thanas for a value prefixed "VK|" or "Thana|" by the
     * sub division listener.
     */
    private void setDistributionCenterElseThana(ComanSingleValueRequestBean comanSingleValueRequestBean) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.show();

        Gson gson = new Gson();
        String json = gson.toJson(comanSingleValueRequestBean);

        Call<List<GetDistributionCenterORThana>> getDistributionCenterORThanaCall = apiInterface.getDistributionCenterElseThana(json);
        getDistributionCenterORThanaCall.enqueue(new Callback<List<GetDistributionCenterORThana>>() {
            @Override
            public void onResponse(Call<List<GetDistributionCenterORThana>> call, Response<List<GetDistributionCenterORThana>> response) {

                getDistributionCenterORThanaList = response.body();
                if (getDistributionCenterORThanaList != null) {
                    GetDistributionCenterORThana getDistributionCenterORThana = new GetDistributionCenterORThana();
                    getDistributionCenterORThana.setValue_id("0");
                    getDistributionCenterORThana.setValue_name("Select data");
                    getDistributionCenterORThanaList.add(0, getDistributionCenterORThana);
                    // The target spinner is chosen again at answer time from the stored tag list,
                    // so it follows whichever sub department is current when the response arrives.
                    if (getDistrictBySubDeptResponseBean.getSubDepartmentTagList().get(0).VK.equalsIgnoreCase("Y")) {
                        spinner_distributio_center.setAdapter(new DistributionCenterOrThanaAdaptor(CompaintRegistrationActivity.this, getDistributionCenterORThanaList));

                    } else {
                        spinner_thana.setAdapter(new DistributionCenterOrThanaAdaptor(CompaintRegistrationActivity.this, getDistributionCenterORThanaList));
                    }
                }
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<GetDistributionCenterORThana>> call, Throwable t) {
                Toast.makeText(CompaintRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Loads institutions for the chosen sub department; their ids are sent as the education code.
     */
    private void getInstBySubDeptId(ComanSingleValueRequestBean comanSingleValueRequestBean) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.show();

        Gson gson = new Gson();
        String json = gson.toJson(comanSingleValueRequestBean);

        Call<List<GetInstBySubDeptIdResponseBean>> getInstBySubDeptIdResponseBeanCall = apiInterface.getInstBySubDeptId(json);
        getInstBySubDeptIdResponseBeanCall.enqueue(new Callback<List<GetInstBySubDeptIdResponseBean>>() {
            @Override
            public void onResponse(Call<List<GetInstBySubDeptIdResponseBean>> call, Response<List<GetInstBySubDeptIdResponseBean>> response) {

                if (getInstBySubDeptIdResponseBeanList != null) {
                    getInstBySubDeptIdResponseBeanList = null;
                }
                // A null body sets the field to null and leaves the education spinner unchanged.
                getInstBySubDeptIdResponseBeanList = response.body();

                if (getInstBySubDeptIdResponseBeanList != null) {
                    GetInstBySubDeptIdResponseBean getInstBySubDeptIdResponseBean = new GetInstBySubDeptIdResponseBean();
                    getInstBySubDeptIdResponseBean.setValue_id("0");
                    getInstBySubDeptIdResponseBean.setValue_name("Select data");
                    getInstBySubDeptIdResponseBeanList.add(0, getInstBySubDeptIdResponseBean);
                    spinner_eduation.setAdapter(new EducationAdaptor(CompaintRegistrationActivity.this, getInstBySubDeptIdResponseBeanList));
                }
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<List<GetInstBySubDeptIdResponseBean>> call, Throwable t) {
                Toast.makeText(CompaintRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both return false, which makes submit send
     * "0" or "" for that row.
     */
    public boolean checkVisibleOrNot(LinearLayout view) {
        if (view.getVisibility() == View.VISIBLE)
            return true;
        else
            return false;
    }

    /**
     * This sends the complaint as JSON. Any non-null response disables submit and adds 1 to the
     * stored counter. A null body or a failed call leaves submit enabled and the counter
     * unchanged.
     */
    private void compaintRegistration(CompaintRegistrationRequestBean compaintRegistrationRequestBean) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.show();

        Gson gson = new Gson();
        String json = gson.toJson(compaintRegistrationRequestBean);

        Call<CompaintRegistrationResponseBean> compaintRegistrationResponseBeanCall = apiInterface.compaintRegistration(json);
        compaintRegistrationResponseBeanCall.enqueue(new Callback<CompaintRegistrationResponseBean>() {
            @Override
            public void onResponse(Call<CompaintRegistrationResponseBean> call, Response<CompaintRegistrationResponseBean> response) {

                // The body is kept in a field, though only its message and error flag are read
                // here.
                compaintRegistrationResponseBean = response.body();
                if (compaintRegistrationResponseBean != null) {
                    Toast.makeText(CompaintRegistrationActivity.this, compaintRegistrationResponseBean.getMessage(), Toast.LENGTH_SHORT).show();
                    // Submit is disabled as soon as any body arrives, whatever its error value.
                    btn_submit.setEnabled(false);
                    UserPreference.setAPICallValueZero(CompaintRegistrationActivity.this, 1);
                    // An error value of "1" shows the server's message; any other value shows a
                    // generic message. Both dialogs offer a way back to the main screen.
                    if (compaintRegistrationResponseBean.getError().equalsIgnoreCase("1")) {
                        showAlertDialog(compaintRegistrationResponseBean.getMessage());
                    } else {
                        showAlertDialog("Something went wrong..");
                    }
                }
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<CompaintRegistrationResponseBean> call, Throwable t) {
                // On a failed call submit stays enabled, so the user can tap again.
                Toast.makeText(CompaintRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Shows a long snackbar anchored on the given view, white text and a dismiss action; used for
     * each validation prompt.
     */
    public void showTost(View v, String message) {

        final Snackbar snack;

        snack = Snackbar.make(v, message, Snackbar.LENGTH_LONG);

        View snackbarView = snack.getView();

        TextView textView = snackbarView.findViewById(R.id.snackbar_text);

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
     * Neither back nor an outside tap closes this dialog, so the user must pick a button. OK opens
     * MainActivity and finishes this screen; dismiss leaves the form open with whatever state
     * submit is in.
     */
    public void showAlertDialog(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.app_name));

        // Setting Dialog Message
        alertDialog.setMessage(message);

        alertDialog.setCancelable(false);

        // Setting OK Button
        alertDialog.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(CompaintRegistrationActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Setting Cancel Button
        alertDialog.setNegativeButton(getString(R.string.label_dismiss), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.setCancelable(false);
        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Loads wards for a "districtCode|blockId" value built by the block listener.
     */
    private void getWardByBlockByDistID(ComanSingleValueRequestBean comanSingleValueRequestBean) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.show();

        Gson gson = new Gson();
        String json = gson.toJson(comanSingleValueRequestBean);

        Call<List<GetWardByBlockByDistIDResponseBean>> getWardByBlockByDistIDResponseBeanCall = apiInterface.getWardByBlockByDistID(json);
        getWardByBlockByDistIDResponseBeanCall.enqueue(new Callback<List<GetWardByBlockByDistIDResponseBean>>() {
            @Override
            public void onResponse(Call<List<GetWardByBlockByDistIDResponseBean>> call, Response<List<GetWardByBlockByDistIDResponseBean>> response) {

                // The previous list is cleared before the field moves to the new body, emptying
                // what the old adapter shows.
                if (getWardByBlockByDistIDResponseBeanList != null) {
                    getWardByBlockByDistIDResponseBeanList.clear();
                }
                getWardByBlockByDistIDResponseBeanList = response.body();

                if (getWardByBlockByDistIDResponseBeanList != null) {
                    GetWardByBlockByDistIDResponseBean getWardByBlockResponseBean = new GetWardByBlockByDistIDResponseBean();
                    getWardByBlockResponseBean.setValue_id("0");
                    getWardByBlockResponseBean.setValue_name("Select data");
                    getWardByBlockByDistIDResponseBeanList.add(0, getWardByBlockResponseBean);
                    spinner_ward.setAdapter(new WardAdaptor(CompaintRegistrationActivity.this, getWardByBlockByDistIDResponseBeanList));
                }
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<List<GetWardByBlockByDistIDResponseBean>> call, Throwable t) {
                Toast.makeText(CompaintRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Builds one explicit intent per installed camera app and per gallery app, then wraps them in
     * a single chooser so the user picks a source.
     */
    private Intent selectImage() {
        final List<Intent> allIntents = new ArrayList<Intent>();
        final PackageManager packageManager = getPackageManager();

        // Camera apps
        final Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // queryIntentActivities lists every app that can handle image capture; each gets its own
        // intent bound to that app's component.
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            // The output extra is added only when outputFileUri is set; without it a camera app
            // returns just a small bitmap in the "data" extra.
            if (outputFileUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            }
            allIntents.add(intent);
        }
        // Filesystem.
        final Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        // Gallery apps are those that handle ACTION_GET_CONTENT for any image type.
        final List<ResolveInfo> listGallery = packageManager.queryIntentActivities(galleryIntent, 0);

        for (ResolveInfo res : listGallery) {
            final Intent intent = new Intent(galleryIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            allIntents.add(intent);
        }

        // The main intent is the documents activity if present, else the last one found
        Intent mainIntent = allIntents.get(allIntents.size() - 1);
        for (Intent intent : allIntents) {
            if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        // Removing the main intent keeps it from also appearing among the extra initial intents.
        allIntents.remove(mainIntent);

        // Chooser for the main intent, with all other options added
        final Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");
        // The remaining app intents are offered beside the main one in the same chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));
        return chooserIntent;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Handles only the image chooser's request code 200 with a success result; cancellations
        // leave the previous image in place.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            try {
                // A missing intent or action throws and is logged as another source
                imageReturnedIntent.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE);
                Log.e("IMG_SOURC", "C");
                // Any non-null action reaches this call, so a location lookup follows the image
                // choice whenever the returned intent carries an action.
                getLocation();
            } catch (Exception e) {
                Log.e("IMG_SOURC", "O");
            }
            // The preview is shown before decoding, so it stays visible even if reading the bitmap
            // fails.
            viewImage.setVisibility(View.VISIBLE);
            // With a URI, the image is read, scaled so its longer side is 500 pixels, encoded and
            // shown; a read error is only printed and base64Image keeps its earlier value.
            if(getPickImageResultUri(imageReturnedIntent)!=null) {
                picUri = getPickImageResultUri(imageReturnedIntent);
                try {
                    Log.e("Image", picUri.toString());
                    myBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), picUri);
                    myBitmap=getResizedBitmap(myBitmap,500);
                    encodeImage(myBitmap);
                    viewImage.setImageBitmap(myBitmap);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                // Reached only when no URI comes back, which for a null intent means the external
                // cache directory is unavailable; the bitmap then comes from the returned extras.
                myBitmap = (Bitmap) imageReturnedIntent.getExtras().get("data");
                encodeImage(myBitmap);
                viewImage.setImageBitmap(myBitmap);
            }
        }

        // Speech results are checked separately, so both request codes are handled by the same
        // method.
        if (requestCode == REQUEST_CODE_SPEECH_INPUT) {
            if (resultCode == RESULT_OK && imageReturnedIntent != null) {

                // Extract the recognised strings
                ArrayList<String> result_arr = imageReturnedIntent.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS);
                // Throws when the result list is missing; only the first, most likely result is
                // used.
                Objects.requireNonNull(result_arr);
                // Appends to the field, not to the current box text, so the box ends up holding
                // all recognised phrases joined by spaces; for example "water" then "supply" gives
                // " water supply".
                comp_details = comp_details + " " + result_arr.get(0);

                ed_comp_details.setText(comp_details);
            }
        }
    }


    /**
     * Get URI to the picked image: the camera output file for a capture, else the returned data.
     *
     * @param data the returned data of the activity result
     */
    public Uri getPickImageResultUri(Intent data) {
        // A null intent counts as a camera result, as does one whose action is image capture;
        // anything else returns the intent's data URI.
        boolean isCamera = true;
        if (data != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        return isCamera ? getCaptureImageOutputUri() : data.getData();
    }

    /**
     * Get the URI of the camera output file in the external cache directory.
     *
     * @return the URI of the output file, or null if the cache directory is unavailable
     */
    private Uri getCaptureImageOutputUri() {
        // The camera file is always "profile.png" in the external cache directory, so each capture
        // reuses that one path.
        Uri outputFileUri = null;
        File getImage = getExternalCacheDir();
        if (getImage != null) {
            outputFileUri = Uri.fromFile(new File(getImage.getPath(), "profile.png"));
        }
        return outputFileUri;
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        // Only the picked image URI is saved; the bitmap and its Base64 text are rebuilt only by
        // picking again.
        super.onSaveInstanceState(state);

        // Save the state of the image
        state.putParcelable("pic_uri", picUri);

    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);

        // Read the state of the image
        picUri = state.getParcelable("pic_uri");

    }

    //Resize Bitmap
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        // A ratio of exactly 1 takes the else branch: 800x800 gives 500x500. Smaller images are
        // enlarged too: 100x50 becomes 500x250. The int cast truncates: 1000x3 gives ratio about
        // 333.33 and height (int)(500/333.33) = 1.
        float bitmapRatio = (float) width / (float) height;
        // The longer side is set to maxSize and the other follows the aspect. For example,
        // 2000x1000 gives ratio 2.0 and 500x250, and 1000x2000 gives 0.5 and 250x500.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    //encode image to Base64 and keep it for the request

    private String encodeImage(Bitmap bm) {
        // Compresses to JPEG at quality 50, then encodes the bytes; Base64.DEFAULT inserts line
        // breaks, and the result is also stored in base64Image for the request.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] b = baos.toByteArray();
        base64Image = Base64.encodeToString(b, Base64.DEFAULT);
        return base64Image;
    }

    /**
     * Keeps, in input order, each wanted permission that hasPermission reports as not held.
     */
    private ArrayList findUnAskedPermissions(ArrayList<String> wanted) {
        ArrayList result = new ArrayList();

        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }


    /**
     * Only on Android M and above is the real grant state checked; on older versions every
     * permission counts as held.
     */
    private boolean hasPermission(String permission) {
        if (canAskPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        }
        return true;
    }

    /**
     * Greater than LOLLIPOP_MR1 means API 23 and above, the same range as the M check in
     * hasPermission.
     */
    private boolean canAskPermission() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 101 is handled; any other answer is ignored.
        switch (requestCode) {

            case ALL_PERMISSIONS_RESULT:
                Log.d("GPS", "onRequestPermissionsResult");
                // This rechecks each permission with checkSelfPermission rather than reading
                // grantResults. permissionsRejected is cleared first, so only this round's
                // refusals count.
                permissionsRejected.clear();
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }

                // When some permissions are still missing and the system says a rationale should
                // be shown for the first of them, the user is asked again. Without a rationale
                // nothing more happens, and canGetLocation stays false.
                if (permissionsRejected.size() > 0) {


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                            showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                // Requests only the still-missing permissions, under
                                                // the same code, so their answer returns to this
                                                // method.
                                                requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                                            }
                                        }
                                    });
                            // Returning here skips the break; canGetLocation stays false until a
                            // later round grants everything.
                            return;
                        }
                    }

                } else {
                    Log.d("GPS", "No rejected permissions.");
                    // Location becomes available only after every requested permission is held.
                    canGetLocation = true;
                }
                break;
        }

    }

    /**
     * OK runs the given listener; Cancel only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    /**
     * Function to show settings alert dialog
     */
    public void showSettingsAlert() {
        // Offers to open the system location settings; declining just closes the dialog and the
        // form stays usable without location.
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle("GPS is not Enabled!");

        // Setting Dialog Message
        alertDialog.setMessage("Do you want to turn on GPS?");

        // On pressing Settings button
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d("GPS", "onLocationChanged");
        updateUI(location);

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
        // Reuses getLocation, whose provider choice still depends on the flags read in onCreate.
        getLocation();
    }

    @Override
    protected void onDestroy() {
        // Updates that getLocation started end with the screen.
        if (locationManager != null) {
            // Stops any updates that getLocation registered for this activity before it is torn
            // down.
            locationManager.removeUpdates(CompaintRegistrationActivity.this);
        }
        super.onDestroy();
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Removes every update registered for this listener, including those from the other
        // provider.
        if (locationManager != null) {
            locationManager.removeUpdates(CompaintRegistrationActivity.this);
        }
    }

    /**
     * Prefers GPS over the network provider, registers this activity for updates, and takes the
     * provider's last known location into loc; that value may be null when the provider has no fix
     * yet.
     */
    private void getLocation() {
        try {

            // Does nothing but log while a permission request is pending or permissions were
            // refused.
            if (canGetLocation) {
                Log.d("GPS", "Can get location");
                if (isGPS) {
                    // from GPS
                    Log.d("GPS", "GPS on");
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                    if (locationManager != null) {
                        loc = locationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (loc != null) {
                            updateUI(loc);
                        }
                    }
                } else if (isNetwork) {
                    // from Network Provider
                    Log.d("GPS", "NETWORK_PROVIDER on");
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    if (locationManager != null) {
                        loc = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (loc != null) {
                            updateUI(loc);
                        }
                    }
                } else {
                    loc.setLatitude(0);
                    loc.setLongitude(0);
                    updateUI(loc);
                }
            } else {
                Log.d("GPS", "Can't get location");
            }

        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs the coordinates; it changes no state and updates no view.
     */
    private void updateUI(Location loc) {
        Log.d("GPS", "updateUI");
        Log.e("LAT", Double.toString(loc.getLatitude()));
        Log.e("LAT", Double.toString(loc.getLongitude()));
    }
}
