// Stand-in for com.baoyz.widget.PullRefreshLayout (not served by the registries here): pull-down
// refresh on androidx SwipeRefreshLayout. setRefreshing(boolean) is the inherited one.
package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullRefreshLayout extends SwipeRefreshLayout {

    // Extends SwipeRefreshLayout's listener so that a lambda passed to setOnRefreshListener picks
    // this (more specific) overload instead of being ambiguous with the inherited one.
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
        @Override
        void onRefresh();
    }

    private OnRefreshListener listener;

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    // onRefresh is called when a released pull starts the spinner, not from SwipeRefreshLayout's
    // own listener, which waits for the end of a view animation that hosts without drawing
    // (Robolectric) never report.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && !wasRefreshing && isRefreshing() && listener != null) {
            listener.onRefresh();
        }
        return handled;
    }
}
