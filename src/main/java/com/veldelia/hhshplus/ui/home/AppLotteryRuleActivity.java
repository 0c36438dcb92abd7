/*
 * Shows the lottery rules under a red custom toolbar titled "抽奖规则", with light status-bar text in
 * place of the base title bar. The back frame closes the screen through onBackPressed. The screen
 * loads no data.
 */
package com.veldelia.hhshplus.ui.home;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.gyf.barlibrary.ImmersionBar;
import com.veldelia.hhshplus.R;

@Bind(layoutId = R.layout.app_lottery_rule_activity)
public class AppLotteryRuleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.sBack)
    FrameLayout sBack;
    @BindView(R.id.sTitle)
    TextView sTitle;
    @BindView(R.id.sToolbar)
    Toolbar sToolbar;

    @Override
    public void onClick(View view) {
        // The back frame is the only view registered with this listener, so the switch has a
        // single case.
        switch (view.getId()) {
            case R.id.sBack://返回
                onBackPressed();
                break;
        }
    }

    @Override
    protected void initView() {
        hideTitleBar();
        supportToolBar(sToolbar);
        sTitle.setText("抽奖规则");
        sToolbar.setBackgroundColor(Color.RED);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void initListener() {
        sBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }
}
