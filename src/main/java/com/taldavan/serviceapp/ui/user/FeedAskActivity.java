/*
 * Posts the text typed in the edit field together with the launching intent's "id" extra, and
 * closes the screen when the request succeeds. When AppVersion reports the app in the foreground,
 * onResume re-reads the stored token and reapplies it and the version code on RetrofitConf. The
 * request is held in compositeDisposable, which onDestroy clears.
 */
package com.taldavan.serviceapp.ui.user;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.RetrofitConf;
import com.taldavan.api.config.Retrofits;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.AppVersion;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Times;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class FeedAskActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText content;
    private String contentInfo;
    private TextView submit;
    private String id;
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window so the focused field stays above the keyboard, instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_feed_ask);
        compositeDisposable = new CompositeDisposable();
        settingActionBar();

        content = findViewById(R.id.et_feed_ask);
        submit = findViewById(R.id.tv_submit);
        submit.setOnClickListener(this);

        // id is null when the launcher sent no "id" extra, and it is passed to the request as is.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void onClick(View v) {
        contentInfo = content.getText().toString();
        // Empty text sends nothing and shows no message; text made only of spaces is still sent.
        if (!contentInfo.equals("")) {
            // The reply's value is ignored and any success finishes the screen. A failure shows
            // the error and keeps the typed text so the user can submit again.
            compositeDisposable.add(Retrofits.lpyService().visitFeedAsk(id, contentInfo)
                    .map(new HttpResultNullFunc<>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Response -> finish(), ErrorHandlers.displayErrorAction(this)));
        }
    }

    public void settingActionBar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);//设置标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);   //设置返回键可用
        getSupportActionBar().setDisplayShowTitleEnabled(false); //去掉默认前方文字
    }

    @Override   //响应返回键点击
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token and version are reapplied only in the foreground branch, so later requests use
        // whatever token is currently stored in prefs.
        if (!AppVersion.isAppOnForeground(this)) {
            Log.i("AppOn", "onResume1");
        } else {
            Log.i("AppOn", "onResume2");
            RetrofitConf.setToken(PrefUtils.getString(this, "token"));// 缓存的获取
            RetrofitConf.setVersion(Times.getVersionCode(this));
        }
    }
}
