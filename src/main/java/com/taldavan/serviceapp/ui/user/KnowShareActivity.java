/*
 * Shows a web page in a WebView, taking the URL from the launching intent's "web_url" extra and
 * the toolbar title from its "is_title_service" extra. JavaScript is enabled. An
 * android.webkit.WebViewClient keeps every link inside the same WebView, and the inner
 * WebViewClient class, which extends WebChromeClient, moves the progress bar and hides it at 100.
 * The fields marked @BindView are filled by KnowShareActivity_ViewBinding through
 * ButterKnife.bind.
 */
package com.taldavan.serviceapp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.util.PrefUtils;

public class KnowShareActivity extends ToolbarActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.wb_user_xieyi)
    WebView wbUserXieyi;
    @BindView(R.id.pb)
    ProgressBar pb;

    /**
     * The "" start value is overwritten by the extra, which is null when the launcher did not send
     * "web_url".
     */
    private String web_url = "";

    private String is_open_title;

    private String is_title_service;

    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * 覆写父类返回值，提供布局资源
     */
    @Override
    protected int layoutRes() {
        return R.layout.agreement_webview;
    }

    /**
     * 覆写父类返回键
     */
    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            web_url = intent.getStringExtra("web_url");
            is_open_title = intent.getStringExtra("is_open_title");
            is_title_service = intent.getStringExtra("is_title_service");
            PrefUtils.getString(this, "token");
            String plan_id = intent.getStringExtra("plan_id");
            // The toolbar title is taken from the "is_title_service" extra.
            setToolbarTitle(is_title_service);
        }

        //创建WebSettings设置WebView属性
        WebSettings settings = wbUserXieyi.getSettings();
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        // This is the inner progress-bar class below, not android.webkit.WebViewClient.
        wbUserXieyi.setWebChromeClient(new WebViewClient());
        // 自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        // Wide viewport together with overview mode makes the page load zoomed out to fit the
        // screen width.
        wbUserXieyi.getSettings().setUseWideViewPort(true);
        wbUserXieyi.getSettings().setLoadWithOverviewMode(true);

        wbUserXieyi.loadUrl(web_url);
        // Loading the request's URL here and returning true keeps every navigation inside this
        // WebView instead of handing it to another app.
        wbUserXieyi.setWebViewClient(new android.webkit.WebViewClient() {

            @Override
            //控制webview跳转行为
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }

    //自定义WebChromeClient，实现进度条功能
    private class WebViewClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            pb.setProgress(newProgress);
            // The bar is hidden once a page reaches 100, and nothing here shows it again for later
            // pages.
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
