/*
 * Binds AppHotelActivity's WebView field to the view with id mWebView, searched in the window
 * decor view or in a given root, and clears it in unbind(). The lookup fails if that view is
 * missing or is not a WebView, and a second unbind() throws.
 */
package com.veldelia.hhshplus.ui.home;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.hhshplus.R;

public class AppHotelActivity_ViewBinding implements Unbinder {
  private AppHotelActivity target;

  @UiThread
  public AppHotelActivity_ViewBinding(AppHotelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppHotelActivity_ViewBinding(AppHotelActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppHotelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
