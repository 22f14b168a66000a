/*
 * Configures and starts the Bugly crash-reporting SDK and its Beta upgrade module through one
 * lazily created instance. initBuglyApp sets the Beta options and then calls Bugly.init.
 * doUpdateNow initializes Beta and asks for an upgrade check on demand.
 */
package com.taldavan.serviceapp.util;

import android.content.Context;
import android.os.Environment;

import com.taldavan.serviceapp.R;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

public class BuglyHelper {

    public static final String APP_ID = "YOUR_BUGLY_APP_ID";

    private BuglyHelper() {
    }

    /**
     * Holder-class idiom: BuglyHelperHolder is loaded, and MINSTANCE built, only on the first call
     * here. The JVM runs class initialization once, so concurrent first callers still share one
     * instance without locking.
     */
    public static BuglyHelper getInstance() {
        return BuglyHelperHolder.MINSTANCE;
    }

    private static class BuglyHelperHolder {
        private static final BuglyHelper MINSTANCE = new BuglyHelper();
    }

    /**
     * All the Beta fields are static settings, and they are assigned before the Bugly.init call at
     * the end so that they are in place when initialization runs.
     */
    public void initBuglyApp(Context context) {
        // 设置是否启动时自动初始化升级模块
        Beta.autoInit = true;
        // 设置是否开启自动检查更新
        Beta.autoCheckUpgrade = true;
        // 设置检查更新的周期
        Beta.upgradeCheckPeriod = 6000L;
        // 设置初始化延迟
        Beta.initDelay = 1*1000;
        // 设置通知栏大图标，largeIconId为项目中的图片资源；
        Beta.largeIconId = R.drawable.ic_launcher_background;
        // 设置状态栏小图标，smallIconId为项目中的图片资源id;
        Beta.smallIconId = R.drawable.ic_launcher_background;
        // 设置更新弹窗默认展示的banner，defaultBannerId为项目中的图片资源Id;
        Beta.defaultBannerId = R.drawable.ic_launcher_background;
        // 设置sd卡的Download为更新资源保存目录;
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // 设置是否显示消息通知
        Beta.enableNotification = false;
        // 设置自定义升级对话框UI布局
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
        Beta.showInterruptedStrategy = true;
        Beta.strToastYourAreTheLatestVersion = "";
        Beta.strToastCheckingUpgrade = "";

        // 初始化Bugly
        // 参数一：上下文
        // 参数二：ID号
        // 参数三：是否开启调试模式，调试模式下，SDK Crash信息会输出到Logcat
        Bugly.init(context, APP_ID, true);

    }

    /**
     * Initializes Beta directly and requests an upgrade check at once, separately from the
     * periodic check set up in initBuglyApp.
     */
    public void doUpdateNow(Context context){
        //Bugly SDK初始化
        Beta.init(context, true);
        Beta.checkUpgrade();
    }
}
