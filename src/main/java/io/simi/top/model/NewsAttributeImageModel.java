package io.simi.top.model;

import io.simi.model.TemplateModel;

/**
 * One IMG_n entry of an article's attribute.
 */
public class NewsAttributeImageModel extends TemplateModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
