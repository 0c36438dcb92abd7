/*
 * Logs in with phone and password. Both fields are read trimmed, an empty one is toasted, and the
 * request goes out with tag "login". On success, the login flag, token, user id and level are
 * written to s, the phone is saved through SPUtils and MyApp.isPhone is set. The screen then
 * finishes, first opening AppMainActivity when the sticky marker's tag is "un-finish".
 */
package com.veldelia.hhshplus.ui.system;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.base.MyApp;
import com.veldelia.hhshplus.bean.ResUserInfoBean;
import com.veldelia.hhshplus.utils.SPUtils;
import com.veldelia.hhshplus.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 手机号 + 密码登录。启动页带粘性标记 "un-finish" 打开时，登录后进入首页；其他地方打开时登录后返回。
 */
@Bind(layoutId = R.layout.app_login_activity)
public class AppLoginActivity extends BaseActivity implements View.OnClickListener, RxJavaCallBack {

    private EditText etPhone;
    private EditText etPass;
    private Button btnLogin;

    @Override
    protected void initView() {
        setTitleText("登录");
        etPhone = findViewById(R.id.etPhone);
        etPass = findViewById(R.id.etPass);
        btnLogin = findViewById(R.id.btnLogin);
        // EventBus delivers a pending sticky event during register, so info has already set bean
        // when the next line checks it.
        initEventBus(this);
        // 标记只用一次，之后从别处打开的登录页不再当作 "un-finish"
        if (bean != null) {
            // Only the bus copy is removed; the field keeps the marker for this screen's own check
            // after login.
            EventBus.getDefault().removeStickyEvent(bean);
        }
    }

    @Override
    protected void initListener() {
        btnLogin.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                String phone = StringUtils.getText(etPhone);
                String pass = StringUtils.getText(etPass);
                if (isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                if (isEmpty(pass)) {
                    toast("请输入密码");
                    return;
                }
                sHttpManager.login(this, phone, pass, "login", this);
                break;
        }
    }

    @Override
    public void response(Object data, String tag) {
        switch (tag) {
            case "login":
                ResUserInfoBean userInfo = gson(data, ResUserInfoBean.class);
                // A failed code stops here, before any stored value is changed.
                if (codeError(userInfo.getCode())) {
                    toast(userInfo.getMsg());
                    return;
                }
                ResUserInfoBean.ResultBean result = userInfo.getResult();
                s.putBoolean("IS_LOGIN", true);
                s.putString("TOKEN", result.getToken());
                s.putString("USER_ID", result.getUser_id());
                // Level arrives as text and is parsed; a non-numeric value would throw
                // NumberFormatException after the token and id are already stored.
                s.putInt("USER_LEVEL", Integer.parseInt(result.getLevel()));
                // The phone is read again from the field, so the trimmed number is what gets
                // saved.
                SPUtils.savePhone(StringUtils.getText(etPhone));
                MyApp.isPhone = true;
                if (bean != null && "un-finish".equals(bean.getTag())) {
                    goTo(AppMainActivity.class);
                }
                finish();
                break;
        }
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }
}
