package com.zenraria.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenraria.response.BlockCodeResponseBean;

import java.util.List;

/**
 * Spinner adapter showing the name of each block, in list order.
 */
public class BlockListAdaptor extends ArrayAdapter<String> {

    public BlockListAdaptor(Context context, List<BlockCodeResponseBean> list) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        for (BlockCodeResponseBean item : list) add(item.getBlock_code_name());
    }
}
