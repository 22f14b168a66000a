/*
 * A single shared instance opens a bottom popup with three linked wheels for province, city and
 * area. Tapping OK takes a code from each selected label, writes the three codes into a shared map
 * and passes the map with the wheel positions to the registered callback. initDate reads the area
 * lists and the starting selections from fields that only the nine-argument overload sets. The
 * callback must be registered through setMorepopupfour before OK is tapped.
 */
package com.taldavan.serviceapp.weight;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.clickinterface.IareaselectTypeinterface;
import com.taldavan.serviceapp.multitype.KeysubscribeLayout;
import com.taldavan.serviceapp.multitype.SubscribeLayout;
import com.taldavan.serviceapp.wheelview.adapter.ArrayWheelAdapter;
import com.taldavan.serviceapp.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CitySelectType {

    String select_type;

    boolean is_select = true;
    private WheelView myWheelView;

    private RecyclerView rv_ky_recycler, key_recycler;

    public IareaselectTypeinterface tagtypeinterface;

    private TextView tv_ok;
    /**
     * The same map instance is handed to the callback on every confirm and is cleared at each
     * opening. Anything holding a reference to it sees it change.
     */
    Map<String, Object> hashmap = new HashMap<>();

    private static CitySelectType instance;

    private SubscribeLayout subscribeadapter;


    private KeysubscribeLayout keyadapter;
    private int select_tag = 0;

    private View view;

    private Context context;

    private BasePopupWindow mPopWindow;

    private View dialogView;

    private ShareBottomPopupDialog shareBottomPopupDialog;
    /**
     * Holds the province labels. map_area maps a province label to its city labels, and
     * map_province maps a city label to its area labels.
     */
    private ArrayList<String> province_one;
    private HashMap<String, List<String>> map_area;
    private HashMap<String, List<String>> map_province;


    /**
     * Starting indexes for the three wheels, applied in initDate.
     */
    private int selectprovider;

    private int selectcity;

    private int selectarea;


    //私有构造函数
    private CitySelectType() {
    }
/**
 * 单例模式
 * */
    public static CitySelectType getInstance() {
        // Creates the instance on the first call. The check inside the lock stops a second thread
        // from creating another one.
        if (instance == null) {
            synchronized (CitySelectType.class) {
                if (instance == null) {
                    instance = new CitySelectType();
                }
            }
        }
        return instance;
    }


    /**
     * Replaces any earlier listener. With none set, OK still fills the map but reports nothing.
     */
    public void setMorepopupfour(IareaselectTypeinterface typeinterface) {
        this.tagtypeinterface = typeinterface;
    }



    public void initBottomSheetDialog3(Activity activity, Map<String, Object> objectMap,View view, ArrayList<String> province_one
            , HashMap<String, List<String>> map_area, HashMap<String, List<String>> map_province,
                                       int selectprovider, int selectcity, int selectarea) {
        this.select_type = "";
        this.province_one = province_one;
        this.map_area = map_area;
        this.map_province = map_province;
        this.view = view;
        this.context = activity;
        this.selectprovider = selectprovider;
        this.selectcity = selectcity;
        this.selectarea = selectarea;

        // Cleared before copying so that keys from an earlier opening do not carry over.
        hashmap.clear();
        dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_activity_popwindow_city_select_bottom, null);
        shareBottomPopupDialog = new ShareBottomPopupDialog(activity, dialogView);
        tv_ok = dialogView.findViewById(R.id.tv_ok);
        // The popup is shown first, and initDate then fills the wheels inside the view that is
        // already shown.
        shareBottomPopupDialog.showPopup(dialogView);

        // Keys are cast to String, so a non-String key throws ClassCastException.
        for (Map.Entry entry : objectMap.entrySet()) {
            hashmap.put((String) entry.getKey(), entry.getValue());
        }

        initDate();
    }


    /**
     * Fills hashmap the same way but leaves the province data and selections untouched, so it
     * relies on values stored by an earlier nine-argument call.
     */
    public void initBottomSheetDialog3(Activity activity, ArrayList<String> type_list, Map<String, Object> objectMap) {
        this.select_type = "";
        this.context = activity;
        hashmap.clear();
        dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_activity_popwindow_city_select_bottom, null);
        shareBottomPopupDialog = new ShareBottomPopupDialog(activity, dialogView);
        tv_ok = dialogView.findViewById(R.id.tv_ok);
        shareBottomPopupDialog.showPopup(dialogView);

        for (Map.Entry entry : objectMap.entrySet()) {
            hashmap.put((String) entry.getKey(), entry.getValue());
        }

        initDate();

    }

    private void initDate() {

        WheelView mainWheelView = dialogView.findViewById(R.id.main_wheelview);
        mainWheelView.setWheelAdapter(new ArrayWheelAdapter(context));
        mainWheelView.setSkin(WheelView.Skin.Common);
        mainWheelView.setWheelData(province_one);
        mainWheelView.setSelection(selectprovider);
        mainWheelView.setWheelSize(5);
        // One style object is reused for all three wheels, and its fields are set to the same
        // values each time.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = context.getResources().getColor(R.color.colorAccentFFFFFF);
        style.textColor = context.getResources().getColor(android.R.color.darker_gray);
        style.selectedTextColor = context.getResources().getColor(R.color.color_FF1890FF);
        style.selectedTextSize = 18;
        mainWheelView.setStyle(style);


        WheelView subWheelView = dialogView.findViewById(R.id.sub_wheelview);
        subWheelView.setWheelAdapter(new ArrayWheelAdapter(context));
        subWheelView.setSkin(WheelView.Skin.Common);
        // Looks up the city list using the province label currently selected on the main wheel. A
        // province with no entry yields null data.
        subWheelView.setWheelData(map_area.get(province_one.get(mainWheelView.getSelection())));
        subWheelView.setWheelSize(5);
        subWheelView.setSelection(selectcity);
        style.backgroundColor = context.getResources().getColor(R.color.colorAccentFFFFFF);
        style.textColor = context.getResources().getColor(android.R.color.darker_gray);
        style.selectedTextColor = context.getResources().getColor(R.color.color_FF1890FF);
        style.selectedTextSize = 18;
        subWheelView.setStyle(style);

        // Links the city wheel to the province wheel, passing map_area, the same map used above to
        // fill the city wheel.
        mainWheelView.join(subWheelView);
        mainWheelView.joinDatas(map_area);


        WheelView childWheelView = dialogView.findViewById(R.id.child_wheelview);
        childWheelView.setWheelAdapter(new ArrayWheelAdapter(context));
        childWheelView.setSkin(WheelView.Skin.Common);
        // Chains the lookups: selected province label, then its city list, then the city at the
        // sub wheel's selection, then that city's area list.
        childWheelView.setWheelData(map_province.get(map_area.get(province_one.get(mainWheelView.getSelection())).get(subWheelView.getSelection())));
        style.backgroundColor = context.getResources().getColor(R.color.colorAccentFFFFFF);
        style.textColor = context.getResources().getColor(android.R.color.darker_gray);
        style.selectedTextColor = context.getResources().getColor(R.color.color_FF1890FF);
        style.selectedTextSize = 18;
        childWheelView.setSelection(selectarea);
        childWheelView.setWheelSize(5);
        childWheelView.setStyle(style);


        subWheelView.join(childWheelView);
        subWheelView.joinDatas(map_province);
        subWheelView.setWheelClickable(true);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected items are cast to String, so the wheel data must be string labels.
                String select_provice = (String) mainWheelView.getSelectionItem();
                String select_crities = (String) subWheelView.getSelectionItem();
                String select_country = (String) childWheelView.getSelectionItem();
                int position_one = mainWheelView.getCurrentPosition();


                int position_select = subWheelView.getCurrentPosition();
                int position_third = childWheelView.getCurrentPosition();

                // Keeps the text after the first "-", for example "Name-123" gives "123". A label
                // without "-" throws ArrayIndexOutOfBoundsException.
                String provider_code_select = select_provice.split("-")[1];
                String crities_code_select = select_crities.split("-")[1];
                String country_code_select = select_country.split("-")[1];
                hashmap.put("province_code",provider_code_select);
                hashmap.put("city_code",crities_code_select);
                hashmap.put("area_code",country_code_select);
                // The callback gets the shared map together with each wheel's current position.
                if (tagtypeinterface!=null){
                    tagtypeinterface.TagTypePopup(hashmap,position_one, position_select, position_third);
                }

            }
        });
    }
}
