/*
 * Shows a list of strings as tappable chips, highlighting each position whose entry in the static
 * keyisSelected map is true. initkey fills the map from select_flag_key, and both list
 * constructors and setDataNew call it. bindData then reads the map per row: when isselect_ is true
 * it uses a blue or gray style, and when false it gives both states one gray style. Taps pass the
 * row's position and text to the InterfaceSubject set through setSubjectclick.
 */
package com.taldavan.serviceapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.clickinterface.InterfaceSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MearsureAdapter extends RecyclerView.Adapter<MearsureAdapter.ViewHolder> {
    Context context;
    private List<String> list = new ArrayList<>();
    /**
     * Static, so every MearsureAdapter instance reads and writes the same map. Keys are list
     * positions, and initkey never removes entries at or past the current list size.
     */
    public static HashMap<Integer, Boolean> keyisSelected = new HashMap<>();
    /**
     * Position to highlight. The value -1 matches no index, so initkey marks every position false.
     */
    private int select_flag_key = -1;
    /**
     * Overwritten on each bind with the state of the row just bound, so it reflects only the last
     * bound row.
     */
    private boolean select_ = false;
    /**
     * When true, the selected position gets the blue highlight. When false, selected and
     * unselected rows look alike.
     */
    private boolean isselect_ = true;

    private InterfaceSubject subjectclick;

    /**
     * Leaves the list empty and the map untouched, so nothing is shown until setList is called.
     */
    public MearsureAdapter(Activity context) {
        this.context = context;
    }


    public MearsureAdapter(Context context, ArrayList<String> list, int select_key) {
        this.context = context;
        this.list = list;
        this.select_flag_key = select_key;
        initkey();
    }

    public MearsureAdapter(Context context, ArrayList<String> list, int select_key, Boolean isselect) {
        this.context = context;
        this.list = list;
        this.select_flag_key = select_key;
        this.isselect_ = isselect;
        initkey();
    }

    public void setSubjectclick(InterfaceSubject subjectclick) {
        this.subjectclick = subjectclick;
    }

    /**
     * Example: with three items and select_flag_key 1, the map becomes {0:false, 1:true, 2:false}.
     */
    public void initkey() {
        for (int j = 0; j < list.size(); j++) {
            if (j == select_flag_key) {
                keyisSelected.put(j, true);
            } else {
                keyisSelected.put(j, false);
            }
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_subscribe_ites_key, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Does not call initkey, so highlighting for the new list comes from whatever the map already
     * holds.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Only stores the index and redraws. bindData reads the map rather than select_flag_key, so
     * the highlighted row stays the same until initkey runs.
     */
    public void setData(int index) {
        this.select_flag_key = index;
        notifyDataSetChanged();
    }

    public void setData(int index, Boolean isselect) {
        this.select_flag_key = index;
        this.isselect_ = isselect;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the map from the new index before redrawing, which is what moves the highlight.
     */
    public void setDataNew(int index) {
        this.select_flag_key = index;
        initkey();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final RelativeLayout backgroundclick;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            backgroundclick = itemView.findViewById(R.id.rl_background);
        }

        public void bindData(String name, int postion) {
            if (isselect_) {
                // A position with no entry is shown as not selected.
                if (Boolean.TRUE.equals(keyisSelected.get(postion))) {//判断是否是true
                    tv_name.setText(name);
                    tv_name.setBackground(context.getResources().getDrawable(R.drawable.button_blue));
                    tv_name.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                    keyisSelected.put(postion, true);
                    select_ = true;
                } else { //不是true的时候，将其还原为未选中的状态
                    tv_name.setText(name);
                    tv_name.setBackground(context.getResources().getDrawable(R.drawable.button_f2f2f2));
                    tv_name.setTextColor(context.getResources().getColor(R.color.color_FF333333));
                    // Stores false even when the key was absent, so a position first seen here
                    // gains an explicit entry.
                    keyisSelected.put(postion, false);
                    select_ = false;
                }
            } else {
                if (Boolean.TRUE.equals(keyisSelected.get(postion))) {//判断是否是true
                    tv_name.setText(name);
                    tv_name.setBackground(context.getResources().getDrawable(R.drawable.button_blue_gray_f9));
                    tv_name.setTextColor(context.getResources().getColor(R.color.color_FF333333));
                    keyisSelected.put(postion, true);
                    select_ = true;
                } else { //不是true的时候，将其还原为未选中的状态
                    tv_name.setText(name);
                    tv_name.setBackground(context.getResources().getDrawable(R.drawable.button_blue_gray_f9));
                    tv_name.setTextColor(context.getResources().getColor(R.color.color_FF333333));
                    keyisSelected.put(postion, false);
                    select_ = false;
                }
            }

            backgroundclick.setOnClickListener(v -> {
                if (subjectclick != null)
                    subjectclick.SubjectClickli(postion, name);

            });
        }
    }

}
