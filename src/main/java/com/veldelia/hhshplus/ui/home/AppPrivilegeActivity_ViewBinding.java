/*
 * Connects the mRecycler field of AppPrivilegeActivity to the RecyclerView with id mRecycler under
 * a root view, the window's decor view by default, and clears it in unbind. A missing or
 * mismatched view fails with the quoted field name.
 */
package com.veldelia.hhshplus.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.hhshplus.R;

public class AppPrivilegeActivity_ViewBinding implements Unbinder {
  private AppPrivilegeActivity target;

  @UiThread
  public AppPrivilegeActivity_ViewBinding(AppPrivilegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppPrivilegeActivity_ViewBinding(AppPrivilegeActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppPrivilegeActivity target = this.target;
    // Because target is nulled first, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
