/*
 * Binds AppLotteryRuleActivity's back frame, title text and toolbar to their fields by id,
 * searching the window decor view or a given root. A view that is missing or of another type makes
 * its lookup fail.
 */
package com.veldelia.hhshplus.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.hhshplus.R;

public class AppLotteryRuleActivity_ViewBinding implements Unbinder {
  private AppLotteryRuleActivity target;

  @UiThread
  public AppLotteryRuleActivity_ViewBinding(AppLotteryRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppLotteryRuleActivity_ViewBinding(AppLotteryRuleActivity target, View source) {
    this.target = target;

    target.sBack = Utils.findRequiredViewAsType(source, R.id.sBack, "field 'sBack'", FrameLayout.class);
    target.sTitle = Utils.findRequiredViewAsType(source, R.id.sTitle, "field 'sTitle'", TextView.class);
    target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLotteryRuleActivity target = this.target;
    // A second unbind() throws here, because the first one already set target to null. The three
    // fields are then nulled, so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sBack = null;
    target.sTitle = null;
    target.sToolbar = null;
  }
}
