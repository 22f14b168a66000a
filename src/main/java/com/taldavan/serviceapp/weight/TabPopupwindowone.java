/*
 * Shows a drop-down list of DefaultBean entries right below a given anchor view as soon as it is
 * constructed. The constructor inflates the layout, sets up the list and its click handling in
 * init(), and only then creates and shows the popup in initPopWindow(). Because of that order, the
 * popup field is still null while the listeners are created, so they check it at click time.
 * Choosing a row marks it in the adapter, reports the index and name to the callback registered
 * with setServicetopclick, and closes the popup. Tapping the surrounding background only closes
 * it.
 */
package com.taldavan.serviceapp.weight;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.clickinterface.IIudicialinterface;
import com.taldavan.serviceapp.entity.DefaultBean;

import java.util.List;

public class TabPopupwindowone {

    private View view;
    private TabPopupWindownew popwindsAdapter;
    private List<DefaultBean> servicedata;
    private int select_order_flag;
    private Activity context;
    private int height;
    View tvPingtuLiexie;
    private BasePopupWindow mPopWindow;
    private View.OnClickListener itemClick;
    public IIudicialinterface serviceonclick;

    /**
     * 设置种类选择接口回调
     */
    public void setServicetopclick(IIudicialinterface serviceonclick) {
        // The callback can be set after construction, even though the popup is already showing,
        // because the row listener reads this field when a row is tapped.
        this.serviceonclick = serviceonclick;
    }


    public TabPopupwindowone(Activity context, List<DefaultBean> servicedata, int select_order_flag, View tvPingtuLiexie) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_activity_popwindow_by_one, null);
        this.servicedata = servicedata;
        this.select_order_flag = select_order_flag;
        this.context = context;
        this.tvPingtuLiexie = tvPingtuLiexie;
        init();
        initPopWindow();
    }

    private void initPopWindow() {
        mPopWindow = new BasePopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true, context);
        // The full-width popup is anchored under tvPingtuLiexie and shown immediately, so callers
        // do not show it themselves.
        mPopWindow.showAsDropDown(tvPingtuLiexie);
    }

    private void init() {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayout ll_res = view.findViewById(R.id.ll_res);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The same servicedata list backs the adapter, so the pos it reports can index servicedata
        // directly in the listener below.
        popwindsAdapter = new TabPopupWindownew(servicedata, context, select_order_flag);
        recyclerView.setAdapter(popwindsAdapter);
        popwindsAdapter.setServicetopclick((view1, pos) -> {
            popwindsAdapter.setNewData(pos);
            // The third argument sent from this popup is always 1.
            if (serviceonclick != null)
                serviceonclick.juducual(pos, servicedata.get(pos).getName(), 1);
            if (mPopWindow != null)
                mPopWindow.dismiss();
        });
        //背景点击需要退出
        ll_res.setOnClickListener(v -> {
            if (mPopWindow != null)
                mPopWindow.dismiss();
        });
    }

    /**
     * Changes the alpha of the whole host window and adds FLAG_DIM_BEHIND. The flag is never
     * cleared here, so calling again with bgAlpha 1f only resets the alpha.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

}
