/*
 * Shows complaint records as cards in a RecyclerView for the complaint-list screen. The
 * constructor stores the activity, the list and a status code. onCreateViewHolder inflates one
 * card layout and MyViewHolder looks up its views once; onBindViewHolder then fills them from the
 * bean at the given position and colours the top strip by the status code. Every card in one
 * adapter gets the same strip colour, because the colour depends on the adapter-wide status and
 * not on each complaint.
 */
package com.zenraria.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.helpline.CompaintListActivity;
import com.zenraria.helpline.R;
import com.zenraria.response.ConsumerCompaintsResponseBean;

import java.util.List;

public class ConsumerComplaintHistoryRecyclerAdapter extends RecyclerView.Adapter<ConsumerComplaintHistoryRecyclerAdapter.MyViewHolder> {

    /**
     * Used only to look up label strings and colours from resources.
     */
    CompaintListActivity context;
    /**
     * Backing list read by position; it is held by reference, so edits to it show only after the
     * caller notifies the adapter.
     */
    List<ConsumerCompaintsResponseBean> complaintBeanList;
    /**
     * Status code for the whole list; it must be non-null because onBindViewHolder calls
     * equalsIgnoreCase on it.
     */
    String status;

    public ConsumerComplaintHistoryRecyclerAdapter(CompaintListActivity context, List<ConsumerCompaintsResponseBean> complaintBeanList, String status) {
        this.context = context;
        this.complaintBeanList = complaintBeanList;
        this.status = status;
    }

    @Override
    public ConsumerComplaintHistoryRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the item layout params from the
        // RecyclerView while leaving attachment to it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.consumer_complaint_history_list_item_adp, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ConsumerComplaintHistoryRecyclerAdapter.MyViewHolder holder, final int position) {
        // The RecyclerView passes a position in 0..getItemCount()-1, so this lookup stays inside
        // the list.
        ConsumerCompaintsResponseBean complaint = complaintBeanList.get(position);
        // Each line is a localized label, " : " and the bean value; string concatenation prints a
        // null value as the text "null", e.g. "label : null".
        holder.tv_complaint_n.setText(context.getResources().getString(R.string.label_complaint_no) + " : " + complaint.getCompid());
        holder.tv_Department.setText(context.getResources().getString(R.string.label_Department) + " : " + complaint.getDepartment());
        holder.tv_SubDepartment.setText(context.getResources().getString(R.string.label_sub_Department) + " : " + complaint.getSubDepartment());
        // The "..." suffix is added to every remark whatever its length, even a short one.
        holder.tv_CompRemarks.setText(context.getResources().getString(R.string.label_CompRemarks) + " : " + complaint.getCompRemarks() + "...");
        holder.tv_date.setText(complaint.getCompdate());
        holder.tv_StatusRemark.setText(context.getResources().getString(R.string.label_status) + " : " + complaint.getStatusRemark());
        // The match ignores case, so "pc" and "PC" pick the same colour; any code other than ALL,
        // PC or WIP, including an empty string, falls through to red.
        if (status.equalsIgnoreCase("ALL")) {
            holder.layout_top_strip.setBackgroundColor(context.getResources().getColor(R.color.green_dark));
        } else if (status.equalsIgnoreCase("PC")) {
            holder.layout_top_strip.setBackgroundColor(context.getResources().getColor(R.color.blue_dark));
        } else if (status.equalsIgnoreCase("WIP")) {
            holder.layout_top_strip.setBackgroundColor(context.getResources().getColor(R.color.yellow_dark));
        } else {
            holder.layout_top_strip.setBackgroundColor(context.getResources().getColor(R.color.red_dark));
        }


    }

    @Override
    public int getItemCount() {
        // Row count equals list size, so an empty list shows no cards.
        return complaintBeanList.size();
    }


    /**
     * Caches the card's child views so each bind doesn't search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_complaint_n, tv_Department, tv_SubDepartment, tv_CompRemarks, tv_date, tv_StatusRemark;
        LinearLayout layout_top_strip;

        public MyViewHolder(View view) {
            super(view);


            tv_complaint_n = (TextView) view.findViewById(R.id.tv_complaint_n);
            tv_Department = (TextView) view.findViewById(R.id.tv_Department);
            tv_SubDepartment = (TextView) view.findViewById(R.id.tv_SubDepartment);
            tv_CompRemarks = (TextView) view.findViewById(R.id.tv_CompRemarks);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_StatusRemark = (TextView) view.findViewById(R.id.tv_StatusRemark);
            layout_top_strip = (LinearLayout) view.findViewById(R.id.layout_top_strip);
        }
    }


}
