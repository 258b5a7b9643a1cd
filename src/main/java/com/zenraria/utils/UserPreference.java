package com.zenraria.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.zenraria.response.UserBean;

/**
 * Every entry lives in one private preferences file named by MYPREFS.
 */
public class UserPreference {

    public static final String MYPREFS = "MySharedPrefrences";

    public static final int mode = Activity.MODE_PRIVATE;

    /**
     * All sixteen fields go into one editor and one synchronous commit(). Each key must match its
     * getPreference counterpart exactly, including case.
     */
    public static void setPreference(Context context, UserBean imgBean) {
        SharedPreferences preferences = context
                .getSharedPreferences(MYPREFS, mode);
        Editor editor = preferences.edit();
        editor.putString("callerid", imgBean.getCallerid());
        editor.putString("phoneno", imgBean.getPhoneno());
        editor.putString("callername", imgBean.getCallername());
        editor.putString("callersurname", imgBean.getCallersurname());
        editor.putString("callercityname", imgBean.getCallercityname());
        editor.putString("calleraddress", imgBean.getCalleraddress());
        editor.putString("callaltno", imgBean.getCallaltno());
        editor.putString("callemailid", imgBean.getCallemailid());
        editor.putString("callerdistrict", imgBean.getCallerdistrict());
        editor.putString("callerblockcode", imgBean.getCallerblockcode());
        editor.putString("callerGPcode", imgBean.getCallerGPcode());
        editor.putString("AadharNo", imgBean.getAadharNo());
        editor.putString("District_Name_H", imgBean.getDistrict_Name_H());
        editor.putString("Block_Name_H", imgBean.getBlock_Name_H());
        editor.putString("GP_Name_H", imgBean.getGP_Name_H());
        editor.putString("Gender", imgBean.getGender());
        editor.commit();
    }

    /**
     * Fields whose key was never written come back null.
     */
    public static UserBean getPreference(Context context) {
        UserBean imgBean = new UserBean();
        SharedPreferences pref = context.getSharedPreferences(MYPREFS,
                mode);
        imgBean.setCallerid(pref.getString("callerid", null));
        imgBean.setPhoneno(pref.getString("phoneno", null));
        imgBean.setCallername(pref.getString("callername", null));
        imgBean.setCallersurname(pref.getString("callersurname", null));
        imgBean.setCallercityname(pref.getString("callercityname", null));
        imgBean.setCalleraddress(pref.getString("calleraddress", null));
        imgBean.setCallaltno(pref.getString("callaltno", null));
        imgBean.setCallemailid(pref.getString("callemailid", null));
        imgBean.setCallerdistrict(pref.getString("callerdistrict", null));
        imgBean.setCallerblockcode(pref.getString("callerblockcode", null));
        imgBean.setCallerGPcode(pref.getString("callerGPcode", null));
        imgBean.setAadharNo(pref.getString("AadharNo", null));
        imgBean.setDistrict_Name_H(pref.getString("District_Name_H", null));
        imgBean.setBlock_Name_H(pref.getString("Block_Name_H", null));
        imgBean.setGP_Name_H(pref.getString("GP_Name_H", null));
        imgBean.setGender(pref.getString("Gender", null));

        return imgBean;
    }

    /**
     * Reads the same "callerid" key that setPreference writes, without loading the whole bean.
     */
    public static String getUserId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(MYPREFS,
                mode);
        return pref.getString("callerid", null);
    }

    public static void setCurrentDatePreference(Context context, String imgBean) {
        SharedPreferences preferences = context
                .getSharedPreferences(MYPREFS, mode);
        Editor editor = preferences.edit();
        editor.putString("current_date", imgBean);
        editor.commit();
    }

    public static String getCurrentDatePreference(Context context) {
        SharedPreferences pref = context.getSharedPreferences(MYPREFS,
                mode);
        // Unlike the other getters, an unset date returns a single space, not null, so callers get
        // a non-null string that matches no real date.
        return pref.getString("current_date", " ");
    }

    public static void setAPICallValueZero(Context context, int imgBean) {
        SharedPreferences preferences = context
                .getSharedPreferences(MYPREFS, mode);
        Editor editor = preferences.edit();
        // Zero resets the counter; any other value is added to the stored one. With 3 stored,
        // passing 2 stores 5, and a negative value subtracts. The sum follows Java int arithmetic,
        // so it wraps past Integer.MAX_VALUE.
        if (imgBean == 0)
            editor.putInt("current_call_value", 0);
        else
            editor.putInt("current_call_value", (getAPICallValueZero(context) + imgBean));
        editor.commit();
    }

    public static int getAPICallValueZero(Context context) {
        SharedPreferences pref = context.getSharedPreferences(MYPREFS,
                mode);
        return pref.getInt("current_call_value", 0);
    }
}
