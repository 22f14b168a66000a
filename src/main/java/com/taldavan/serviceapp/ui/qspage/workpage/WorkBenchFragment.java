/*
 * Builds a work bench screen of four titled sections (WorkItem, each holding a list of App tiles)
 * and shows them through a MultiTypeAdapter in a RecyclerView. The third App in the financial
 * section gets the count stored in preferences under "Order_number". Each MessageWrap event from
 * EventBus makes the fragment fetch the current count from the server, save it to preferences and
 * rebuild all four lists so that tile shows the new value. Any tile click asks for camera
 * permission and opens a QR scanner; a scanned JSON payload whose type is "qr_login" is passed to
 * ActivityPageActivity. View fields and the EventBus registration are set up when the view is
 * created and released in onDestroyView.
 */
package com.taldavan.serviceapp.ui.qspage.workpage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.taldavan.api.config.Retrofits;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.App;
import com.taldavan.serviceapp.entity.MessageWrap;
import com.taldavan.serviceapp.entity.Scanbean;
import com.taldavan.serviceapp.entity.WorkItem;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.WorkItemViewBinder;
import com.taldavan.serviceapp.ui.BaseImmersionFragment;
import com.taldavan.serviceapp.ui.user.ActivityPageActivity;
import com.taldavan.serviceapp.util.ClickUtil;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the binder's click listener; onItemClick ignores the position, so every tile in every
 * section starts the same permission-and-scan flow.
 */
