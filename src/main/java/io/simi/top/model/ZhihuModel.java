/*
 * Carries one Zhihu answer as title, url, author and content. The constructor sets each field once
 * and the getters read them back; nothing changes them afterwards.
 */
package io.simi.top.model;

import io.simi.model.TemplateModel;

/**
 * One top answer of a Zhihu topic.
 */
public class ZhihuModel extends TemplateModel {
    private String title;
    private String url;
    private String author;
    private String content;

    public ZhihuModel(String title, String url, String author, String content) {
        this.title = title;
        this.url = url;
        this.author = author;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }
}
