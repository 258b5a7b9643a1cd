package com.zenraria.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenraria.response.GetWardByBlockByDistIDResponseBean;

import java.util.List;

/**
 * Spinner adapter showing the name of each ward, in list order.
 */
public class WardAdaptor extends ArrayAdapter<String> {

    public WardAdaptor(Context context, List<GetWardByBlockByDistIDResponseBean> list) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        for (GetWardByBlockByDistIDResponseBean item : list) add(item.getValue_name());
    }
}
