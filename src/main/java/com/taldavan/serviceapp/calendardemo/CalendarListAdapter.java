/*
 * Draws the DateEntity cells of a month grid and keeps the picked range in hashMap, with key 0 for
 * the start and key 1 for the end. A tap on a date runs pick, which updates the map and redraws
 * every cell, then tells the click listener. onBindViewHolder colors each cell by comparing its
 * getMillion value with the map's entries. setHashMap restores a range, and getHashMap hands back
 * the live map.
 */
package com.taldavan.serviceapp.calendardemo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Month grid for picking a date range. The first tap on a day picks the start (key 0 of the map),
 * the next one on or after it the end (key 1); a tap before the start moves the start, and a tap
 * once both are set starts over. Days in between are shaded.
 */
public class CalendarListAdapter extends RecyclerView.Adapter<CalendarListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(CalendarListAdapter adapter, View view, int position);
    }

    private List<DateEntity> list = new ArrayList<>();
    private HashMap<Integer, DateEntity> hashMap = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    public void setList(List<DateEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Takes a copy of the start (0) and end (1) cells to show as picked.
     */
    public void setHashMap(HashMap<Integer, DateEntity> map) {
        // A new map is built instead of clearing the old one, so a map returned earlier by
        // getHashMap stops tracking the adapter. Null values are skipped, so a null from get(0) or
        // get(1) always means unset.
        hashMap = new HashMap<>();
        for (Integer key : map.keySet()) {
            if (map.get(key) != null) {
                hashMap.put(key, map.get(key));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, not a copy: pick changes what the caller holds, and the caller's
     * changes show on the next redraw.
     */
    public HashMap<Integer, DateEntity> getHashMap() {
        return hashMap;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void pick(DateEntity entity) {
        DateEntity start = hashMap.get(0);
        // Picks on days 10, 12 and 8 run like this: 10 sets the start, 12 is not earlier so it
        // becomes the end, and 8 finds both set, so the map is cleared and 8 starts over. Tapping
        // the start again makes it the end too, a one-day range.
        if (start == null || hashMap.get(1) != null) {
            hashMap.clear();
            hashMap.put(0, entity);
        } else if (entity.getMillion() < start.getMillion()) {
            hashMap.put(0, entity);
        } else {
            hashMap.put(1, entity);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_day, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DateEntity entity = list.get(position);
        holder.day.setText(entity.getDay());
        DateEntity start = hashMap.get(0);
        DateEntity end = hashMap.get(1);
        long time = entity.getMillion();
        boolean edge = entity.isDate() && ((start != null && start.getMillion() == time)
                || (end != null && end.getMillion() == time));
        // Strict bounds keep the start and end cells out of the shaded band, and with only a start
        // set nothing is shaded.
        boolean inside = entity.isDate() && start != null && end != null
                && time > start.getMillion() && time < end.getMillion();
        if (edge) {
            holder.day.setBackgroundResource(R.color.color_FF1890FF);
            holder.day.setTextColor(holder.itemView.getResources().getColor(R.color.white));
        } else if (inside) {
            holder.day.setBackgroundResource(R.color.color_FFE9F5FF);
            holder.day.setTextColor(holder.itemView.getResources().getColor(R.color.color_FF333333));
        } else {
            holder.day.setBackgroundResource(R.color.white);
            holder.day.setTextColor(holder.itemView.getResources().getColor(
                    entity.isDate() ? R.color.color_FF333333 : R.color.color_999999));
        }
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // Taps on cells that are not dates, or on rows with no adapter position, are ignored.
            if (index == RecyclerView.NO_POSITION || !list.get(index).isDate()) {
                return;
            }
            // pick runs before the listener, so the listener already sees the updated map through
            // getHashMap.
            pick(list.get(index));
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView day;

        ViewHolder(View view) {
            super(view);
            day = view.findViewById(R.id.tv_day);
        }
    }
}
