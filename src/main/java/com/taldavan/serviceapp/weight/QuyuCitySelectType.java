/*
 * Shows a two-wheel picker in a ShareBottomPopupDialog: the main wheel lists province_one, and the
 * sub wheel lists map_area's entry for the main wheel's selected item. The wide overload of
 * initBottomSheetDialog3 stores the data, initial positions and optional title, copies the
 * caller's map and calls initDate; the short overload copies the map but reuses whatever
 * province_one and map_area hold from an earlier call. On confirm, each wheel item is split at "-"
 * into a name and a code. The codes go into the map copy, and the map, positions and names go to
 * IareaselectTypeinterface.TagTypePopup.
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
import com.taldavan.serviceapp.clickinterface.IareaselectTypeinterface;
import com.taldavan.serviceapp.multitype.KeysubscribeLayout;
import com.taldavan.serviceapp.multitype.SubscribeLayout;
import com.taldavan.serviceapp.util.ToastUtils;
import com.taldavan.serviceapp.wheelview.adapter.ArrayWheelAdapter;
import com.taldavan.serviceapp.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuyuCitySelectType {
    private View dialogView;
    private Context context;
    String select_type;
    public IareaselectTypeinterface tagtypeinterface;
    private WheelView myWheelView;
    private ArrayList<String> province_one;
    private HashMap<String, List<String>> map_area;
    private HashMap<String, List<String>> map_province;
    private int selectprovider;
    private int selectcity;
    private int selectarea;

private View view;
    private RecyclerView key_recycler;
    private KeysubscribeLayout keyadapter;
    private RecyclerView rv_ky_recycler;
    private SubscribeLayout subscribeadapter;

    public void setMorepopupfour(IareaselectTypeinterface mtagtypeinterface) {
        this.tagtypeinterface = mtagtypeinterface;
    }
    private TextView tv_ok;

    private ShareBottomPopupDialog shareBottomPopupDialog;
    private BasePopupWindow mPopWindow;
    boolean is_select = true;

    Map<String, Object> hashmap = new HashMap<>();
    private static QuyuCitySelectType instance = null;

    private QuyuCitySelectType() {
    }

    /**
     * One shared picker; its data fields persist between openings.
     */
    public static QuyuCitySelectType getInstance() {
        if (instance == null) { //第一次判断
            synchronized (QuyuCitySelectType.class) {//这里是类对象加锁
                if (instance == null) {//第二次判断
                    instance = new QuyuCitySelectType();
                }
            }
        }
        return instance;
    }
    private int select_tag = 0;
    /**
     * selectprovider and selectcity set the starting wheel positions; title replaces the layout's
     * title text only when non-empty.
     */
    public void initBottomSheetDialog3(Activity context, Map<String, Object> map, View view, ArrayList<String> pro, HashMap<String,List<String>> listHashMap,HashMap<String,List<String>> listHashMap1,int provider_select,int city_select,int area_select,String title) {
        select_type = "";
        province_one = pro;
        map_area = listHashMap;
        map_province = listHashMap1;
        this.view = view;
        this.context = context;
        this.selectprovider = provider_select;
        this.selectcity = city_select;
        this.selectarea =area_select;
        // Cleared so the callback gets only the caller's current entries plus the codes written on
        // confirm.
        hashmap.clear();

        dialogView = LayoutInflater.from(context).inflate(R.layout.quyu_layout_activity_popwindow_city_select_bottom, null);
        shareBottomPopupDialog = new ShareBottomPopupDialog(context, dialogView);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        tv_ok = dialogView.findViewById(R.id.tv_ok);
        shareBottomPopupDialog.showPopup(dialogView);
        for (Map.Entry<String, Object> item : map.entrySet()) {
            hashmap.put(item.getKey(), item.getValue());
        }
        initDate();
    }
    /**
     * Sets neither province_one nor map_area, so without an earlier call to the wide overload
     * initDate finds province_one null, shows a toast and returns.
     */
    public void initBottomSheetDialog3(Activity context, ArrayList<String> pro, Map<String, Object> map) {
        select_type = "";
        this.context = context;
        hashmap.clear();
        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_activity_popwindow_city_select_bottom, null);
        shareBottomPopupDialog = new ShareBottomPopupDialog(context, dialogView);
        tv_ok = dialogView.findViewById(R.id.tv_ok);
        shareBottomPopupDialog.showPopup(dialogView);
        for (Map.Entry<String, Object> item : map.entrySet()) {
            hashmap.put(item.getKey(), item.getValue());
        }
        initDate();
    }




    private void initDate() {
        // With no provinces, tv_ok gets no listener; the popup stays shown until a touch reaches
        // its content view, which ShareBottomPopupDialog turns into a dismiss.
        if(province_one == null || province_one.size() == 0){
            ToastUtils.showToast("暂无数据");
            return;
        }
        final WheelView mainWheelView = dialogView.findViewById(R.id.main_wheelview);
        mainWheelView.setWheelAdapter(new ArrayWheelAdapter(context));
        mainWheelView.setSkin(WheelView.Skin.Common);
        mainWheelView.setWheelData(province_one);
        mainWheelView.setSelection(selectprovider);
        mainWheelView.setWheelSize(5);

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = context.getResources().getColor(R.color.colorAccentFFFFFF);
        style.textColor = context.getResources().getColor(android.R.color.darker_gray);
        style.selectedTextColor = context.getResources().getColor(R.color.color_FF1890FF);
        style.selectedTextSize = 18;
        mainWheelView.setStyle(style);

        final WheelView subWheelView = dialogView.findViewById(R.id.sub_wheelview);
        subWheelView.setWheelAdapter(new ArrayWheelAdapter(context));
        subWheelView.setSkin(WheelView.Skin.Common);
        // The lookup key is the main wheel's item text itself, so map_area keys must match
        // province_one entries exactly; a missing key yields null data.
        subWheelView.setWheelData(map_area.get(province_one.get(mainWheelView.getSelection())));
        subWheelView.setWheelSize(5);
        subWheelView.setSelection(selectcity);
        style.backgroundColor = context.getResources().getColor(R.color.colorAccentFFFFFF);
        style.textColor = context.getResources().getColor(android.R.color.darker_gray);
        style.selectedTextColor = context.getResources().getColor(R.color.color_FF1890FF);
        style.selectedTextSize = 18;

        subWheelView.setStyle(style);

        // Joins the sub wheel to the main one and hands over map_area, the same map used for the
        // first fill above.
        mainWheelView.join(subWheelView);
        mainWheelView.joinDatas(map_area);
        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // sub_value holds the main wheel's item and main_select_position holds the sub
                // wheel's; the sub_* pieces become province_code and the main_* pieces become
                // city_code.
                String sub_value = (String) mainWheelView.getSelectionItem();
                String main_select_position = (String) subWheelView.getSelectionItem();
                int main_position = mainWheelView.getCurrentPosition();
                int position = subWheelView.getCurrentPosition();
                int select_arear_position1 = subWheelView.getCurrentPosition();
                // Items must read name-code: "A-01" gives name "A" and code "01". An item without
                // "-" throws ArrayIndexOutOfBoundsException, and "A-B-01" gives code "B".
                String[] sub_datas = sub_value.split("-");
                String sub_code = sub_datas[1];
                String sub_name = sub_datas[0];

                String[] main_datas = main_select_position.split("-");
                String main_code = main_datas[1];
                String main_name = main_datas[0];


                hashmap.put("province_code", sub_code);
                hashmap.put("city_code", main_code);




                if(tagtypeinterface != null){
                    // Passes the map, the main position, the sub position twice, then the main
                    // wheel's name and the sub wheel's name.
                    tagtypeinterface.TagTypePopup(hashmap,main_position,position,select_arear_position1,sub_name,main_name);
                }
                // Dismisses even when no callback is set.
                shareBottomPopupDialog.dismiss();

            }
        });

    }

}
