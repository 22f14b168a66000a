/*
 * Lists Option names with a checkbox each. Ticks live in the public isSelected map keyed by
 * position, which onBindViewHolder reads but never writes. Clicks and long clicks only pass the
 * row's position to the OnItemClickLitener. Whoever changes isSelected must also notify the
 * adapter before a box redraws.
 */
package com.taldavan.serviceapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.form.Option;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.weight.OnItemClickLitener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Multi-select list of options: isSelected maps each position to whether it is ticked, starting
 * from the states given (missing positions start unticked).
 */
public class MultiAdapter extends RecyclerView.Adapter<MultiAdapter.ViewHolder> {
    private final ArrayList<Option> list;
    /**
     * Keys are the positions 0 to size-1 of list at construction time.
     */
    public HashMap<Integer, Boolean> isSelected = new HashMap<>();
    private OnItemClickLitener onItemClickLitener;

    public MultiAdapter(ArrayList<Option> list, HashMap<Integer, Boolean> selected) {
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            // A null map, a missing entry and a null entry all count as unticked; selected
            // {1=true} for three options gives {0=false, 1=true, 2=false}.
            Boolean checked = selected == null ? null : selected.get(i);
            isSelected.put(i, checked != null && checked);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(list.get(position).name);
        holder.check.setChecked(Boolean.TRUE.equals(isSelected.get(position)));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickLitener != null) {
                // The position is read at click time, not captured at bind, so it stays right
                // after items move; during a pending layout it can be NO_POSITION (-1) and is
                // handed on as is.
                onItemClickLitener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClickLitener != null) {
                onItemClickLitener.onItemLongClick(v, holder.getAdapterPosition());
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        CheckBox check;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            check = view.findViewById(R.id.cb_select);
        }
    }
}
