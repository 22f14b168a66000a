/*
 * Shows a list of string options as chips and colours them from a selection map keyed by position.
 * The constructors that take a list fill the map through initkey, marking only select_flag_key as
 * selected. bindData reads the map for each row and styles it, and passes taps with their position
 * and text to the InterfaceSubject if one is set. The map is static, so every instance of this
 * adapter shares the same entries, and the last initkey call decides which positions count as
 * selected. isselect_ switches between single-choice and multi-choice styling.
 */
package com.taldavan.serviceapp.multitype;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.clickinterface.InterfaceSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaimaiLuncisubscribeLayout extends RecyclerView.Adapter<PaimaiLuncisubscribeLayout.ViewHolder> {

    private List<String> list;
    //默认选中的位置为-1，说明一开始都沒有选中
    private int select_flag_key = -1;
    Context context;
    /**
     * Static and shared across instances. Keys are list positions, and entries for positions
     * beyond the current list are never removed.
     */
    public static HashMap<Integer, Boolean> keyisSelected = new HashMap<>();
    //最近一次绑定的条目是否为选中状态
    private boolean select_ = false;
    //判断是单选还多选 true单选  false多选
    private boolean isselect_ = true;
    private InterfaceSubject subjectclick;

    /**
     * Starts with an empty list and leaves the selection map untouched. setList supplies the items
     * later.
     */
    public PaimaiLuncisubscribeLayout(Activity context) {
        list = new ArrayList<>();
        this.context = context;
    }

    public PaimaiLuncisubscribeLayout(Context context, ArrayList<String> list, int select_flag_key) {
        this.context = context;
        this.list = list;
        this.select_flag_key = select_flag_key;

        initkey();
    }

    public PaimaiLuncisubscribeLayout(Context context, ArrayList<String> list, int select_flag_key, Boolean isselect) {
        this.context = context;
        this.list = list;
        this.select_flag_key = select_flag_key;
        this.isselect_ = isselect;
        initkey();
    }

    public void setSubjectclick(InterfaceSubject subjectclick) {
        this.subjectclick = subjectclick;
    }

    /**
     * Overwrites the entry for each position in the current list. With 3 items and select_flag_key
     * 1, the map becomes {0=false, 1=true, 2=false}. A key of -1 or past the end leaves every
     * entry false. It iterates over list, so list must be set first.
     */
    public void initkey() {
        for (int i = 0; i < list.size(); i++) {
            //一開始默認將選擇位置.選擇默認位置 select_flag_key
            if (i == select_flag_key) {
                keyisSelected.put(i, true);
            } else {
                keyisSelected.put(i, false);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_subscribe_ites_key, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.bindData(list.get(i), i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Only stores the key and redraws. The selection map keeps its entries, so the highlight does
     * not move until initkey runs, as it does in setDataNew.
     */
    public void setData(int select_flag_key) {
        this.select_flag_key = select_flag_key;
        notifyDataSetChanged();
    }

    public void setData(int select_flag_key, Boolean isselect) {
        this.select_flag_key = select_flag_key;
        this.isselect_ = isselect;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the map from the new key before redrawing, which clears the previous selection.
     */
    public void setDataNew(int select_flag_key) {
        this.select_flag_key = select_flag_key;
        //重新设置一次选中项
        initkey();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final RelativeLayout backgroundclick;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            backgroundclick = view.findViewById(R.id.rl_background);
        }

        public void bindData(final String str, final int position) {

            if (isselect_) {
                // 如果true 是单选
                if (Boolean.TRUE.equals(keyisSelected.get(position))) {
                    tv_name.setText(str);
                    tv_name.setBackground(context.getResources().getDrawable(R.drawable.button_blue));
                    tv_name.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                    // Writing the flag back also creates an entry for positions the map lacked,
                    // such as rows added through setList without a call to initkey.
                    keyisSelected.put(position, true);
                    select_ = true;
                } else {
                    tv_name.setText(str);
                    tv_name.setBackground(context.getResources().getDrawable(R.drawable.button_blue_gray_f9));
                    tv_name.setTextColor(context.getResources().getColor(R.color.color_FF333333));
                    keyisSelected.put(position, false);
                    select_ = false;
                }
            } else {
                // 如果false 是多选
                if (Boolean.TRUE.equals(keyisSelected.get(position))) {
                    tv_name.setText(str);
                    tv_name.setBackground(context.getResources().getDrawable(R.drawable.button_blue_gray_f9));
                    tv_name.setTextColor(context.getResources().getColor(R.color.color_FF333333));
                    keyisSelected.put(position, true);
                    select_ = true;
                } else {
                    tv_name.setText(str);
                    tv_name.setBackground(context.getResources().getDrawable(R.drawable.button_blue_gray_f9));
                    tv_name.setTextColor(context.getResources().getColor(R.color.color_FF333333));
                    keyisSelected.put(position, false);
                    select_ = false;
                }
            }

            // subjectclick is read at click time, so a listener set after binding still receives
            // taps. The position reported is the one captured when the row was bound.
            backgroundclick.setOnClickListener(view -> {
                if (subjectclick != null){
                    subjectclick.SubjectClickli(position, str);
                }

            });

        }
    }
}
