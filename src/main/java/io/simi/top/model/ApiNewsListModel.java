package io.simi.top.model;

import java.util.List;

/**
 * One response of the news list API: ret 0 carries newslist.
 */
public class ApiNewsListModel {
    private int ret;
    private List<NewsListModel> newslist;

    public int getRet() {
        return ret;
    }

    public List<NewsListModel> getNewslist() {
        return newslist;
    }
}
