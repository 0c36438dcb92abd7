package com.veldelia.hhshplus.ui.system;

import android.widget.TextView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hhshplus.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 支付宝账号：显示设置页传入的账号和姓名
 */
@Bind(layoutId = R.layout.app_bind_pay_activity)
public class AppBindPayActivity extends BaseActivity {

    private TextView sAccount;
    private TextView sName;

    @Override
    protected void initView() {
        setTitleText("支付宝账号");
        sAccount = findViewById(R.id.sAccount);
        sName = findViewById(R.id.sName);
        initEventBus(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The settings screen posts (account, name, "ali_info") only when an account exists.
        if (bean != null && "ali_info".equals(bean.getFlag())) {
            sAccount.setText(String.valueOf(bean.getObject()));
            sName.setText(bean.getTag());
            // Removed so a later visit without an account does not show this one.
            EventBus.getDefault().removeStickyEvent(bean);
        } else {
            sAccount.setText("未绑定支付宝账号");
        }
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }
}
