/*
 * Runs the launch screen: after a posted delay it asks the server whether a newer app version
 * exists and offers an optional or forced update. Once the user has accepted the user agreement
 * and privacy policy, it routes to the main or login screen. Control passes from run to the HTTP
 * callbacks and into setVersion, then either to the update dialog and a permission-gated APK
 * download, or straight to goToNext. A request error, bad response code, denied permission,
 * download problem or cancelled optional update also ends in goToNext. Consent is stored in
 * preferences under CANCEL_PRIVACY_SHOW, so the privacy dialog appears only until it is confirmed
 * once.
 */
package com.veldelia.hhshplus.ui.system;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bridador.base.AppConstant;
import com.bridador.base.base.BaseActivity;
import com.bridador.base.dialog.XDialog;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.OnUpdateListener;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.manager.UpdateManager;
import com.bridador.base.request.HttpCallback;
import com.bridador.base.request.OkHttpUtils;
import com.bridador.base.utils.AppUtils;
import com.bridador.base.utils.AppVersionUtils;
import com.bridador.base.utils.HandlerUtils;
import com.veldelia.hhshplus.Constant;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResVersionBean;

import java.util.HashMap;

@Bind(layoutId = R.layout.app_splash_activity)
public class AppSplashActivity extends BaseActivity implements RxJavaCallBack, View.OnClickListener, Runnable, HttpCallback, OnUpdateListener{

    /**
     * Kept from the last parsed response so that permissionSuccess can read its download link.
     */
    private ResVersionBean version;
    private XDialog privacyDialog;
    private XDialog appDialog;
    private String versionName;
    private XDialog mUpdateDialog;
    private XDialog mDownloadDialog;
    private TextView mProgress;
    private TextView mCancel;

    @Override protected void initView() {
        hideTitleBar();
        hideTitleBarLine();

        // Sent to the server as the versions parameter in run.
        versionName = AppVersionUtils.getVerName(this);

        // All dialogs are built once here and only shown or dismissed later, so initListener
        // depends on this running first.
        privacyDialog = mDialogManager.dialogFullScreen(this, R.layout.app_privacy_dialog);
        SpannableStringBuilder str = getStr();
        TextView view = (TextView) privacyDialog.getView(R.id.reminder_message);
        // LinkMovementMethod is needed for the clickable spans from getStr to receive taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(str);

        appDialog = mDialogManager.dialogFullScreen(this, R.layout.app_dialog_a);
        appDialog.setText(R.id.sDefaultText, "请同意并接受《用户协议》、《隐私政策》全部条款后再开始使用我们的服务。");

        mUpdateDialog = mDialogManager.dialogFromCenter(this, R.layout.dialog_update_layout);
        mCancel = (TextView) mUpdateDialog.getView(R.id.mCancel);
        // Not cancelable, so the back key cannot skip a forced update; the user leaves only
        // through mCancel or mUpdate.
        mUpdateDialog.setCancelable(false);

        mDownloadDialog = mDialogManager.dialogFromCenter(this, R.layout.dialog_download_layout);
        mDownloadDialog.setCancelable(false);
        mProgress = (TextView) mDownloadDialog.getView(R.id.mProgress);
    }

    @Override protected void initListener() {
        privacyDialog.setOnClickListener(R.id.cancel_dialog,this);
        privacyDialog.setOnClickListener(R.id.confirm_dialog,this);

        appDialog.setOnClickListener(R.id.app_cancel_dialog, this);

        mUpdateDialog.setOnClickListener(R.id.mCancel,this);
        mUpdateDialog.setOnClickListener(R.id.mUpdate,this);
    }

    @Override protected void initData() {
        // Defers the version check; it runs in run on the handler.
        HandlerUtils.postDelayed(this);
    }

    @Override public void run() {
        // The signed parameter map is built under the control key and extended with the current
        // version name. This activity is the HttpCallback, so the result comes back to onSuccess
        // or onError.
        HashMap<String, Object> map = get_sign_map("control");
        map.put("versions", versionName);
        OkHttpUtils
                .with(this)
                .url("App/System/update_version")
                .addParams(map)
                .call(this);
    }

    @Override public void response(Object t, String flag) {
        // Only the get_version flag is handled; other flags are ignored.
        if ("get_version".equals(flag)) {
            setVersion(t);
        }
    }

    private void setVersion(Object object) {
        // Before the version is parsed, the stored client id is uploaded whenever a token is
        // present.
        if (!isEmpty(TOKEN)) {
            sHttpManager.upClientId(this, TOKEN, s.getString("clientid"), this);
        }

        version = gson(object, ResVersionBean.class);
        String tag = version.getTag();
        // Stored before the code check, so it is saved even when a bad code leads straight on: a
        // tag of "1" stores false, and any other tag stores true.
        s.putBoolean(Constant.ON_LINE, !tag.equals("1"));
        if (codeError(version.getCode())) {
            goToNext();
            return;
        }

        String has_new = version.getHas_new();
        // Example: has_new "1" shows the update dialog with its cancel button, and "2" hides that
        // button so updating is the only way on. Any other value starts no dialog and no
        // navigation here.
        switch (has_new) {
            case "0":
                goToNext();
                break;
            case "1":
                show_update_dialog(1,version);
                break;
            case "2":
                show_update_dialog(2,version);
                break;
            default:
                break;
        }
    }

