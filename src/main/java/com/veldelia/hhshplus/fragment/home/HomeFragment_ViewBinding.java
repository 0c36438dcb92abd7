/*
 * Binds HomeFragment's views and its search click handler from an inflated layout, and undoes that
 * binding. The constructor looks each id up under the given root view and stores the result in the
 * fragment's fields, so it must run after the layout exists. unbind clears those fields and the
 * listener, and can run only once per binding.
 */
package com.veldelia.hhshplus.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridador.base.banner.XBanner;
import com.bridador.base.widget.XGridView;
import com.bridador.base.widget.XListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.view.UnSlideGridView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so that unbind can detach the click listener; the fragment has no field for this
   * view.
   */
  private View tvSearchClick;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type, so a layout change fails here at bind time rather than at first
    // use.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", XBanner.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.sGridView = Utils.findRequiredViewAsType(source, R.id.sGridView, "field 'sGridView'", XGridView.class);
    target.mPics = Utils.findRequiredViewAsType(source, R.id.mPics, "field 'mPics'", XListView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sRefreshLayout, "field 'sRefreshLayout'", SmartRefreshLayout.class);
    // The field GGoods is bound from the id gv; renaming either side must keep this pair in step.
    target.GGoods = Utils.findRequiredViewAsType(source, R.id.gv, "field 'GGoods'", UnSlideGridView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchClick = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRecycler = null;
    target.sGridView = null;
    target.mPics = null;
    target.mScrollView = null;
    target.sRefreshLayout = null;
    target.GGoods = null;
    target.llTop = null;

    // Removing the listener lets the view drop its reference to the anonymous class, which holds
    // the fragment.
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
  }
}
