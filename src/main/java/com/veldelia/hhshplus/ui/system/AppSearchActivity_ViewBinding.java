/*
 * Binds AppSearchActivity's views and click handlers to the inflated layout. The constructor fills
 * etSearch, tvSearch, rgroup and sToolbar. It attaches debouncing click listeners to tvSearch and
 * ivBack, and both listeners forward to onViewClicked, which switches on the view id. The two
 * clicked views are also kept here, so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.veldelia.hhshplus.ui.system;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelia.hhshplus.R;

public class AppSearchActivity_ViewBinding implements Unbinder {
    private AppSearchActivity target;

    /**
     * Held only so unbind can remove the listener. The activity has no field for ivBack, so this
     * reference is the only way back to it.
     */
    private View tvSearchClick;
    private View ivBackClick;

    @UiThread
    public AppSearchActivity_ViewBinding(AppSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppSearchActivity_ViewBinding(final AppSearchActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        View view;
        // One lookup serves as both the field and the click source. The description string names
        // both so that a missing view gives a clear error.
        view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        tvSearchClick = view;
        // DebouncingOnClickListener guards against repeated rapid clicks. Each accepted click
        // calls onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
        target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);

        // ivBack is found only to attach the listener. No activity field receives it.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackClick = view;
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
        AppSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first turns a second unbind into an IllegalStateException.
        this.target = null;

        target.etSearch = null;
        target.tvSearch = null;
        target.rgroup = null;
        target.sToolbar = null;

        // Removing the listeners breaks the reference from the views back to the activity through
        // the anonymous listener.
        tvSearchClick.setOnClickListener(null);
        tvSearchClick = null;
        ivBackClick.setOnClickListener(null);
        ivBackClick = null;
    }
}
