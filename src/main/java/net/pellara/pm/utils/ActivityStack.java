/*
 * Keeps activities in one shared static list in the order they are pushed, so the last one still
 * present is reported as the top. Callers push and remove activities themselves, through the
 * lazily created singleton.
 */
package net.pellara.pm.utils;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity堆栈
 */
public class ActivityStack {
    private static final String TAG = "b";
    private static ActivityStack instance;
    private static List<Activity> activities = new LinkedList< >();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * 入栈
     */
    public synchronized void push(Activity a) {
        activities.add(a);
    }

    public int size() {
        return activities.size();
    }

    /**
     * 出栈删除
     */
    public synchronized void remove(Activity a) {
        // Removes only the first matching entry, so an activity pushed twice stays listed once.
        if (activities.contains(a)) activities.remove(a);
    }

    /**
     * 返回栈顶Activity
     */
    public synchronized Activity top() {
        // Returns null when the list is empty, otherwise the last pushed element.
        return size() > 0 ? activities.get(size() - 1) : null;
    }
}
