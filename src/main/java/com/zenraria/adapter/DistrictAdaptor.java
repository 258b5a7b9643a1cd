package com.zenraria.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenraria.response.DistrictListResponseBean;

import java.util.List;

/**
 * Spinner adapter showing the name of each district, in list order.
 */
public class DistrictAdaptor extends ArrayAdapter<String> {

    public DistrictAdaptor(Context context, List<DistrictListResponseBean> list) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        for (DistrictListResponseBean item : list) add(item.getDistrict_name());
    }
}
