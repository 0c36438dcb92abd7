/*
 * Profile and settings screen. It shows the version, the authorization state, the bound account,
 * the avatar and the nickname. onResume requests user info each time, and the reply tagged
 * "ali-info" fills the fields through setInfo. A single onClick handles the screen rows and the
 * buttons of two dialogs. mExitDialog, opened from sLogout, signs out through AlibcLogin.
 * mLogoutDialog, opened from the title's right button, sends a server logout request handled under
 * the "logout" tag. Avatar changes run pick, then crop in onActivityResult, then upload, and the
 * reply arrives as "avatar".
 */
package com.veldelia.hhshplus.ui.system;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.dialog.XDialog;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.LuBanListener;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.interfaces.UImageCallBack;
import com.bridador.base.utils.AppVersionUtils;
import com.bridador.base.utils.UImage;
import com.bridador.base.utils.XUtils;
import com.bridador.base.widget.AppSystemItem;
import com.bridador.base.widget.CircleImageView;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.base.MyApp;
import com.veldelia.hhshplus.bean.ResAuthBean;
import com.veldelia.hhshplus.bean.ResUpImageBean;
import com.veldelia.hhshplus.bean.ResUserInfoBean;
import com.veldelia.hhshplus.ui.mine.AppChangeNameActivity;
import com.veldelia.hhshplus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.app_setting_activity)
public class AppSettingActivity extends BaseActivity implements View.OnClickListener, RxJavaCallBack, LuBanListener, AlibcLoginCallback, Api.OnRightButtonClickListener {

    @BindView(R.id.sVersion)
    AppSystemItem sVersion;
    @BindView(R.id.sAuthorize)
    AppSystemItem sAuthorize;
    @BindView(R.id.sLogout)
    TextView sLogout;
    @BindView(R.id.sAliNum)
    AppSystemItem sAliNum;
    @BindView(R.id.sAvatar)
    CircleImageView sAvatar;
    @BindView(R.id.sNickName)
    AppSystemItem sNickName;
    @BindView(R.id.sAvatarLayout)
    LinearLayout sAvatarLayout;
    @BindView(R.id.sPrivacy)
    TextView sPrivacy;
    @BindView(R.id.sPrivacy1)
    TextView sPrivacy1;

    /**
     * Activity reference kept for the anonymous photo callback.
     */
    private Activity ctx = this;
    private XDialog mExitDialog;
    private XDialog mLogoutDialog;

