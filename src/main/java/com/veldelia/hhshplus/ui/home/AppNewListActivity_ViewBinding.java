/*
 * Connects the mRecycler and mRefresh fields of AppNewListActivity to views found by id under a
 * root view, the activity window's decor view by default, and sets them back to null in unbind. A
 * missing or mismatched view makes the lookup fail with the quoted field name.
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

public class AppNewListActivity_ViewBinding implements Unbinder {
  private AppNewListActivity target;

  @UiThread
  public AppNewListActivity_ViewBinding(AppNewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppNewListActivity_ViewBinding(AppNewListActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppNewListActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
