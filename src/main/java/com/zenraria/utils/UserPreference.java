/*
 * Stores one user's profile, a date string and a running counter in a single private
 * SharedPreferences file, and reads them back. setPreference writes each UserBean field under a
 * fixed key, and getPreference reads the same keys into a new UserBean, so the key strings in both
 * methods must stay identical. getUserId reads only the caller id key. Every write ends with
 * commit, which saves synchronously and blocks the calling thread until storage finishes.
 */
package com.zenraria.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.zenraria.response.UserBean;

public class UserPreference {

    /**
     * Every method opens this one file name, so changing it would hide all values saved earlier.
     */
    public static final String MYPREFS = "MySharedPrefrences";

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    public static final int mode = Activity.MODE_PRIVATE;

    /**
     * Overwrites each profile key from the bean; a null getter value removes that key rather than
     * storing null.
     */
    public static void setPreference(Context context, UserBean userBean) {
        SharedPreferences preferences = context
                .getSharedPreferences(MYPREFS, mode);
        Editor editor = preferences.edit();
        editor.putString("callerid", userBean.getCallerid());
        editor.putString("phoneno", userBean.getPhoneno());
        editor.putString("callername", userBean.getCallername());
        editor.putString("callersurname", userBean.getCallersurname());
        editor.putString("callercityname", userBean.getCallercityname());
        editor.putString("calleraddress", userBean.getCalleraddress());
        editor.putString("callaltno", userBean.getCallaltno());
        editor.putString("callemailid", userBean.getCallemailid());
        editor.putString("callerdistrict", userBean.getCallerdistrict());
        editor.putString("callerblockcode", userBean.getCallerblockcode());
        editor.putString("callerGPcode", userBean.getCallerGPcode());
        editor.putString("AadharNo", userBean.getAadharNo());
        editor.putString("District_Name_H", userBean.getDistrict_Name_H());
        editor.putString("Block_Name_H", userBean.getBlock_Name_H());
        editor.putString("GP_Name_H", userBean.getGP_Name_H());
        editor.putString("Gender", userBean.getGender());
        editor.commit();
    }

    /**
     * Builds a fresh bean each call, so any key never saved comes back as a null field and callers
     * must handle nulls before a profile exists.
     */
    public static UserBean getPreference(Context context) {
        UserBean userBean = new UserBean();
        SharedPreferences pref = context.getSharedPreferences(MYPREFS,
                mode);
        userBean.setCallerid(pref.getString("callerid", null));
        userBean.setPhoneno(pref.getString("phoneno", null));
        userBean.setCallername(pref.getString("callername", null));
        userBean.setCallersurname(pref.getString("callersurname", null));
        userBean.setCallercityname(pref.getString("callercityname", null));
        userBean.setCalleraddress(pref.getString("calleraddress", null));
        userBean.setCallaltno(pref.getString("callaltno", null));
        userBean.setCallemailid(pref.getString("callemailid", null));
        userBean.setCallerdistrict(pref.getString("callerdistrict", null));
        userBean.setCallerblockcode(pref.getString("callerblockcode", null));
        userBean.setCallerGPcode(pref.getString("callerGPcode", null));
        userBean.setAadharNo(pref.getString("AadharNo", null));
        userBean.setDistrict_Name_H(pref.getString("District_Name_H", null));
        userBean.setBlock_Name_H(pref.getString("Block_Name_H", null));
        userBean.setGP_Name_H(pref.getString("GP_Name_H", null));
        userBean.setGender(pref.getString("Gender", null));

        return userBean;
    }

    public static String getUserId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(MYPREFS,
                mode);
        // Returns null until setPreference has stored a caller id.
        return pref.getString("callerid", null);
    }

    public static void setCurrentDatePreference(Context context, String currentDate) {
        SharedPreferences preferences = context
                .getSharedPreferences(MYPREFS, mode);
        Editor editor = preferences.edit();
        editor.putString("current_date", currentDate);
        editor.commit();
    }

    public static String getCurrentDatePreference(Context context) {
        SharedPreferences pref = context.getSharedPreferences(MYPREFS,
                mode);
        // Defaults to a single space, not null or empty, so comparing it with a real date fails
        // until a date is stored.
        return pref.getString("current_date", " ");
    }

    /**
     * Zero resets the counter; any other value is added to the stored count, e.g. stored 3 with
     * value 2 saves 5, and a negative value lowers it; the int sum wraps on overflow.
     */
    public static void setAPICallValueZero(Context context, int value) {
        SharedPreferences preferences = context
                .getSharedPreferences(MYPREFS, mode);
        Editor editor = preferences.edit();
        if (value == 0)
            editor.putInt("current_call_value", 0);
        else
            editor.putInt("current_call_value", (getAPICallValueZero(context) + value));
        editor.commit();
    }

    public static int getAPICallValueZero(Context context) {
        SharedPreferences pref = context.getSharedPreferences(MYPREFS,
                mode);
        // Returns 0 when the counter was never set or was just reset.
        return pref.getInt("current_call_value", 0);
    }
}
