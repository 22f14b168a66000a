/*
 * Home screen fragment showing a grid of module shortcuts, today's dashboard counts and local
 * weather. onCreate builds the adapter and a LocationDelegate that follows the fragment lifecycle.
 * onCreateView binds views and fills the nine shortcuts. onViewCreated asks for location
 * permission and loads the dashboard. A location fix updates the address and starts a weather
 * request whose result sets text and a banner image. Taps on shortcuts reach positionClick by
 * index, and a scanned QR result comes back through onActivityResult. onDestroy unbinds views,
 * clears pending weather work and detaches the location observer.
 */
package com.taldavan.serviceapp.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.taldavan.api.config.Apisconfig;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.QsIndex;
import com.taldavan.api.type.WeatherInfo;
import com.taldavan.serviceapp.LoginActivity;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.App;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.multitype.AppItemViewBinder;
import com.taldavan.serviceapp.ui.qspage.home.QsQrcodeActivity;
import com.taldavan.serviceapp.ui.subject.SubjectListActivity;
import com.taldavan.serviceapp.ui.task.TaskActivity;
import com.taldavan.serviceapp.ui.task.TaskTeamActivity;
import com.taldavan.serviceapp.ui.user.AddressBookActivity;
import com.taldavan.serviceapp.ui.user.NotifyActivity;
import com.taldavan.serviceapp.ui.user.SignInActivity;
import com.taldavan.serviceapp.util.LocationDelegate;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.StringUtils;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.util.ToastUtils;
import com.tencent.wework.api.model.WWMediaMergedConvs;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

/**
 * 首页Fragment
 *
 */
