/*
 * Settings screen: shows seven fixed setting rows through a MultiTypeAdapter and a quit link that
 * calls the logout endpoint. When the server answers with status 200, all stored preferences are
 * wiped and LoginActivity is opened. The activity registers itself with ActivityCollector in
 * onCreate and unregisters in onDestroy, so those two calls stay paired.
 */
package com.taldavan.serviceapp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.api.config.HttpResult;
import com.taldavan.serviceapp.ActivityCollector;
import com.taldavan.serviceapp.LoginActivity;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.entity.Setting;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.multitype.SetItemViewBinder;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.ToastUtils;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

/**
 * 设置
 */

public class SetActivity extends ToolbarActivity {
    private RecyclerView settingListView;
    private MultiTypeAdapter adapter;
    private Items items;
    private TextView quite;

    @Override
    protected int layoutRes() {
        // Supplies the content layout to the ToolbarActivity base class.
        return R.layout.activity_set;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_setting);
        // Registered here and removed in onDestroy, so ActivityCollector only holds this activity
        // while it is alive.
        ActivityCollector.addActivity(this);
        settingListView = findViewById(R.id.rv_setting);
        // The order of the adds is the order of the rows on screen; each Setting pairs an icon
        // drawable with a label string.
        items = new Items();
        items.add(new Setting(R.drawable.ic_accountinformation, R.string.set_account));
        items.add(new Setting(R.drawable.ic_changepassword, R.string.set_password));
        items.add(new Setting(R.drawable.ic_changephone, R.string.set_phone));
        items.add(new Setting(R.drawable.ic_notificationsetting, R.string.notify_infomation));
        items.add(new Setting(R.drawable.ic_clearcache, R.string.set_cache));
        items.add(new Setting(R.drawable.ic_clearcache, R.string.yonghu_xieyi));
        items.add(new Setting(R.drawable.ic_clearcache, R.string.yingshi_xieyi));
        adapter = new MultiTypeAdapter(items);
        // Each Setting item is drawn by SetItemViewBinder; an item type left unregistered could
        // not be shown by the adapter.
        adapter.register(Setting.class, new SetItemViewBinder());
        settingListView.setAdapter(adapter);
        quite = findViewById(R.id.tv_quit);
        quite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logout();
            }
        });
    }

    private void Logout() {
        // Sends a GET to the logout path; the callback receives the parsed HttpResult or an
        // HttpException.
        QsHttp.instance().QSHttpGet("apiv4/UserCenter/logout").buildAndExecute(new QSHttpCallback<HttpResult>() {
            @Override
            public void onComplete(HttpResult result) {
                // Only status 200 counts as success; any other status shows the server's message
                // and leaves stored data untouched.
                if (result.status == 200) {
                    // All saved preferences are wiped before LoginActivity opens, so the login
                    // screen starts with no stored user data.
                    PrefUtils.clearAll(getApplicationContext());
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(result.message);
                }
            }

            @Override
            public void onFailure(HttpException e) {
                // Transport or parse failures show the exception message as a toast.
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addActivity call in onCreate.
        ActivityCollector.removeActivity(this);
    }
}
