/*
 * Base screen for pages. onCreate sets up local storage, the cached token, the HTTP and dialog
 * managers, and the AppActivityManager entry, then builds the shared frame before binding and
 * calling the page hooks. onDestroy releases the progress dialog, the EventBus subscriber, the
 * view binding and the manager entry. Subclasses also get helpers for title bar setup, sticky
 * EventBus posts, navigation with slide animations, JSON-to-bean conversion, request signing, a
 * progress dialog and a runtime-permission flow that reports through permissionSuccess and
 * permissionFail.
 */
package com.bridador.base.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bridador.base.R;
import com.bridador.base.bean.EventBean;
import com.bridador.base.dialog.DialogManager;
import com.bridador.base.http.HttpManager;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.manager.AppActivityManager;
import com.bridador.base.utils.SPHelper;
import com.bridador.base.utils.XUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：布局来自 @Bind(layoutId)，自带标题栏，依次调用 initView、initListener、initData
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * One Gson instance serves every page; Gson can be shared across calls and threads.
     */
    private static final Gson GSON = new Gson();

    protected SPHelper s;
    /**
     * Read once in onCreate, so a token stored later is not seen until the page is created again.
     */
    protected String TOKEN;
    protected EventBean bean;
    protected HttpManager sHttpManager;
    protected DialogManager mDialogManager;
    protected AppActivityManager mActivityManager;

    private View mTitleBar;
    private View mTitleLine;
    private TextView mTitle;
    private TextView mRight;
    private Api.OnRightButtonClickListener mRightListener;
    private ProgressDialog mProgressDialog;
    private Unbinder mUnbinder;
    /**
     * Only the subscriber passed to initEventBus is remembered, and onDestroy unregisters it.
     */
    private Object mSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // s must exist before TOKEN is read and before isLogin is used.
        s = new SPHelper(this);
        TOKEN = s.getString("TOKEN");
        sHttpManager = HttpManager.getInstance();
        mDialogManager = new DialogManager();
        mActivityManager = AppActivityManager.getInstance();
        mActivityManager.addActivity(this);

        // The base layout comes first. It holds the title bar and the base_content container for
        // the page layout, and the findViewById calls below depend on it.
        setContentView(R.layout.base_activity_layout);
        mTitleBar = findViewById(R.id.base_title_bar);
        mTitleLine = findViewById(R.id.base_title_line);
        mTitle = findViewById(R.id.base_title);
        mRight = findViewById(R.id.base_right);
        // The back arrow goes through onBackPressed, so a subclass override of back handling also
        // covers it.
        findViewById(R.id.base_back).setOnClickListener(v -> onBackPressed());
        // The listener is read at click time, so setOnRightButtonClickListener can be called in
        // any hook.
        mRight.setOnClickListener(v -> {
            if (mRightListener != null) {
                mRightListener.onRightButtonClick(v);
            }
        });
        // The annotation is looked up on the runtime subclass. Without it the content area stays
        // empty.
        Bind bind = getClass().getAnnotation(Bind.class);
        if (bind != null) {
            getLayoutInflater().inflate(bind.layoutId(), (ViewGroup) findViewById(R.id.base_content), true);
        }
        // Binding runs after the page layout is inflated so ButterKnife can find its views.
        // Binding earlier would leave required views missing.
        mUnbinder = ButterKnife.bind(this);

        // All three hooks run after binding, in this order, so initListener and initData can use
        // views set up in initView.
        initView();
        initListener();
        initData();
    }

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the window still exists, so Android does not report a
        // leaked window.
        hideProgressDialog();
        if (mSubscriber != null) {
            EventBus.getDefault().unregister(mSubscriber);
        }
        // Unbinding clears the fields ButterKnife set, so they no longer point at this page's
        // views.
        mUnbinder.unbind();
        mActivityManager.removeActivity(this);
        super.onDestroy();
    }

    // ---------------- 标题栏 ----------------

    protected void setTitleText(String title) {
        mTitle.setText(title);
    }

    protected void setRightText(String text) {
        mRight.setText(text);
        // Only this call shows the right button; until then it keeps the visibility the layout
        // gives it.
        mRight.setVisibility(View.VISIBLE);
    }

    protected void setOnRightButtonClickListener(Api.OnRightButtonClickListener listener) {
        mRightListener = listener;
    }

    protected void hideTitleBar() {
        mTitleBar.setVisibility(View.GONE);
    }

    protected void hideTitleBarLine() {
        mTitleLine.setVisibility(View.GONE);
    }

    protected void supportToolBar(Toolbar toolbar) {
        // The built-in title text is turned off; the title shown is whatever the toolbar layout
        // displays.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    // ---------------- EventBus ----------------

    /**
     * 注册后会立刻收到之前发出的粘性事件，页面关闭时注销
     */
    protected void initEventBus(Object subscriber) {
        // EventBus throws if the same subscriber registers twice, so one already registered is
        // left as it is and not recorded. Sticky EventBean events are delivered as soon as
        // registration happens.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
            mSubscriber = subscriber;
        }
    }

    protected void postSticky(Object object) {
        // EventBus keeps one sticky event per event class. Every post here is an EventBean, so
        // each replaces the previous sticky EventBean whatever its tag.
        EventBus.getDefault().postSticky(new EventBean(object));
    }

    protected void postSticky(Object object, String tag) {
        EventBus.getDefault().postSticky(new EventBean(object, tag));
    }

    protected void postSticky(Object object, String tag, String flag) {
        EventBus.getDefault().postSticky(new EventBean(object, tag, flag));
    }

    // ---------------- 跳转 ----------------

    protected void goTo(Class<?> cls) {
        // The slide animation must be set right after startActivity to apply to this transition.
        startActivity(new Intent(this, cls));
        overridePendingTransition(R.anim.from_right_in, R.anim.from_right_out);
    }

    protected void goToFromBottom(Class<?> cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(R.anim.from_bottom_in, 0);
    }

    // ---------------- 工具 ----------------

    /**
     * 把接口返回（字符串或已解析的对象）转成 bean
     */
    protected <T> T gson(Object data, Class<T> cls) {
        // A String is parsed directly as JSON. Any other value, such as the map-like object a
        // Gson-converted response gives, is first written back to JSON and then read into cls.
        return GSON.fromJson(data instanceof String ? (String) data : GSON.toJson(data), cls);
    }

    protected void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showLog(String msg) {
        // Logged at error level with the subclass's simple name as the tag, so entries show which
        // page wrote them.
        Log.e(getClass().getSimpleName(), msg);
    }

    protected boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    protected void glide(String url, ImageView view) {
        XUtils.glide(this, url, view);
    }

    /**
     * @param cancelable 1-可以取消
     */
    protected void showProgressDialog(String msg, int cancelable) {
        // One dialog per page is created lazily and reused; each call only updates its message and
        // cancelability.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(msg);
        // Only the value 1 allows cancelling; any other number makes the dialog non-cancelable.
        mProgressDialog.setCancelable(cancelable == 1);
        mProgressDialog.show();
    }

    protected void hideProgressDialog() {
        // Safe to call when no dialog was ever shown, as onDestroy does.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 接口返回码不是 200
     */
    protected boolean codeError(String code) {
        // The constant comes first, so a null code counts as an error instead of throwing. "200"
        // gives false; "500" or null give true.
        return !"200".equals(code);
    }

    protected void closeHeaderOrFooter(SmartRefreshLayout layout) {
        // Ends whichever refresh or load-more the layout is currently showing.
        layout.closeHeaderOrFooter();
    }

    protected boolean isLogin() {
        // Read from local storage on every call, unlike TOKEN, which is cached at creation.
        return s.getBoolean("IS_LOGIN");
    }

    /**
     * 签名参数：sign = md5(前缀 + 时间戳 + arg + 密钥)，与 HttpManager 相同
     */
    protected HashMap<String, Object> get_sign_map(String arg) {
        // The timestamp is in whole seconds. For example, 1234567890 ms gives 1234567, which is
        // sent as a string and also passed to XUtils.sign with arg, so both carry the same value.
        long times = System.currentTimeMillis() / 1000;
        HashMap<String, Object> map = new HashMap<>();
        map.put("timestamp", String.valueOf(times));
        map.put("is_new", "1");
        map.put("sign", XUtils.sign(times, arg));
        return map;
    }

    // ---------------- 权限 ----------------

    protected void requestPermission(String[] permissions, int requestCode) {
        // Only permissions not yet granted are requested, so the system dialog lists just those.
        List<String> need = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                need.add(permission);
            }
        }
        // When everything is already granted, success is reported at once with the same request
        // code and no dialog appears.
        if (need.isEmpty()) {
            permissionSuccess(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, need.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first denied entry reports failure and stops. Success is reported only when no entry
        // is denied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionFail(requestCode);
                return;
            }
        }
        permissionSuccess(requestCode);
    }

    /**
     * Both result hooks do nothing by default; a subclass overrides them and tells requests apart
     * by requestCode.
     */
    protected void permissionSuccess(int requestCode) {
    }

    protected void permissionFail(int requestCode) {
    }
}
