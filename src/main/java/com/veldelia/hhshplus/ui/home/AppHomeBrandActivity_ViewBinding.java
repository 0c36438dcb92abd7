/*
 * Binds the brand list activity's RecyclerView and SmartRefreshLayout fields to their views by id,
 * and releases them in unbind(). The one-argument constructor searches the activity's window decor
 * view, and the other searches any given root; a view that is missing or of another type makes the
 * lookup fail.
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

public class AppHomeBrandActivity_ViewBinding implements Unbinder {
  private AppHomeBrandActivity target;

  @UiThread
  public AppHomeBrandActivity_ViewBinding(AppHomeBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppHomeBrandActivity_ViewBinding(AppHomeBrandActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppHomeBrandActivity target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.smart = null;
  }
}
