package com.zenraria.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenraria.response.GramPanchayatResponseBean;

import java.util.List;

/**
 * Spinner adapter showing the name of each gram panchayat, in list order.
 */
public class GramListAdaptor extends ArrayAdapter<String> {

    public GramListAdaptor(Context context, List<GramPanchayatResponseBean> list) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        for (GramPanchayatResponseBean item : list) add(item.getGramPanchayat_name());
    }
}
