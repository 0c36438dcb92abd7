/*
 * Connects AppProtocolActivity's one text view to the inflated layout and disconnects it again.
 * The constructor finds the view with id tvs under the source root and stores it in the activity's
 * tv field. A later unbind clears that field, and unbind may run only once per binding.
 */
package com.veldelia.hhshplus.ui.system;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.hhshplus.R;

public class AppProtocolActivity_ViewBinding implements Unbinder {
    private AppProtocolActivity target;

    @UiThread
    public AppProtocolActivity_ViewBinding(AppProtocolActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole inflated
        // layout. This only works once the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppProtocolActivity_ViewBinding(AppProtocolActivity target, View source) {
        this.target = target;

        target.tv = Utils.findRequiredViewAsType(source, R.id.tvs, "field 'tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppProtocolActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of running again.
        this.target = null;

        target.tv = null;
    }
}
