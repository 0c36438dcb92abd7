/*
 * Auto-scrolling banner: a FrameLayout that holds one ViewPager and fills it with pages built by
 * an XBannerAdapter. setAdapter wraps that adapter in a PagerAdapter and starts playback. The view
 * is itself the Runnable posted to a main-thread Handler, so each run turns one page and schedules
 * the next. The playing flag keeps startPlay from starting a second loop, and stopPlay or leaving
 * the window removes the pending post.
 */
package com.bridador.base.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 自动轮播的 Banner
 */
public class XBanner extends FrameLayout implements Runnable {
    /**
     * Pause between automatic page turns, in milliseconds.
     */
    private static final long DELAY = 3000;

    public interface BannerChangeListener {
        void onBannerScrolled(int position, float offset);

        void onBannerSelected(int position);
    }

    private final ViewPager pager;
    /**
     * Bound to the main looper, so run() always changes the ViewPager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private XBannerAdapter adapter;
    private XBannerView.OnBannerClickListener clickListener;
    /**
     * Set by startPlay and cleared by stopPlay; while true, startPlay posts nothing.
     */
    private boolean playing;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The adapter is kept for the count checks in startPlay and run. The pager gets a wrapper that
     * asks it for the count and the views. Playback starts only if there are at least two pages.
     */
    public void setAdapter(XBannerAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A null convertView makes the adapter build a fresh view for every page. The
                // click listener field is read at click time, so setOnBannerClickListener works
                // before or after setAdapter.
                View view = adapter.getView(position, null);
                view.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onBannerClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages are their own keys (see isViewFromObject), so removing the object removes
                // the page view.
                container.removeView((View) object);
            }
        });
        startPlay();
    }

    public void setOnBannerClickListener(XBannerView.OnBannerClickListener listener) {
        this.clickListener = listener;
    }

    public void startPlay() {
        // With one page there is nothing to rotate to, and without an adapter run would have no
        // count.
        if (!playing && adapter != null && adapter.getCount() > 1) {
            playing = true;
            handler.postDelayed(this, DELAY);
        }
    }

    public void stopPlay() {
        playing = false;
        // Removes the pending run, so the loop stops even in the middle of a delay.
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Wraps from the last page to the first. With 3 pages, item 2 becomes (2 + 1) % 3 = 0.
        // Reposting keeps the loop going until stopPlay removes it.
        pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
        handler.postDelayed(this, DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the handler keeps no pending post for a view that has left the window.
        stopPlay();
        super.onDetachedFromWindow();
    }
}
