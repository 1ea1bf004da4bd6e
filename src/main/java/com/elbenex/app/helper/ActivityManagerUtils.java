/*
 * Keeps one process-wide list of open activities so exit() can finish them all at once.
 */
package com.elbenex.app.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录打开的页面, 退出时全部关闭
 */
public class ActivityManagerUtils {
    private static final ActivityManagerUtils instance = new ActivityManagerUtils();
    private final List<Activity> activities = new ArrayList<Activity>();

    public static ActivityManagerUtils getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Entries already finishing are pruned on each add, so the list does not keep closed
        // screens.
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    public void exit() {
        for (Activity activity : activities) {
            // Skipping finishing entries avoids a second finish; afterwards the list is emptied.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
