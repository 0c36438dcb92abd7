// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by the registries here):
// pull-down refresh on androidx SwipeRefreshLayout, plus pull-up load-more at the end of the content.
// The real library shows its own header and footer views; this one shows the SwipeRefreshLayout
// spinner for refresh and no footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private final int touchSlop;
    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private boolean loading;
    private float downY;
    private boolean atEndOnDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    /**
     * Ends the refresh spinner and a running load-more.
     */
    @Override
    public RefreshLayout closeHeaderOrFooter() {
        setRefreshing(false);
        loading = false;
        return this;
    }

    /**
     * True while a load-more is running.
     */
    public boolean isLoading() {
        return loading;
    }

    private void loadMore() {
        if (!enableLoadMore || loading || noMoreData || isRefreshing() || listener == null) {
            return;
        }
        loading = true;
        listener.onLoadMore(this);
    }

    /**
     * The content is the last child; SwipeRefreshLayout adds its spinner as the first one.
     */
    private boolean contentAtEnd() {
        return getChildCount() > 1 && !getChildAt(getChildCount() - 1).canScrollVertically(1);
    }

    // Nested children (RecyclerView, NestedScrollView). Flings (non-touch) are accepted too, so
    // that auto load-more sees a fling reach the end.
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        }
        return super.onStartNestedScroll(child, target, axes, type);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        if (enableAutoLoadMore) {
            if ((dyConsumed > 0 || dyUnconsumed > 0) && !target.canScrollVertically(1)) {
                loadMore();
            }
        } else if (type == ViewCompat.TYPE_TOUCH && dyUnconsumed > 0) {
            loadMore();
        }
    }

    // Pull-down refresh: onRefresh is called when a released pull starts the spinner, not from
    // SwipeRefreshLayout's own listener, which waits for the end of a view animation that hosts
    // without drawing (Robolectric) never report.
    // Load-more on any child (also ListView/GridView/ScrollView): an upward drag while the content
    // cannot scroll further down. Without auto load-more the content must already be at its end
    // when the drag starts.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            atEndOnDown = contentAtEnd();
        } else if (action == MotionEvent.ACTION_MOVE && downY - ev.getY() > touchSlop && contentAtEnd()
                && (enableAutoLoadMore || atEndOnDown)) {
            loadMore();
        }
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && !wasRefreshing && isRefreshing() && listener != null) {
            listener.onRefresh(this);
        }
        return handled;
    }
}
