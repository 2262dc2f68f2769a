/*
 * Tracks offset-based paging state for presenters whose views extend LoadView, starting at offset
 * 0 with pages of 20.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.base.LoadView;

/**
 * 分页加载的 Presenter 基类
 */
public abstract class PagedPresenter<T extends LoadView> extends BasePresenter<T> {
    private int offset = 0;
    private int pageSize = 20;

    void setOffset(int offset) {
        this.offset = offset;
    }

    protected void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    int getOffset() {
        return offset;
    }

    int getPageSize() {
        return pageSize;
    }

    void advanceOffset() {
        offset += pageSize;
    }

    /**
     * With page size 20, two advances give offset 40, so a total of 35 counts as reached.
     */
    boolean hasReachedTotal(int total) {
        return offset >= total;
    }

    boolean hideLoading() {
        return offset == 0;
    }
}
