/*
 * Holds one news entry read from the server's "list" maps by NewsLoadTask: creation time, id, news
 * date and title. All four are kept as the raw strings from the response, with no date parsing or
 * validation.
 */
package com.daldetro.ebz.news.model;

public class NewsItem {
    private String createTime;
    private String id;
    private String newsDate;
    private String title;

    public NewsItem(String createTime, String id, String newsDate, String title) {
        this.createTime = createTime;
        this.id = id;
        this.newsDate = newsDate;
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public void setNewsDate(String newsDate) {
        this.newsDate = newsDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
