/*
 * Shows a collapsing app bar over a RecyclerView that lists two titled groups of module entries,
 * where the second group starts with a service entry carrying a count. onCreate builds the data
 * and the MultiTypeAdapter. onCreateView binds the views, and onViewCreated attaches the adapter,
 * joins the default EventBus and toggles the title as the bar collapses. Each MessageWrap event
 * rebuilds the second group with the new count, and onDestroyView releases the bindings and leaves
 * the bus.
 */
package com.taldavan.serviceapp.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.App;
import com.taldavan.serviceapp.entity.MessageWrap;
import com.taldavan.serviceapp.entity.WorkItem;
import com.taldavan.serviceapp.multitype.WorkItemViewBinder;
import com.taldavan.serviceapp.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  展示功能模块列表界面
 */
public class WorkFragment extends Fragment implements WorkItemViewBinder.ItemOnclickListener {
    /**
     * Shared by onCreate and onGetMessage; items holds one WorkItem per section and is replaced,
     * not edited, when the count changes.
     */
    private MultiTypeAdapter adapter;
    private Items items;

    /**
     * Set in onCreateView and released in onDestroyView, so it follows the view lifecycle.
     */
    private Unbinder unbinder;
    // 创建实例
    public static WorkFragment newInstance() {

        return new WorkFragment();
    }
    private List<App> courtApps;
    private List<App> otherApps;

    /**
     * Starting count for the service entry, used until a MessageWrap event supplies a newer one.
     */
    private int order_number;

    @BindView(R.id.rv_workview) RecyclerView workListView;
    @BindView(R.id.appBar) AppBarLayout appBarLayout;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.iv_bannerImage) ImageView workFragmentImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lightStatusBar(false);
        // Integer stored under the key Order_number, read through PrefUtils with the hosting
        // activity as context.
        order_number = PrefUtils.getint(getActivity(),"Order_number");

        //模块数据
        courtApps = new ArrayList<>();
        courtApps.add(new App(R.string.module_subject, R.drawable.ic_module_subject));
        courtApps.add(new App(R.string.module_task, R.drawable.ic_module_task));
        courtApps.add(new App(R.string.module_kr, R.drawable.ic_module_kr));
        courtApps.add(new App(R.string.module_team, R.drawable.ic_module_team));
        courtApps.add(new App(R.string.module_seal, R.drawable.ic_module_seal));
        otherApps = new ArrayList<>();
        // Only the service entry is built with the third argument, the count.
        App app = new App(R.string.module_service, R.drawable.ic_module_service, order_number);
        otherApps.add(app);

        otherApps.add(new App(R.string.module_intrust, R.drawable.ic_module_intrust));
        otherApps.add(new App(R.string.module_servicefee, R.drawable.ic_module_servicefee));
        otherApps.add(new App(R.string.module_datemanagement, R.drawable.ic_module_datemanagement));

        items = new Items();
        items.add(new WorkItem(R.string.work_title_court, courtApps));
        items.add(new WorkItem(R.string.work_title_other, otherApps));

        //初始化adapter
        adapter = new MultiTypeAdapter(items);
        // The binder gets this fragment as its ItemOnclickListener, so item taps come back to
        // onItemClick.
        adapter.register(WorkItem.class, new WorkItemViewBinder(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        // Fills the four @BindView fields; they hold views only between here and onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        workFragmentImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        return view;
    }

    /**
     * 设置状态栏字体为深色，这样状态栏和toolbar才能融合起来
     */
    private void lightStatusBar(Boolean is_light) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices are left untouched.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Window window = getActivity().getWindow();
            if (is_light) {
                //需要把字体颜色设为深色,否则状态栏字色为白色导致界面看不清楚，google默认状态文本颜色为白色
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏中字体和图标为深色，需要设置状态栏颜色为浅色才起作用
            } else {
                // View.VISIBLE is 0, so this clears every system UI flag on the decor view,
                // including the light status bar flag.
                window.getDecorView().setSystemUiVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        workListView.setAdapter(adapter);

        // Guards against registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when expanded to minus the total scroll range when
                // collapsed; with a range of 300, an offset of -300 gives 0 and shows the title,
                // while -120 gives -180 and hides it.
                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0){
                    //  完全收缩
                    title.setVisibility(View.VISIBLE);
                }else{
                    //未完全收缩，隐藏标题
                    title.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * 收到消息后刷新服务模块的消息数
     * @param messageWrap 消息封装类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // ThreadMode.MAIN delivers this on the UI thread; the check skips events that arrive
        // before the adapter exists.
        if (adapter != null) {
            //模块数据
            otherApps = new ArrayList<>();
            App app = new App(R.string.module_service, R.drawable.ic_module_service, messageWrap.message_number);
            otherApps.add(app);

            otherApps.add(new App(R.string.module_intrust, R.drawable.ic_module_intrust));
            otherApps.add(new App(R.string.module_servicefee, R.drawable.ic_module_servicefee));
            otherApps.add(new App(R.string.module_datemanagement, R.drawable.ic_module_datemanagement));

            // courtApps is reused unchanged; the new list is handed over and notifyDataSetChanged
            // rebinds every row.
            items = new Items();
            items.add(new WorkItem(R.string.work_title_court, courtApps));
            items.add(new WorkItem(R.string.work_title_other, otherApps));
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the bus here pairs with registering in onViewCreated, so events stop while no
        // view exists.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int module) {

    }
}
