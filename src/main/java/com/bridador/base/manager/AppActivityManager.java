/*
 * Keeps one process-wide list of open activities in an eager singleton, so that every page can be
 * finished together.
 */
package com.bridador.base.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开着的页面，用于退出应用
 */
public class AppActivityManager {
    private static final AppActivityManager instance = new AppActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public void AppExit() {
        // Looping over a copy lets the live list change during the loop, for example through
        // removeActivity, without a ConcurrentModificationException; clear then drops whatever
        // entries are left.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
