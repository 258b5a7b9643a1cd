package com.zenraria.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenraria.response.GetAttriBySubDeptResponse;

import java.util.List;

/**
 * Spinner adapter showing the name of each range of complaint, in list order.
 */
public class RangeOfCompAdaptor extends ArrayAdapter<String> {

    public RangeOfCompAdaptor(Context context, List<GetAttriBySubDeptResponse> list) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        for (GetAttriBySubDeptResponse item : list) add(item.getAttribname());
    }
}
