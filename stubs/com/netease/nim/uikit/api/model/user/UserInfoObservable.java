// Stand-in for NetEase NIM UIKit's UserInfoObservable, which no registry serves: tells the registered screens, on
// the main thread, that users' profiles changed, and keeps the last notice for the screen that opens after it,
// which takes it (the app's fork posts the follow state, "true"/"false", as it starts the chat).
package com.netease.nim.uikit.api.model.user;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserInfoObservable {

    private final List<UserInfoObserver> observers = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile List<String> lastChanged = new ArrayList<>();

    public void registerObserver(UserInfoObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    public void notifyUserInfoChangedDelay(List<String> accounts) {
        final List<String> changed = new ArrayList<>(accounts);
        handler.post(() -> {
            lastChanged = changed;
            for (UserInfoObserver observer : observers) {
                observer.onUserInfoChanged(changed);
            }
        });
    }

    /** The last notice, once: a screen opened without a notice of its own gets none. */
    public List<String> takeLastChanged() {
        List<String> changed = lastChanged;
        lastChanged = new ArrayList<>();
        return changed;
    }
}
