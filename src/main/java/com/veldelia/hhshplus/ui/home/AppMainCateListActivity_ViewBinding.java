/*
 * Connects the five view fields of AppMainCateListActivity to views under a root view and clears
 * them again. The one-argument constructor takes the activity window's decor view as that root.
 * Each lookup is by id and casts to the field's type; when a view is missing or of the wrong type,
 * the quoted field name goes into the error.
 */
package com.veldelia.hhshplus.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridador.base.widget.XGridView;
import com.bridador.base.widget.XListView;
import com.veldelia.hhshplus.R;

public class AppMainCateListActivity_ViewBinding implements Unbinder {
  private AppMainCateListActivity target;

  @UiThread
  public AppMainCateListActivity_ViewBinding(AppMainCateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppMainCateListActivity_ViewBinding(AppMainCateListActivity target, View source) {
    this.target = target;

    target.sTopImg = Utils.findRequiredViewAsType(source, R.id.sTopImg, "field 'sTopImg'", ImageView.class);
    target.sGrid = Utils.findRequiredViewAsType(source, R.id.sGrid, "field 'sGrid'", XGridView.class);
    target.sGridScroll = Utils.findRequiredViewAsType(source, R.id.sGridScroll, "field 'sGridScroll'", ScrollView.class);
    target.sList = Utils.findRequiredViewAsType(source, R.id.sList, "field 'sList'", XListView.class);
    target.sListScroll = Utils.findRequiredViewAsType(source, R.id.sListScroll, "field 'sListScroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMainCateListActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sTopImg = null;
    target.sGrid = null;
    target.sGridScroll = null;
    target.sList = null;
    target.sListScroll = null;
  }
}
