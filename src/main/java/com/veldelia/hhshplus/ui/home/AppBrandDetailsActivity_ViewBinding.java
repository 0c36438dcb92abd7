/*
 * Fills the @BindView fields of AppBrandDetailsActivity and clears them again on unbind. Each
 * field is looked up by id with ButterKnife's Utils.findRequiredViewAsType, which throws when the
 * view is missing or has another type. The fields set here must match the fields declared in the
 * activity.
 */
package com.veldelia.hhshplus.ui.home;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.hhshplus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppBrandDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null on unbind, which is how a second unbind is detected.
   */
  private AppBrandDetailsActivity target;

  @UiThread
  public AppBrandDetailsActivity_ViewBinding(AppBrandDetailsActivity target) {
    // Binds against the window's decor view, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppBrandDetailsActivity_ViewBinding(AppBrandDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when a lookup fails.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", RelativeLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv2, "field 'gv2'", GridView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppBrandDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind throws instead of running
    // twice.
    this.target = null;

    target.bg = null;
    target.title = null;
    target.content = null;
    target.desc = null;
    target.more = null;
    target.logo = null;
    target.gv = null;
    target.gv2 = null;
    target.smart = null;
  }
}
