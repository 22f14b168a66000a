/*
 * RecyclerView adapter that lists the names in a DefaultBean list and marks the row at select_flag
 * with blue text, a visible icon and a tinted background. The other rows get dark grey text, no
 * icon and a white background. Row clicks are passed with their position to the ServiceTopclick
 * set by setServicetopclick. The caller moves the mark by passing the new index to
 * setNewData(int), which rebinds every row.
 */
package com.taldavan.serviceapp.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.DefaultBean;

import java.util.List;

public class TabPopupWindownew extends RecyclerView.Adapter<TabPopupWindownew.ServerHolder> {
    private List<DefaultBean> store;
    Context cxt;
    LayoutInflater mInflater;
    public ServiceTopclick servicetopclick;
    /**
     * Index of the marked row; a value outside 0 to size-1 marks no row.
     */
    public int select_flag = 0;
    public TabPopupWindownew(List<DefaultBean> store, Activity activity, int select_flag) {
        this.store = store;
        this.cxt = activity;
        this.select_flag = select_flag;
        mInflater = LayoutInflater.from(activity);
    }

    public void setServicetopclick(ServiceTopclick servicetopclick) {
        this.servicetopclick = servicetopclick;
    }

    public void setNewData(List<String> mListTab) {
        this.notifyDataSetChanged();
    }

    public void setNewData(int select_flag) {
        this.select_flag = select_flag;
        this.notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ServerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.activity_popwindow_by_item, parent, false);
        ServerHolder holder = new ServerHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(@NonNull ServerHolder holder, int position) {
        holder.textView.setText(store.get(position).getName());
        // After a change every row is rebound and recomputes its colours here. Both branches set
        // all three properties, so a recycled holder never keeps an old highlight.
        if (select_flag == position) {
            holder.textView.setTextColor(Color.parseColor("#1890ff"));
            holder.imageview.setVisibility(View.VISIBLE);
            holder.rl_background.setBackgroundResource(R.color.color_f1f8ff);
        } else {
            holder.textView.setTextColor(Color.parseColor("#333333"));
            holder.imageview.setVisibility(View.GONE);
            holder.rl_background.setBackgroundResource(R.color.white);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (servicetopclick != null) {
                    // Clicks made while no listener is set are ignored.
                    servicetopclick.servicetoponclick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return store == null ? 0 : store.size();
    }

    /**
     * Holds the three views each row styles, looked up by id from activity_popwindow_by_item.
     */
    public class ServerHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final ImageView imageview;
        private final RelativeLayout rl_background;

        public ServerHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            imageview = itemView.findViewById(R.id.iv_icon);
            rl_background = itemView.findViewById(R.id.rl_background);
        }
    }

    public interface ServiceTopclick {
        void servicetoponclick(View view, int pos);

    }


}
