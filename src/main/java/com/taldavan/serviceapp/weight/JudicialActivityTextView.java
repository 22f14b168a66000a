/*
 * Shows a bottom popup with two three-column grids of yes/no choices, preselected from the
 * "isinquest" and "havekey" values of the caller's map. On confirm it writes the chosen index for
 * each group, or -1 for none, into a map handed to the registered ITagMorePopupinterface. One
 * lazily created instance holds all state between calls: initBottomSheetDialog3 stores the
 * Activity and inflates the layout, then runs initDate, which needs both. Each grid's tap state
 * lives in a static map on SubscribeLayout or KeysubscribeLayout, shared by the click handlers and
 * the adapters.
 */
package com.taldavan.serviceapp.weight;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.clickinterface.ITagMorePopupinterface;
import com.taldavan.serviceapp.clickinterface.InterfaceSubject;
import com.taldavan.serviceapp.multitype.KeysubscribeLayout;
import com.taldavan.serviceapp.multitype.SubscribeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JudicialActivityTextView {
    private Context context;
    private static JudicialActivityTextView instance;
    /**
     * Receives the filled map on confirm; it is cleared after each confirm, so it must be set
     * again before the next showing.
     */
    public ITagMorePopupinterface morepopupfour;
    private BasePopupWindow mPopWindow;
    private View view;
    String select_type;
    private RecyclerView rv_ky_recycler;
    private RecyclerView key_recycler;
    boolean is_select = true;
    /**
     * Private copy of the caller's map, reused across showings and passed out on confirm.
     */
    Map<String,Object> hashmap = new HashMap<>();
    private SubscribeLayout subscribeadapter;
    private KeysubscribeLayout keyadapter;
    private ShareBottomPopupDialog shareBottomPopupDialog;
    private View dialogView;
    private TextView tv_ok;
    /**
     * Index preselected in each grid when the popup opens; -1 means nothing selected.
     */
    private int select_tag = -1;
    private int select_tag_key = -1;

    private JudicialActivityTextView() {

    }

    // 单例 懒汉模式  用的时候再进行创建
    public static JudicialActivityTextView getInstance() {
        // This unlocked check skips the lock once the instance exists.
        if (instance == null) {
            synchronized (JudicialActivityTextView.class) {
                // 加锁后再次判空，避免重复创建
                if (instance == null) {
                    instance = new JudicialActivityTextView();
                }
            }
        }
        return instance;
    }

    public void setMorepopupfour(ITagMorePopupinterface morepopupfour) {
        this.morepopupfour = morepopupfour;
    }

    /**
     * Last tapped index per grid. It keeps the index even after that item is tapped off, so the
     * aBoolean flags below tell whether it is still chosen.
     */
    private int select_old = -1;
    private int select_old_key = -1;
    private Boolean aBoolean_select = false;
    private Boolean aBoolean_select_key = false;

    public void initBottomSheetDialog3(final Activity context, Map<String,Object> map, View view) {
        select_type = "";
        this.view = view;
        this.context = context;
        // Clearing first drops keys from an earlier showing, and copying means the puts on confirm
        // leave the caller's map untouched.
        hashmap.clear();
        for (Map.Entry<String,Object> entry: map.entrySet()){
            hashmap.put(entry.getKey(),entry.getValue());
        }
        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_activity_popwindow_mr_change_four_bottom, null);

        tv_ok = (TextView)dialogView.findViewById(R.id.tv_ok);
        shareBottomPopupDialog = new ShareBottomPopupDialog(context, dialogView);
        shareBottomPopupDialog.showPopup(dialogView);
        initDate();
    }
    private void initDate(){
        ArrayList<String> permission_list = new ArrayList<String>();
        permission_list.add(context.getResources().getString(R.string.yes));
        permission_list.add(context.getResources().getString(R.string.no));
        ArrayList<String> key_list = new ArrayList<String>();
        key_list.add(context.getResources().getString(R.string.yes_key));
        key_list.add(context.getResources().getString(R.string.no_key));
        if (hashmap != null){
            Object isinquest =  hashmap.get("isinquest");
            if (isinquest != null){
                // Values must be Integer, since any other type fails this cast; both the
                // preselection and the last tapped index start from it.
                select_tag = (Integer)isinquest ;
                select_old = select_tag;
            }else select_tag = select_old = -1;
            aBoolean_select = select_tag != -1;


            Object havekey =  hashmap.get("havekey");
            if (havekey != null){
                select_tag_key = (Integer)havekey;
                select_old_key = select_tag_key;
            }else select_tag_key = select_old_key = -1;
            aBoolean_select_key = select_tag_key != -1;

        }
        rv_ky_recycler = dialogView.findViewById(R.id.rv_ky_recycler);
        key_recycler = dialogView.findViewById(R.id.rv_key_recycler);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3,
                GridLayoutManager.VERTICAL,false);
        rv_ky_recycler.setLayoutManager(gridLayoutManager);
        rv_ky_recycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the starting index so it can mark that item on first draw.
        subscribeadapter = new SubscribeLayout(context,permission_list,select_tag) ;
        rv_ky_recycler.setAdapter(subscribeadapter);
        subscribeadapter.setSubjectclick(new InterfaceSubject() {
            @Override
            public void SubjectClickli(int number, String subject) {
                // Single-choice toggle: tapping 1 while 0 is on turns 1 on and 0 off. Trace with
                // select_old 1 and item 1 already off: item 1 is set on, then set off as the old
                // one, then set on again because it equals select_old, so the last step is what
                // lets an item be reselected after being tapped off.
                if (SubscribeLayout.isSelected.get(number)) {
                    SubscribeLayout.isSelected.put(number, false);
                } else {
                    SubscribeLayout.isSelected.put(number, true);
                    if (select_old != -1) SubscribeLayout.isSelected.put(select_old, false);
                    if (number == select_old) SubscribeLayout.isSelected.put(select_old, true);
                }
                select_old = number;
                // Reads back the final state of the tapped item, true only if it ended selected.
                aBoolean_select = SubscribeLayout.isSelected.get(number);
                subscribeadapter.setData(number);
            }
        });
        GridLayoutManager gridLayoutManager_city = new GridLayoutManager(context,3,
                GridLayoutManager.VERTICAL,false);
        key_recycler.setLayoutManager(gridLayoutManager_city);
        key_recycler.setItemAnimator(new DefaultItemAnimator());
        keyadapter = new KeysubscribeLayout(context,key_list,select_tag_key) ;
        key_recycler.setAdapter(keyadapter);
        keyadapter.setSubjectclick(new InterfaceSubject() {
            @Override
            public void SubjectClickli(int number, String subject) {
                // Same single-choice toggle as the first grid, on its own static map and old
                // index.
                if (KeysubscribeLayout.keyisSelected.get(number)) {
                    KeysubscribeLayout.keyisSelected.put(number, false);
                } else {
                    KeysubscribeLayout.keyisSelected.put(number, true);
                    if (select_old_key != -1) KeysubscribeLayout.keyisSelected.put(select_old_key, false);
                    if (number == select_old_key) KeysubscribeLayout.keyisSelected.put(select_old_key, true);
                }
                select_old_key = number;
                aBoolean_select_key = KeysubscribeLayout.keyisSelected.get(number);
                keyadapter.setData(number);
            }
        });

        tv_ok.setOnClickListener(v -> {
            if (morepopupfour != null){
                // select_old alone cannot be used, because it may still name an item that was
                // tapped off; -1 is stored when the group has no selection.
                if(aBoolean_select)hashmap.put("isinquest",select_old);else hashmap.put("isinquest",-1);
                if(aBoolean_select_key)hashmap.put("havekey",select_old_key);else hashmap.put("havekey",-1);


                // The callback gets this instance's own map, which the next initBottomSheetDialog3
                // call clears.
                morepopupfour.MorePopup(hashmap);
            }
            if (shareBottomPopupDialog != null)shareBottomPopupDialog.dismiss();
            // Drops the Activity, views, adapters and listener so the static instance does not
            // hold them after the popup closes.
            view = null; context = null; dialogView = null; tv_ok = null; rv_ky_recycler = key_recycler = null;
            subscribeadapter = null; keyadapter = null; shareBottomPopupDialog = null; morepopupfour = null;
        });
    }
}
