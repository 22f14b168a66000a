/*
 * Shows a bottom wheel picker over a caller-supplied list of strings, using one lazily created
 * shared instance. Each initBottomSheetDialog3 overload shows a fresh dialog, keeps the new list
 * when one is given, copies the caller's map and calls initDate. initDate preselects a row from
 * the map's type value and wires OK. On OK, if a listener has been set with setMorepopupfour, the
 * wheel position is written back as type. The listener then gets the map with the first two
 * hyphen-separated pieces of the entry, and the dialog is dismissed.
 */
package com.taldavan.serviceapp.weight;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.clickinterface.ISingleTagTypeinterface;
import com.taldavan.serviceapp.multitype.KeysubscribeLayout;
import com.taldavan.serviceapp.multitype.SubscribeLayout;
import com.taldavan.serviceapp.wheelview.MyWheelAdapter;
import com.taldavan.serviceapp.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SingeSelectTagType {

    /**
     * One object serves every popup, so a list passed earlier stays in use when a later call
     * passes null.
     */
    private static SingeSelectTagType instance = null;
    private Context context;
    private BasePopupWindow mPopWindow;
    private View dialogView;
    private ShareBottomPopupDialog shareBottomPopupDialog;
    private View view;
    private ArrayList<String> arrays_singleselect_tag_pop;


    boolean is_select = true;
    Map<String, Object> hashmap = new HashMap<>();
    String select_type;
    private int select_tag = 0;
    private SingeSelectTagType() {
    }
    public static SingeSelectTagType getInstance() {
        if (instance == null) {
            synchronized (SingeSelectTagType.class) {
                if (instance == null) {
                    instance = new SingeSelectTagType();
                }
            }
        }
        return instance;
    }

    public ISingleTagTypeinterface tagtypeinterface;

    public void setMorepopupfour(ISingleTagTypeinterface tagtypeinterface) {
        this.tagtypeinterface = tagtypeinterface;
    }

    public void initBottomSheetDialog3(Activity context, ArrayList<String> data, Map<String, Object> eselect_tag_pop, View view) {
        select_type = "";
        this.view = view;
        this.context = context;
        // Cleared first so keys from an earlier popup do not remain alongside the caller's entries
        // copied below.
        hashmap.clear();

        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_activity_popwindow_single_select_four_bottom, null);
        shareBottomPopupDialog = new ShareBottomPopupDialog(context, dialogView);
        // A new dialog is built per call, so the views found here and in initDate belong to the
        // popup being shown.
        tv_ok = dialogView.findViewById(R.id.tv_ok);

        shareBottomPopupDialog.showPopup(dialogView);

        // A null list keeps the previous list rather than emptying the wheel.
        if (data != null) {
            arrays_singleselect_tag_pop = data;
        }
        for (Map.Entry<String, Object> entry : eselect_tag_pop.entrySet()) {
            hashmap.put(entry.getKey(), entry.getValue());
        }
        initDate();

    }


    public void initBottomSheetDialog3(Activity context, ArrayList<String> data, Map<String, Object> eselect_tag_pop, View view,int select_tag,String title) {
        select_type = "";
        this.view = view;
        this.context = context;
        hashmap.clear();

        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_activity_popwindow_single_select_four_bottom, null);
        shareBottomPopupDialog = new ShareBottomPopupDialog(context, dialogView);
        tv_ok = dialogView.findViewById(R.id.tv_ok);
        tv_title = dialogView.findViewById(R.id.tv_title);

        shareBottomPopupDialog.showPopup(dialogView);

        if (data != null) {
            arrays_singleselect_tag_pop = data;
        }
        for (Map.Entry<String, Object> entry : eselect_tag_pop.entrySet()) {
            hashmap.put(entry.getKey(), entry.getValue());
        }
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        // initDate overwrites this with the map's type value, or with -1 when that key is absent.
        this.select_tag = select_tag;
        initDate();
    }

    TextView tv_ok;
    private RecyclerView key_recycler;
    private RecyclerView rv_ky_recycler;
    private KeysubscribeLayout keyadapter;
    private SubscribeLayout subscribeadapter;
    private WheelView myWheelView;
    private TextView tv_title;

    /**
     * Same as the titled overload above but without a target view; this.view keeps whatever an
     * earlier call stored.
     */
    public void initBottomSheetDialog3(Activity context, ArrayList<String> data, Map<String, Object> eselect_tag_pop, String title) {
        select_type = "";
        this.context = context;
        hashmap.clear();

        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_activity_popwindow_single_select_four_bottom, null);
        shareBottomPopupDialog = new ShareBottomPopupDialog(context, dialogView);
        tv_ok = dialogView.findViewById(R.id.tv_ok);
        tv_title = dialogView.findViewById(R.id.tv_title);

        shareBottomPopupDialog.showPopup(dialogView);

        if (data != null) {
            arrays_singleselect_tag_pop = data;
        }
        for (Map.Entry<String, Object> entry : eselect_tag_pop.entrySet()) {
            hashmap.put(entry.getKey(), entry.getValue());
        }

        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        initDate();
    }


    /**
     * Example: type 4 selects the fifth entry, and without a type key select_tag becomes -1. The
     * stored value must be an Integer for the cast to unbox.
     */
    private void initDate() {

        if (hashmap != null) {
            Object status = hashmap.get("type");
            if (status != null) {
                select_tag = (int) status;
            } else {
                select_tag = -1;
            }
        }

        myWheelView = dialogView.findViewById(R.id.my_wheelview);
        myWheelView.setWheelAdapter(new MyWheelAdapter(context));

        myWheelView.setWheelSize(5);
        myWheelView.setSkin(WheelView.Skin.Common);
        myWheelView.setWheelData(arrays_singleselect_tag_pop);
        myWheelView.setClickToPosition(true);
        myWheelView.setSelection(select_tag);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = context.getResources().getColor(R.color.colorAccentFFFFFF);
        style.textColor = context.getResources().getColor(android.R.color.darker_gray);
        style.selectedTextColor = context.getResources().getColor(R.color.color_FF1890FF);
        style.selectedTextSize = 18;
        myWheelView.setStyle(style);

        tv_ok.setOnClickListener(v -> {
            // Without a listener the click does nothing: the position is not recorded and the
            // dialog stays open.
            if (tagtypeinterface != null) {
                int currentPosition = myWheelView.getCurrentPosition();
                int id = currentPosition;
                hashmap.put("type", id);
                String select_str = (String) myWheelView.getSelectionItem();
                String[] split = select_str.split("-");
                // Entries without a second piece fall back to an empty string. String.split drops
                // trailing empty strings, so "Hot" and "Hot-" both give one element, and the
                // listener gets "Hot" and "". "Hot-New" gives "Hot" and "New".
                if (split.length >= 2) {
                    tagtypeinterface.TagTypePopup(hashmap, split[0], split[1]);
                    if (shareBottomPopupDialog != null) {
                        shareBottomPopupDialog.dismiss();
                    }
                } else {
                    tagtypeinterface.TagTypePopup(hashmap, split[0], "");
                    if (shareBottomPopupDialog != null) {
                        shareBottomPopupDialog.dismiss();
                    }
                }
            }
        });
    }
}
