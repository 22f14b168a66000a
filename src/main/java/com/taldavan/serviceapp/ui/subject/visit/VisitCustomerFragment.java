/*
 * Shows the customer list for one task next to a two-page pager with a tab strip. newInstance puts
 * the task and subject ids into the arguments. onCreate reads them and builds the list adapter.
 * onViewCreated wires the pager, the tab strip and a refresh broadcast receiver, then starts the
 * first list fetch. remoteCustomerList is the one place the list is filled: it runs when the view
 * is created and again whenever the broadcast arrives with code 0 or 1, and its pending requests
 * are held until onDestroy.
 */
package com.taldavan.serviceapp.ui.subject.visit;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.NewCustomer;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.NewCustomerItemViewBinder;
import com.taldavan.serviceapp.ui.qspage.workpage.fragment.customerfragment;
import com.taldavan.serviceapp.ui.qspage.workpage.fragment.erweimafragment;
import com.taldavan.serviceapp.ui.subject.TabMenuPagerAdapter;
import com.taldavan.serviceapp.util.PrefUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class VisitCustomerFragment extends Fragment {

    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator3;


    @BindView(R.id.rv_customers)
    RecyclerView customersListView;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.et_first)
    EditText first;
    @BindView(R.id.et_second)
    EditText second;
    @BindView(R.id.et_three)
    EditText three;
    @BindView(R.id.et_four)
    EditText four;
    @BindView(R.id.tip_sign)
    TextView tipSign;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.tip_reserve_number)
    TextView tipReserveNumber;
    @BindView(R.id.tip_reserve_qrcode)
    TextView tipReserveQrcode;
    @BindView(R.id.tip_customers)
    TextView tipCustomers;
    /**
     * Created in onCreate rather than onCreateView, so the same adapter and its items are
     * reattached when the view is rebuilt.
     */
    private MultiTypeAdapter adapter;
    private Unbinder unbinder;
    /**
     * Holds the list requests; clearing it in onDestroy drops any response that has not yet
     * arrived.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Shown full-screen by the QR image click only when non-null; otherwise the click does
     * nothing.
     */
    private Bitmap bitmap;
    private String taskId;
    private String subjectId;
    private TabMenuPagerAdapter tabMenuPagerAdapter;


    /**
     * Tab titles for the two pages; their order must match the fragments list built in
     * onViewCreated, since tapping title i switches the pager to page i.
     */
    private static final String[] CHANNELS = new String[]{"预约码", "二维码"};
    private List<String> mDataList = Arrays.asList(CHANNELS);


    /**
     * The ids are stored under "task_id" and "subject_id"; parseArguments reads the same keys, so
     * both places must change together.
     */
    public static Fragment newInstance(String subjectId, String taskId) {
        Fragment fragment = new VisitCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("task_id", taskId);
        bundle.putString("subject_id", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Expects a non-null bundle, so the fragment must be created through newInstance or otherwise
     * be given arguments.
     */
    private void parseArguments(Bundle arguments) {
        taskId = arguments.getString("task_id");
        subjectId = arguments.getString("subject_id");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MultiTypeAdapter picks the item layout by class, so each NewCustomer in the list is
        // drawn by NewCustomerItemViewBinder.
        adapter = new MultiTypeAdapter();
        adapter.register(NewCustomer.class, new NewCustomerItemViewBinder());
        compositeDisposable = new CompositeDisposable();
        parseArguments(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_customer, container, false);
        // The unbinder is kept so onDestroyView can drop the bound view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        customersListView.setAdapter(adapter);

        ivQrcode.setOnClickListener(v -> {
            if (bitmap != null) {
                showImage(bitmap);
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(customerfragment.newInstance(taskId));
        fragments.add(erweimafragment.newInstance(subjectId, taskId));
        // The child fragment manager ties both pages to this fragment rather than to the activity.
        tabMenuPagerAdapter = new TabMenuPagerAdapter(getChildFragmentManager(), fragments);
        vpMain.setAdapter(tabMenuPagerAdapter);
        // With two pages and a limit of two, both child fragments stay alive instead of being
        // destroyed when off screen.
        vpMain.setOffscreenPageLimit(fragments.size());

        initMagicIndicator3();


        // 注册广播,刷新列表
        initBroder();

        // First load; later loads come only from the refresh broadcast.
        remoteCustomerList();
    }
    //接收刷新广播
    private void initBroder() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.info.not_work_type_refesh");
        // Registered with the activity each time the view is created and unregistered in
        // onDestroyView, keeping the two calls paired.
        getActivity().registerReceiver(mInstallAppBroadcastReceiver, filter);
    }
    private BroadcastReceiver mInstallAppBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Code 0 and code 1 both reload the list; a missing extra reads as -1 and, like any
            // other code, is ignored.
            if (intent.getAction().equals("com.info.not_work_type_refesh")) {
                int code = intent.getIntExtra("code", -1);
                if(code == 0) {
                    remoteCustomerList();
                }else if(code ==1){
                    remoteCustomerList();
                }
            }
        }
    };
    @Override
    public void onStart() {
        super.onStart();
    }

    private void remoteCustomerList() {
        // Without a task id there is nothing to query, so the list keeps its current items.
        if (taskId == null) return;
        compositeDisposable.add(Retrofits.lpyService()
                .newcustomerList(taskId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerList -> {
                    // A successful load records the task id under "plan_id" in preferences, then
                    // replaces the whole list and redraws it; errors go to the shared error
                    // display instead.
                    PrefUtils.putString(getActivity(), "plan_id", taskId);
                    adapter.setItems(customerList);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(getContext())));
    }


    private void showImage(Bitmap bitmap) {
        Dialog dialog = new Dialog(getContext());// 提示dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉title
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置背景透明
        dialog.setOnDismissListener(dialog1 -> {

        });

        // The image view is added with MATCH_PARENT on both sides, so the bitmap fills whatever
        // area the dialog window gives it.
        ImageView iv = new ImageView(getContext());
        iv.setImageBitmap(bitmap);
        dialog.addContentView(iv, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is removed together with the views, so a refresh broadcast is not handled
        // between this point and the next onViewCreated.
        unbinder.unbind();
        if (mInstallAppBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mInstallAppBroadcastReceiver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes every pending request but leaves the container usable.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    private void initMagicIndicator3() {
        magicIndicator3.setBackgroundResource(R.drawable.bg_task_check);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Gives two titles, or zero if the list were absent.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#FF94CBFF"));
                // The clip color paints the part of the title under the indicator, so the text
                // changes color as the highlight slides across.
                clipPagerTitleView.setClipColor(Color.parseColor("#FF1890FF"));

                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the binding made at the end of this
                        // method then moves the indicator along with the page.
                        vpMain.setCurrentItem(index);

                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float lineHeight = context.getResources().getDimension(R.dimen.dp_36);
                // With a zero offset, the first setLineHeight gets the full dimension (for example
                // 108 − 0 × 2 = 108 px if dp_36 resolves to 108 px), so the indicator is a rounded
                // block as tall as the strip rather than a thin underline.
                float yOffset = UIUtil.dip2px(context, 0);
                indicator.setLineHeight(lineHeight - yOffset * 2);
                indicator.setRoundRadius(10);
                indicator.setYOffset(yOffset);
                indicator.setLineHeight(lineHeight);
                indicator.setColors(Color.parseColor("#22189fff"));
                return indicator;
            }
        });

        magicIndicator3.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page changes to the strip, keeping the highlighted title
        // in step with swipes.
        ViewPagerHelper.bind(magicIndicator3, vpMain);
    }
}
