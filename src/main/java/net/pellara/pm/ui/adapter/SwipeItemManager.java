/*
 * Tracks which swipe rows of a list are open and keeps their SwipeLayouts in step as views are
 * recycled. bindSwipeLayout must run for each row on bind. The first time it sees a layout, it
 * attaches a listener that records opens and closes and one that restores the recorded state on
 * layout; later binds only move those listeners to the new position. Single mode keeps one open
 * position and closes the others, while Multiple mode keeps a set.
 */
package net.pellara.pm.ui.adapter;

import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// 支持对单双模式的控制
public class SwipeItemManager {

    /**
     * Single mode reads and writes only openPosition, and Multiple mode only openPositions.
     */
    private Attributes.Mode mode = Attributes.Mode.Single;

    /**
     * Marks that no row is open in Single mode.
     */
    public final int invalidPosition = -1;
    protected SwipeAdapterInterface adapterInterface;
    protected int openPosition = invalidPosition;
    protected Set<Integer> openPositions = new HashSet<>();
    /**
     * Holds every layout passed through bindSwipeLayout, open or not; the shown code adds to it
     * but never removes.
     */
    protected Set<SwipeLayout> openLayouts = new HashSet<>();

    public SwipeItemManager(SwipeAdapterInterface swipeAdapterInterface) {
        if (swipeAdapterInterface == null) {
            throw new IllegalArgumentException("SwipeAdapterInterface can not be null");
        }
        this.adapterInterface = swipeAdapterInterface;
    }

    public void closeAllItems() {
        if (mode == Attributes.Mode.Multiple) {
            // The recorded position state is cleared first, and then each known layout is closed.
            openPositions.clear();
        } else {
            openPosition = invalidPosition;
        }
        for (SwipeLayout s : openLayouts) {
            s.close();
        }
    }

    public void removePosition(int position) {
        if (mode == Attributes.Mode.Multiple) {
            openPositions.remove(position);
        } else {
            if (openPosition == position) {
                openPosition = invalidPosition;
            }
        }
        // Refreshing rebinds the rows, and their layout listeners then snap each layout to the
        // updated open state.
        adapterInterface.notifyDataSetChanged();
    }

    public void bindSwipeLayout(View convertView, int position) {
        int id = adapterInterface.getSwipeLayoutId(position);
        SwipeLayout swipeLayout = convertView.findViewById(id);
        if (swipeLayout == null) {
            return;
        }

        // The tag, keyed by the layout's own id, marks a layout that is already wired; without it
        // a recycled view would gain another pair of listeners on every bind.
        if (swipeLayout.getTag(id) == null) {
            SwipeStateListener stateListener = new SwipeStateListener(position);
            SwipeListener listener = new SwipeListener(position);
            swipeLayout.addSwipeListener(listener);
            swipeLayout.addOnLayoutListener(stateListener);
            swipeLayout.setTag(id, new SwipeTag(position, listener, stateListener));
            openLayouts.add(swipeLayout);
        } else {
            SwipeTag tag = (SwipeTag) swipeLayout.getTag(id);
            // A recycled layout keeps its listeners, so they are pointed at the row it now shows.
            tag.swipeListener.setPosition(position);
            tag.stateListener.setPosition(position);
            tag.position = position;
        }
    }

    public void closeOthers(SwipeLayout layout) {
        for (SwipeLayout s : openLayouts) {
            if (s != layout) {
                s.close();
            }
        }
    }

    public List<Integer> getOpenPositions() {
        if (mode == Attributes.Mode.Multiple) {
            return new ArrayList<>(openPositions);
        } else {
            // Single mode always returns one element, which is -1 when no row is open.
            return Collections.singletonList(openPosition);
        }
    }

    public boolean isOpen(int position) {
        if (mode == Attributes.Mode.Multiple) {
            return openPositions.contains(position);
        } else {
            return openPosition == position;
        }
    }

    public List<SwipeLayout> getOpenLayouts() {
        return new ArrayList<>(openLayouts);
    }

    class SwipeStateListener implements SwipeLayout.OnLayout {
        private int position;

        SwipeStateListener(int position) {
            this.position = position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onLayout(SwipeLayout layout) {
            if (isOpen(position)) {
                // Puts the layout straight into the state recorded for its current position, so a
                // recycled view does not keep the previous row's state.
                layout.open(false, false);
            } else {
                layout.close(false, false);
            }
        }
    }

    class SwipeListener extends SimpleSwipeListener {
        private int position;

        SwipeListener(int position) {
            this.position = position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) {
                // Closing the others as soon as the swipe starts keeps at most one row visibly
                // open.
                closeOthers(layout);
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Multiple) {
                openPositions.add(position);
            } else {
                closeOthers(layout);
                openPosition = position;
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (mode == Attributes.Mode.Multiple) {
                openPositions.remove(position);
            } else {
                // Single mode resets to invalidPosition whichever row closes.
                openPosition = invalidPosition;
            }
        }
    }

    class SwipeTag {
        /**
         * Mirrors the position held by both listeners and is refreshed with them on each rebind.
         */
        int position;
        SwipeListener swipeListener;
        SwipeStateListener stateListener;

        SwipeTag(int position, SwipeListener listener, SwipeStateListener stateListener) {
            this.swipeListener = listener;
            this.stateListener = stateListener;
            this.position = position;
        }
    }
}
