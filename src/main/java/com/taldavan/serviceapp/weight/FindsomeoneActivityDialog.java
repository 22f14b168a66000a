/*
 * Builds and shows a bottom-sheet filter with two three-column grids of preset choices and two
 * text fields, then returns the choices to a callback as a map. initBottomSheetDialog3 copies the
 * caller's map into hashmap, inflates and shows the sheet, and then initDate restores the grid
 * indices and field text from the keys "havekey", "paimailunci", "start_price_start" and
 * "start_price_end". Tapping a grid item toggles its selection and writes its preset value into
 * one field. The reset button clears both grids and fields. The confirm button writes the choices
 * back and passes hashmap to morepopupfour. Dismissal nulls the views and the callback, so
 * setMorepopupfour has to be called again for each opening.
 */
package com.taldavan.serviceapp.weight;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.clickinterface.ITagMorePopupinterface;
import com.taldavan.serviceapp.clickinterface.InterfaceSubject;
import com.taldavan.serviceapp.multitype.KeysubscribeLayout;
import com.taldavan.serviceapp.multitype.PaimaiLuncisubscribeLayout;
import com.taldavan.serviceapp.multitype.SubscribeLayout;
import com.taldavan.serviceapp.ui.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindsomeoneActivityDialog {
    private RecyclerView rv_paimi_lunci,key_recycler;
    /**
     * Working copy of the caller's map, refilled on each opening. The confirm callback receives
     * this same object rather than a copy.
     */
    Map<String,Object> hashmap = new HashMap<>();
    private KeysubscribeLayout keyadapter;
    private PaimaiLuncisubscribeLayout paimikeyadapter;
    private SubscribeLayout subscribeadapter;
    private TextView tv_ok;
    private EditText find_mianji, find_jiage;
    private View dialogView;
    private MyBottomSheetDialog shareBottomPopupDialog;
    public ITagMorePopupinterface morepopupfour;
    private String min_type;
    private String max_type;
    private  Activity activity;
    private Context context;
    /**
     * An index of -1 means no item is selected in that grid.
     */
    private int select_tag_key, select_old_key, select_old_lunci;
    private int  lunci_tag_key;
    boolean is_select = true;
    /**
     * aBoolean_select_key and aBoolean_select_lunci record whether each grid currently has a
     * selected item. Confirm stores an index only when the flag is true.
     */
    private Boolean aBoolean_select = false;
    private Boolean aBoolean_select_key;
    private Boolean aBoolean_select_lunci;
    String select_type;
    private BasePopupWindow mPopWindow;
    private View view;

    /*懒汉式双重锁，判断是否不为空和为空两次*/
    private static FindsomeoneActivityDialog instance;

    /**
     * Starts with no selection in either grid: every index is -1 and both flags are false.
     */
    private FindsomeoneActivityDialog(){
        select_old_lunci=-1;
        aBoolean_select_key=aBoolean_select_lunci=aBoolean_select;
        select_tag_key = select_old_key = lunci_tag_key=-1;
    }

    /**
     * The inner null check stops two threads that both passed the outer check from each creating
     * an instance.
     */
    public static FindsomeoneActivityDialog getInstance() {
        if (instance == null) {
            synchronized (FindsomeoneActivityDialog.class) {
                if (instance == null) {
                    instance = new FindsomeoneActivityDialog();
                }
            }
        }
        return instance;
    }

    public void setMorepopupfour(ITagMorePopupinterface morepopupfour) {
        this.morepopupfour = morepopupfour;
    }

    /**
     * map must be non-null because it is iterated. view is kept only so confirm can hide the
     * keyboard from it.
     */
    public void initBottomSheetDialog3(Activity activity, Map<String,Object> map, View view) {
        select_type = "";
        this.view = view;
        this.context =activity;
         this.activity=activity;
        // Clearing first stops keys from an earlier opening surviving when the new map lacks them.
        hashmap.clear();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            hashmap.put(entry.getKey(),entry.getValue());
        }
        dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_findsome_popwindow_mr_change_four_bottom, null);
        tv_ok = dialogView.findViewById(R.id.tv_ok);
        shareBottomPopupDialog = new MyBottomSheetDialog(activity, 0);
        shareBottomPopupDialog.setOnDismissListener(dialog -> {
            // The identity check ignores the dismissal of an earlier sheet, so the views of a
            // newer sheet are not released.
            if (dialog == shareBottomPopupDialog) {
                releaseViews();
            }
        });
//        2.给Dialog添加视图
        shareBottomPopupDialog.setContentView(dialogView);