    private void show_update_dialog(int updateType, ResVersionBean bean) {
        // Visibility is set on each call because the same dialog serves both update types.
        mCancel.setVisibility(updateType == 1 ? View.VISIBLE : View.GONE);
        mUpdateDialog.setText(R.id.mUpdateText, bean.getDesc());
        mUpdateDialog.show();

    }

    @Override public void error(String msg) {
        toast(msg);
        goToNext();
    }

    @NonNull private SpannableStringBuilder getStr() {
        String string = "在您使用汇客生活APP服务前, 请认真阅读" +
                "《用户协议》、《隐私政策》等全部条款, 在您同意" +
                "并接受全部条款后再开始使用我们的服务。";
        SpannableStringBuilder style = new SpannableStringBuilder(string);
        // Offsets count characters of the string, with an exclusive end. Here 21 to 27 covers
        // 《用户协议》 and 28 to 34 covers 《隐私政策》, so any change to the wording before or inside them
        // needs new offsets.
        style.setSpan(new ClickableSpan() {
            @Override public void onClick(@NonNull View view) {
                goTo(AppProtocolActivity.class);
            }

            @Override public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setColor(Color.BLUE);
                textPaint.setUnderlineText(false);
            }
        },21,27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                goTo(AppPrivacyActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setColor(Color.BLUE);
                textPaint.setUnderlineText(false);
            }
        },28,34,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    private void goToNext() {
        // Until consent is stored, the privacy dialog is shown instead of leaving; the isFinishing
        // check avoids showing a dialog on an activity that is closing.
        if (!s.getBoolean("CANCEL_PRIVACY_SHOW")) {
            if (!isFinishing()) {
                privacyDialog.show();
            }
        }else {
            if (isLogin()) {
                goTo(AppMainActivity.class);
            }else {
                postSticky(null,"un-finish");
                goToFromBottom(AppLoginActivity.class);
            }
            // The splash is finished on both routes, so back does not return to it.
            finish();
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_dialog:
                privacyDialog.dismiss();
                // Declining opens a reminder whose cancel button reopens the privacy dialog, so
                // the user cycles between the two until confirming.
                appDialog.show();
                break;
            case R.id.confirm_dialog:
                // Saved first so that later launches skip the privacy dialog in goToNext.
                s.putBoolean("CANCEL_PRIVACY_SHOW", true);
                privacyDialog.dismiss();
                if (isLogin()) {
                    goTo(AppMainActivity.class);
                }else {
                    postSticky(null,"un-finish");
                    goToFromBottom(AppLoginActivity.class);
                }
                finish();
                break;
            case R.id.app_cancel_dialog:
                appDialog.dismiss();
                privacyDialog.show();
                break;
            case R.id.mCancel:
                mUpdateDialog.dismiss();
                goToNext();
                break;
            case R.id.mUpdate:
                mUpdateDialog.dismiss();
                // The download starts only from permissionSuccess once write permission is
                // granted; neither result method checks request code 10006.
                requestPermission(AppConstant.WRITE_REQUEST_PERMISSIONS, 10006);
                break;
        }
    }

    @Override protected void permissionSuccess(int requestCode) {
        // Reads version from the last setVersion call; this activity receives the download
        // callbacks.
        UpdateManager.getInstance(this).download_apk(version.getDown_link(), this);
    }

    @Override protected void permissionFail(int requestCode) {
        goToNext();
    }

    @Override public void onSuccess(String response, String flag) {
        setVersion(response);
    }

    @Override public void onError(Exception e, String flag) {
        toast("接口异常");
        goToNext();
    }

    @Override public void on_start() {
        toast("开始下载");
        mProgress.setText("开始下载...");
        mDownloadDialog.show();
    }

    @SuppressLint("SetTextI18n")
    @Override public void on_progress(int percent) {
        // percent is shown as given, for example 42 becomes 下载中...42%.
        mProgress.setText("下载中..." + percent + "%");
    }

    @Override public void on_complete(String path) {
        toast("下载完成.." + path);
        // The path is saved under apk_path before installing.
        s.putString("apk_path", path);
        mDownloadDialog.dismiss();
        AppUtils.install(this, path);
    }

    @Override public void on_exception(int type) {
        switch (type) {
            case UpdateManager.EXCEPTION:
                toast("APK文件不完整或者APK包异常");
                break;
            case UpdateManager.PAUSE:
                toast("停止下载");
                break;
            case UpdateManager.FAIL:
                toast("更新失败");
                break;
            case UpdateManager.CANCEL:
                toast("取消下载");
                break;
        }
        // Every exception type, including any not listed above, dismisses the download dialog and
        // continues to goToNext.
        mDownloadDialog.dismiss();
        goToNext();
    }
}
