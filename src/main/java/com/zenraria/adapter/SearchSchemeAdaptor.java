/*
 * Lists schemes found by a search as rows showing the scheme name and its department.
 * onCreateViewHolder inflates a row, MyViewHolder caches the text views, and onBindViewHolder
 * writes two prefixed lines from the bean at the position.
 */
package com.zenraria.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.helpline.R;
import com.zenraria.helpline.SchemeSearchList;
import com.zenraria.response.SearchSchemeResponseBean;

import java.util.List;

public class SearchSchemeAdaptor extends RecyclerView.Adapter<SearchSchemeAdaptor.MyViewHolder> {

    SchemeSearchList context;
    List<SearchSchemeResponseBean> schemeBeanList;
    String status;

    public SearchSchemeAdaptor(SchemeSearchList context, List<SearchSchemeResponseBean> schemeBeanList) {
        this.context = context;
        this.schemeBeanList = schemeBeanList;
    }

    @Override
    public SearchSchemeAdaptor.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_scheme, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchSchemeAdaptor.MyViewHolder holder, final int position) {
        SearchSchemeResponseBean scheme = schemeBeanList.get(position);
        // These label prefixes are hard-coded text, not string resources, so they stay the same on
        // every device locale; a null name prints as "null".
        holder.tv_scheme.setText("योजनाए  : " + scheme.getSchemename());
        holder.tv_Department.setText("विभाग  : " + scheme.getDepartment());


    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return schemeBeanList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_scheme, tv_Department, tv_view;
        LinearLayout layout_top_strip;

        public MyViewHolder(View view) {
            super(view);


            tv_scheme = (TextView) view.findViewById(R.id.tv_scheme);
            tv_Department = (TextView) view.findViewById(R.id.tv_Department);
            tv_view = (TextView) view.findViewById(R.id.tv_view);
        }
    }


}
