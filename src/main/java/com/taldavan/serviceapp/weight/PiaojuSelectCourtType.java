/*
 * Shows a bottom-sheet wheel picker over a list of strings and reports the chosen entry to an
 * ISingleCounrtTypeinterface. Either initBottomSheetDialog3 overload copies the caller's map,
 * inflates and shows the dialog, and sets the title. It then calls initDate, which builds the
 * wheel and the confirm handler. The shared instance keeps select_tag_key between openings, and
 * the map key piaoju_id carries the chosen position out to the caller and back in on the next
 * opening.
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

public class PiaojuSelectCourtType {
    public ISingleCounrtTypeinterface counrttype;
    private BasePopupWindow mPopWindow;
    boolean is_select = true;
    /**
     * Copy of the caller's map; on confirm it gains piaoju_id and is passed to the callback.
     */
    Map<String, Object> eSelectCourtType = new HashMap<>();
    /**
     * Wheel position to select at opening; it is -1 until set and is kept on the singleton across
     * openings.
     */
    private int select_tag_key = -1;

    public void setCounrttype(ISingleCounrtTypeinterface counrttype) {
        this.counrttype = counrttype;
    }

    String select_type;
    private Context context;
    private ShareBottomPopupDialog shareBottomPopupDialog;
    private View dialogView;

    private View view;
    TextView tv_ok;
    ArrayList<String> arrays;

    private static PiaojuSelectCourtType instance;

    private PiaojuSelectCourtType() {
    }

    /**
     * Lazily creates the one shared instance, so fields such as the listener and select_tag_key
     * persist between dialogs.
     */
    public static PiaojuSelectCourtType getInstance() {
        if (instance == null) {
            synchronized (JudicialActivityTextView.class) {
                if (instance == null) {
                    instance = new PiaojuSelectCourtType();
                }
            }
        }
        return instance;
    }

    /**
     * This overload leaves select_tag_key as stored by earlier use, unless the map holds
     * piaoju_id.
     */
    public void initBottomSheetDialog3(Activity context, ArrayList<String> arrays, Map<String, Object> eSelectCourtType, View view, String title) {
        select_type = "";
        this.view = view;
        this.context = context;
        this.eSelectCourtType.clear();
        for (Map.Entry entry : eSelectCourtType.entrySet()) {
            this.eSelectCourtType.put((String) entry.getKey(), entry.getValue());
        }
        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_activity_popwindow_single_select_four_bottom, null);
        tv_ok = dialogView.findViewById(R.id.tv_ok);
        shareBottomPopupDialog = new ShareBottomPopupDialog(context, dialogView);
        shareBottomPopupDialog.showPopup(dialogView);
        this.arrays = arrays;

        tv_title = dialogView.findViewById(R.id.tv_title);
        // An empty or null title leaves the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }


        initDate();
    }

    private TextView tv_title;

    /**
     * Sets the starting wheel position explicitly, though a piaoju_id in the map still takes
     * precedence in initDate.
     */
    public void initBottomSheetDialog3(Activity context, ArrayList<String> arrays, Map<String, Object> eSelectCourtType, View view, int select_tag_key, String title) {
        select_type = "";
        this.view = view;
        this.context = context;
        this.eSelectCourtType.clear();
        for (Map.Entry entry : eSelectCourtType.entrySet()) {
            this.eSelectCourtType.put((String) entry.getKey(), entry.getValue());
        }

        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_activity_popwindow_single_select_four_bottom, null);
        tv_ok = dialogView.findViewById(R.id.tv_ok);


        tv_title = dialogView.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }


        shareBottomPopupDialog = new ShareBottomPopupDialog(context, dialogView);
        shareBottomPopupDialog.showPopup(dialogView);
        this.arrays = arrays;
        this.select_tag_key = select_tag_key;
        initDate();
    }

    private WheelView myWheelView;

    private void initDate() {
        // A stored piaoju_id overrides the requested position and must be an Integer, because the
        // cast to int unboxes it.
        if (this.eSelectCourtType != null) {
            Object erro_id = this.eSelectCourtType.get("piaoju_id");
            if (erro_id != null) {
                select_tag_key = (int) erro_id;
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
        tv_ok.setOnClickListener(view -> {
            // Records the wheel position under piaoju_id so the caller can pass this map back and
            // reopen at the same entry.
            int select_po = myWheelView.getCurrentPosition();
            eSelectCourtType.put("piaoju_id", select_po);
            // Each item is split on dashes and its first two parts go to the callback. An item
            // without a dash yields one part, and reading index 1 then throws
            // ArrayIndexOutOfBoundsException.
            String[] ids_bake = ((String) myWheelView.getSelectionItem()).split("-");
            if (counrttype != null) {
                counrttype.counrtTypePopup(eSelectCourtType,ids_bake[0],ids_bake[1]);
            }
            // The dialog closes whether or not a listener was registered.
            if (shareBottomPopupDialog != null) {
                shareBottomPopupDialog.dismiss();
            }
        });
    }


}
