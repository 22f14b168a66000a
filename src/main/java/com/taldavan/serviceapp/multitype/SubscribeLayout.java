/*
 * Shows a list of strings as tappable labels in a RecyclerView, drawing one position highlighted
 * (blue background, white text) and the rest gray with dark text. Which rows are highlighted is
 * kept in the static isSelected map, which init fills from select_flag for each index of the list.
 * bindData reads that map whenever a row is drawn. Taps on a row's background go to the
 * InterfaceSubject given to setSubjectclick, with the row's position and text.
 */
package com.taldavan.serviceapp.multitype;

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

public class SubscribeLayout extends RecyclerView.Adapter<SubscribeLayout.ViewHolder> {
    /**
     * Static, so one map is shared by every instance of this adapter. Keys are list positions, and
     * each value says whether that row is drawn highlighted.
     */
    public static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
    /**
     * Index of the row to highlight. The default -1 matches no position, so init then marks every
     * row unselected.
     */
    private int select_flag = -1;
    private boolean select_ = false;
    private int select_old = -1;
    private InterfaceSubject subjectclick;
    private List<String> list = new ArrayList<>();
    Context context;

    public void setSubjectclick(InterfaceSubject subjectclick) {
        this.subjectclick = subjectclick;
    }

    /**
     * Leaves list empty and does not run init, so rows appear only after setList supplies data.
     */
    public SubscribeLayout(Activity context) {
        this.context = context;
    }

    /**
     * Example: a three-item list with index 1 leaves isSelected as {0:false, 1:true, 2:false}.
     */
    public SubscribeLayout(Context context, ArrayList<String> arrayList, int index) {
        this.context = context;
        this.list = arrayList;
        this.select_flag = index;
        init();
    }

    /**
     * Writes one entry for each index of list. Entries at or past a shorter new list's size keep
     * whatever an earlier call wrote.
     */
    public void init() {
        for (int i = 0; i < list.size(); i++) {
            if (i == select_flag) {
                isSelected.put(i, true);
            } else {
                isSelected.put(i, false);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_subscribe_ites, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Calls init() for a non-null list, so isSelected has an entry for every position shown.
     */
    public void setList(List<String> categoryArrayList) {
        list = categoryArrayList;
        if (list != null) {
            init();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bindData(list.get(position), position);

    }

    @Override
    public int getItemCount() {
        // A null list passed to setList counts as zero rows.
        return null == list ? 0 : list.size();
    }

    /**
     * Only stores the index and redraws. Rows are drawn from isSelected, which follows select_flag
     * only after init runs again.
     */
    public void setData(int i) {
        select_flag = i;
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

        public void bindData(final String content, final int position) {
            // isSelected must hold an entry for position, as init supplies for each index of list.
            // The put calls in each branch write back the value just read.
            if (isSelected.get(position)) {
                tv_name.setText(content);
                tv_name.setBackground(context.getResources().getDrawable(R.drawable.button_blue));
                tv_name.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                isSelected.put(position, true);
                select_ = true;
            } else {
                tv_name.setText(content);
                tv_name.setBackground(context.getResources().getDrawable(R.drawable.button_blue_gray_f9));
                tv_name.setTextColor(context.getResources().getColor(R.color.color_FF333333));
                isSelected.put(position, false);
                select_ = false;
            }
            // position and content are captured at bind time, so a recycled view reports the data
            // of its latest bind.
            backgroundclick.setOnClickListener(v -> {
                if (subjectclick != null) {
                    subjectclick.SubjectClickli(position, content);
                }
            });
        }
    }
}
