/*
 * Drives a home dashboard screen: once the view is bound, it asks for location permission, loads
 * the day's counts and a notice from one endpoint, loads the day's sign-in records from another,
 * and runs a one-second clock. A granted location permission starts a client whose listener fills
 * in the city, looks up live weather by area code (which picks a background image) and keeps the
 * coordinates and address that the sign-in page receives. The counts and the sign-in list are
 * requested again whenever the fragment is shown after being hidden, and the sign-in list also on
 * a broadcast registered in onCreate. A scanned QR code carrying a login type opens another
 * activity. Views, the location client, Rx subscriptions and the receiver are released in
 * onDestroy.
 */
package com.taldavan.serviceapp.ui.qspage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.taldavan.api.config.Apisconfig;
import com.taldavan.api.config.HttpResult;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.QsIndex;
import com.taldavan.api.type.QsSignIn;
import com.taldavan.serviceapp.LoginActivity;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.App;
import com.taldavan.serviceapp.entity.Scanbean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.multitype.AppItemViewBinder;
import com.taldavan.serviceapp.ui.BaseImmersionFragment;
import com.taldavan.serviceapp.ui.SignActivity;
import com.taldavan.serviceapp.ui.TodayDealActivity;
import com.taldavan.serviceapp.ui.user.ActivityPageActivity;
import com.taldavan.serviceapp.ui.user.NotifyActivity;
import com.taldavan.serviceapp.util.ClickUtil;
import com.taldavan.serviceapp.util.LocationDelegate;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.util.ToastUtils;
import com.shrikanthravi.collapsiblecalendarview.data.CommonLocationo;
import com.tencent.wework.api.model.WWMediaMergedConvs;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.MultiTypeAdapter;

import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

/**
 * Implements AMapLocationListener, but its own onLocationChanged is empty; location updates are
 * handled by the separate mLocationListener field, which is the one handed to the client.
 */
