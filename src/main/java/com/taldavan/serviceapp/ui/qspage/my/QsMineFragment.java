package com.taldavan.serviceapp.ui.qspage.my;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taldavan.api.config.HttpResult;
import com.taldavan.serviceapp.LoginActivity;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.MessageWrap;
import com.taldavan.serviceapp.entity.ScoreCenterBean;
import com.taldavan.serviceapp.entity.Setting;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.multitype.Qs_New_SettingItemViewBinder;
import com.taldavan.serviceapp.ui.BaseImmersionFragment;
import com.taldavan.serviceapp.ui.user.PersonalCenterActivity;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.ToastUtils;
import com.taldavan.serviceapp.weight.CircularProgressView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

/**
 * 我的总界面实现
 */
public class QsMineFragment extends BaseImmersionFragment {

    @BindView(R.id.iv_toolbar_header)
    CircleImageView ivToolbarHeader;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_job)
    TextView userJob;
    @BindView(R.id.lb_right)
    ImageButton lbRight;
    @BindView(R.id.rv_setting)
    RecyclerView settingListView;
    @BindView(R.id.rl_base_info)
    RelativeLayout rlBaseInfo;
    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;
    @BindView(R.id.tv_now_month_sum_number)
    TextView tvNowMonthSumNumber;
    @BindView(R.id.tv_now_month_add_scrall_number)
    TextView tvNowMonthAddScrallNumber;
    @BindView(R.id.tv_all_score_number)
    TextView tvAllScoreNumber;
    @BindView(R.id.tv_all_add_scrall_number)
    TextView tvAllAddScrallNumber;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.cpv_cire_all_now_month)
    CircularProgressView cpvCireAllNowMonth;
    @BindView(R.id.tv_month_not_scorell)
    TextView tvMonthNotScorell;
    @BindView(R.id.cpv_cire_all)
    CircularProgressView cpvCireAll;
    @BindView(R.id.tv_all_month_number)
    TextView tvAllMonthNumber;
    @BindView(R.id.rl_last_add)
    LinearLayout rlLastAdd;
    private MultiTypeAdapter adapter;
    private Items items;
    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;

    private int  scoreSumall=0;


    public static QsMineFragment newInstance() {
        return new QsMineFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initScoreCenter();
            loadUserInfo();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.colorPrimary).init();
    }


    int not_read_message = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new Items();
        //通知消息
        int number = PrefUtils.getint(getContext(), "message_number");
        if (number <= 0) {
            number = 0;
        }
        items.add(new Setting(R.mipmap.ic_msg, R.string.msg_tixing, number));
        items.add(new Setting(R.mipmap.ic_user_order, R.string.user_order));
        items.add(new Setting(R.mipmap.ic_setting, R.string.setting));
        items.add(new Setting(R.mipmap.ic_about, R.string.about));
        adapter = new MultiTypeAdapter(items);
        adapter.register(Setting.class, new Qs_New_SettingItemViewBinder());
    }

    private void setNewNumber() {
        items.add(new Setting(R.mipmap.ic_msg, R.string.msg_tixing, not_read_message));
        items.add(new Setting(R.mipmap.ic_user_order, R.string.user_order));
        items.add(new Setting(R.mipmap.ic_setting, R.string.setting));
        items.add(new Setting(R.mipmap.ic_about, R.string.about));
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_qs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mine_qs, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        compositeDisposable = new CompositeDisposable();
        //执行刷新自己页面的订阅
        initBroder();
        loadUserInfo();
        //跳转个人信息
        skipPersonalActivity();
        //跳转知识分享
        skipKnowShareActivity();
        //跳转工作台
        skipWorkActivity();
        //跳转建议
        skipSuggestActivity();
        setStatusBar(getActivity());
        //请求积分总计
        initScoreCenter();
        return inflate;
    }


    /**
     * 状态栏透明和间距处理
     */
    public static void setStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = activity.getWindow().getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }


    //加载用户信息
    private void loadUserInfo() {
        String username = PrefUtils.getString(getContext(), "user_name");
        String user_job = PrefUtils.getString(getContext(), "user_job");
        String face_url = PrefUtils.getString(getContext(), "face_url");
        userName.setText(username);
        userJob.setText(user_job);
        if (!Strings.isEmptyOrNull(face_url)) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.my_defat_login)
                    .error(R.mipmap.my_defat_login);
            Glide.with(this).setDefaultRequestOptions(options).load(face_url).into(ivToolbarHeader);
        }
    }


    private void initNotifyInfo() {
        QsHttp.instance().QSHttpGet("apiv4/UserCenter/messageCount")
                .buildAndExecute(new QSHttpCallback<HttpResult>() {
                    @Override
                    public void onComplete(HttpResult result) {
                        if (result.status == 200) {
                            EventBus.getDefault().post(new MessageWrap("", result.count, 3));
                            items.clear();
                            not_read_message = result.count;
                            setNewNumber();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {

                    }
                });

    }

    private void initScoreCenter() {
        QsHttp.instance().QSHttpGet("apiv4/UserCenter/getScoreCenter")
                .buildAndExecute(new QSHttpCallback<ScoreCenterBean>() {
                    @Override
                    public void onComplete(ScoreCenterBean bean) {
                        if (bean.status == 200) {
                            scoreSumall=bean.sum.scoreSum;
                            if (tvAllScoreNumber == null) {
                                return;
                            }
                            //data有东西
                            tvAllScoreNumber.setText(bean.sum.scoreSum+"分");//总分
                            tvAllAddScrallNumber.setText("(含附加分"+bean.sum.additionalScore+")");//总附加分


                            cpvCireAll.setProgress(-bean.sum.percent);
                            tvAllMonthNumber.setText(bean.sum.percent+"%");

                            tvNowMonthSumNumber.setText(bean.month.scoreSum+"分");//当月总计
                            tvNowMonthAddScrallNumber.setText("(含附加分"+bean.month.additionalScore+")");//当月附加分

                            cpvCireAllNowMonth.setProgress(-bean.month.percent);
                            tvMonthNotScorell.setText(bean.month.percent+"%");
                        } else {
                            //账号未登录情况 认证失败！
                            if (bean.status == 400 && bean.message.contains("认证失败！")) {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                            ToastUtils.showToast(bean.message);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {

                    }
                });
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        settingListView.setAdapter(adapter);
    }


    private void lightStatusBar(Boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getActivity().getWindow();
            if (isLight) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mInstallAppBroadcastReceivermine != null) {
            getActivity().unregisterReceiver(mInstallAppBroadcastReceivermine);
        }
    }

    @OnClick({R.id.iv_toolbar_header, R.id.lb_right,R.id.rl_last_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lb_right:
                Intent intent=new Intent(getActivity(), PersonalCenterActivity.class);
                getActivity().startActivity(intent);
                break;
            //积分详情
            case R.id.rl_last_add:

                Intent intent1=new Intent(getActivity(), IntegralDetailActivity.class);
                intent1.putExtra("scoreSumall",scoreSumall);
                getActivity().startActivity(intent1);
                break;

        }
    }

    private BroadcastReceiver mInstallAppBroadcastReceivermine = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.info.refesh_mine_number")) {
                if ("login".equals(intent.getStringExtra("tag_type"))) {
                    loadUserInfo();
                } else {
                    initNotifyInfo();
                }
            }
        }
    };

    /*
    初始化广播
     */
    private void initBroder() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.info.refesh_mine_number");
        getActivity().registerReceiver(mInstallAppBroadcastReceivermine, filter);
    }

    //跳转知识分享
    private void skipKnowShareActivity() {

    }

    //跳转建议
    private void skipSuggestActivity() {

    }

    //跳转工作台
    private void skipWorkActivity() {


    }

    //跳转个人信息
    private void skipPersonalActivity() {

    }

}
