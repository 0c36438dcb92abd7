/*
 * Wires an AppShopListActivity to the views of its layout. Each required view is looked up by id
 * under a source view, type-checked and stored in a field of the activity. Five of these views
 * also get a debounced click listener that passes the clicked view to the activity's
 * onViewClicked. Those five are kept in this object's own fields so that unbind can detach their
 * listeners. Build it once after the activity's content is set, then call unbind once; a second
 * unbind throws.
 */
package com.veldelia.hhshplus.ui.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.veldelia.hhshplus.R;

public class AppShopListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AppShopListActivity target;

  /**
   * Views that received a click listener, held only so unbind can remove it; the other bound views
   * need no cleanup here.
   */
  private View zhClickView;
  private View priceClickView;
  private View xlClickView;
  private View stateClickView;
  private View floClickView;

  @UiThread
  public AppShopListActivity_ViewBinding(AppShopListActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have its
    // content view set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppShopListActivity_ViewBinding(final AppShopListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // becomes that error's message.
    view = Utils.findRequiredView(source, R.id.btnZH, "field 'btnZH' and method 'onViewClicked'");
    target.btnZH = Utils.castView(view, R.id.btnZH, "field 'btnZH'", RadioButton.class);
    zhClickView = view;
    // All five listeners call the same onViewClicked, so the activity must tell the views apart by
    // the clicked view's id; the debouncing wrapper drops rapid repeat taps before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrice, "field 'btnPrice' and method 'onViewClicked'");
    target.btnPrice = Utils.castView(view, R.id.btnPrice, "field 'btnPrice'", RadioButton.class);
    priceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnXL, "field 'btnXL' and method 'onViewClicked'");
    target.btnXL = Utils.castView(view, R.id.btnXL, "field 'btnXL'", RadioButton.class);
    xlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain lookups with a type check: these fields get no listener and so have no matching
    // cleanup field.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ivState, "field 'ivState' and method 'onViewClicked'");
    target.ivState = Utils.castView(view, R.id.ivState, "field 'ivState'", ImageView.class);
    stateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
    target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
    floClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTypeAll = Utils.findRequiredView(source, R.id.rlTypeAll, "field 'rlTypeAll'");
    target.viewbg = Utils.findRequiredView(source, R.id.viewbg, "field 'viewbg'");
    target.llRG = Utils.findRequiredViewAsType(source, R.id.llRG, "field 'llRG'", LinearLayout.class);
    target.rbTB = Utils.findRequiredViewAsType(source, R.id.rbTB, "field 'rbTB'", RadioButton.class);
    target.rbQuan = Utils.findRequiredViewAsType(source, R.id.rbQuan, "field 'rbQuan'", RadioButton.class);
    target.rbJD = Utils.findRequiredViewAsType(source, R.id.rbJD, "field 'rbJD'", RadioButton.class);
    target.rbPDD = Utils.findRequiredViewAsType(source, R.id.rbPDD, "field 'rbPDD'", RadioButton.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first means a second call sees null and throws
    // instead of touching views that are already released.
    AppShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from keeping views alive after the bindings are
    // released.
    target.btnZH = null;
    target.btnPrice = null;
    target.btnXL = null;
    target.radioGroup = null;
    target.ivState = null;
    target.recyc = null;
    target.pullRefreshLayout = null;
    target.floBtn = null;
    target.rlTypeAll = null;
    target.viewbg = null;
    target.llRG = null;
    target.rbTB = null;
    target.rbQuan = null;
    target.rbJD = null;
    target.rbPDD = null;
    target.rgroup = null;

    // Listeners are removed because each one captures the activity, so a view that outlives it
    // would otherwise keep it referenced.
    zhClickView.setOnClickListener(null);
    zhClickView = null;
    priceClickView.setOnClickListener(null);
    priceClickView = null;
    xlClickView.setOnClickListener(null);
    xlClickView = null;
    stateClickView.setOnClickListener(null);
    stateClickView = null;
    floClickView.setOnClickListener(null);
    floClickView = null;
  }
}
