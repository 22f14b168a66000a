/*
 * Shows a bottom popup with a wheel picker over caller-supplied strings of the form first-second,
 * using one lazily created shared instance. Each initBottomSheetDialog3 overload copies the
 * caller's map, inflates and shows a fresh dialog, and stores the list. It then calls initDate,
 * which preselects a row from the map's court_id and wires the OK button. On OK, the wheel
 * position is written back as court_id. The listener set by setCounrttype then gets the map plus
 * the first two pieces of the chosen string, and the dialog is dismissed.
 */
package com.taldavan.serviceapp.weight;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.clickinterface.ISingleCounrtTypeinterface;
import com.taldavan.serviceapp.wheelview.MyWheelAdapter;
import com.taldavan.serviceapp.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SingeSelectCourtType {

    /**
     * Created by getInstance and shared by every caller, so fields such as select_tag_key,
     * dialogView and the listener carry over from one popup to the next.
     */
    private static SingeSelectCourtType instance = null;
    private Context context;
    private BasePopupWindow mPopWindow;
    private View dialogView;
    private ShareBottomPopupDialog shareBottomPopupDialog;
    private View view;
    ArrayList<String> arrays;
    private WheelView myWheelView;
    private TextView tv_title;


    boolean is_select = true;
    /**
     * Working copy of the caller's selection map, cleared and refilled on every show. The caller's
     * own map is not written to. The listener receives this internal map, which the next show
     * clears.
     */
    Map<String, Object> eSelectCourtType = new HashMap<>();
    String select_type;
    private int select_tag_key = -1;
    private SingeSelectCourtType() {
    }
    /**
     * Double-checked lazy creation that locks on JudicialActivityTextView's class object, the same
     * lock SingeSelectPaimaiType uses.
     */
    public static SingeSelectCourtType getInstance() {
        if (instance == null) {
            synchronized (JudicialActivityTextView.class) {
                if (instance == null) {
                    instance = new SingeSelectCourtType();
                }
            }
        }
        return instance;
    }

    public ISingleCounrtTypeinterface counrttype;

    public void setCounrttype(ISingleCounrtTypeinterface counrttype) {
        this.counrttype = counrttype;
    }

    public void initBottomSheetDialog3(Activity context, ArrayList<String> arrays, Map<String, Object> eselect_court_type, View view) {
        select_type = "";
        this.view = view;
        this.context = context;
        eSelectCourtType.clear();
        for (Map.Entry<String, Object> entry : eselect_court_type.entrySet()) {
            eSelectCourtType.put(entry.getKey(), entry.getValue());
        }
        // A new view and dialog are built on each call, so tv_ok and the wheel found later belong
        // to the popup just shown.
        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_activity_popwindow_single_select_four_bottom, null);
        shareBottomPopupDialog = new ShareBottomPopupDialog(context, dialogView);
        tv_ok = dialogView.findViewById(R.id.tv_ok);
        shareBottomPopupDialog.showPopup(dialogView);
        this.arrays = arrays;
        initDate();
    }


    public void initBottomSheetDialog3(Activity context, ArrayList<String> arrays, Map<String, Object> eselect_court_type, View view,String title) {
        select_type = "";
        this.view = view;
        this.context = context;
        eSelectCourtType.clear();
        for (Map.Entry<String, Object> entry : eselect_court_type.entrySet()) {
            eSelectCourtType.put(entry.getKey(), entry.getValue());
        }
        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_activity_popwindow_single_select_four_bottom, null);
        shareBottomPopupDialog = new ShareBottomPopupDialog(context, dialogView);
        tv_ok = dialogView.findViewById(R.id.tv_ok);
        shareBottomPopupDialog.showPopup(dialogView);
        this.arrays = arrays;
        tv_title = dialogView.findViewById(R.id.tv_title);

        // An empty or null title keeps the layout's own title text.
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        initDate();
    }


    public void initBottomSheetDialog3(Activity context, ArrayList<String> arrays, Map<String, Object> eselect_court_type, View view,int select_tag, String ptitle) {
        select_type = "";
        this.view = view;
        this.context = context;
        eSelectCourtType.clear();
        for (Map.Entry<String, Object> entry : eselect_court_type.entrySet()) {
            eSelectCourtType.put(entry.getKey(), entry.getValue());
        }
        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_activity_popwindow_single_select_four_bottom, null);
        tv_ok = dialogView.findViewById(R.id.tv_ok);
        tv_title = dialogView.findViewById(R.id.tv_title);

        if (!TextUtils.isEmpty(ptitle)){
            tv_title.setText(ptitle);
        }
        shareBottomPopupDialog = new ShareBottomPopupDialog(context, dialogView);
        shareBottomPopupDialog.showPopup(dialogView);
        this.arrays = arrays;
        // initDate replaces this value with the map's court_id, or with 0 when that key is absent.
        this.select_tag_key = select_tag;
        initDate();
    }

    TextView tv_ok;


    /**
     * Picks the start row and styles the wheel. Example: a map holding court_id 3 selects the
     * fourth entry, and a map with no court_id selects the first entry (0). The stored value must
     * be an Integer, because the cast unboxes it.
     */
    private void initDate() {

        if (eSelectCourtType != null) {
            Object status = eSelectCourtType.get("court_id");
            if (status != null) {
                select_tag_key = (int) status;
            } else {
                select_tag_key = 0;
            }
        }

        myWheelView = dialogView.findViewById(R.id.my_wheelview);
        myWheelView.setWheelAdapter(new MyWheelAdapter(context));

        myWheelView.setWheelSize(5);
        myWheelView.setSkin(WheelView.Skin.Common);
        myWheelView.setWheelData(arrays);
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
            // The position is stored before the listener runs, so the map it receives already
            // holds the new court_id, and the next show preselects this row.
            eSelectCourtType.put("court_id", id);
            String select_str = (String) myWheelView.getSelectionItem();
            // Only the first two pieces are passed on: "North-12-B" gives "North" and "12". Each
            // entry needs a hyphen followed by text for split[1] to exist.
            String[] split = select_str.split("-");
            if (counrttype != null) {
                counrttype.counrtTypePopup(eSelectCourtType, split[0], split[1]);
            }
            if (shareBottomPopupDialog != null) {
                shareBottomPopupDialog.dismiss();
            }
        });
    }
}
