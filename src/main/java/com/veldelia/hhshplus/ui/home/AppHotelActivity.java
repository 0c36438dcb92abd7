/*
 * Shows a hotel booking page in a WebView. initView configures the WebView and shows a progress
 * dialog, initData asks the server for the page address, and response() loads that address and
 * installs a client that watches navigation. When the page tries to open the prepay address and
 * the stored USER_LEVEL is 1, a dialog offers the VIP screen, and its buttons come back to
 * onClick. The back key walks the WebView history before leaving the screen.
 */
package com.veldelia.hhshplus.ui.home;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.widget.SystemDialog;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResHotelBean;
import com.veldelia.hhshplus.ui.mine.AppVipActivity;

@Bind(layoutId = R.layout.app_hotel_activity)
public class AppHotelActivity extends BaseActivity implements RxJavaCallBack, DialogInterface.OnClickListener {

    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setTitleText("酒店");
        // Stays up until onPageFinished hides it once the loaded page has finished, or until the
        // request fails or brings no page.
        showProgressDialog("加载中..", 0);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 支持js
        // 是否允许缩放，默认true
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码
        // 设置插件是否打开
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setGeolocationEnabled(true);// 开启地理位置定位权限
        webSettings.setDomStorageEnabled(true);// 开启DOM存储权限
        webSettings.setUseWideViewPort(true);// 扩大比例的缩放
        webSettings.setLoadWithOverviewMode(true); // 自适应屏幕
        // Drops cached pages and resources, so each visit fetches the page again.
        mWebView.clearCache(true);
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void initData() {
        // The reply arrives in response() with the tag "aircraft", and a failure arrives in
        // error().
        sHttpManager.aircraft(this, TOKEN, this);
    }

    @Override
    public void response(Object data, String tag) {
        switch (tag) {
            case "aircraft":
                showLog(data.toString());
                ResHotelBean hotelBean = gson(data, ResHotelBean.class);
                // Only code "200" with a non-empty result loads a page. Every other path hides the
                // progress dialog here, because onPageFinished will not run for it.
                if (hotelBean.getCode().equals("200")) {
                    if (!isEmpty(hotelBean.getResult())){
                        mWebView.loadUrl(hotelBean.getResult());
                        // Each time a loaded page finishes, onPageFinished hides the progress
                        // dialog. Link navigation passes through shouldOverrideUrlLoading below.
                        mWebView.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                hideProgressDialog();
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                showLog("酒店系列url: " + url);
                                // Any address containing the prepay address is consumed by
                                // returning true, so the WebView does not open it. Only users
                                // whose stored USER_LEVEL is 1 also get the VIP dialog, and other
                                // levels get no dialog.
                                if (url.contains("https://h5.ztlvx.com/hotel/pay/prepay.htm")) {
                                    if (s.getInt("USER_LEVEL") == 1) {
                                        SystemDialog dialog = new SystemDialog.Builder(AppHotelActivity.this)
                                                .setHint("您暂不可使用此权益")
                                                .setMessage("本特权权限仅限VIP特权会员预定，开通VIP特权会员即可享受此特权优惠权益")
                                                .setNegativeButton("残忍拒绝", AppHotelActivity.this)
                                                .setPositiveButton("立即开通", AppHotelActivity.this)
                                                .create();
                                        // The dialog is not cancelable, so it closes only through
                                        // one of its two buttons, which are handled in onClick.
                                        dialog.setCancelable(false);
                                        dialog.show();
                                    }
                                    return true;
                                } else {
                                    // Every other address keeps the default WebViewClient
                                    // handling.
                                    return super.shouldOverrideUrlLoading(view, url);
                                }
                            }
                        });
                    } else hideProgressDialog();
                } else {
                    hideProgressDialog();
                    toast(hotelBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void error(String error) {
        hideProgressDialog();
        toast(error);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when the WebView has history; otherwise the activity's normal
        // back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // onKeyDown calls this only after canGoBack() was true, so the else branch does not run
        // from there.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case DialogInterface.BUTTON_NEGATIVE://残忍拒绝
                dialogInterface.dismiss();
                break;
            case DialogInterface.BUTTON_POSITIVE://立即开通
                dialogInterface.dismiss();
                postSticky(null, "un-close");
                goTo(AppVipActivity.class);
                break;
        }
    }
}
