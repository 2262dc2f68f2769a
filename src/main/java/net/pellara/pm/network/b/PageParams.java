/*
 * Plain holder for paging values: page number, page size, total, flags, start and end, all zero
 * until assigned.
 */
package net.pellara.pm.network.b;

public class PageParams {
    /**
     * 页码
     */
    public int pageNo;

    /**
     * 分页大小
     */
    public int pageSize;

    public int flags;
    public int start;
    public int end;
    /**
     * 总数
     */
    public int total;
}
