/*
 * Shows a bottom popup with four single-choice grids, seeds their selections from a caller's map,
 * and hands the chosen indices back through IMorePopupinterface. One shared instance comes from
 * getInstance; the caller sets the listener with setMorepopupfour, then calls
 * initBottomSheetDialog3, which copies the map, inflates and shows the dialog, and calls initDate
 * to read the saved indices and wire the four adapters. Each grid's click handler keeps a
 * last-clicked index and a selected flag. OK writes every index, or -1, into the shared map, calls
 * MorePopup, dismisses, and clears the listener and view references, so the listener must be set
 * again before the next showing.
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
import com.taldavan.serviceapp.clickinterface.IMorePopupinterface;
import com.taldavan.serviceapp.clickinterface.InterfaceSubject;
import com.taldavan.serviceapp.multitype.KanyangsubscribeLayout;
import com.taldavan.serviceapp.multitype.KeysubscribeLayout;
import com.taldavan.serviceapp.multitype.PaimaiLuncisubscribeLayout;
import com.taldavan.serviceapp.multitype.SubscribeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AuctionmanageActivityTextView {
    private Context context;
    private RecyclerView rv_paimi_zhuangtai;
    private RecyclerView rv_pingtai_pingtai;
    private RecyclerView rv_paimi_lunci;
    private RecyclerView rv_kangyang;
    private View dialogView;
    private SubscribeLayout subscribeadapter;
    private KeysubscribeLayout keyadapter;
    private PaimaiLuncisubscribeLayout paimikeyadapter;
    private KanyangsubscribeLayout kanyangadapter;

    private TextView tv_ok;
    private TextView tv_dissow;
    private ShareBottomPopupDialog shareBottomPopupDialog;
    private View view;
    /**
     * The one shared instance. Its selection fields outlive each dialog, so initDate resets all of
     * them on every opening.
     */
    private static AuctionmanageActivityTextView instance;
    /**
     * Private so that callers can only obtain the object through getInstance.
     */
    private AuctionmanageActivityTextView() {
    }
    /**
     * Reset to an empty string on every opening.
     */
    String select_type;

    /**
     * 设置单例
     */
    public static AuctionmanageActivityTextView getInstance() {
        // The unlocked check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both passed the first check from each creating an object.
        if (instance == null) {
            synchronized (AuctionmanageActivityTextView.class) {
                if (instance == null) {
                    instance = new AuctionmanageActivityTextView();
                }
            }
        }
        return instance;
    }

    private BasePopupWindow mPopWindow;

    /**
     * Receives the result map when OK is pressed. The OK handler sets it back to null, so
     * setMorepopupfour is needed before each showing.
     */
    public IMorePopupinterface morepopupfour;
    //设置接口
    public void setMorepopupfour(IMorePopupinterface morepopup) {
        morepopupfour = morepopup;
    }


    /**
     * Entry point for each showing. The caller's map is copied into hashmap rather than kept, so
     * mapparam itself is never changed. The dialog is shown before initDate fills the grids, and
     * initDate relies on dialogView already being inflated here.
     */
    public void initBottomSheetDialog3(Activity activity, Map<String, Object> mapparam, View view) {
        select_type = "";
        this.view = view;
        this.context = activity;
        // hashmap is a field of the shared instance, so it is cleared first; otherwise keys from
        // the previous showing would survive.
        hashmap.clear();
        for (Map.Entry<String, Object> entrySet : mapparam.entrySet()) {
            hashmap.put(entrySet.getKey(), entrySet.getValue());
        }
        dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_activity_auctionmanage_bottom, null);
        tv_ok = dialogView.findViewById(R.id.tv_ok);
        tv_dissow = dialogView.findViewById(R.id.tv_dissow);

        shareBottomPopupDialog = new ShareBottomPopupDialog(activity, dialogView);
        shareBottomPopupDialog.showPopup(dialogView);
        initDate();
    }


    private void initDate() {
        // The list order defines the index stored under each key. For example, an index of 2 under
        // "paimaitype" means the third label, 已成交.
        ArrayList<String> arrayList=new ArrayList<>();
        arrayList.add("即将开始");
        arrayList.add("正在进行");
        arrayList.add("已成交");
        arrayList.add("暂缓");
        arrayList.add("流拍");
        arrayList.add("中止");
        arrayList.add("撤回");
        arrayList.add("以物抵债");

        ArrayList<String> arrayListpingtai=new ArrayList<>();
        arrayListpingtai.add("淘宝");
        arrayListpingtai.add("京东");
        arrayListpingtai.add("诉讼资产网");
        arrayListpingtai.add("公拍网");
        arrayListpingtai.add("中拍网");
        arrayListpingtai.add("北交");
        arrayListpingtai.add("融e购");

        ArrayList<String> arrayList_luncai=new ArrayList<>();
        arrayList_luncai.add("一拍");
        arrayList_luncai.add("二拍");
        arrayList_luncai.add("变卖");

        ArrayList<String> arrayListkanyang=new ArrayList<>();
        arrayListkanyang.add("待安排");
        arrayListkanyang.add("不安排");
        arrayListkanyang.add("已安排");



        // hashmap is created at declaration and never reassigned, so this branch always runs.
        if (hashmap != null) {
            Object paimaitypemap = hashmap.get("paimaitype");
            if (paimaitypemap != null) {
                // The stored value must be an Integer, or the cast throws. For {"paimaitype": 3},
                // both select_tag and select_old become 3 and aBoolean_select becomes true. A
                // missing key gives -1 for both, which means nothing is selected.
                select_tag =(int)paimaitypemap;
                select_old =(int)paimaitypemap;
            }else {
                select_tag=-1;
                select_old =-1;
            }
            // A stored -1, which the OK handler writes for an empty choice, counts as no
            // selection, just like a missing key.
            aBoolean_select = select_old != -1;
            Object paimaipingtaimap = hashmap.get("paimaipingtai");
            if (paimaipingtaimap != null) {
                select_tag_key =(int)paimaipingtaimap;
                select_old_key =(int)paimaipingtaimap;
            }else {
                select_tag_key=-1;
                select_old_key =-1;
            }
            aBoolean_select_key = select_old_key != -1;
            Object paimailuncimap = hashmap.get("paimailunci");
            if (paimailuncimap != null) {
                lunci_tag_key =(int)paimailuncimap;
                select_old_lunci =(int)paimailuncimap;
            } else {
                lunci_tag_key=-1;
                select_old_lunci =-1;
            }
            aBoolean_select_lunci = select_old_lunci != -1;
            Object kanyangmap = hashmap.get("kanyang");
            if (kanyangmap != null) {
                kanyang_tag_key =(int)kanyangmap;
                select_old_tag_kanyang =(int)kanyangmap;
            } else {
                kanyang_tag_key =-1;
                select_old_tag_kanyang =-1;
            }
            aBoolean_select_kanyang = select_old_tag_kanyang != -1;
        }


        rv_paimi_zhuangtai = dialogView.findViewById(R.id.rv_paimi_zhuangtai);
        rv_pingtai_pingtai = dialogView.findViewById(R.id.rv_pingtai_pingtai);
        rv_paimi_lunci = dialogView.findViewById(R.id.rv_paimi_lunci);
        rv_kangyang = dialogView.findViewById(R.id.rv_kangyang);
        // Three columns, so the eight status labels lay out as rows of 3, 3 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3,//显示的行或列
                GridLayoutManager.VERTICAL,
                false);
        rv_paimi_zhuangtai.setLayoutManager(gridLayoutManager);
        rv_paimi_zhuangtai.setItemAnimator(new DefaultItemAnimator());
        // select_tag is the position the adapter starts with as selected. The adapter's isSelected
        // map is then read and changed directly by the click handler below.
        subscribeadapter = new SubscribeLayout(context,arrayList,select_tag);
        rv_paimi_zhuangtai.setAdapter(subscribeadapter);

        subscribeadapter.setSubjectclick(new InterfaceSubject() {
            @Override
            public void SubjectClickli(int position, String infoID) {
                // Toggles the clicked item and clears the previous one, so at most one item stays
                // selected. Trace: item 1 is selected and 4 is clicked, so 4 becomes true, 1
                // becomes false, and select_old becomes 4. Clicking 4 again sets it false while
                // select_old stays 4. The position == select_old check sets the item back to true
                // when it has just been cleared as the previous selection.
                if (subscribeadapter.isSelected.get(position)){
                    subscribeadapter.isSelected.put(position, false);
                }else {
                    subscribeadapter.isSelected.put(position, true);
                    //如果是单选，设置其他的所有都为false
                    if (select_old != -1) {
                         subscribeadapter.isSelected.put(select_old, false);
                    }
                    if (position == select_old) {
                         subscribeadapter.isSelected.put(select_old, true);
                    }
                }
                // Records the last clicked position even when it was deselected. aBoolean_select
                // is what tells OK whether that position still counts.
                select_old = position;

                 aBoolean_select = subscribeadapter.isSelected.get(position);

                // Passes the clicked position to the adapter after its selection map has been
                // updated.
                subscribeadapter.setData(position);

            }
        });

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context, 3,//显示的行或列
                GridLayoutManager.VERTICAL,
                false);
        rv_pingtai_pingtai.setLayoutManager(gridLayoutManager2);
        rv_pingtai_pingtai.setItemAnimator(new DefaultItemAnimator());
        keyadapter = new KeysubscribeLayout(context,arrayListpingtai,select_tag_key);
        rv_pingtai_pingtai.setAdapter(keyadapter);

        keyadapter.setSubjectclick(new InterfaceSubject() {
            @Override
            public void SubjectClickli(int position, String infoID) {
                // Same single-choice toggle as the status grid, using select_old_key and
                // aBoolean_select_key for the platform list.
                if (keyadapter.keyisSelected.get(position)){
                    keyadapter.keyisSelected.put(position, false);
                }else {
                    keyadapter.keyisSelected.put(position, true);
                    //如果是单选，设置其他的所有都为false
                    if (select_old_key != -1) {
                        keyadapter.keyisSelected.put(select_old_key, false);
                    }
                    if (position == select_old_key) {
                        keyadapter.keyisSelected.put(select_old_key, true);
                    }
                }
                select_old_key = position;

                aBoolean_select_key = keyadapter.keyisSelected.get(position);

                keyadapter.setData(position);

            }
        });

        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(context, 3,//显示的行或列
                GridLayoutManager.VERTICAL,
                false);
        rv_paimi_lunci.setLayoutManager(gridLayoutManager3);
        rv_paimi_lunci.setItemAnimator(new DefaultItemAnimator());
        paimikeyadapter = new PaimaiLuncisubscribeLayout(context,arrayList_luncai,lunci_tag_key);
        rv_paimi_lunci.setAdapter(paimikeyadapter);

        paimikeyadapter.setSubjectclick(new InterfaceSubject() {
            @Override
            public void SubjectClickli(int position, String infoID) {
                // Same single-choice toggle, using select_old_lunci and aBoolean_select_lunci for
                // the three-item list under "paimailunci".
                if (paimikeyadapter.keyisSelected.get(position)){
                    paimikeyadapter.keyisSelected.put(position, false);
                }else {
                    paimikeyadapter.keyisSelected.put(position, true);
                    //如果是单选，设置其他的所有都为false
                    if (select_old_lunci != -1) {
                        paimikeyadapter.keyisSelected.put(select_old_lunci, false);
                    }
                    if (position == select_old_lunci) {
                        paimikeyadapter.keyisSelected.put(select_old_lunci, true);
                    }
                }
                select_old_lunci = position;

                aBoolean_select_lunci = paimikeyadapter.keyisSelected.get(position);

                paimikeyadapter.setData(position);

            }
        });



        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(context, 3,//显示的行或列
                GridLayoutManager.VERTICAL,
                false);
        rv_kangyang.setLayoutManager(gridLayoutManager4);
        rv_kangyang.setItemAnimator(new DefaultItemAnimator());
        kanyangadapter = new KanyangsubscribeLayout(context,arrayListkanyang,kanyang_tag_key);
        rv_kangyang.setAdapter(kanyangadapter);

        kanyangadapter.setSubjectclick(new InterfaceSubject() {
            @Override
            public void SubjectClickli(int position, String infoID) {
                // Same single-choice toggle, using select_old_tag_kanyang and
                // aBoolean_select_kanyang for the list under "kanyang".
                if (kanyangadapter.keyisSelected.get(position)){
                    kanyangadapter.keyisSelected.put(position, false);
                }else {
                    kanyangadapter.keyisSelected.put(position, true);
                    //如果是单选，设置其他的所有都为false
                    if (select_old_tag_kanyang != -1) {
                        kanyangadapter.keyisSelected.put(select_old_tag_kanyang, false);
                    }
                    if (position == select_old_tag_kanyang) {
                        kanyangadapter.keyisSelected.put(select_old_tag_kanyang, true);
                    }
                }
                select_old_tag_kanyang = position;

                aBoolean_select_kanyang = kanyangadapter.keyisSelected.get(position);

                kanyangadapter.setData(position);

            }
        });

        //点击事件
        tv_dissow.setOnClickListener(v -> {
            // Cancel only dismisses. The listener is not called and, unlike OK, nothing is
            // cleared, so the shared map keeps the values from this opening.
            if (shareBottomPopupDialog != null){
                shareBottomPopupDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(v -> {
            /**
             * 点击确定按钮
             * 设置接口回调
             * 回调给activity中的方法
             */
            if (morepopupfour != null){
                // A cleared choice is written as -1 rather than removed, so the listener always
                // finds all four keys.
                if (aBoolean_select) {
                    hashmap.put("paimaitype", select_old);
                }else {
                    hashmap.put("paimaitype", -1);
                }

                if (aBoolean_select_key) {
                    hashmap.put("paimaipingtai", select_old_key);
                }else {
                    hashmap.put("paimaipingtai", -1);
                }
                if (aBoolean_select_lunci) {
                    hashmap.put("paimailunci", select_old_lunci);
                }else {
                    hashmap.put("paimailunci", -1);
                }
                if (aBoolean_select_kanyang) {
                    hashmap.put("kanyang", select_old_tag_kanyang);
                }else {
                    hashmap.put("kanyang", -1);
                }

                // The listener receives this instance's own map, not a copy. The next call to
                // initBottomSheetDialog3 clears and refills it.
                morepopupfour.MorePopup(hashmap);
            }
            if (shareBottomPopupDialog != null){
                shareBottomPopupDialog.dismiss();
            }
            // Drops the activity, view and adapter references so the long-lived instance does not
            // hold them after the dialog closes. The int and Boolean selection fields are left as
            // they are because initDate overwrites them on the next opening.
            context = null; view = null; dialogView = null; tv_ok = tv_dissow = null; shareBottomPopupDialog = null; morepopupfour = null;
            rv_paimi_zhuangtai = rv_pingtai_pingtai = rv_paimi_lunci = rv_kangyang = null;
            subscribeadapter = null; keyadapter = null; paimikeyadapter = null; kanyangadapter = null;
        });
    }

    boolean is_select = true;
    /**
     * Shared between the opening, which fills it from the caller's map, and OK, which writes the
     * results into it.
     */
    Map<String,Object> hashmap = new HashMap<>();

    /**
     * Initial selected positions passed to the four adapters, read from the map in initDate. -1
     * means none.
     */
    private int select_tag = -1;
    private int select_tag_key = -1;//几种平台的记录
    private int lunci_tag_key = -1;
    private int kanyang_tag_key = -1;
    /**
     * Whether each grid's last clicked item is still selected; OK reads these to choose between
     * the index and -1.
     */
    private Boolean aBoolean_select = false;
    private Boolean aBoolean_select_key = false;
    private Boolean aBoolean_select_lunci = false;
    private Boolean aBoolean_select_kanyang = false;

    /**
     * Last clicked position in each grid, used to clear the previous selection and as the value OK
     * reports.
     */
    private int select_old = -1;
    private int select_old_key = -1;
    private int select_old_lunci = -1;
    private int select_old_tag_kanyang = -1;




}
