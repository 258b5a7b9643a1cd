package com.zenraria.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenraria.response.GetDataBySubAndDistResponse;

import java.util.List;

/**
 * Spinner adapter showing the name of each tehsil, block, circle or sub-division, in list order.
 */
public class BlockAdaptor extends ArrayAdapter<String> {

    public BlockAdaptor(Context context, List<GetDataBySubAndDistResponse> list) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        for (GetDataBySubAndDistResponse item : list) add(item.getValue_name());
    }
}
