/*
 * Holds the fields of an article request as public mutable fields, set together by a single
 * constructor.
 */
package net.pellara.pm.network.b;

public class ArticleParams {
    /**
     * 标题
     */
    public String title;
    /**
     * 文章内容
     */
    public String content;
    /**
     * 跳转链接
     */
    public String url;

    /**
     * 封面图片
     */
    public String cover;
    /**
     * 作者
     */
    public String author;
    /**
     * 标签
     */
    public String tag;
    /**
     * 摘要
     */
    public String summary;
    /**
     * 内容状态
     */
    public Integer status;

    /**
     * status is taken as an int and boxed into the Integer field, so an object built here never
     * has a null status; it can become null only through direct assignment.
     */
    public ArticleParams(String title, String content, String url,
                         String cover, String author, String tag, String summary, int status) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.cover = cover;
        this.author = author;
        this.tag = tag;
        this.summary = summary;
        this.status = status;
    }
}
