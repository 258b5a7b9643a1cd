/*
 * Shows the signed-in consumer's stored profile as read-only text lines. onCreate reads each field
 * from the locally saved UserBean through UserPreference and puts a localized label in front of
 * it, so no server call is made. The action bar's up arrow is turned on here, and
 * onOptionsItemSelected handles it.
 */
package com.zenraria.helpline;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenraria.utils.UserPreference;
import com.zenraria.utils.Utils;

public class ConsumerProfileActivity extends AppCompatActivity {
    TextView ed_username,ed_phone_no,ed_email_hint,ed_AadharNo,ed_GP_Name_H,ed_Block_Name_H,ed_address,ed_District_Name_H;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_profile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.nav_profile);
        // The connectivity check only raises a dialog and does not stop the screen. The profile
        // still loads below, because every value comes from local preferences.
        if (!Utils.isNetworkConnected(ConsumerProfileActivity.this)){
            Utils.noInternetConnectionDailog(ConsumerProfileActivity.this);
        }
        ed_username = (TextView)findViewById(R.id.ed_username);
        ed_phone_no = (TextView)findViewById(R.id.ed_phone_no);
        ed_email_hint = (TextView)findViewById(R.id.ed_email_hint);
        ed_AadharNo = (TextView)findViewById(R.id.ed_AadharNo);
        ed_GP_Name_H = (TextView)findViewById(R.id.ed_GP_Name_H);
        ed_Block_Name_H = (TextView)findViewById(R.id.ed_Block_Name_H);
        ed_address = (TextView)findViewById(R.id.ed_address);
        ed_District_Name_H = (TextView)findViewById(R.id.ed_District_Name_H);

        // Each line is built as label + " :" + value. UserPreference.getPreference is called again
        // for every field rather than cached once.
        ed_username.setText(getResources().getString(R.string.user_name)+" :"+UserPreference.getPreference(ConsumerProfileActivity.this).getCallername());
        // The phone line adds no " :" separator, so the label resource text is used exactly as it
        // stands.
        ed_phone_no.setText(getResources().getString(R.string.label_complaint_phone_no)+UserPreference.getPreference(ConsumerProfileActivity.this).getPhoneno());
        ed_email_hint.setText(getResources().getString(R.string.email_hint)+" :"+UserPreference.getPreference(ConsumerProfileActivity.this).getCallemailid());
        // Only the Aadhar field has a fallback for a null value. Any other null getter result is
        // concatenated directly, which Java renders as the text "null".
        if (UserPreference.getPreference(ConsumerProfileActivity.this).getAadharNo()==null){
            ed_AadharNo.setText(getResources().getString(R.string.adhar_card_no)+" : Not available");
        }else {
            ed_AadharNo.setText(getResources().getString(R.string.adhar_card_no)+" :"+UserPreference.getPreference(ConsumerProfileActivity.this).getAadharNo());
        }

        ed_GP_Name_H.setText(getResources().getString(R.string.label_gram_panchayat)+" :"+UserPreference.getPreference(ConsumerProfileActivity.this).getGP_Name_H());
        ed_Block_Name_H.setText(getResources().getString(R.string.label_block_a)+" :"+UserPreference.getPreference(ConsumerProfileActivity.this).getBlock_Name_H());
        ed_District_Name_H.setText(getResources().getString(R.string.label_district)+" :"+UserPreference.getPreference(ConsumerProfileActivity.this).getDistrict_Name_H());
        ed_address.setText(getResources().getString(R.string.label_address)+" :"+UserPreference.getPreference(ConsumerProfileActivity.this).getCalleraddress());
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Defaults to true for the up arrow, which is handled here. Any other item takes the
        // result of the superclass.
        boolean result = true;
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives with the id android.R.id.home.
            // onBackPressed leaves this screen just as the system back key would.
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