//        4.显示BottomSheetDialog
        shareBottomPopupDialog.show();
        shareBottomPopupDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(R.color.color_66333333);
        // Must run after dialogView is inflated and hashmap is filled, because it reads both.
        initDate();


    }

    private void initDate() {
        rv_paimi_lunci=dialogView.findViewById(R.id.rv_lunci_recycler);
        find_mianji=dialogView.findViewById(R.id.find_mianji);
        find_jiage=dialogView.findViewById(R.id.find_jiage);
        TextView tv_query=dialogView.findViewById(R.id.tv_query);
        ArrayList<String> paimzhuangtai_list = new ArrayList<>();
        paimzhuangtai_list.add("80平方米");
        paimzhuangtai_list.add("100平方米");
        paimzhuangtai_list.add("120平方米");
        paimzhuangtai_list.add("150平方米");
        paimzhuangtai_list.add("200平方米");
        paimzhuangtai_list.add("300平方米");

        ArrayList<String> paimai_lunci_list = new ArrayList<>();
        paimai_lunci_list.add("50万");
        paimai_lunci_list.add("100万");
        paimai_lunci_list.add("200万");
        paimai_lunci_list.add("300万");
        paimai_lunci_list.add("500万");
        paimai_lunci_list.add("1000万");
        // hashmap is assigned once at declaration and never set to null, so this block always
        // runs.
        if (hashmap!=null){
                if (hashmap.get("havekey")!=null){
                    // The value must be an Integer, or the cast throws. A stored -1 from reset or
                    // confirm passes the null check and restores as "no selection".
                    Integer  int_key=(Integer) hashmap.get("havekey");
                    select_tag_key=int_key;
                    select_old_key=int_key;
                }else {
                    select_tag_key=-1;
                    select_old_key=-1;
                }
                String start_price_start=(String) hashmap.get("start_price_start");
                String start_price_end=  (String) hashmap.get("start_price_end");
                find_mianji.setText(start_price_start);
                find_jiage.setText(start_price_end);
                find_mianji.requestFocus();

                if (hashmap.get("paimailunci")!=null){
                    Integer  int_key=(Integer) hashmap.get("paimailunci");
                    lunci_tag_key=(int_key);
                    select_old_lunci=int_key;
                }else {
                    lunci_tag_key=-1;
                    select_old_lunci=-1;
                }
                // A restored -1 makes the flag false, so confirm would store -1 again unless an
                // item is tapped.
                aBoolean_select_lunci=select_old_lunci!=-1;
                aBoolean_select_key=select_old_key!=-1;

        }


        // With three columns, the six presets lay out as two rows.
        final GridLayoutManager manager = new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        //绑定布局管理器
        rv_paimi_lunci.setLayoutManager(manager);
        rv_paimi_lunci.setItemAnimator(new DefaultItemAnimator());
        // lunci_tag_key is passed as the initially selected position.
        paimikeyadapter = new PaimaiLuncisubscribeLayout(activity, paimai_lunci_list,lunci_tag_key, false);
        rv_paimi_lunci.setAdapter(paimikeyadapter);
        String edit_mianji=find_jiage.getText().toString();

        // Toggles the tapped item. If it is selected, it is cleared. Otherwise it is set, and the
        // previously tapped item (select_old_lunci) is cleared, so at most one item stays
        // selected.
        paimikeyadapter.setSubjectclick((position , type) -> {
                if (paimikeyadapter.keyisSelected.get(position)) {
                    //如果该Item已经选中的话就设置为false，重置点击事件为非选中
                    paimikeyadapter.keyisSelected.put(position, false);
                } else {
                    paimikeyadapter.keyisSelected.put(position, true);
                    //去掉上次一个页面的标记
                    if (select_old_lunci!=-1){
                        //第一次加载不管 有数据结束第一次才开始操作
                        paimikeyadapter.keyisSelected.put(select_old_lunci, false);
                    }

                    // Re-selects the tapped item when it is the same as the previous one, because
                    // the line above just cleared it. Example: tap 2 (selected), tap 2 (cleared),
                    // tap 2 again: it is set, cleared as the old index, then set here.
                    if (position==select_old_lunci){

                        paimikeyadapter.keyisSelected.put(select_old_lunci, true);
                    }
                }
                // The old index always becomes the tapped position, even on deselect. The flag
                // alone tells whether that position ended selected.
                select_old_lunci=position;
                aBoolean_select_lunci= paimikeyadapter.keyisSelected.get(position);
                //下面这个是回显
              String edit_mianji_show= paimai_lunci_list.get(position).replace("万","0000");
                find_jiage.setText(edit_mianji_show);
                //刷新RecyclerView
                paimikeyadapter.setData(position,false);

        });

        key_recycler=dialogView.findViewById(R.id.rv_key_recycler);
        final GridLayoutManager manager2 = new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        //绑定布局管理器
        key_recycler.setLayoutManager(manager2);
        key_recycler.setItemAnimator(new DefaultItemAnimator());
        // select_tag_key is passed as the initially selected position.
        keyadapter = new KeysubscribeLayout(activity, paimzhuangtai_list,select_tag_key, false);
        key_recycler.setAdapter(keyadapter);
        String edit_jiage=find_mianji.getText().toString();

        // Same toggle rules as the other grid, tracked with select_old_key and
        // aBoolean_select_key.
        keyadapter.setSubjectclick((position , type) -> {
            if (keyadapter.keyisSelected.get(position)) {
                //如果该Item已经选中的话就设置为false，重置点击事件为非选中
                keyadapter.keyisSelected.put(position, false);
            } else {
                keyadapter.keyisSelected.put(position, true);
                //去掉上次一个页面的标记
                if (select_old_key!=-1){
                    //第一次加载不管 有数据结束第一次才开始操作
                    keyadapter.keyisSelected.put(select_old_key, false);
                }

                if (position==select_old_key){

                    keyadapter.keyisSelected.put(select_old_key, true);
                }
            }
            select_old_key=position;
            aBoolean_select_key= keyadapter.keyisSelected.get(position);
            //下面这个是回显
            String edit_jiage_show= paimzhuangtai_list.get(position).replace("平方米","");
            find_mianji.setText(edit_jiage_show);
            //刷新RecyclerView
            keyadapter.setData(position,false);

        });

        // Sets both fields again from the restored values after the grids are built.
        String start_price_start=(String) hashmap.get("start_price_start");
        String start_price_end=  (String) hashmap.get("start_price_end");
        find_mianji.setFocusable(true);
        find_jiage.setFocusable(true);
        find_mianji.setText(start_price_start);
        find_jiage.setText(start_price_end);

        // Writes the cleared values into hashmap at once, but it neither calls the callback nor
        // dismisses the sheet. The next opening clears hashmap again anyway.
        tv_query.setOnClickListener(view->{
            hashmap.put("start_price_start","");
            hashmap.put("start_price_end",  "");
            hashmap.put("paimailunci", -1);
            hashmap.put("havekey", -1);
            //重置view
            find_mianji.setText("");
            find_jiage.setText("");
            select_old_key=-1;

            aBoolean_select_key=false;
            keyadapter.setDataNew(-1);
            select_old_lunci=-1;

            aBoolean_select_lunci=false;
            paimikeyadapter.setDataNew(-1);

        });


        // An index is stored only when its grid has an item selected, by the last click or as restored; otherwise
        // -1 is stored. Only the first field's text is trimmed. The callback gets hashmap itself,
        // the same object the next reset or opening overwrites.
        tv_ok.setOnClickListener(view -> {
            // Uses the view passed to initBottomSheetDialog3. This runs before dismissal, which
            // nulls that field.
            KeyboardUtils.hideKeyboard(this.view);
            min_type = find_mianji.getText().toString().trim();
            max_type = find_jiage.getText().toString();
            if (aBoolean_select_lunci){
                hashmap.put("paimailunci", select_old_lunci);
            }else {
                hashmap.put("paimailunci", -1);
            }
            if (aBoolean_select_key){
                hashmap.put("havekey", select_old_key);
            }else {
                hashmap.put("havekey", -1);
            }
            hashmap.put("start_price_start", min_type);
            hashmap.put("start_price_end", max_type);
            // The callback is null if setMorepopupfour was not called after the last dismissal.
            if (morepopupfour != null) {
                morepopupfour.MorePopup(hashmap);
            }
            if (shareBottomPopupDialog != null) {
                // Dismissal triggers the listener set when the sheet was created, which calls
                // releaseViews.
                shareBottomPopupDialog.dismiss();
            }

        });



    }



    /**
     * Static and independent of the singleton. new Handler() binds to the calling thread's Looper,
     * so it must be called on a thread that has one, such as the main thread. Posting with zero
     * delay runs showSoftInput after the current message, once the focus request has been handled.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        },0);
    }

    private void showSoft() {
    }

    /**
     * Leaves hashmap and the index fields intact and nulls only views, the activity and the
     * callback.
     */
    private void releaseViews() {
        activity = null;
        context = null;
        view = null;
        dialogView = null;
        shareBottomPopupDialog = null;
        tv_ok = null;
        find_mianji = find_jiage = null;
        rv_paimi_lunci = key_recycler = null;
        keyadapter = null;
        paimikeyadapter = null;
        morepopupfour = null;
    }


}
