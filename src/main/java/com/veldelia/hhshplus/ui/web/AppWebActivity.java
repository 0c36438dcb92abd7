/*
 * Shows a web page in a WebView. openMain puts the title and url in the Intent, initView sets the
 * title and enables JavaScript, and initData loads the url. Back first walks the WebView's history
 * before closing the screen.
 */
package com.veldelia.hhshplus.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hhshplus.R;

/**
 * 网页：标题和地址由 openMain 传入
 */
@Bind(layoutId = R.layout.app_web_activity)
public class AppWebActivity extends BaseActivity {

    private WebView mWebView;

    public static void openMain(Context context, String title, String url) {
        Intent intent = new Intent(context, AppWebActivity.class)
                .putExtra("title", title)
                .putExtra("url", url);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK, or Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitleText(getIntent().getStringExtra("title"));
        mWebView = findViewById(R.id.mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * 返回先退网页历史，没有历史再关闭页面
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
