/*
 * Fills the two @BindView fields of AppChargeRecordActivity, the record list and the refresh
 * layout, from the decor view or a given view, and sets them back to null in unbind.
 * findRequiredViewAsType throws when an id is missing or has the wrong type.
 */
package com.veldelia.hhshplus.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridador.base.widget.XListView;
import com.veldelia.hhshplus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppChargeRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, so a second call throws IllegalStateException.
   */
  private AppChargeRecordActivity target;

  @UiThread
  public AppChargeRecordActivity_ViewBinding(AppChargeRecordActivity target) {
    // Looks views up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppChargeRecordActivity_ViewBinding(AppChargeRecordActivity target, View source) {
    this.target = target;

    target.sChargeRecodeList = Utils.findRequiredViewAsType(source, R.id.sChargeRecodeList, "field 'sChargeRecodeList'", XListView.class);
    target.sRefresh = Utils.findRequiredViewAsType(source, R.id.sRefresh, "field 'sRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppChargeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sChargeRecodeList = null;
    target.sRefresh = null;
  }
}
