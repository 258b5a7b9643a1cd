package com.zenraria.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenraria.response.GetGPByDistIdResponseBean;

import java.util.List;

/**
 * Spinner adapter showing the name of each gram panchayat, in list order.
 */
public class GramPanchayatAdaptor extends ArrayAdapter<String> {

    public GramPanchayatAdaptor(Context context, List<GetGPByDistIdResponseBean> list) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        for (GetGPByDistIdResponseBean item : list) add(item.getGP_Name_H());
    }
}
