/*
 * Binds the five views that AppLotteryActivity uses (draw button, toolbar, LotteryView, back frame
 * and rule text) to their fields by id, searching the window decor view or a given root. Each
 * lookup fails if its view is missing or of another type, so the layout must contain all five.
 */
package com.veldelia.hhshplus.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.view.LotteryView;

public class AppLotteryActivity_ViewBinding implements Unbinder {
  private AppLotteryActivity target;

  @UiThread
  public AppLotteryActivity_ViewBinding(AppLotteryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppLotteryActivity_ViewBinding(AppLotteryActivity target, View source) {
    this.target = target;

    target.sLottery = Utils.findRequiredViewAsType(source, R.id.sLottery, "field 'sLottery'", Button.class);
    target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);
    target.sLotteryView = Utils.findRequiredViewAsType(source, R.id.sLotteryView, "field 'sLotteryView'", LotteryView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
    target.sRule = Utils.findRequiredViewAsType(source, R.id.sRule, "field 'sRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLotteryActivity target = this.target;
    // Clearing target before the fields makes a second unbind() throw instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field, so the activity keeps no references to its views after unbinding.
    target.sLottery = null;
    target.sToolbar = null;
    target.sLotteryView = null;
    target.back = null;
    target.sRule = null;
  }
}
