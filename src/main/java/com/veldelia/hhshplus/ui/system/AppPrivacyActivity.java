/*
 * Shows the privacy policy. Its title and body are string resources set once in initView, with
 * nothing loaded from the network.
 */
package com.veldelia.hhshplus.ui.system;

import android.widget.TextView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hhshplus.R;

/**
 * 隐私政策：静态文本
 */
@Bind(layoutId = R.layout.app_privacy_activity)
public class AppPrivacyActivity extends BaseActivity {

    private TextView tv;

    @Override
    protected void initView() {
        setTitleText(getString(R.string.privacy_title));
        tv = findViewById(R.id.tvs);
        tv.setText(R.string.privacy_text);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
