/*
 * Shows a web page for one plan in a WebView, with a progress bar while it loads and a button that
 * saves the scroll view's contents as an image. onCreate binds the views and builds the page
 * address from the stored token and the plan_id extra. It then configures and loads the WebView
 * and wires up the save button. Links followed on the page stay inside the same WebView, and a
 * WebChromeClient subclass drives the progress bar.
 */
package com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.util.ImageUtils;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.ToastUtils;

public class Paimaicontract extends ToolbarActivity {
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
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private String is_open_title;
    private String is_title_service;
    private String web_url="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate because the views it looks up must already be in the
        // activity's content view.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_inquest_kanyang_xiaojie);
        Intent intent = getIntent();
        if (intent != null) {
            web_url = intent.getStringExtra("web_url");
            is_open_title = intent.getStringExtra("is_open_title");
            is_title_service = intent.getStringExtra("is_title_service");
            // The address carries the token saved under the "token" preference and the plan_id
            // extra as query parameters.
            web_url = "https://h5-pages.example/visit_table/?token="+
                    PrefUtils.getString(this,"token")+
                    "&client=android&"+
                    "plan_id="+intent.getStringExtra("plan_id")+
                    "&isProduction=1";
        }

        WebSettings webSettings = wbUserXieyi.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The WebViewClient used here is this file's inner WebChromeClient subclass, which only
        // reports load progress.
        wbUserXieyi.setWebChromeClient(new WebViewClient());
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        // A wide viewport together with overview mode scales the page to fit the screen width.
        wbUserXieyi.getSettings().setUseWideViewPort(true);// 关键点
        wbUserXieyi.getSettings().setLoadWithOverviewMode(true);
        wbUserXieyi.loadUrl(web_url);
        // Fully qualified because the inner class named WebViewClient hides the platform type
        // inside this file.
        wbUserXieyi.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every link is loaded in this same WebView, and returning true tells the platform
                // that the navigation is already handled.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });

        tvSave.setOnClickListener(v -> {
            // Captures the scrollView contents as an image and saves it to a file; the toast
            // says whether the file was written.
            if (ImageUtils.saveScreenShot(ImageUtils.viewShot(scrollView)) != null) {
                ToastUtils.showToast("图片保存成功");
            } else {
                ToastUtils.showToast("图片保存失败");
            }
        });
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.paimaicon_webview;
    }

    /**
     * Despite its name, it extends WebChromeClient and only mirrors load progress onto pb.
     */
    private class WebViewClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            pb.setProgress(newProgress);
            // At 100 the bar is hidden, and nothing here shows it again for later page loads.
            if (newProgress == 100){
                pb.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
