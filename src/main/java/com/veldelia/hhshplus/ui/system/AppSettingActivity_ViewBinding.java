/*
 * Binds the nine views that AppSettingActivity declares with @BindView to the inflated layout, and
 * clears them on unbind. No click listeners are attached here, because the activity sets its own
 * in initListener using these fields. Binding has to finish before that call, or the listeners
 * would be set on null views.
 */
package com.veldelia.hhshplus.ui.system;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridador.base.widget.AppSystemItem;
import com.bridador.base.widget.CircleImageView;
import com.veldelia.hhshplus.R;

public class AppSettingActivity_ViewBinding implements Unbinder {
    private AppSettingActivity target;

    @UiThread
    public AppSettingActivity_ViewBinding(AppSettingActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView has to have run
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppSettingActivity_ViewBinding(AppSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The description
        // string names the field in that error.
        target.sVersion = Utils.findRequiredViewAsType(source, R.id.sVersion, "field 'sVersion'", AppSystemItem.class);
        target.sAuthorize = Utils.findRequiredViewAsType(source, R.id.sAuthorize, "field 'sAuthorize'", AppSystemItem.class);
        target.sLogout = Utils.findRequiredViewAsType(source, R.id.sLogout, "field 'sLogout'", TextView.class);
        target.sAliNum = Utils.findRequiredViewAsType(source, R.id.sAliNum, "field 'sAliNum'", AppSystemItem.class);
        target.sAvatar = Utils.findRequiredViewAsType(source, R.id.sAvatar, "field 'sAvatar'", CircleImageView.class);
        target.sNickName = Utils.findRequiredViewAsType(source, R.id.sNickName, "field 'sNickName'", AppSystemItem.class);
        target.sAvatarLayout = Utils.findRequiredViewAsType(source, R.id.sAvatarLayout, "field 'sAvatarLayout'", LinearLayout.class);
        target.sPrivacy = Utils.findRequiredViewAsType(source, R.id.sPrivacy, "field 'sPrivacy'", TextView.class);
        target.sPrivacy1 = Utils.findRequiredViewAsType(source, R.id.sPrivacy1, "field 'sPrivacy1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
        this.target = null;

        // Only the activity's fields are cleared. The listeners it set on these views remain in
        // place.
        target.sVersion = null;
        target.sAuthorize = null;
        target.sLogout = null;
        target.sAliNum = null;
        target.sAvatar = null;
        target.sNickName = null;
        target.sAvatarLayout = null;
        target.sPrivacy = null;
        target.sPrivacy1 = null;
    }
}
