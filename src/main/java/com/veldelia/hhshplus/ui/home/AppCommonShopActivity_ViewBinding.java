/*
 * Fills AppCommonShopActivity's RecyclerView and SmartRefreshLayout fields by id, using the
 * activity's decor view unless a view is given, and sets both back to null on unbind. A missing or
 * wrongly typed view makes findRequiredViewAsType throw.
 */
package com.veldelia.hhshplus.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.hhshplus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppCommonShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a repeated call throws IllegalStateException.
   */
  private AppCommonShopActivity target;

  @UiThread
  public AppCommonShopActivity_ViewBinding(AppCommonShopActivity target) {
    // The decor view holds the whole inflated layout, so both ids can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppCommonShopActivity_ViewBinding(AppCommonShopActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppCommonShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
