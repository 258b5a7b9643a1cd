package com.zenraria.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenraria.response.District;

import java.util.List;

/**
 * Spinner adapter showing the name of each district, in list order.
 */
public class DistrictsAdaptor extends ArrayAdapter<String> {

    public DistrictsAdaptor(Context context, List<District> list) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        for (District item : list) add(item.getDistrict_Name_H());
    }
}
