/*
 * Shows one picture with a title. Registering on the bus in initView delivers a sticky EventBean
 * to info, which stores it in bean. initData then reads bean's flag as the title and loads its tag
 * with glide, so it depends on that delivery having happened first.
 */
package com.veldelia.hhshplus.ui.mine;

import android.widget.ImageView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hhshplus.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * 图片页：粘性事件的 tag 为图片地址，flag 为标题
 */
@Bind(layoutId = R.layout.app_pic_activity)
public class AppPicActivity extends BaseActivity {

    private ImageView sPic;

    @Override
    protected void initView() {
        sPic = findViewById(R.id.sPic);
        initEventBus(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setTitleText(bean.getFlag());
        glide(bean.getTag(), sPic);
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }
}
