/*
 * Lets the user change their nickname. The save button trims the input, shows a toast if it is
 * empty, and otherwise sends it with the stored token through sHttpManager. The reply is parsed as
 * ResUserInfoBean. The screen closes only when the code equals the text "200"; any other code
 * shows the server message, and network errors are only toasted.
 */
package com.veldelia.hhshplus.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResUserInfoBean;

/**
 * 修改昵称：保存成功后关闭，设置页在 onResume 里重新读取用户信息
 */
@Bind(layoutId = R.layout.app_change_name_activity)
public class AppChangeNameActivity extends BaseActivity implements RxJavaCallBack, View.OnClickListener {

    private EditText etName;
    private Button btnSave;

    @Override
    protected void initView() {
        setTitleText("修改昵称");
        etName = findViewById(R.id.etName);
        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    protected void initListener() {
        btnSave.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave://保存
                // Because of the trim, input made only of spaces counts as empty, so no request
                // goes out for it.
                String name = etName.getText().toString().trim();
                if (isEmpty(name)) {
                    toast("请输入昵称");
                    return;
                }
                sHttpManager.changeName(this, TOKEN, name, this);
                break;
        }
    }

    @Override
    public void response(Object data, String tag) {
        ResUserInfoBean bean = gson(data, ResUserInfoBean.class);
        if (bean.getCode().equals("200")) {
            toast("修改成功");
            finish();
        } else {
            toast(bean.getMsg());
        }
    }

    @Override
    public void error(String error) {
        toast(error);
    }
}
