// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which no registry serves: a SwipeListener that ignores
// every event, to override the ones wanted.
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeListener {
    @Override
    public void onStartOpen(SwipeLayout layout) {
    }

    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onStartClose(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }
}
