/*
 * Search screen where the user types a query and picks a source type with radio buttons, then
 * opens AppListActivity. The tvSearch click and the Enter key run the same steps: reject an empty
 * query, save it to history, post it as a sticky event with the current type, and open the list
 * screen. Choosing the rbPDD button also sends an auth request. Its reply comes back through
 * response with tag "auth" and may open a link from the reply in another installed app. The class
 * also receives sticky EventBean events.
 */
package com.veldelia.hhshplus.ui.system;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.XUtils;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResAuthBean;
import com.veldelia.hhshplus.utils.StringUtils;
import com.veldelia.hhshplus.utils.Token;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.fragment_app)
public class AppSearchActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnKeyListener, RxJavaCallBack {

    @BindView(R.id.sToolbar)
    Toolbar sToolbar;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;


    /**
     * Source type sent with each search. It starts as "1", which matches the rbTB option, and
     * onCheckedChanged keeps it in step with the radio group.
     */
    private String type = "1";

    @Override
    public void initView() {
        hideTitleBar();
        hideTitleBarLine();
        supportToolBar(sToolbar);
        initEventBus(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
        rgroup.setOnCheckedChangeListener(this);
        etSearch.setOnKeyListener(this);
    }


    @OnClick({R.id.ivBack, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvSearch:
                // An empty field only shows a toast, so no history entry, event or navigation
                // happens.
                if (!TextUtils.isEmpty(StringUtils.getText(etSearch))) {
                    Token.addHistory(StringUtils.getText(etSearch));
                    // Posting before goTo means the sticky event is already there when the next
                    // screen subscribes. EventBus keeps the last sticky event for subscribers that
                    // register later.
                    postSticky(null,StringUtils.getText(etSearch),type);
                    goTo(AppListActivity.class);
                } else {
                    toast("请先输入搜索内容");
                }
                break;
        }

    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Reacting only to ACTION_DOWN keeps one Enter press from searching twice, because the
        // key-up event falls through to the return false below.
        if (keyCode == KeyEvent.KEYCODE_ENTER
                && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            String key = StringUtils.getText(etSearch);
            if (!TextUtils.isEmpty(key)) {
                Token.addHistory(key);
                postSticky(null, StringUtils.getText(etSearch),type);
                goTo(AppListActivity.class);
            } else {
                toast("请先输入搜索内容");
            }
            // Enter down is always consumed, even when the field is empty. Every other key returns
            // false, so the EditText still handles normal typing.
            return true;
        }
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Maps each radio id to a type string. An unknown id leaves the previous type unchanged.
        switch (i) {
            case R.id.rbTB:
                type = "1";
                break;
            case R.id.rbQuan:
                type = "2";
                break;
            case R.id.rbPDD:
                type = "3";
                // Selecting this option starts the auth request right away. The reply is handled
                // in response under the "auth" tag.
                sHttpManager.auth(this, TOKEN, this);
                break;
            case R.id.rbJD:
                type = "6";
                break;
            default:
                break;
        }
    }

    /**
     * Sticky subscriber: the last posted EventBean is delivered when this class registers, and it
     * is kept in the inherited bean field.
     */
    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }

    @Override
    public void response(Object t, String tag) {
        switch (tag) {
            case "auth":
                ResAuthBean resAuthBean = gson(t, ResAuthBean.class);
                // A "200" reply whose result is not "1" is taken as a URI and opened with
                // ACTION_VIEW. This happens only when the package checked below is installed;
                // otherwise a toast is shown. Any other code shows the server message.
                if (resAuthBean.getCode().equals("200")) {
                    if (!resAuthBean.getResult().equals("1")) {
                        if (XUtils.isAppInstalled(getApplicationContext(), "com.xunmeng.pinduoduo")) {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(resAuthBean.getResult())));
                        } else {
                            toast("您尚未安装拼多多，请安装拼多多后，再领取");
                        }
                    }
                } else {
                    toast(resAuthBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void error(String error) {

    }
}
