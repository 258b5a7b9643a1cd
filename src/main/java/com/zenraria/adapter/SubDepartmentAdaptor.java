package com.zenraria.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenraria.response.SubDepartment;

import java.util.List;

/**
 * Spinner adapter showing the name of each sub-department, in list order.
 */
public class SubDepartmentAdaptor extends ArrayAdapter<String> {

    public SubDepartmentAdaptor(Context context, List<SubDepartment> list) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        for (SubDepartment item : list) add(item.getSubDepname());
    }
}
