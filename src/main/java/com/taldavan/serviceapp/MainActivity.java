package com.taldavan.serviceapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.taldavan.api.config.Apisconfig;
import com.taldavan.api.config.HttpResult;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Update;
import com.taldavan.serviceapp.entity.MessageWrap;
import com.taldavan.serviceapp.entity.Scanbean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.ui.user.ActivityPageActivity;
import com.taldavan.serviceapp.util.AppVersion;
import com.taldavan.serviceapp.util.GetDeviceId;
import com.taldavan.serviceapp.util.InfoDialog;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.ToastUtils;
import com.taldavan.serviceapp.weight.KeepStateNavigation;
import com.taobao.sophix.SophixManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

public class MainActivity extends AppCompatActivity {

    private static final String SHORTCUT_ID_LIKE = "shortcut_id_like";
    private static final String SHORTCUT_ID_COMMENT = "shortcut_id_comment";
    private static final String SHORTCUT_ID_ADD_AND_REMOVE = "shortcut_id_add_and_remove";
    private static final int REQUEST_CODE_SCAN = 111;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    private String token;
    private BottomNavigationView navigationView;
    private TextView count, count2;
    private int not_read_message = 0;
    private Disposable disposable;
    private Update updates;
    private ShortcutManager shortcutManager;
    InfoDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Apisconfig.retrofitconf_token = PrefUtils.getString(this, "token");
        ImmersionBar.with(this).init();
        navigationView = findViewById(R.id.bottom_navigation);
        navigationView.setItemIconTintList(null);
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        BottomNavigationItemView messageView = (BottomNavigationItemView) menuView.getChildAt(3);

        View badge = LayoutInflater.from(this)
                .inflate(R.layout.menu_badge, menuView, false);

