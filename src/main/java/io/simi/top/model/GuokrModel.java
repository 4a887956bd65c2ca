/*
 * Holds one Guokr question as four strings that only the constructor sets and that are read back
 * through getters. The tests pass it to ReadActivity as a serializable Intent extra, and its url
 * picks the page that gets loaded.
 */
package io.simi.top.model;

import io.simi.model.TemplateModel;

/**
 * One question of the Guokr ask list.
 */
public class GuokrModel extends TemplateModel {
    private String title;
    private String url;
    private String content;
    private String label;

    public GuokrModel(String title, String url, String content, String label) {
        this.title = title;
        this.url = url;
        this.content = content;
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getLabel() {
        return label;
    }
}
