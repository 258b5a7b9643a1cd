package com.zenraria.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenraria.response.DepartmentResponseBean;

import java.util.List;

/**
 * Spinner adapter showing the name of each department, in list order.
 */
public class DepartmentAdaptor extends ArrayAdapter<String> {

    public DepartmentAdaptor(Context context, List<DepartmentResponseBean> list) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        for (DepartmentResponseBean item : list) add(item.getDepartment_name());
    }
}