        count = badge.findViewById(R.id.tv_msg_count);
        messageView.addView(badge);
        EventBus.getDefault().register(this);
        initialNavigation();
        GetNotOrderCount();
        initNotifyInfo();
        checkStoragePermission();
        ActivityCollector.addActivity(this);
        GetDeviceId.initSophixandjiguang(MyApplication.getInstance());
    }

    /***
     *  创建动态桌面图标
     * */
    private List<ShortcutInfo> creatShortcutDynamic() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.scanRect);
        config.setScanLineColor(R.color.scanLine);
        config.setFullScreenScan(false);
        intent.setClass(this, CaptureActivity.class);
        intent.putExtra("zxingConfig", config);
        List<ShortcutInfo> shortcutInfoList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 25) {
            ShortcutInfo shortcutInfo1 = new ShortcutInfo.Builder(this, SHORTCUT_ID_COMMENT)
                    .setShortLabel("扫一扫")
                    .setLongLabel("扫一扫")
                    .setIcon(Icon.createWithResource(this, R.mipmap.ic_launcher))
                    .setIntent(new Intent(Intent.ACTION_VIEW)
                            .setClass(this, CaptureActivity.class))
                    .build();
            shortcutInfoList.add(shortcutInfo1);
        } else {
            shortcutInfoList.add(null);
        }
        return shortcutInfoList;
    }


    private void initialNavigation() {
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (navHostFragment != null) {
            NavController controller = navHostFragment.getNavController();
            FragmentManager fragmentManager = navHostFragment.getChildFragmentManager();
            KeepStateNavigation keepStateNavigation = new KeepStateNavigation(this, fragmentManager, R.id.fragment);
            controller.getNavigatorProvider().addNavigator(keepStateNavigation);
            controller.setGraph(R.navigation.navigation);
            NavigationUI.setupWithNavController(navigationView, controller);
        }
    }

    private void checkStoragePermission() {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                    // Storage permission are allowed.
                })
                .onDenied(permissions -> {
                })
                .start();
    }


    public void showSettingDialog(Context context) {
        new AlertDialog.Builder(context).setCancelable(false).setTitle("请开启存储相关权限").
                setMessage("请求开启存储相关权限").setPositiveButton("开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.parse("package:" + context.getPackageName());
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).show();
    }


    private void checkAppVersion() {
        int versionCode = AppVersion.getVersionCode(this);
        disposable = Retrofits.lpyService().checkAppUpdate()
                .map(new HttpResultFunc<Update>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Update update) -> {
                    this.updates = update;
                    if (updates != null) {
                        int result = updates.appCode;
                    }
                }, ErrorHandlers.displayErrorAction(this));
    }

    private void download(String appName, String appUrl, int appNum) {
    }

    private void GetNotOrderCount() {
        QsHttp.instance().QSHttpGet("apiv4/UserCenter/now_order_count")
                .buildAndExecute(new QSHttpCallback<HttpResult>() {
                    @Override
                    public void onComplete(HttpResult httpResult) {
                        if (httpResult.status == 200) {
                            PrefUtils.putint(MainActivity.this, "Order_number", httpResult.count);
                        } else if (httpResult.status == 400) {
                            if (httpResult.message.contains("认证失败！")) {
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {

                    }
                });
    }

    private void initNotifyInfo() {
        QsHttp.instance().QSHttpGet("apiv4/UserCenter/messageCount")
                .buildAndExecute(new QSHttpCallback<HttpResult>() {
                    @Override
                    public void onComplete(HttpResult httpResult) {
                        if (httpResult.status == 200) {
                            if (httpResult.count == 0) {
                                count.setVisibility(View.GONE);
                            } else {
                                count.setVisibility(View.VISIBLE);
                                if (httpResult.count >= 1000) {
                                    count.setText("999+");
                                } else {
                                    count.setText(String.valueOf(httpResult.count));
                                }
                            }
                            PrefUtils.putint(MainActivity.this, "message_number", httpResult.count);
                        } else if (httpResult.status == 400) {
                            if (httpResult.message.contains("认证失败！")) {
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {
        int page = wrap.page;
        int ordercount = wrap.message_number;
        if (page == 3) {
            if (ordercount == 0) {
                count.setVisibility(View.GONE);
            } else {
                count.setVisibility(View.VISIBLE);
                if (ordercount >= 1000) {
                    count.setText("999+");
                } else {
                    count.setText(String.valueOf(ordercount));
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && data != null) {
            String code = data.getStringExtra("codedContent");
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast("当前二维码无效");
                return;
            }
            if (code.contains("qr_login")) {
                Scanbean scanbean;
                try {
                    scanbean = new Gson().fromJson(code, Scanbean.class);
                } catch (JsonParseException e) {
                    scanbean = null;
                }
                String type = scanbean == null ? null : scanbean.type;
                if (TextUtils.isEmpty(type)) {
                    ToastUtils.showToast("当前二维码无效");
                    return;
                }
                if (type.equals("qr_login")) {
                    Intent intent = new Intent(MainActivity.this, ActivityPageActivity.class);
                    intent.putExtra("code", scanbean.code);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean b = AppVersion.isAppOnForeground(this);
        if (!b) {
            Log.i("AppOn", "onResume1");
        } else {
            Log.i("AppOn", "onResume2");
            Apisconfig.retrofitconf_token = PrefUtils.getString(this, "token");
        }
    }

    public void showDialog() {
        if (alertDialog != null && alertDialog.isshow()) {
            alertDialog.setMsg("");
            return;
        }
        alertDialog = new InfoDialog(this).builder();
        alertDialog.setMsg("")
                .setPositiveButton("1111", v -> {
                    PrefUtils.putint(MainActivity.this, "show_dialog", 1);
                    JPushInterface.setDebugMode(true);    // 设置开启日志
                    JPushInterface.init(this);     // 初始化 JPush
                    SophixManager.getInstance().queryAndLoadNewPatch();
                })
                .setNegativeButton("2222",
                        v -> PrefUtils.putint(MainActivity.this, "show_dialog", 2));
        alertDialog.show();
    }
}
