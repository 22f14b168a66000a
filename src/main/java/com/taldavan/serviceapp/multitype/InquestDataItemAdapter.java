/*
 * Plain RecyclerView adapter over a list of inspection-data entries. Each row inflates the
 * inspection-data layout, caches its list, title and toggle views, and receives the entry at its
 * position. Binding only stores the entry in the holder; none of the cached views are written
 * here.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.InquestData;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 详细勘验信息展示adapter
 */
public class InquestDataItemAdapter extends RecyclerView.Adapter<InquestDataItemAdapter.InquestDataItemView> {

    /**
     * Starts empty so getItemCount returns 0 before setItems is called.
     */
    private List<InquestData> inquestDataList = new ArrayList<>();

    @NonNull
    @Override
    public InquestDataItemAdapter.InquestDataItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_inquest_data, parent, false);
        return new InquestDataItemAdapter.InquestDataItemView(root);
    }

    @Override
    public void onBindViewHolder(@NonNull InquestDataItemAdapter.InquestDataItemView holder, int position) {
        // Holders are marked non-recyclable, so RecyclerView never reuses one for another
        // position.
        holder.setIsRecyclable(false);
        holder.setInquestData(inquestDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return inquestDataList.size();
    }

    /**
     * Keeps the caller's list by reference without copying and sends no change notification, so a
     * redraw needs a separate notify call; a null list would make getItemCount throw.
     */
    public void setItems(List<InquestData> it) {
        inquestDataList = it;
    }

    /**
     * item的ViewHolder
     */
    class InquestDataItemView extends RecyclerView.ViewHolder {
        private RecyclerView dataListView;
        private TextView title;
        private TextView expcol;

        InquestData inquestData;//数据实体
        Items items;
        MultiTypeAdapter adapter;

        InquestDataItemView(@NonNull View itemView) {
            super(itemView);

            dataListView = itemView.findViewById(R.id.rv_data);
            title = itemView.findViewById(R.id.tv_title);
            expcol = itemView.findViewById(R.id.tv_expcol);
        }

        /**
         * 设置详细勘验数据
         *
         * @param it
         */
        void setInquestData(InquestData it) {
            inquestData = it;
        }
    }
}
