package com.zenraria.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenraria.response.GetGramResponseBean;

import java.util.List;

/**
 * Spinner adapter showing the name of each village, in list order.
 */
public class GramAdaptor extends ArrayAdapter<String> {

    public GramAdaptor(Context context, List<GetGramResponseBean> list) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        for (GetGramResponseBean item : list) add(item.getVillage_Name_H());
    }
}
