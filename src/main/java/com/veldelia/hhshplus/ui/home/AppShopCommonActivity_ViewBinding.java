/*
 * Assigns the activity's eight view fields by looking up each id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root, so
 * it has to run after the activity's content view is set. Each lookup throws if the view is
 * missing or has the wrong type, and names the field in the message. unbind drops the target
 * before clearing the fields, so a second call fails.
 */
package com.veldelia.hhshplus.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridador.base.widget.XGridView;
import com.veldelia.hhshplus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppShopCommonActivity_ViewBinding implements Unbinder {
  private AppShopCommonActivity target;

  @UiThread
  public AppShopCommonActivity_ViewBinding(AppShopCommonActivity target) {
    // The decor view holds the whole window, so every id in the layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppShopCommonActivity_ViewBinding(AppShopCommonActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", FrameLayout.class);
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.mSearchInput, "field 'mSearchInput'", EditText.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", TextView.class);
    target.mTool = Utils.findRequiredViewAsType(source, R.id.mTool, "field 'mTool'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mCommonType = Utils.findRequiredViewAsType(source, R.id.mCommonType, "field 'mCommonType'", XGridView.class);
    target.mCommonRecommend = Utils.findRequiredViewAsType(source, R.id.mCommonRecommend, "field 'mCommonRecommend'", XGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppShopCommonActivity target = this.target;
    // Guards against a second unbind, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbind.
    target.mBack = null;
    target.mSearchInput = null;
    target.mSearch = null;
    target.mTool = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mCommonType = null;
    target.mCommonRecommend = null;
  }
}
