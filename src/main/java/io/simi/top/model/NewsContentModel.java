package io.simi.top.model;

import io.simi.model.TemplateModel;

/**
 * The HTML text of an article; images stand in it as <P><!--IMG_n--></P>.
 */
public class NewsContentModel extends TemplateModel {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
