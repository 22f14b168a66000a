/*
 * Shows a bottom-sheet filter seeded from a map the caller passes, and sends the edited map back
 * through ITagMorePopupinterface.MorePopup when tv_ok is tapped. initBottomSheetDialog3 copies the
 * map, inflates and shows the sheet, then initDate fills the price fields from "start_price_start"
 * and "start_price_end" and preselects the two grids from the Integer indices "havekey" and
 * "paimailunci", where -1 means none. Grid taps change only select_old_* and the aBoolean_select_*
 * flags; the map is rewritten only by the reset and confirm buttons. After confirm, every view
 * reference and the callback are nulled, so setMorepopupfour must be called again before the next
 * confirm.
 */
package com.taldavan.serviceapp.weight;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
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
import com.taldavan.serviceapp.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Bottom-sheet filter with a price range and two single-choice tag grids. One shared instance
 * keeps its fields between openings: initBottomSheetDialog3 resets the map, the selected
 * indices and the aBoolean_select_* flags.
 */
public class PreciseActivityDialog {
    private SubscribeLayout subscribeadapter;
    private RecyclerView key_recycler;
    private KeysubscribeLayout keyadapter;
    private PaimaiLuncisubscribeLayout paimikeyadapter;
    private RecyclerView rv_paimi_lunci;
    private Activity activity;
private View view;
    private Context context;
    String select_type;
    /**
     * Receiver of the confirmed map; it is set through setMorepopupfour and set back to null after
     * each confirm.
     */
    public ITagMorePopupinterface morepopupfour;

    private EditText start_price,over_price;
private TextView tv_ok;
    private String min_type;
    private String max_type;
    public void setMorepopupfour(ITagMorePopupinterface morepopupfour) {
        this.morepopupfour = morepopupfour;
    }
    /**
     * Index of the last tapped round cell, or -1; confirm writes it to "paimailunci" only while
     * aBoolean_select_lunci is true.
     */
    private int select_old_lunci = -1;

    private MyBottomSheetDialog shareBottomPopupDialog;
    private BasePopupWindow mPopWindow;
    boolean is_select = true;
   private View dialogView;
   /**
    * The instance's own copy of the caller's map; the callback receives this same object, which
    * the next initBottomSheetDialog3 clears and refills.
    */
   Map<String, Object> hashmap = new HashMap<>();

    /**
     * Copies map into hashmap, shows the sheet and wires its controls; view is kept for hiding the
     * keyboard on confirm, and context also serves as the activity.
     */
    public void initBottomSheetDialog3(Activity context, Map<String, Object> map, View view) {
        select_type = "";
        this.view = view;
        this.context = context;
        activity = context;
        // Cleared before copying so keys from an earlier opening do not carry into this one.
        hashmap.clear();
        for (Map.Entry<String, Object> item : map.entrySet()) {
            hashmap.put(item.getKey(), item.getValue());
        }
        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_precis_popwindow_mr_change_four_bottom, null);
        tv_ok = dialogView.findViewById(R.id.tv_ok);
        shareBottomPopupDialog = new MyBottomSheetDialog(context);
        shareBottomPopupDialog.setContentView(dialogView);
        shareBottomPopupDialog.show();
        shareBottomPopupDialog.getWindow().findViewById(R.id.design_bottom_sheet).
                setBackgroundResource(R.color.color_66333333);
        // Must run after dialogView is inflated and hashmap is filled, since initDate reads both.
        initDate();
    }

        private void showSoft() {
        }

    /**
     * Makes editText focusable and focused, asks the activity window to keep the soft keyboard
     * visible, then posts the showSoftInput call to a Handler on the current thread so it runs on
     * a later pass of the message loop rather than inline; the calling thread needs a Looper.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 0);
    }

    private static PreciseActivityDialog instance = null;

    private PreciseActivityDialog() {
    }

    /**
     * Returns the one shared dialog, creating it on first use; every caller shares its map,
     * indices and callback.
     */
    public static PreciseActivityDialog getInstance() {
        if (instance == null) { //第一次判断
            synchronized (PreciseActivityDialog.class) {//这里是类对象加锁
                if (instance == null) {//第二次判断
                    instance = new PreciseActivityDialog();
                }
            }
        }
        return instance;
    }
