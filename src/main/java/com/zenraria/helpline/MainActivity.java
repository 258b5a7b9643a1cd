/*
 * Sets up the app's main screen. onCreate first applies the language saved under "lang", then
 * resets the daily complaint counter if the date has changed, and only then inflates the layout
 * and puts HomeFragment in R.id.container. The order matters because views inflated before the
 * locale update would keep the old language. The options menu either starts
 * ConsumerProfileActivity or puts ChangeLanguageFragment into the same container on the back
 * stack.
 */
package com.zenraria.helpline;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.zenraria.fragment.ChangeLanguageFragment;
import com.zenraria.fragment.HomeFragment;
import com.zenraria.utils.UserPreference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Hosts HomeFragment; the options menu leads to the profile and to the language choice.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ChangeLanguageFragment stores "lang"; apply it before any view is inflated.
        SharedPreferences prefs = getSharedPreferences(UserPreference.MYPREFS, UserPreference.mode);
        String lang = prefs.getString("lang", null);
        // With no saved language, the device locale is left as it is.
        if (lang != null) {
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Resources res = getBaseContext().getResources();
            Configuration config = new Configuration(res.getConfiguration());
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
            // Read again after the resource update so that the title bar shows the app name in the
            // chosen language.
            setTitle(R.string.app_name);
        }
        // On a new day the complaint counter starts again from zero.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        // Locale.US keeps the digits of the date string the same whatever language was applied
        // above, so the text comparison changes only when the day does. Any difference, including
        // a clock set back, resets the count.
        if (!today.equals(UserPreference.getCurrentDatePreference(this))) {
            UserPreference.setCurrentDatePreference(this, today);
            UserPreference.setAPICallValueZero(this, 0);
        }
        setContentView(R.layout.activity_main);
        // After a recreation the fragment manager restores the existing fragment, so adding
        // another one here would stack a second HomeFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(this, ConsumerProfileActivity.class));
        } else if (item.getItemId() == R.id.action_language) {
            // Kept on the back stack so that Back returns to HomeFragment instead of leaving the
            // activity.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new ChangeLanguageFragment())
                    .addToBackStack(null).commit();
        } else {
            // Unhandled items go to the superclass; every handled item returns true to mark the
            // event as consumed.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