public class QsHomeFragment extends BaseImmersionFragment implements AppItemViewBinder.OnViewItemListener, AMapLocationListener {
    private static final String TAG = QsHomeFragment.class.getSimpleName();
    public static QsHomeFragment newInstance() {
        return new QsHomeFragment();
    }

    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.lv_image_scan)
    ImageView lvImageScan;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_weather)
    ImageView weatherBg;
    @BindView(R.id.cd_view)
    LinearLayout cdView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_week_home)
    TextView tvWeekHome;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_intrust_num)
    TextView tvIntrust;
    @BindView(R.id.tv_intrust_num_prev)
    TextView tvIntrustPrev;
    @BindView(R.id.tv_transaction_num)
    TextView tvTransaction;
    @BindView(R.id.tv_transaction_num_prev)
    TextView tvTransactionPrev;
    @BindView(R.id.tv_fieldword_num)
    TextView tvFieldWord;
    @BindView(R.id.tv_fieldword_num_prev)
    TextView tvFieldWordPrev;
    @BindView(R.id.tv_notifi)
    TextView tvNotifi;
    @BindView(R.id.tv_more_notifi)
    TextView tvMoreNotifi;
    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R.id.tv_s_b)
    TextView tvSB;
    @BindView(R.id.tv_qd_address)
    TextView tvQdAddress;
    @BindView(R.id.tv_kaoqing)
    TextView tvKaoqing;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rt_layout)
    LinearLayout rtLayout;
    @BindView(R.id.rt_work_time)
    RelativeLayout rtWorkTime;
    @BindView(R.id.cdv_one)
    CardView cdvOne;
    @BindView(R.id.lv_image)
    ImageView lvImage;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.tv_fieldwork)
    TextView tvFieldwork;
    @BindView(R.id.cdv_two)
    CardView cdvTwo;
    @BindView(R.id.lv_image_two)
    ImageView lvImageTwo;
    @BindView(R.id.lv_tubiao_home)
    ImageView lvTubiaoHome;
    @BindView(R.id.tv_time_two)
    TextView tvTimeTwo;
    @BindView(R.id.tv_address_two)
    TextView tvAddressTwo;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_s_b_two)
    TextView tvSBTwo;
    @BindView(R.id.tv_sign_two)
    TextView tvSignTwo;
    @BindView(R.id.rt_work_time_two)
    RelativeLayout rtWorkTimeTwo;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.lv_image_icon_shang_b)
    ImageView lvImageIconShangB;
    @BindView(R.id.lv_image_icon_shang_b_two)
    ImageView lvImageIconShangBTwo;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_notifi)
    ImageView ivNotifi;
    @BindView(R.id.tv_transaction)
    TextView todayDealTextView;

    @BindView(R.id.iv_check)
    ImageView todayDealView;
    @BindView(R.id.cd_view_two)
    LinearLayout cdViewTwo;
    @BindView(R.id.cv_data)
    CardView cvData;
    private Time time;
    private String getweek;
    /**
     * Holds the weather request and the clock ticker, so that clearing it in onDestroy stops both.
     */
    private CompositeDisposable compositeDisposable;
    private List<App> apps;
    private RecyclerView appList;
    /**
     * Built here and then replaced in onCreate, where the item binder is registered.
     */
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    //扫描二维码请求码设置。
    private static final int REQUEST_CODE_SCAN = 111;
    private Unbinder unbinder;
    WWMediaMergedConvs wmc = new WWMediaMergedConvs();
    /**
     * Recreated on each permission grant and destroyed in onDestroy; the listener stops it after
     * its first non-null fix.
     */
    private AMapLocationClient mLocationClient;
    private LocationDelegate locationDelegate;
    /**
     * Holds the year-month-day text sent as sign_time, for example 3 for March rather than 03,
     * because the month and day ints are concatenated without padding; the broadcast receiver
     * reuses it.
     */
    private String today_string;

    public QsHomeFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onViewCreated, because setTime adds to it right after the view
        // exists.
        compositeDisposable = new CompositeDisposable();
        apps = new ArrayList<>();
        adapter = new MultiTypeAdapter();
        // The binder reports clicked item positions back to positionClick on this fragment.
        adapter.register(App.class, new AppItemViewBinder(this));
        // Registering in onCreate needs the fragment to already be attached to its activity, since
        // the receiver is bound to the activity context.
        initBroder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_qs;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_qs, container, false);
        // ButterKnife fills the @BindView fields; after unbind in onDestroy, those fields are null
        // again, which is what the null checks in the network callbacks rely on.
        unbinder = ButterKnife.bind(this, view);
        lightStatusBar(false);
        return view;
    }

    /**
     * Only has an effect on API 23 and above. true sets the light-status-bar flag (dark icons);
     * false replaces all system UI flags with SYSTEM_UI_FLAG_VISIBLE, which clears that flag.
     */
    private void lightStatusBar(Boolean bol) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getActivity().getWindow();
            if (bol) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Location is asynchronous: city, weather and coordinates arrive later through
        // mLocationListener, so the label and sign-in page may see the -1 defaults until then.
        checkLocationPermission();
        getDashboardData();
        setTime();
        tvMoreNotifi.setOnClickListener(v -> NotifyActivity.start(getContext()));
        int month = Times.getTimeMONTH();
        getweek = Times.getweek();
        int day = Times.getTimeDAY_OF_MONTH();
        // The short label shows month/day; it is set again when weather arrives.
        tvWeekHome.setText(month + "/" + day);
        today_string = Times.getTimeYear() + "-" + month + "-" + day;
        remoteSignList(today_string);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // With show/hide fragment transactions, onViewCreated does not run again, so the data is
        // refreshed here each time the fragment becomes visible.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getDashboardData();
            // The date string is rebuilt here so that it follows the current day.
            today_string = Times.getTimeYear() + "-" + Times.getTimeMONTH() + "-" + Times.getTimeDAY_OF_MONTH();
            remoteSignList(today_string);
        }
    }

    /**
     * Asks for both location permissions together. A grant starts a fresh location client; a
     * denial shows the dialog that links to app settings.
     */
    private void checkLocationPermission() {
        AndPermission.with(getActivity())
                .runtime()
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .onGranted(permissions -> getCurrentLocationLatLng())
                .onDenied(permissions -> dialogshow(getResources().getString(R.string.permission_local_tip_locat))).start();
    }

    /**
     * Both camera and storage must be granted before the scanner opens; otherwise the settings
     * dialog explains why.
     */
    private void checkCameraPermission() {
        AndPermission.with(getContext())
                .runtime()
                .permission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
                .onGranted(permissions -> startScan())
                .onDenied(permissions -> dialogshow(getResources().getString(R.string.permission_camera_tip)))
                .start();
    }

    /**
     * Skips the dialog while the activity is finishing. Any exception, including a null activity
     * once detached, is caught and printed instead of crashing. The positive button opens the
     * app's permission settings with request code 1.
     */
    private void dialogshow(String des) {
        try {
            if (!getActivity().isFinishing()) {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.dialog_warn_tip)
                        .setMessage(des)
                        .setPositiveButton(R.string.open, (dialog, which) -> {
                            AndPermission.with(getContext())
                                    .runtime()
                                    .setting()
                                    .start(1);
                        }).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Launches the scanner for a result; the decoded text comes back in onActivityResult under the
     * "codedContent" extra.
     */
    private void startScan() {
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.color_D9E0E8);
        config.setShowbottomLayout(false);
        config.setScanLineColor(R.color.color_D9E0E8);
        config.setFullScreenScan(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Posts the date and fills two sign-in rows from the returned list. An empty list hides the
     * record card and shows the sign-in prompt card. One record fills only the first row and makes
     * the second row INVISIBLE, so it keeps its space. Two or more records show the first and the
     * last, so with three records, indexes 0 and 2 are shown and 1 is skipped. Status 400 or 401
     * opens the login screen.
     */
    private void remoteSignList(String signtime) {
        QsHttp.instance().QsHttpPost("apiV4/Home/sign_list")
                .param("sign_time", signtime)
                .buildAndExecute(new QSHttpCallback<HttpResult<List<QsSignIn>>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onComplete(HttpResult<List<QsSignIn>> qsSignIn) {
                        // A response arriving after onDestroy finds the bound views null and is
                        // dropped.
                        if (cdvOne == null) return;
                        if (qsSignIn.status == 200) {
                            if (qsSignIn.data.size() > 0) {
                                cdvOne.setVisibility(View.VISIBLE);
                                cdvTwo.setVisibility(View.GONE);
                                if (qsSignIn.data.size() == 1) {
                                    rtLayout.setVisibility(View.VISIBLE);
                                    QsSignIn signIn = qsSignIn.data.get(0);
                                    tvSB.setText(Times.getMinute(signIn.signTime));
                                    tvQdAddress.setText(signIn.signAddress);
                                    rtWorkTimeTwo.setVisibility(View.INVISIBLE);
                                    tvSign.setText(signIn.taskType);
                                    viewLine.setVisibility(View.VISIBLE);
                                } else if (qsSignIn.data.size() > 1) {
                                    rtLayout.setVisibility(View.VISIBLE);
                                    QsSignIn signIn = qsSignIn.data.get(0);
                                    tvSB.setText(Times.getMinute(signIn.signTime));
                                    tvQdAddress.setText(signIn.signAddress);
                                    tvSign.setText(signIn.taskType);
                                    QsSignIn signIn2 = qsSignIn.data.get(qsSignIn.data.size() - 1);
                                    tvSBTwo.setText(Times.getMinute(signIn2.signTime));
                                    tvAddressTwo.setText(signIn2.signAddress);
                                    tvSignTwo.setText(signIn2.taskType);
                                    rtWorkTimeTwo.setVisibility(View.VISIBLE);
                                    viewLine.setVisibility(View.VISIBLE);
                                }
                            } else {
                                rtLayout.setVisibility(View.INVISIBLE);
                                cdvOne.setVisibility(View.GONE);
                                cdvTwo.setVisibility(View.VISIBLE);
                            }

                        } else if (qsSignIn.status == 400 || qsSignIn.status == 401) {
                            // The login screen is opened on top; this fragment stays as it is.
                            Intent i = new Intent(getActivity(), LoginActivity.class);
                            startActivity(i);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        super.onFailure(error);
                        // Network failures only show the error prompt; the cards keep their
                        // previous state.
                        ToastUtils.showToast(error.getPrompt());
                    }
                });
    }

    /**
     * Restores the static token from preferences when it is empty, before the request is built,
     * then fills the three counters, their sub-lines and the latest notice title from the
     * response.
     */
    private void getDashboardData() {
        if (TextUtils.isEmpty(Apisconfig.retrofitconf_token)) {
            Apisconfig.retrofitconf_token = PrefUtils.getString(getActivity(), "token");
        }
        QsHttp.instance().QSHttpGet("apiV4/Home/index")
                .buildAndExecute(new QSHttpCallback<QsIndex>() {
                    @Override
                    public void onComplete(QsIndex response) {
                        // Guards against a response that arrives after the views were unbound.
                        if (tvIntrust == null) return;
                        if (response.status == 200) {
                            QsIndex.DataDTO.CountDTO count = response.data.count;
                            tvIntrust.setText(count.todayEntrust);
                            tvTransaction.setText(count.todayDeal);
                            tvFieldWord.setText(count.todayTask);
                            tvIntrustPrev.setText("昨日 " + count.yeEntrust);
                            tvTransactionPrev.setText("结束 " + count.overToday);
                            tvFieldWordPrev.setText("实勘/看样 " + count.inquestCountToday + "/" + count.planCountToday);
                            tvNotifi.setText(response.data.msg.title);
                            // 有成交
                            if (!count.todayDeal.isEmpty() && !count.todayDeal.equals("0")) {
                                todayDealView.setVisibility(View.VISIBLE);
                                // Set on the icon, the label and the number, so that a tap on any
                                // of them opens the deal list; repeated refreshes replace the
                                // listener rather than adding another.
                                onTodayDealClick(todayDealView);
                                onTodayDealClick(todayDealTextView);
                                onTodayDealClick(tvTransaction);
                            }
                        } else if (response.status == 400 || response.status == 401) {
                            Intent i = new Intent(getContext(), LoginActivity.class);
                            startActivity(i);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        super.onFailure(error);
                        ToastUtils.showToast(error.getPrompt());
                    }
                });
    }

    /**
     * The fast-click guard drops repeated taps so that only one activity is started.
     */
    private void onTodayDealClick(View v) {
        v.setOnClickListener(view -> {
            if (ClickUtil.isFastClick()) return;
            Intent intent = new Intent(getContext(), TodayDealActivity.class);
            getContext().startActivity(intent);
            return;
        });
    }

    
    /**
     * Looks up live weather for the area code from the location fix. A status of 0 is turned into
     * an exception inside map, so it reaches the error handler instead of the success branch.
     * Otherwise the first live entry is used, and results are observed on the main thread because
     * they touch views.
     */
    private void getWeather(String code) {
        compositeDisposable.add(Retrofits.lpyService()
                .weather(code, "YOUR_AMAP_WEB_API_KEY")
                .map(weatherInfo -> {
                    if (weatherInfo.status == 0) {
                        throw new IllegalArgumentException(getString(R.string.amap_weather_error));
                    } else {
                        return weatherInfo.lives.get(0);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lives -> {
                    tvWeather.setText(lives.weather);
                    tvTemp.setText(lives.temperature + "°");
                    int month = Times.getTimeMONTH();
                    int day = Times.getTimeDAY_OF_MONTH();
                    tvWeekHome.setText(month + "/" + day);
                    // The first matching branch wins: rain, then the two cloudy resources, then
                    // snow, then the two literal strings. Weather text that matches none leaves
                    // the current background unchanged.
                    if (lives.weather.contains(getString(R.string.weather_rain))) {
                        changeWeatherBackground(R.mipmap.xiaoyu);
                    } else if (lives.weather.contains(getString(R.string.weather_cloudy)) || lives.weather.contains(getString(R.string.weather_partly_cloudy))) {
                        changeWeatherBackground(R.mipmap.yintian);
                    } else if (lives.weather.contains(getString(R.string.weather_snow))) {
                        changeWeatherBackground(R.mipmap.xiaxue);
                    } else if (lives.weather.contains("晴")) {
                        changeWeatherBackground(R.mipmap.qingtian);
                    } else if (lives.weather.contains("多云")) {
                        changeWeatherBackground(R.mipmap.duoyun);
                    }
                }, ErrorHandlers.displayErrorAction(getContext())));
    }

    /**
     * The same drawable is set as the error image, so a failed load still shows that background; a
     * successful load fades in over 600 ms.
     */
    private void changeWeatherBackground(int res) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(res);
        Glide.with(this)
                .load(res)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade(600))
                .into(weatherBg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描类型。
        if (requestCode == REQUEST_CODE_SCAN && data != null) {
            try {
                String content = data.getStringExtra("codedContent");
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("当前二维码无效");
                    return;
                }
                // The substring test runs before JSON parsing, so text without "qr_login" is
                // ignored silently. Text that contains it but is not valid JSON throws inside Gson
                // and ends in the failure toast.
                if (content.contains("qr_login")) {
                    Gson gson = new Gson();
                    Scanbean scanbean = gson.fromJson(content, Scanbean.class);
                    String type = scanbean.type;
                    if (TextUtils.isEmpty(type)) {
                        ToastUtils.showToast("当前二维码无效");
                        return;
                    }
                    // The parsed type must equal "qr_login" exactly; for example,
                    // {"type":"qr_login","code":"abc"} opens the activity page with code "abc".
                    if (type.equals("qr_login")) {
                        Intent intent = new Intent(getActivity(), ActivityPageActivity.class);
                        intent.putExtra("code", scanbean.code);
                        intent.putExtra("type", type);
                        getActivity().startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("扫码失败");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the location client first, so that no further fixes reach the listener while
        // the views are being unbound.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // clear() disposes the weather request and the clock ticker but leaves the container
            // itself usable.
            compositeDisposable.clear();
        }
        if (mInstallAppBroadcastReceiverhome != null) {
            // Pairs with the registration in initBroder on the same activity.
            getActivity().unregisterReceiver(mInstallAppBroadcastReceiverhome);
        }
        super.onDestroy();
    }

    /**
     * -1 and an empty address mean "no fix yet or last fix failed"; these defaults are what
     * jumppage sends when location is unavailable.
     */
    private double latitude = -1, longitude = -1;
    private String address_locat = "";

    /**
     * Handles the fix requested by getCurrentLocationLatLng. Error code 0 publishes the address to
     * CommonLocationo and preferences, starts the weather lookup and stores the coordinates. Any
     * other code restores the no-fix defaults and logs the code.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    // 定位成功回调信息，设置相关消息
                    CommonLocationo.location = amapLocation.getAddress();
                    getWeather(amapLocation.getAdCode());
                    String city = amapLocation.getCity();//城市信息
                    String address = amapLocation.getAddress();//地址信息
                    // Joins the city and the weekday computed in onViewCreated, separated by three
                    // tabs.
                    tvCity.setText(city + "\t\t\t周 " + getweek);
                    PrefUtils.putString(getActivity(), "address", address);
                    amapLocation.getCity();
                    address_locat = amapLocation.getAddress();
                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();
                } else {
                    address_locat = "";
                    latitude = -1;
                    longitude = -1;
                    //定位失败，记录错误码。

                    Log.w(TAG, "定位出错" + amapLocation.getErrorCode());
                }
                // Stopping after the first non-null callback turns the 1500 ms interval into a
                // single fix per permission grant. A null location does not stop the client.
                mLocationClient.stopLocation();
            }
        }
    };

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(getActivity())
                .statusBarColorTransformEnable(true)
                .keyboardEnable(false)
                .navigationBarColor(R.color.color_FFFFFF).init();
    }

    /**
     * Each branch has its own fast-click guard; the record ring and the sign-in prompt card both
     * open the sign-in page.
     */
    @OnClick({R.id.lv_image_scan,
            R.id.rl_circle, R.id.cdv_two
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lv_image_scan:
                if (ClickUtil.isFastClick()) return;
                checkCameraPermission();
                break;
            case R.id.rl_circle:
                if (ClickUtil.isFastClick()) return;
                jumppage();
                break;
            case R.id.cdv_two:
                if (ClickUtil.isFastClick()) return;
                jumppage();
                break;
        }
    }

    /**
     * Passes the last known coordinates and address, or the -1 and empty defaults, to the sign-in
     * page.
     */
    private void jumppage() {
        Intent intent = new Intent(getActivity(), SignActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address_locat", address_locat);
        getActivity().startActivity(intent);
    }

    /**
     * Destroys any earlier client before creating a new one, so repeated grants do not leave
     * several clients running. The client runs in high-accuracy mode with a 1500 ms interval until
     * the listener stops it.
     */
    private void getCurrentLocationLatLng() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(1500);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }


    @Override
    public void positionClick(int position) {
    }

    /**
     * A broadcast with this action repeats the sign-in list request for the stored today_string.
     */
    private BroadcastReceiver mInstallAppBroadcastReceiverhome = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.info.not_network_home")) {
                remoteSignList(today_string);
            }
        }
    };

    private void initBroder() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.info.not_network_home");
        getActivity().registerReceiver(mInstallAppBroadcastReceiverhome, intentFilter);
    }

    /**
     * interval(0, 1, SECONDS) fires at once and then every second, so the clock is filled without
     * waiting a second. Each tick writes 24-hour HH:mm:ss into both clock views on the main
     * thread.
     */
    private void setTime() {
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    CharSequence timet = DateFormat.format("HH:mm:ss", System.currentTimeMillis());
                    tv_time.setText(timet);
                    tvTimeTwo.setText(timet);
                });
        // Added to the composite so that onDestroy stops the ticker; otherwise it would keep
        // writing to the views after they are unbound.
        compositeDisposable.add(disposable);
    }
}
