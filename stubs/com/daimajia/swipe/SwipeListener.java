// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which no registry serves: told as a SwipeLayout starts
// to open or close and when it is fully open or closed.
package com.daimajia.swipe;

public interface SwipeListener {
    void onStartOpen(SwipeLayout layout);

    void onOpen(SwipeLayout layout);

    void onStartClose(SwipeLayout layout);

    void onClose(SwipeLayout layout);
}
