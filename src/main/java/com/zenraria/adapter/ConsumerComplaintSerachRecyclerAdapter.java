/*
 * Shows complaints returned by a search as cards, reusing the item layout of the complaint history
 * list. The constructor stores the activity and the result list; onCreateViewHolder inflates a
 * card, MyViewHolder caches its views, and onBindViewHolder writes labelled lines from the bean at
 * the position. Unlike the history list it takes no status code, and every card gets one fixed
 * strip colour.
 */
package com.zenraria.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.helpline.R;
import com.zenraria.helpline.SerachCompaintActivity;
import com.zenraria.response.ConsumerCompaintsResponseBean;

import java.util.List;

public class ConsumerComplaintSerachRecyclerAdapter extends RecyclerView.Adapter<ConsumerComplaintSerachRecyclerAdapter.MyViewHolder> {

    SerachCompaintActivity context;
    /**
     * Backing list of search results; it must be non-null because getItemCount calls size on it.
     */
    List<ConsumerCompaintsResponseBean> complaintBeanList;

    public ConsumerComplaintSerachRecyclerAdapter(SerachCompaintActivity context, List<ConsumerCompaintsResponseBean> complaintBeanList) {
        this.context = context;
        this.complaintBeanList = complaintBeanList;
    }

    @Override
    public ConsumerComplaintSerachRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Same layout as the history list, so every ID looked up in MyViewHolder must exist in
        // that layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.consumer_complaint_history_list_item_adp, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ConsumerComplaintSerachRecyclerAdapter.MyViewHolder holder, final int position) {
        ConsumerCompaintsResponseBean complaint = complaintBeanList.get(position);
        // Each line is a localized label, " : " and the value; a null value is printed as "null".
        holder.tv_complaint_n.setText(context.getResources().getString(R.string.label_complaint_no) + " : " + complaint.getCompid());
        holder.tv_Department.setText(context.getResources().getString(R.string.label_Department) + " : " + complaint.getDepartment());
        holder.tv_SubDepartment.setText(context.getResources().getString(R.string.label_sub_Department) + " : " + complaint.getSubDepartment());
        // The "..." suffix is appended to every remark regardless of length.
        holder.tv_CompRemarks.setText(context.getResources().getString(R.string.label_CompRemarks) + " : " + complaint.getCompRemarks() + "...");
        // The date goes in unlabelled and unformatted.
        holder.tv_date.setText(complaint.getCompdate());
        holder.tv_StatusRemark.setText(context.getResources().getString(R.string.label_status) + " : " + complaint.getStatusRemark());
        // Every search result gets the same strip colour, so no status is shown by colour here.
        holder.layout_top_strip.setBackgroundColor(context.getResources().getColor(R.color.serach_color));


    }

    @Override
    public int getItemCount() {
        // An empty result list shows no cards.
        return complaintBeanList.size();
    }


    /**
     * Field for field the same as the history adapter's holder, since both bind the same layout.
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
