/*
 * Lists hot provinces, each row showing the province name followed by its count in parentheses,
 * and opens CustomerinqueryActivity for the tapped one. setDatas swaps in a new list and redraws.
 * onBindViewHolder attaches a click listener that sends the province's id, name and code as the
 * extras provider_id, provider_name and provider_code.
 */
package com.taldavan.serviceapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.api.type.AreaDataListBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.precisematchingpage.CustomerinqueryActivity;

import java.util.List;

public class RmAdapter extends RecyclerView.Adapter<RmAdapter.ViewHolder> {
    List<AreaDataListBean.HotDTO> hotdata;
    private Context context;

    public RmAdapter(Context context, List<AreaDataListBean.HotDTO> hotdata) {
        this.context = context;
        this.hotdata = hotdata;
    }

    public void setDatas(List<AreaDataListBean.HotDTO> data) {
        // A null argument is ignored, so the current list stays on screen.
        if (data != null) {
            this.hotdata = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rm_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (hotdata != null && hotdata.size() > 0) {
            AreaDataListBean.HotDTO hotdataBean = hotdata.get(position);
            // For a province named Hebei with num 12, the text reads Hebei(12).
            holder.hot_top_city.setText(hotdataBean.province + "(" + hotdataBean.num + ")");

            holder.hot_top_city.setOnClickListener(v -> {
                // The Context given to the constructor starts the activity. The extras carry
                // fields of the item captured when this row was bound.
                context.startActivity(new Intent(context, CustomerinqueryActivity.class).putExtra("provider_id", hotdataBean.id)
                        .putExtra("provider_name", hotdataBean.province).putExtra("provider_code", hotdataBean.code));
            });
        }
    }

    @Override
    public int getItemCount() {
        // Dereferences hotdata without a null check, so the list passed to the constructor must be
        // non-null.
        return hotdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView hot_top_city;

        public ViewHolder(View itemView) {
            super(itemView);
            hot_top_city = itemView.findViewById(R.id.hot_top_city);
        }
    }

}
