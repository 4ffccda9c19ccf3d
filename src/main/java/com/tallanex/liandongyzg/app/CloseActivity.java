/*
 * Keeps a static list of the activities in one flow so that close can finish them all at once,
 * together with the caller.
 */
package com.tallanex.liandongyzg.app;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 一组流程页面的栈：add 记录页面，close 把记录的页面连同当前页面一起关闭。
 */
public class CloseActivity {

    /**
     * Static, so it holds activities across screens until close clears it.
     */
    private static List<Activity> activityList = new LinkedList<>();

    public static void add(Activity activity) {
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * Activities already finishing are skipped. current is finished even if it was never added.
     */
    public static void close(Activity current) {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared so the next flow starts with an empty list.
        activityList.clear();
        if (current != null && !current.isFinishing()) {
            current.finish();
        }
    }
}
