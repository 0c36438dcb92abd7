/*
 * Shows one VIP privilege from a sticky EventBean. A non-empty flag becomes the title, and
 * otherwise a fixed title is used. The tag is shown after a fixed label as the privilege id.
 */
package com.veldelia.hhshplus.ui.system;

import android.widget.TextView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hhshplus.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * 会员特权详情：显示传入的特权编号，标题为传入的名称
 */
@Bind(layoutId = R.layout.app_vip_privilege_activity)
public class AppVipPrivilegeActivity extends BaseActivity {

    private TextView sContent;

    @Override
    protected void initView() {
        sContent = findViewById(R.id.sContent);
        initEventBus(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Tag is the privilege id and flag its title (only the category list sends a title).
        if (bean != null && !isEmpty(bean.getFlag())) {
            setTitleText(bean.getFlag());
        } else {
            setTitleText("会员特权");
        }
        // Without a bean, the content keeps its layout text and only the fallback title is set.
        if (bean != null) {
            sContent.setText("特权编号：" + bean.getTag());
        }
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }
}