    //设置回调参数
    private UImageCallBack callBack = new UImageCallBack() {
        @Override
        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
            // Only the first picked photo is used. It goes to cropping, whose result returns
            // through onActivityResult with UImage.REQUEST_CROP.
            Photo photo = photos.get(0);
            UImage.start_crop(ctx, photo.uri);
        }
    };
    /**
     * Filled by setInfo from the user-info reply. The sAliNum click forwards these values to
     * AppBindPayActivity.
     */
    private String ali_account;
    private String ali_name;

    @Override
    protected void initView() {
        setTitleText("个人资料");
        setRightText("注销");
        // Both dialogs are built here. initListener then dereferences them to wire their buttons,
        // so they have to exist by then.
        mExitDialog = mDialogManager.dialogFullScreen(this, R.layout.app_system_dialog);
        mExitDialog.setText(R.id.reminder_message, "确定要退出登录吗?");
        mLogoutDialog = mDialogManager.dialogFullScreen(this, R.layout.app_warn_dialog);

        sVersion.setTitleContent(AppVersionUtils.getVerName(this));
        initEventBus(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the authorization label and the user info reload after
        // returning from the bind or rename screens.
        sAuthorize.setTitleContent(s.getBoolean("IS_ALI_LOGIN") ? "已授权" : "未授权");
        sHttpManager.userInfo(this, SPUtils.getToken(), "ali-info", this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        sAvatarLayout.setOnClickListener(this);
        sAuthorize.setOnClickListener(this);
        sAliNum.setOnClickListener(this);
        sLogout.setOnClickListener(this);
        sNickName.setOnClickListener(this);
        sPrivacy.setOnClickListener(this);
        sPrivacy1.setOnClickListener(this);
        mExitDialog.setOnClickListener(R.id.cancel_dialog, this);
        mExitDialog.setOnClickListener(R.id.confirm_dialog, this);
        mLogoutDialog.setOnClickListener(R.id.mCancel, this);
        mLogoutDialog.setOnClickListener(R.id.mLogout, this);
        setOnRightButtonClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Routes the screen's rows and both dialogs' buttons by view id. sLogout only opens
        // mExitDialog, and confirm_dialog then calls exitApp. The right title button opens
        // mLogoutDialog, and its mLogout button sends the server logout request.
        switch (view.getId()) {
            case R.id.sAvatarLayout:
                UImage.start(this, callBack);
                break;
            case R.id.cancel_dialog:
                mExitDialog.dismiss();
                break;
            case R.id.confirm_dialog:
                exitApp();
                break;
            case R.id.sAuthorize:
                // When not yet authorized, showLogin is given this activity, so the outcome
                // arrives in onSuccess or onFailure below.
                if (!s.getBoolean("IS_ALI_LOGIN")) {
                    AlibcLogin.getInstance().showLogin(this);
                } else {
                    XUtils.hintDialog(this, "已授权", 2);
                }
                break;
            case R.id.sAliNum:
                // The account and name are posted only when an account is known. The bind screen
                // opens either way.
                if (!isEmpty(ali_account)) {
                    postSticky(ali_account, ali_name, "ali_info");
                }
                goTo(AppBindPayActivity.class);
                break;
            case R.id.sLogout:
                logout();
                break;
            case R.id.sNickName:
                goTo(AppChangeNameActivity.class);
                break;
            case R.id.mCancel:
                mLogoutDialog.dismiss();
                break;
            case R.id.mLogout:
                // The dialog closes at once without waiting. The reply is handled in response
                // under the "logout" tag.
                sHttpManager.logout(this, SPUtils.getToken(), this);
                mLogoutDialog.dismiss();
                break;
            case R.id.sPrivacy:
                goTo(AppProtocolActivity.class);
                break;
            case R.id.sPrivacy1:
                goTo(AppPrivacyActivity.class);
                break;
            default:
                break;
        }
    }


    private void exitApp() {
        showProgressDialog("正在退出..", 0);
        // Login flags and the access token are cleared only in onSuccess. On failure they stay set
        // and a hint shows the reason. The progress dialog stays up until one of the two answers.
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {
                hideProgressDialog();
                // The callback's own parameter s hides the activity's s field, so the outer field
                // is named explicitly.
                AppSettingActivity.this.s.putBoolean("IS_ALI_LOGIN", false);
                AppSettingActivity.this.s.putBoolean("IS_LOGIN", false);
                SPUtils.saveAccessToken("");
                toast("退出成功");
                MyApp.getInstance().AppExit(AppSettingActivity.this, true);
                MyApp.isPhone = false;
                onBackPressed();
            }

            @Override
            public void onFailure(int i, String s) {
                hideProgressDialog();
                XUtils.hintDialog(AppSettingActivity.this, "退出失败, " + s, 2);
            }
        });
        // The confirm dialog closes right after the logout call starts, while the progress dialog
        // waits for its answer.
        mExitDialog.dismiss();
    }

    /**
     * 注销
     */
    private void logout() {
        mExitDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and only the crop request. An empty crop path skips
        // the upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片裁剪结果
                case UImage.REQUEST_CROP:
                    final String outPath = UImage.dispatch_crop(data);
                    if (!isEmpty(outPath)) {
                        sHttpManager.uploadImages(this, SPUtils.getToken(), outPath, this);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void response(Object t, String tag) {
        // Dispatches server replies by tag. A tag with no case is ignored.
        switch (tag) {
            case "avatar":
                ResUpImageBean resUpImageBean = gson(t, ResUpImageBean.class);
                if (resUpImageBean.getCode().equals("200")) {
                    // On "200", the returned avatar URL is loaded into sAvatar. Any other code
                    // shows a failure hint and leaves the old image.
                    glide(resUpImageBean.getResult().getAvatar(), sAvatar);
                    XUtils.hintDialog(this, "头像修改成功", 1);
                } else {
                    XUtils.hintDialog(this, "头像修改失败", 2);
                }
                break;
            case "logout":
                // Only a "200" reply closed the account; any other code shows its message and
                // keeps the login.
                ResAuthBean closeBean = gson(t, ResAuthBean.class);
                if (codeError(closeBean.getCode())) {
                    toast(closeBean.getMsg());
                    break;
                }
                // Clears the login flag, token, user id, level and travel status in s.
                // clearUserInfo then blanks the token and phone kept by SPUtils.
                toast("注销并销户成功!");
                s.putBoolean("IS_LOGIN", false);
                s.putString("TOKEN", "");
                s.putString("USER_ID", "");
                s.putInt("USER_LEVEL", 0);
                s.putString("TRAVEL_STATUS", "");
                clearUserInfo();
                // The Handler is created on the main thread, so AppExit runs there 1000 ms after
                // the toast is shown.
                new Handler().postDelayed(() -> {
                    mActivityManager.AppExit();
                }, 1000);
                break;
            case "ali-info":
                setInfo(t);
                break;
            default:
                break;
        }
    }

    private void setInfo(Object t) {
        // A non-"200" code shows a toast and leaves every field and view as it was.
        ResUserInfoBean resUserInfoBean = gson(t, ResUserInfoBean.class);
        ResUserInfoBean.ResultBean result = resUserInfoBean.getResult();
        if (!resUserInfoBean.getCode().equals("200")) {
            toast("信息获取失败");
            return;
        }
        ali_account = result.getAli_account();
        ali_name = result.getName();
        // An empty account shows the unbound label. An empty nickname falls back to the phone
        // number, and an empty avatar keeps the current image.
        sAliNum.setTitleContent(isEmpty(ali_account) ? "未绑定" : ali_account);
        if (!isEmpty(result.getAvatar())) {
            glide(result.getAvatar(), sAvatar);
        }
        sNickName.setTitleContent(isEmpty(result.getNick_name()) ? result.getPhone() : result.getNick_name());
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }

    @Override
    public void image(List<String> images) {
        // Compression callback: it hides the progress dialog and uploads only the first returned
        // path.
        hideProgressDialog();
        sHttpManager.uploadImages(this, SPUtils.getToken(), images.get(0), this);
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        // Only the "ali_fresh" tag triggers a reload of user info, and other tags are ignored. The
        // subscription is sticky, so an event posted earlier is delivered when this class
        // registers.
        if (bean.getTag().equals("ali_fresh")) {
            sHttpManager.userInfo(this, SPUtils.getToken(), "ali-info", this);
        }
    }

    /**
     * 授权成功
     */
    @Override
    public void onSuccess(int i, String s, String s1) {
        // Reply to showLogin. It marks the account as authorized and stores the session's
        // topAccessToken. exitApp later clears both.
        sAuthorize.setTitleContent("已授权");
        this.s.putBoolean("IS_ALI_LOGIN", true);
        SPUtils.saveAccessToken(AlibcLogin.getInstance().getSession().topAccessToken);
        XUtils.hintDialog(this, "授权成功", 1);
    }

    /**
     * 授权失败
     */
    @Override
    public void onFailure(int code, String msg) {
        toast(msg);
    }

    @Override
    public void onRightButtonClick(View view) {
        // Opens the warning dialog. The server request is sent only from that dialog's mLogout
        // button.
        mLogoutDialog.show();
    }


    public void clearUserInfo() {
        // Blanks the token and phone in SPUtils. It is called after a successful "logout" reply.
        SPUtils.saveToken("");
        SPUtils.savePhone("");
    }
}