public class WorkBenchFragment extends BaseImmersionFragment implements WorkItemViewBinder.ItemOnclickListener {
    @BindView(R.id.rv_workview)
    RecyclerView workListView;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.title)
    TextView title;
    /**
     * Adapter and items are built in onCreate, before any view exists, so they outlive view
     * recreation and are reattached in onViewCreated.
     */
    private MultiTypeAdapter adapter;
    private Items items;
    private Unbinder unbinder;
    private List<App> otherApps;
    private List<App> courtApps;
    private ArrayList<App> check_work_manager_list;
    private ArrayList<App> financial_business_list;
    /**
     * Last count read from preferences; it becomes the third argument of the module_service App
     * and is refreshed only by reading preferences again.
     */
    private int order_number = 0;
    /**
     * onActivityResult handles only results carrying this request code.
     */
    private static final int REQUEST_CODE_SCAN = 111;
    private ArrayList<App> j_z_ch_list;
    /**
     * Holds the count request subscription; clearing it in onDestroy disposes a pending request so
     * its callback no longer runs after the fragment is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_bench;
    }

    public static WorkBenchFragment newInstance() {
        return new WorkBenchFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the lists are built so the service tile starts with the last saved count.
        order_number = PrefUtils.getint(getActivity(),"Order_number");
        courtApps = new ArrayList<>();
        courtApps.add(new App(R.string.kanyang_renwu, R.drawable.work_ky_rw));
        courtApps.add(new App(R.string.kan_yang_renwu, R.drawable.kan_yang_rwn_w));
        courtApps.add(new App(R.string.biaodi_guanli, R.drawable.tag_mananger));
        courtApps.add(new App(R.string.paimai_guanli, R.drawable.pai_mai_mananger));
        courtApps.add(new App(R.string.yaosi_guanli, R.drawable.key_manager));
        courtApps.add(new App(R.string.fuwu_fei, R.drawable.fuwu_money));
        courtApps.add(new App(R.string.module_kr, R.drawable.kr_value));

        check_work_manager_list=new ArrayList<>();
        check_work_manager_list.add(new App(R.string.door_check_work_attendance, R.drawable.menjing_kaoqing));
        check_work_manager_list.add(new App(R.string.door_check_work_attendance_sign_in, R.drawable.kaoqing_qiandao));
        check_work_manager_list.add(new App(R.string.module_scan, R.drawable.ic_module_scan));
        check_work_manager_list.add(new App(R.string.zhu_dian_daka, R.drawable.ic_module_sign));

        financial_business_list = new ArrayList<>();
        financial_business_list.add(new App(R.string.line_up_goods, R.drawable.xian_shang_goods));
        financial_business_list.add(new App(R.string.line_dowm_goods, R.drawable.xian_xia_goods));
        financial_business_list.add(new App(R.string.module_service, R.drawable.fuwu_shixian,order_number));

        j_z_ch_list = new ArrayList<>();
        j_z_ch_list.add(new App(R.string.j_z_c_h, R.drawable.jingzhen_cuohe));

        // The order of these adds fixes the on-screen section order: court, attendance, financial,
        // then j_z_c_h.
        items = new Items();
        items.add(new WorkItem(R.string.work_title_court_fw,courtApps));
        items.add(new WorkItem(R.string.all_manager,check_work_manager_list));
        items.add(new WorkItem(R.string.financial_business,financial_business_list));
        items.add(new WorkItem(R.string.j_z_c_h,j_z_ch_list));

        adapter = new MultiTypeAdapter(items);
        // The binder gets this fragment as its click callback, which links tile taps to
        // onItemClick.
        adapter.register(WorkItem.class, new WorkItemViewBinder(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_bench, container, false);

        // Fills the three @BindView fields from the inflated view; the returned Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    /**
     * On API 23 and higher, true sets the light status bar flag (dark icons) and false clears
     * every system UI flag by passing 0; older versions do nothing.
     */
    private void lightStatusBar(Boolean is) {
        // Android 6.0后可以对状态栏文字颜色和图标进行修改
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Window window = getActivity().getWindow();
            if (is) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reattached on every view creation because the adapter belongs to the fragment, not the
        // view.
        workListView.setAdapter(adapter);
        // The check avoids registering twice when the view is recreated, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset runs from 0 when expanded to minus the scroll range when
                // collapsed; with a range of 300, an offset of -300 gives 0 and shows the title,
                // while -120 gives 180 and hides it.
                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                    //完全折叠时显示标题
                    title.setVisibility(View.VISIBLE);

                } else {
                    //未完全折叠时隐藏标题
                    title.setVisibility(View.GONE);
                }

            }

        });

    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }


    /**
     * Every MessageWrap, whatever it holds, triggers a server refresh of the count; delivery is on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {

        GetNotOrderCount();

    }

    //更新UI
    public void  showNewLayout(){
        // Skipped before onCreate has built the adapter; all lists are rebuilt from scratch rather
        // than only the service tile being updated.
        if (adapter!=null){
            order_number = PrefUtils.getint(getActivity(),"Order_number");

            courtApps = new ArrayList<>();
            courtApps.add(new App(R.string.kanyang_renwu, R.drawable.work_ky_rw));
            courtApps.add(new App(R.string.kan_yang_renwu, R.drawable.kan_yang_rwn_w));
            courtApps.add(new App(R.string.biaodi_guanli, R.drawable.tag_mananger));
            courtApps.add(new App(R.string.paimai_guanli, R.drawable.pai_mai_mananger));
            courtApps.add(new App(R.string.yaosi_guanli, R.drawable.key_manager));
            courtApps.add(new App(R.string.fuwu_fei, R.drawable.fuwu_money));
            courtApps.add(new App(R.string.module_kr, R.drawable.kr_value));

            check_work_manager_list=new ArrayList<>();
            check_work_manager_list.add(new App(R.string.door_check_work_attendance, R.drawable.menjing_kaoqing));
            check_work_manager_list.add(new App(R.string.door_check_work_attendance_sign_in, R.drawable.kaoqing_qiandao));
            check_work_manager_list.add(new App(R.string.module_scan, R.drawable.ic_module_scan));
            check_work_manager_list.add(new App(R.string.zhu_dian_daka, R.drawable.ic_module_sign));

            financial_business_list = new ArrayList<>();
            financial_business_list.add(new App(R.string.line_up_goods, R.drawable.xian_shang_goods));
            financial_business_list.add(new App(R.string.line_dowm_goods, R.drawable.xian_xia_goods));
            financial_business_list.add(new App(R.string.module_service, R.drawable.fuwu_shixian,order_number));

            j_z_ch_list = new ArrayList<>();
            j_z_ch_list.add(new App(R.string.j_z_c_h, R.drawable.jingzhen_cuohe));

            items = new Items();
            items.add(new WorkItem(R.string.work_title_court_fw,courtApps));
            items.add(new WorkItem(R.string.all_manager,check_work_manager_list));
            items.add(new WorkItem(R.string.financial_business,financial_business_list));
            items.add(new WorkItem(R.string.j_z_c_h,j_z_ch_list));

            // Replaces the whole list and redraws every section, since no change positions are
            // reported.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound view fields; they stay null until the next onCreateView binds a new
        // view.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Disposes the pending count request before the base class tears down.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position) {
        // Drops rapid repeat taps so the scanner is not launched twice.
        if (ClickUtil.isFastClick())
            return;

        checkCameraPermission();
    }


    private void checkCameraPermission() {
        // Granted leads straight to startScan; denied shows a dialog whose button opens the app's
        // permission settings with request code 1, which onActivityResult ignores because it only
        // checks REQUEST_CODE_SCAN.
        AndPermission.with(getContext())
                .runtime()
                .permission("android.permission.CAMERA")
                .onGranted(permissions -> startScan())
                .onDenied(permissions -> new AlertDialog.Builder(getContext())
                        .setTitle(R.string.dialog_warn_tip)
                        .setMessage(R.string.permission_camera_tip)
                        .setPositiveButton(R.string.open, (dialog, which) -> {
                            //打开设置界面
                            AndPermission.with(getContext())
                                    .runtime()
                                    .setting()
                                    .start(1);
                        }).show())
                .start();
    }


    /**
     * 获取activity回调
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the scanner closes without a result; resultCode is not checked.
        if (requestCode == REQUEST_CODE_SCAN && data != null) {
            try {
                String content = data.getStringExtra("codedContent");

                // A missing or empty codedContent shows the invalid-code toast and stops.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("当前二维码无效");
                    return;
                }

                // Text without "qr_login" anywhere is dropped silently; only matching text is
                // parsed as JSON, e.g. {"type":"qr_login","code":"abc"} yields type "qr_login" and
                // code "abc".
                if (content.contains("qr_login")) {
                    // Malformed JSON makes Gson throw; the catch below only prints the trace, so
                    // the user sees nothing.
                    Scanbean scanbean = new Gson().fromJson(content, Scanbean.class);
                    String type = scanbean.type;

                    if (TextUtils.isEmpty(type)) {
                        ToastUtils.showToast("当前二维码无效");
                        return;
                    }

                    // Content that mentions qr_login elsewhere but has another type value does
                    // nothing.
                    if (type.equals("qr_login")) {
                        Intent intent = new Intent(getActivity(), ActivityPageActivity.class);
                        intent.putExtra("code", scanbean.code);
                        intent.putExtra("type", type);
                        getActivity().startActivity(intent);
                    }
                }

            } catch (Exception e) {

                e.printStackTrace();

            }
        }
    }


    private void startScan() {
        /*
         * 这里只是跳转界面，用于扫码和获取扫码结果
         */
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        // Scanner options travel in the intent under "zxingConfig": corner and scan-line colors,
        // no bottom layout, and scanning limited to the frame.
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.color_D9E0E8);//設置掃描框4個角的顏色
        //不显示底部布局
        config.setShowbottomLayout(false);
        //设置线条颜色
        config.setScanLineColor(R.color.color_D9E0E8);
        config.setFullScreenScan(false);//设为false则只会在扫描框中扫描

        intent.putExtra("zxingConfig", config);

        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with code 111.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    private void GetNotOrderCount() {

        // The result is observed on the main thread, so the preference write and the adapter
        // refresh run on the UI thread.
        disposables.add(Retrofits.lpyService().NowOrderCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            try {
                                    // A null result skips the write but still rebuilds the lists
                                    // from the previously stored count.
                                    if (result!=null){
                                        //新的数据
                                        int new_order_number = result.count;
                                        // The new count is not passed on; showNewLayout reads it
                                        // back from preferences.
                                        PrefUtils.putint(getActivity(),"Order_number", new_order_number) ;
                                    }

                                    showNewLayout();

                            } catch (Exception e) {
                            }

                        }
                        , ErrorHandlers.displayErrorAction(getActivity())));

    }
}
