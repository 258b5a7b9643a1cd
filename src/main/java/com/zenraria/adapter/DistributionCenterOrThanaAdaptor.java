package com.zenraria.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenraria.response.GetDistributionCenterORThana;

import java.util.List;

/**
 * Spinner adapter showing the name of each distribution centre or thana, in list order.
 */
public class DistributionCenterOrThanaAdaptor extends ArrayAdapter<String> {

    public DistributionCenterOrThanaAdaptor(Context context, List<GetDistributionCenterORThana> list) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        for (GetDistributionCenterORThana item : list) add(item.getValue_name());
    }
}
