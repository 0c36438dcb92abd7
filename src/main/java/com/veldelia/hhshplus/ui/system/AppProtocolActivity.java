/*
 * Shows the user agreement, with its title and body taken from string resources in initView.
 */
package com.veldelia.hhshplus.ui.system;

import android.widget.TextView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hhshplus.R;

/**
 * 用户协议：静态文本
 */
@Bind(layoutId = R.layout.app_protocol_activity)
public class AppProtocolActivity extends BaseActivity {

    TextView tv;

    @Override
    protected void initView() {
        // getString resolves the title resource first, since setTitleText is given text here as on
        // other screens.
        setTitleText(getString(R.string.protocol_title));
        tv.setText(R.string.protocol_text);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
