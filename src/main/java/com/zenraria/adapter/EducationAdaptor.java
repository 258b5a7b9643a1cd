package com.zenraria.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenraria.response.GetInstBySubDeptIdResponseBean;

import java.util.List;

/**
 * Spinner adapter showing the name of each education institution, in list order.
 */
public class EducationAdaptor extends ArrayAdapter<String> {

    public EducationAdaptor(Context context, List<GetInstBySubDeptIdResponseBean> list) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        for (GetInstBySubDeptIdResponseBean item : list) add(item.getValue_name());
    }
}
