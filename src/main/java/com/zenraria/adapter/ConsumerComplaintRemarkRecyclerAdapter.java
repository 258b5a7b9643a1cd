package com.zenraria.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.helpline.CheckRemarkListActivity;
import com.zenraria.helpline.R;
import com.zenraria.response.ComapintRemarkHistoryResponseBean;

import java.util.List;

/**
 * One row per remark, showing only the remark text and its date, with no label prefix.
 */
public class ConsumerComplaintRemarkRecyclerAdapter extends RecyclerView.Adapter<ConsumerComplaintRemarkRecyclerAdapter.MyViewHolder> {

    CheckRemarkListActivity context;
    List<ComapintRemarkHistoryResponseBean> complaintBeanList;
    String status;

    public ConsumerComplaintRemarkRecyclerAdapter(CheckRemarkListActivity context, List<ComapintRemarkHistoryResponseBean> complaintBeanList) {
        this.context = context;
        this.complaintBeanList = complaintBeanList;
    }

    @Override
    public ConsumerComplaintRemarkRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.consumer_comp_remark_list_item_adp, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ConsumerComplaintRemarkRecyclerAdapter.MyViewHolder holder, final int position) {
        ComapintRemarkHistoryResponseBean pa = complaintBeanList.get(position);

        // Values are shown exactly as the bean returns them, with no label text added.
        holder.compaint_remark.setText(pa.getRemarks());
        holder.tv_date.setText(pa.getStDate());


    }

    @Override
    public int getItemCount() {
        return complaintBeanList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_date, compaint_remark;
        LinearLayout layout_top_strip;

        public MyViewHolder(View view) {
            super(view);

            tv_date = (TextView) view.findViewById(R.id.tv_date);
            compaint_remark = (TextView) view.findViewById(R.id.compaint_remark);
            layout_top_strip = (LinearLayout) view.findViewById(R.id.layout_top_strip);

        }


    }


}
