/*
 * Lets the user switch the app between Hindi and English. Each radio button's click saves the code
 * under "lang" in shared preferences, makes it the default Locale, pushes it into the base
 * context's resource configuration, and then shows a dialog that cannot be cancelled. The dialog's
 * OK button starts MainActivity again and finishes the current activity, so every screen is
 * rebuilt in the new language. When the view is built, the stored code decides which button starts
 * checked, and Hindi is used when nothing has been stored.
 */
package com.zenraria.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.zenraria.helpline.MainActivity;
import com.zenraria.helpline.R;
import com.zenraria.utils.UserPreference;

import java.util.Locale;

public class ChangeLanguageFragment extends Fragment {

    RadioButton radio_hindi, radio_english;

    SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.change_lang_fragment, container, false);
        // The preferences are fetched once here, and both click listeners below use the same
        // instance.
        prefs = getActivity().getSharedPreferences(UserPreference.MYPREFS, UserPreference.mode);

        radio_hindi = (RadioButton) view.findViewById(R.id.radio_hindi);
        radio_english = (RadioButton) view.findViewById(R.id.radio_english);


        radio_hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons are set by hand, so the button that was not clicked is cleared.
                radio_hindi.setChecked(true);
                radio_english.setChecked(false);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("lang", "hi");
                // commit() writes synchronously, so the new code is already stored before the
                // dialog can restart MainActivity.
                editor.commit();

                Locale locale = new Locale("hi");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                // Views that are already inflated keep their old text after this call, which is
                // why the dialog restarts the activity.
                getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
                showAlertDialog(getString(R.string.language_changed_msg));
            }
        });


        radio_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio_english.setChecked(true);
                radio_hindi.setChecked(false);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("lang", "en");
                editor.commit();
                Locale locale = new Locale("en");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
                showAlertDialog(getString(R.string.language_changed_msg));

            }
        });

        // With no stored value the default "hi" checks Hindi; "HI" also matches, and any other
        // stored value checks English.
        if (prefs.getString("lang", "hi").equalsIgnoreCase("hi")) {
            radio_hindi.setChecked(true);
        } else {
            radio_english.setChecked(true);
        }
        return view;

    }
    /**
     * The dialog cannot be cancelled, so its OK button is the only way out, and that button
     * relaunches MainActivity and finishes the current activity.
     */
    public void showAlertDialog(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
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
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
}
