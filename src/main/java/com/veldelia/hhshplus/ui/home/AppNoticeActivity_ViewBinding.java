/*
 * Connects the list field of AppNoticeActivity to the ListView with id list under a root view, the
 * window's decor view by default, and clears it in unbind. A missing or mismatched view fails with
 * the quoted field name.
 */
package com.veldelia.hhshplus.ui.home;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.hhshplus.R;

public class AppNoticeActivity_ViewBinding implements Unbinder {
  private AppNoticeActivity target;

  @UiThread
  public AppNoticeActivity_ViewBinding(AppNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppNoticeActivity_ViewBinding(AppNoticeActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppNoticeActivity target = this.target;
    // target is nulled first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
