/*
 * Lists the remark history of a complaint as rows in a RecyclerView for the remark screen. The
 * constructor takes the activity and the remark list; onCreateViewHolder inflates a row,
 * MyViewHolder caches its text views, and onBindViewHolder copies the remark text and its date
 * from the bean at the position straight into them, with no label prefixes.
 */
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

public class ConsumerComplaintRemarkRecyclerAdapter extends RecyclerView.Adapter<ConsumerComplaintRemarkRecyclerAdapter.MyViewHolder> {

    CheckRemarkListActivity context;
    /**
     * Read by position in onBindViewHolder and sized by getItemCount, so it must be non-null.
     */
    List<ComapintRemarkHistoryResponseBean> remarkBeanList;
    String status;

    public ConsumerComplaintRemarkRecyclerAdapter(CheckRemarkListActivity context, List<ComapintRemarkHistoryResponseBean> remarkBeanList) {
        this.context = context;
        this.remarkBeanList = remarkBeanList;
    }

    @Override
    public ConsumerComplaintRemarkRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.consumer_comp_remark_list_item_adp, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ConsumerComplaintRemarkRecyclerAdapter.MyViewHolder holder, final int position) {
        ComapintRemarkHistoryResponseBean remark = remarkBeanList.get(position);

        holder.compaint_remark.setText(remark.getRemarks());
        // The date string is shown as received, with no parsing or formatting.
        holder.tv_date.setText(remark.getStDate());


    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return remarkBeanList.size();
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