public class HomeFragment extends Fragment implements AppItemViewBinder.OnViewItemListener,
        AMapLocationListener {

  /**
   * Tag for the warning logged when a location fix reports an error.
   */
  private static final String TAG = HomeFragment.class.getSimpleName();

  /**
   * Request code for the scanner activity started in startScan.
   */
  private static final int REQUEST_CODE_SCAN = 111;

  /**
   * ButterKnife fills these fields in onCreateView; they are null before that call and again after
   * unbind in onDestroy.
   */
  @BindView(R.id.tv_more_notifi)
  TextView tvMoreNotifi;   //更多动态
  @BindView(R.id.tv_transaction)
  TextView todayDealTextView;  //成交当日
  @BindView(R.id.iv_check)
  ImageView todayDealView;  //今日成交
  @BindView(R.id.tv_temp)
  TextView tvTemp;  //温度
  @BindView(R.id.tv_date)
  TextView tvDate;  //日期
  @BindView(R.id.tv_address)
  TextView tvAddress;  //地址
  @BindView(R.id.tv_weather)
  TextView tvWeather; //天气
  @BindView(R.id.tv_fieldword_num)
  TextView tvFieldWord; //勘察
  @BindView(R.id.tv_transaction_num)
  TextView tvTransaction; //成交
  @BindView(R.id.tv_intrust_num)
  TextView tvIntrust; //委托
  @BindView(R.id.tv_intrust_num_prev)
  TextView tvIntrustPrev;
  @BindView(R.id.tv_fieldword_num_prev)
  TextView tvFieldWordPrev;
  @BindView(R.id.tv_transaction_num_prev)
  TextView tvTransactionPrev; //成交
  @BindView(R.id.tv_notifi)
  TextView tvNotifi; // 通知
  @BindView(R.id.iv_weather)
  ImageView weatherBg; //天气icon

  /**
   * Holds the weather subscriptions so onDestroy can clear them.
   */
  private CompositeDisposable compositeDisposable;

  private RecyclerView appList;
  private MultiTypeAdapter adapter = new MultiTypeAdapter();
  /**
   * Kept across view recreation; onCreateView clears it before adding the shortcuts so they are
   * not duplicated.
   */
  private List<App> apps;

  private Unbinder unbinder;

  /**
   * Lifecycle observer that reports fixes to onLocationChanged once startLocation has been called.
   */
  private LocationDelegate locationDelegate;

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    compositeDisposable = new CompositeDisposable();

    apps = new ArrayList<>();
    // Replaces the field's initial adapter; AppItemViewBinder reports taps on an App item to
    // positionClick.
    adapter = new MultiTypeAdapter();
    adapter.register(App.class, new AppItemViewBinder(this));

    // Added as a lifecycle observer so it follows the fragment's lifecycle; onDestroy removes it.
    locationDelegate = new LocationDelegate(getContext(), this);
    getLifecycle().addObserver(locationDelegate);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_home, container, false);
    // Must precede any use of the @BindView fields.
    unbinder = ButterKnife.bind(this, root);
    // Passing false clears the light status bar flag, so the status bar keeps its default icons on
    // this screen.
    lightStatusBar(false);
    appList = root.findViewById(R.id.rv_applist);
    appList.setAdapter(adapter);

    apps.clear();
    // The order here fixes the indexes used in positionClick: sign is 0, scan is 1, and so on up
    // to more at 8.
    apps.add(new App(R.string.module_sign, R.drawable.ic_module_sign));
    apps.add(new App(R.string.module_scan, R.drawable.ic_module_scan));
    apps.add(new App(R.string.module_contact, R.drawable.ic_module_contact));
    apps.add(new App(R.string.module_subject, R.drawable.ic_module_subject));
    apps.add(new App(R.string.module_task, R.drawable.ic_module_task));
    apps.add(new App(R.string.module_kr, R.drawable.ic_module_kr));
    apps.add(new App(R.string.module_team, R.drawable.ic_module_team));
    apps.add(new App(R.string.module_qrcode, R.drawable.ic_module_qrcode));
    apps.add(new App(R.string.module_more, R.drawable.ic_module_more));

    adapter.setItems(apps);
    // Needed because setItems alone does not redraw the RecyclerView.
    adapter.notifyDataSetChanged();
    return root;
  }

  /**
   * 亮色状态栏
   * @param lightStatusBar
   */
  private void lightStatusBar(Boolean lightStatusBar) {
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices keep the status bar
    // unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      Window window = getActivity().getWindow();
      if (lightStatusBar) {
        // setSystemUiVisibility replaces all flags, so other system UI flags set on the decor view
        // are cleared too.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      } else {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
      }
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Runs after onCreateView, so the bound TextViews exist when the location and dashboard
    // callbacks write to them.
    checkLocationPermission();
    getDashboardData();
    tvMoreNotifi.setOnClickListener(v -> NotifyActivity.start(getContext()));
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Hiding and showing a fragment does not recreate its view, so the counts are refreshed here
    // each time it becomes visible.
    if (!hidden) {
      getDashboardData();
    }
  }

  private void checkLocationPermission() {
    // Location updates only start once both location permissions are granted; a denial shows the
    // warning instead.
    AndPermission.with(this)
        .runtime()
        .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
        .onGranted(data -> {
          locationDelegate.startLocation();
        })
        .onDenied(data -> {
          isopendialog(getResources().getString(R.string.dialog_warn_tip), getResources().getString(R.string.permission_local_tip));
        })
        .start();
  }

  private void checkCameraPermission() {
    // The scanner is opened only when both camera and storage permissions are granted.
    AndPermission.with(getContext())
        .runtime()
        .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
        .onGranted(data -> {
          startScan();
        })
        .onDenied(data -> {
          isopendialog(getResources().getString(R.string.dialog_warn_tip), getResources().getString(R.string.permission_camera_tip));
        })
        .start();
  }

  /*
   ** 提醒用户开启 配置浮动框 对话框
   */
  public void isopendialog(String title, String message) {
    // Shows a dialog whose button opens the app's permission settings when
    // StringUtils.canDrawOverlays returns true; otherwise only a toast with the message is shown.
    if (StringUtils.canDrawOverlays(getActivity())) {
      new AlertDialog.Builder(getContext())
              .setTitle(title)
              .setMessage(message)
              .setPositiveButton(R.string.open, (dialog, which) -> {
                AndPermission.with(getContext()).runtime().setting().start(1);
              }).show();
    }else {
      ToastUtils.showToast(message);
    }
  }

  @Override public void positionClick(int position) {
    // Each case index must match the item's position in the list built in onCreateView; for
    // example, position 1 is the scan shortcut and asks for camera permission before scanning.
    switch (position) {
      case 0:
        startActivity(new Intent(getContext(), SignInActivity.class));
        break;
      case 1:
        checkCameraPermission();
        break;
      case 2:
        startActivity(new Intent(getContext(), AddressBookActivity.class));
        break;
      case 3:
        SubjectListActivity.start(getContext());
        break;
      case 4:
        TaskActivity.start(getContext());
        break;
      case 5:
        KRActivity.start(getContext());
        break;
      case 6:
        TaskTeamActivity.start(getContext());
        break;
      case 7:
        QsQrcodeActivity.start(getContext());
        break;
      case 8:
        // Uses the navigation graph of the hosting activity instead of starting a new activity.
        Navigation.findNavController(getView()).navigate(R.id.workFragment);
        break;
      default:
        break;
    }
  }

  private void startScan() {
    Intent intent = new Intent(getContext(), CaptureActivity.class);
    // The scanner reads its colors and full-screen setting from the extra named zxingConfig.
    ZxingConfig config = new ZxingConfig();
    config.setReactColor(R.color.scanRect);
    config.setScanLineColor(R.color.scanLine);
    config.setFullScreenScan(false);
    intent.putExtra("zxingConfig", config);
    startActivityForResult(intent, REQUEST_CODE_SCAN);
  }

  /**
   * The code treats error code 0 as a usable fix; any other code is only logged and the screen
   * keeps its previous address and weather.
   */
  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    if (aMapLocation != null) {
      if (aMapLocation.getErrorCode() == 0) {
        tvAddress.setText(aMapLocation.getAddress());
        // The area code from the fix selects the city for the weather request.
        getWeather(aMapLocation.getAdCode());
      } else {
        Log.w(TAG, "定位出错" + aMapLocation.getErrorCode());
      }
    }
  }

  /**
   * 获取首页数据
   */
  private void getDashboardData() {
    // Reloads the token from preferences when the shared field is empty, so the request below
    // carries it.
    if (TextUtils.isEmpty(Apisconfig.retrofitconf_token)) {
      //全局token为空时从本地存储读取
      Apisconfig.retrofitconf_token = PrefUtils.getString(getActivity(), "token");
    }
    QsHttp.instance().QSHttpGet("apiV4/Home/index")
            .buildAndExecute(new QSHttpCallback<QsIndex>() {
              @Override
              public void onComplete(QsIndex res) {
                // Status 200 fills the counts, 400 or 401 opens the login screen with the server
                // message, and any other status only shows that message.
                if (res.status == 200) {
                  QsIndex.DataDTO.CountDTO data = res.data.count;
                  tvIntrust.setText(data.todayEntrust);
                  tvTransaction.setText(data.todayDeal);
                  tvFieldWord.setText(data.todayTask);
                  tvIntrustPrev.setText("昨日 " + data.yeEntrust);
                  tvTransactionPrev.setText("结束 " + data.overToday);
                  // Shows task counts as inquest/plan, e.g. 3 and 5 give "实勘/看样 3/5".
                  tvFieldWordPrev.setText("实勘/看样 " + data.inquestCountToday + "/" + data.planCountToday);
                  // todayDeal must be non-null here; when it is empty or "0" the check icon is not
                  // made visible and no deal listeners are attached.
                  if (!data.todayDeal.isEmpty() && !data.todayDeal.equals("0") ) {
                    todayDealView.setVisibility(View.VISIBLE);
                    // The icon, its label and the count all open the same today's deals screen.
                    onTodayDealClick(todayDealView);
                    onTodayDealClick(todayDealTextView);
                    onTodayDealClick(tvTransaction);
                  }
                } else if(res.status == 400 || res.status == 401) {
                  startActivity(new Intent(getContext(), LoginActivity.class));
                  Toast.makeText(getContext(), res.message, Toast.LENGTH_SHORT).show();
                }else {
                  Toast.makeText(getContext(), res.message, Toast.LENGTH_SHORT).show();
                }
              }

              @Override
              public void onFailure(HttpException e) {
                super.onFailure(e);
                ToastUtils.showToast(e.getPrompt());
              }
            });
  }

  private void onTodayDealClick(View view) {
    view.setOnClickListener(v -> {
      Intent intent = new Intent(getContext(), TodayDealActivity.class);
      getContext().startActivity(intent);
    });
  }

  private void getWeather(String adCode) {
    // An exception in map, such as status 0 or an empty lives list in the first-entry lookup, ends
    // the stream in the error handler instead of the success branch.
    compositeDisposable.add(Retrofits.lpyService()
        .weather(adCode, "YOUR_AMAP_WEATHER_KEY")
        .map(weatherInfo -> {
          if (weatherInfo.status == 0) {
            throw new IllegalArgumentException(getString(R.string.amap_weather_error));
          }
          return weatherInfo.lives.get(0);
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(lives -> {
              tvWeather.setText(lives.weather);
              // Appends the unit, e.g. temperature "25" shows as "25℃ ".
              tvTemp.setText(lives.temperature + "℃ ");
              tvDate.setText(Times.week(lives.reporttime));
              // Rain is checked first, so text matching both rain and cloud gets the rain banner;
              // text matching none leaves the current image.
              if (lives.weather.contains(getString(R.string.weather_rain))) {
                changeWeatherBackground(R.drawable.bg_banner_rain);
              } else if (lives.weather.contains(getString(R.string.weather_cloudy))
                  || lives.weather.contains(getString(R.string.weather_partly_cloudy))) {
                changeWeatherBackground(R.drawable.bg_banner_cloudy);
              } else if (lives.weather.contains(getString(R.string.weather_snow))) {
                changeWeatherBackground(R.drawable.bg_banner_snow);
              }
            },
            ErrorHandlers.displayErrorAction(getContext())));
  }

  private void changeWeatherBackground(@DrawableRes int weather) {
    RequestOptions options = new RequestOptions();
    // The same drawable is set as the error image, and the new banner fades in over 600 ms.
    options.error(weather);
    Glide.with(this)
        .load(weather)
        .apply(options)
        .transition(new DrawableTransitionOptions().crossFade(600))
        .into(weatherBg);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result that carries data is handled, whatever its request code; the scanned text is
    // parsed as a URI and opened with a view intent.
    if (data != null) {
      String result = data.getStringExtra("codedContent");
      Intent intent = new Intent(Intent.ACTION_VIEW);
      Uri content_url = Uri.parse(result);
      intent.setData(content_url);
      startActivity(intent);
    }
  }

  @Override
  public void onDestroy() {
    // Unbinding here nulls the bound views, so no callback may touch them after this point.
    if (unbinder != null) {
      unbinder.unbind();
    }
    // clear() disposes the current subscriptions but leaves the container usable, unlike
    // dispose().
    if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
      compositeDisposable.clear();
    }
    super.onDestroy();
    // The location observer is removed after super.onDestroy has run.
    getLifecycle().removeObserver(locationDelegate);
  }
  WWMediaMergedConvs wmc = new WWMediaMergedConvs();
}