private Boolean aBoolean_select = false;

    /**
     * Selected status index read from the map; -1 when "havekey" is absent.
     */
    private int select_tag_key = -1;
    private int select_old_key = -1;
   private Boolean aBoolean_select_key = false;
   private Boolean aBoolean_select_lunci = false;
    private int lunci_tag_key = -1;

   private void initDate() {

       rv_paimi_lunci = dialogView.findViewById(R.id.rv_lunci_recycler);
       start_price = dialogView.findViewById(R.id.start_price);
       over_price = dialogView.findViewById(R.id.over_price);
       TextView tv_query = dialogView.findViewById(R.id.tv_query);


       // Eight status labels; a label's index in this list is what "havekey" stores, so reordering
       // them changes the meaning of stored indices.
       ArrayList<String> list = new ArrayList<>();
       list.add("即将开始");
       list.add("正在进行");
       list.add("已成交");
       list.add("暂缓");
       list.add("流拍");
       list.add("中止");
       list.add("撤回");
       list.add("以物抵债");

       //拍卖轮次
       ArrayList<String> list_type_lunci = new ArrayList<>();
       // Five round labels; "paimailunci" holds an index into this list.
       list_type_lunci.add("一拍");
       list_type_lunci.add("二拍");
       list_type_lunci.add("重拍 ");
       list_type_lunci.add("变卖");
       list_type_lunci.add("破产");
        if (hashmap != null) {
            Object aboo = hashmap.get("havekey");
            if (aboo != null) {
                // The cast needs an Integer under "havekey"; any other type throws
                // ClassCastException.
                select_tag_key = (int) hashmap.get("havekey");
                select_old_key = select_tag_key;
            } else {
                select_tag_key = -1;
                select_old_key = -1;
            }

            String start_price_start = (String) hashmap.get("start_price_start");
            String start_price_end = (String) hashmap.get("start_price_end");
            start_price.setText(start_price_start);
            over_price.setText(start_price_end);

            // Gives focus to the lower price field when the sheet opens.
            start_price.requestFocus();
           Object lunci = hashmap.get("paimailunci");
           if (lunci != null) {
               lunci_tag_key = (int) hashmap.get("paimailunci");
               select_old_lunci = lunci_tag_key;
           } else {
                lunci_tag_key = -1;
               select_old_lunci = -1;
            }


        }
       // A grid counts as selected exactly when its stored index is not -1, so confirming without
       // any taps writes back the same indices.
       aBoolean_select_lunci = lunci_tag_key != -1;
       aBoolean_select_key = select_tag_key != -1;
       // Both grids are three columns wide; the five rounds fill two rows.
       GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
       rv_paimi_lunci.setLayoutManager(gridLayoutManager);
       rv_paimi_lunci.setItemAnimator(new DefaultItemAnimator());
       //第二个参数为数据源
       paimikeyadapter = new PaimaiLuncisubscribeLayout(context,list_type_lunci, lunci_tag_key);
       rv_paimi_lunci.setAdapter(paimikeyadapter);
       paimikeyadapter.setSubjectclick(new InterfaceSubject() {
           @Override
           public void SubjectClickli(final int position, String subscribename) {
               // Single-choice toggle. Example: old 2, tap 4: cell 4 goes on, cell 2 off, old
               // becomes 4, flag true. Tap 4 again: cell 4 goes off, flag false, old stays 4. Tap
               // 4 a third time: cell 4 is set on, cleared as the old cell, then set on again by
               // the position == select_old_lunci check, so it ends up selected.
               if (paimikeyadapter.keyisSelected.get(position)) {
                   paimikeyadapter.keyisSelected.put(position, false);
               } else {
                   paimikeyadapter.keyisSelected.put(position, true);

                   if (select_old_lunci != -1) {
                       paimikeyadapter.keyisSelected.put(select_old_lunci, false);
                   }
                   if (position == select_old_lunci) {
                       paimikeyadapter.keyisSelected.put(select_old_lunci, true);
                   }
               }
               // Kept even after a deselect; the flag, not this index, decides whether confirm
               // stores it.
               select_old_lunci = position;
               aBoolean_select_lunci = paimikeyadapter.keyisSelected.get(position);
               paimikeyadapter.setData(position);

           }
       });

       key_recycler = dialogView.findViewById(R.id.rv_key_recycler);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        key_recycler.setLayoutManager(gridLayoutManager1);
        key_recycler.setItemAnimator(new DefaultItemAnimator());
        //第二个参数为数据源
        keyadapter = new KeysubscribeLayout(context, list, select_tag_key);
        key_recycler.setAdapter(keyadapter);
        keyadapter.setSubjectclick(new InterfaceSubject() {
            @Override
            public void SubjectClickli(final int position, String subscribename) {
                // Same toggle rules as the round grid, applied to select_old_key and
                // aBoolean_select_key.
                if (keyadapter.keyisSelected.get(position)) {
                    keyadapter.keyisSelected.put(position, false);
                } else {
                    keyadapter.keyisSelected.put(position, true);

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


       String start_price_start = (String) hashmap.get("start_price_start");
       String start_price_end = (String) hashmap.get("start_price_end");
       start_price.setFocusable(true);

       over_price.setFocusable(true);
        start_price.setText(start_price_start);
        over_price.setText(start_price_end);
        // Reset empties both price fields and both grids and writes the cleared values into the
        // map, but it neither dismisses the sheet nor calls the callback.
        tv_query.setOnClickListener(view -> {

            hashmap.put("start_price_start", "");
            hashmap.put("start_price_end", "");
            hashmap.put("paimailunci", -1);
            hashmap.put("havekey",-1);
            start_price.setText("");
            over_price.setText("");
            select_old_key = -1;
            aBoolean_select_key = false;
            keyadapter.setDataNew(-1);

            select_old_lunci = -1;
            aBoolean_select_lunci = false;
            paimikeyadapter.setDataNew(-1);

        });
        tv_ok.setOnClickListener(v -> {
            // view is the field set in initBottomSheetDialog3, not the tapped button v.
            KeyboardUtils.hideKeyboard(view);
            // Both fields are trimmed.
            min_type = start_price.getText().toString().trim();
            max_type =over_price.getText().toString().trim();
            // When both bounds are present, a numeric minimum above the maximum blocks confirm.
            if (!TextUtils.isEmpty(min_type) && !TextUtils.isEmpty(max_type)) {
                // Text that is not a number skips the comparison. Example: min
                // 500, max 100 shows the toast and returns, leaving the dialog open and the map
                // unchanged.
                boolean minAboveMax;
                try {
                    // compareTo ignores scale, so "10.50" and "10.5" compare equal and pass.
                    minAboveMax = new BigDecimal(min_type).compareTo(new BigDecimal(max_type)) > 0;
                } catch (NumberFormatException e) {
                    minAboveMax = false;
                }
                if (minAboveMax) {
                    ToastUtils.showToast(context.getResources().getString(R.string.min_amount_cannot_maximum_amount));
                    return;
                }
                hashmap.put("start_price_start", min_type);
                hashmap.put("start_price_end", max_type);
            }

            if (!TextUtils.isEmpty(min_type) || !TextUtils.isEmpty(max_type)) {
                hashmap.put("start_price_start", min_type);
                hashmap.put("start_price_end", max_type);
            }

            if (!TextUtils.isEmpty(min_type) || !TextUtils.isEmpty(max_type)) {
                hashmap.put("start_price_start", min_type);
                hashmap.put("start_price_end", max_type);
            }

            // An empty field stores "", overwriting a bound kept from earlier. Example: min empty
            // and max 300 give start "" and end "300".
            if (TextUtils.isEmpty(min_type)) {
                hashmap.put("start_price_start", "");
            }
            if (TextUtils.isEmpty(max_type)) {
                hashmap.put("start_price_end", "");
            }

            // These flags start from the map's selection when the dialog opens and follow taps in
            // the grids; they decide between the stored index and -1.
            if (aBoolean_select_lunci) {
                hashmap.put("paimailunci", select_old_lunci);
            } else {
                hashmap.put("paimailunci", -1);
            }

            if (aBoolean_select_key) {
                hashmap.put("havekey", select_old_key);
            } else {
                hashmap.put("havekey", -1);
            }

            // Skipped when no callback is set; the sheet still closes and the map stays only in
            // this instance.
            if (morepopupfour != null) {
                morepopupfour.MorePopup(hashmap);
            }
            if (shareBottomPopupDialog != null) {
                shareBottomPopupDialog.dismiss();


            }
            // Drops the activity, every view and the callback once the sheet is closed; the
            // singleton holds no UI until the next initBottomSheetDialog3.
            activity = null; context = null; view = null; dialogView = null; tv_ok = null; shareBottomPopupDialog = null;
            start_price = over_price = null; rv_paimi_lunci = key_recycler = null; morepopupfour = null;
            subscribeadapter = null; keyadapter = null; paimikeyadapter = null;
        });




   }
}
