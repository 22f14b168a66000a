/*
 * Shows a list of strings as chips in a RecyclerView. The chip at the fixed index select gets
 * color_FF1890FF and the others get color_FF333333. setData swaps the whole list and redraws.
 */
package com.taldavan.serviceapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The labels of a trend chart (province, city, district, type, price, area) as a row of chips; the
 * chip at index select is drawn highlighted.
 */
public class Trendchatadapter extends RecyclerView.Adapter<Trendchatadapter.ViewHolder> {
    private final Context context;
    private List<String> list;
    /**
     * Fixed at construction and kept by setData, so after a new list the same index stays
     * highlighted; an index outside the list highlights nothing.
     */
    private final int select;

    public Trendchatadapter(List<String> list, Context context, int select) {
        this.list = list;
        this.context = context;
        this.select = select;
    }

    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trendchat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(list.get(position));
        // Both branches set a color, so a recycled holder never keeps the previous row's
        // highlight.
        holder.name.setTextColor(context.getResources().getColor(
                position == select ? R.color.color_FF1890FF : R.color.color_FF333333));
    }

    @Override
    public int getItemCount() {
        // A null list, whether from the constructor or from setData, shows no rows instead of
        // throwing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_trend_name);
        }
    }
}
