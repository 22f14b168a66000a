/*
 * Shows a bottom wheel picker over a fixed list of six status choices built from string resources,
 * using one lazily created shared instance. initBottomSheetDialog3 copies the caller's map, shows
 * a fresh dialog, builds the list and calls initDate. initDate preselects a row from the map's
 * status value and wires OK. On OK, the wheel position is written back as status, and the listener
 * set by setAuctiontyper receives the map with the first two hyphen-separated pieces of the chosen
 * entry. The dialog then closes.
 */
package com.taldavan.serviceapp.weight;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.clickinterface.ISingleAuctionTypeinterface;
import com.taldavan.serviceapp.wheelview.MyWheelAdapter;
import com.taldavan.serviceapp.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SingeSelectPaimaiType {


    /**
     * Shared across calls, so select_tag_key and hashmap keep their values from the previous
     * popup.
     */
    private static SingeSelectPaimaiType instance = null;
    private Context context;
    private BasePopupWindow mPopWindow;
    private View dialogView;
    private ShareBottomPopupDialog shareBottomPopupDialog;
    private View view;
    ArrayList<String> arrays;
    private WheelView myWheelView;


    boolean is_select = true;
    Map<String, Object> hashmap = new HashMap<>();
    String select_type;
    private int select_tag_key = -1;
    private SingeSelectPaimaiType() {
    }
    public static SingeSelectPaimaiType getInstance() {
        if (instance == null) {
            synchronized (JudicialActivityTextView.class) {
                if (instance == null) {
                    instance = new SingeSelectPaimaiType();
                }
            }
        }
        return instance;
    }

    public  ISingleAuctionTypeinterface auctiontype;
    public void setAuctiontyper(ISingleAuctionTypeinterface auctiontype) {
        this.auctiontype = auctiontype;
    }

    public void initBottomSheetDialog3(Activity context, Map<String, Object> eselect_court_type, View view) {
        select_type = "";
        this.view = view;
        this.context = context;
        hashmap.clear();
        for (Map.Entry<String, Object> entry : eselect_court_type.entrySet()) {
            hashmap.put(entry.getKey(), entry.getValue());
        }
        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_activity_popwindow_single_select_four_bottom, null);
        shareBottomPopupDialog = new ShareBottomPopupDialog(context, dialogView);
        tv_ok = dialogView.findViewById(R.id.tv_ok);
        shareBottomPopupDialog.showPopup(dialogView);
        // Built after context is assigned above, since createArrays reads string resources through
        // it.
        arrays = createArrays();
        initDate();
    }


    TextView tv_ok;


    private void initDate() {


        // With no status key, the selection is not reset: it stays at the value left by the last
        // popup, or -1 before the first. A status of 2 selects the third entry.
        if (hashmap != null) {
            Object status = hashmap.get("status");
            if (status != null) {
                select_tag_key = (int) status;
            }
        }

        myWheelView = dialogView.findViewById(R.id.my_wheelview);
        myWheelView.setWheelAdapter(new MyWheelAdapter(context));

        myWheelView.setWheelSize(5);
        myWheelView.setSkin(WheelView.Skin.Common);
        myWheelView.setWheelData(arrays==null?createArrays():arrays);

        myWheelView.setSelection(select_tag_key);
        myWheelView.setClickToPosition(true);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = context.getResources().getColor(R.color.colorAccentFFFFFF);
        style.textColor = context.getResources().getColor(android.R.color.darker_gray);
        style.selectedTextColor = context.getResources().getColor(R.color.color_FF1890FF);
        style.selectedTextSize = 20;
        myWheelView.setStyle(style);

        tv_ok.setOnClickListener(v -> {
            int currentPosition = myWheelView.getCurrentPosition();
            int id = currentPosition;
            String select_str = (String) myWheelView.getSelectionItem();
            // Only split[0] and split[1] are passed on, so resource text that contains its own
            // hyphen shifts which pieces reach the listener.
            String[] split = select_str.split("-");
            // Stored before the callback, so the listener and the next show both see the new
            // position.
            hashmap.put("status", id);
            if ( auctiontype!= null) {
                auctiontype.AuctionTypePopup(hashmap,split[0], split[1]);
            }
            if (shareBottomPopupDialog != null) {
                shareBottomPopupDialog.dismiss();
            }
        });
    }

    /**
     * Each entry joins two resource strings with a hyphen, the separator the OK handler splits on.
     * The order here is what status numbers refer to, so status 0 is the first pair.
     */
    private ArrayList<String> createArrays() {
        ArrayList<String> arrays = new ArrayList<>();
        arrays.add(context.getResources().getString(R.string.all) + "-" + context.getResources().getString(R.string.all));
        arrays.add(context.getResources().getString(R.string.begin_in_a_minute) + "-" + context.getResources().getString(R.string.todo));
        arrays.add(context.getResources().getString(R.string.please_select_underway) + "-" + context.getResources().getString(R.string.doing));
        arrays.add(context.getResources().getString(R.string.please_select_closed) + "-" + context.getResources().getString(R.string.deal));
        arrays.add(context.getResources().getString(R.string.please_set_stream_beat) + "-" + context.getResources().getString(R.string.failure));
        arrays.add(context.getResources().getString(R.string.please_select_withdraw) + "-" + context.getResources().getString(R.string.revocation));
        return arrays;
    }


}
