package net.pellara.pm.base;

/**
 * A list page event callback
 */
public interface PageView extends LoadView {

    /**
     * Set the view refreshing state
     *
     * @param refreshing whether the list is refreshing
     */
    void setRefreshing(boolean refreshing);

    /**
     * Set whether the page has more items
     */
    void setHasMore(boolean hasMore);

}
