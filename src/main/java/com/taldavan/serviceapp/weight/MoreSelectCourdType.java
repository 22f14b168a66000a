/*
 * Shows a bottom popup listing Option items through a MultiAdapter, with an optional title, where
 * each tap flips that row's selected flag on its own. On confirm it hands the adapter's
 * position-to-selected map to the registered IMoreCounrtTypeinterface and dismisses the popup. One
 * lazily created instance is reused: initBottomSheetDialog3 stores the Activity, items and
 * previous selection, then calls initDate, which depends on them.
 */
package com.taldavan.serviceapp.weight;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.form.Option;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.adapter.MultiAdapter;
import com.taldavan.serviceapp.clickinterface.IMoreCounrtTypeinterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MoreSelectCourdType {
    private Context context;
    private static MoreSelectCourdType instance;
    public IMoreCounrtTypeinterface counrttype;
    private BasePopupWindow mPopWindow;
    private View view;
    String select_type;
    private RecyclerView mRecyclerView;
    boolean is_select = true;
    Map<String,Object> eSelectCourtType = new HashMap<>();
    private MultiAdapter mAdapter;
    private ShareBottomPopupDialog shareBottomPopupDialog;
    private View dialogView;
    TextView tv_ok;
    ArrayList<Option> arrays;
    /**
     * Previous selection keyed by position, passed to the adapter when the list is built.
     */
    private  HashMap<Integer ,Boolean> item_name_selectold;

    private MoreSelectCourdType() {

    }

    // 单例 懒汉模式  用的时候再进行创建
    public static MoreSelectCourdType getInstance() {
        if (instance == null) {
            synchronized (JudicialActivityTextView.class) {
                // 加锁后再次判空，避免重复创建
                if (instance == null) {
                    instance = new MoreSelectCourdType();
                }
            }
        }
        return instance;
    }

    public void setCounrttype(IMoreCounrtTypeinterface counrttype) {
        this.counrttype = counrttype;
    }


    public void initBottomSheetDialog3(final Activity context, ArrayList<Option> arrays, HashMap<Integer ,Boolean> item_name_selectold , String name) {

        select_type = "";
        this.view = view;
        this.context = context;
        eSelectCourtType.clear();
        this.item_name_selectold = item_name_selectold;
        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_activity_popwindow_more_select_bottom, null);
        tv_ok = (TextView)dialogView.findViewById(R.id.tv_ok);
        shareBottomPopupDialog = new ShareBottomPopupDialog(context, dialogView);
        shareBottomPopupDialog.showPopup(dialogView);

        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        // With a null or empty name the layout's own title text stays.
        if (!TextUtils.isEmpty(name))tv_title.setText(name);
        this.arrays = arrays;
        initDate();
    }
    private void initDate(){

        mRecyclerView = dialogView.findViewById(R.id.recyclerlist);
        mRecyclerView.setHasFixedSize(true);
        // Built fresh on each showing from the items and the previous selection.
        mAdapter = new MultiAdapter(arrays,item_name_selectold);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Multi-choice toggle: only the tapped row changes and only that row is redrawn.
                // The map needs an entry for every tapped position, since a missing one unboxes
                // null.
                if (!mAdapter.isSelected.get(position)) {
                    mAdapter.isSelected.put(position, true);
                    mAdapter.notifyItemChanged(position);
                } else {
                    mAdapter.isSelected.put(position, false);
                    mAdapter.notifyItemChanged(position);
                }
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        tv_ok.setOnClickListener(v -> {
            // No copy is made here, so the caller receives the adapter's map itself. The listener
            // is not cleared, so one registration serves later showings.
            HashMap<Integer ,Boolean> stringBooleanHashMap = mAdapter.isSelected;
            if (counrttype != null){
                counrttype.counrtTypePopup(stringBooleanHashMap);
            }
            if (shareBottomPopupDialog != null)shareBottomPopupDialog.dismiss();
        });
    }
}
