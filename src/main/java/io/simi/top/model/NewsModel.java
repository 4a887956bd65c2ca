/*
 * Holds one decoded news-content response as three fields (an int ret, a content object and a list
 * of attribute image models), each read and replaced through its own getter and setter; the
 * content endpoint in Api returns it.
 */
package io.simi.top.model;

import io.simi.model.TemplateModel;

import java.util.List;

public class NewsModel extends TemplateModel {
    private int ret;
    private NewsContentModel content;
    /**
     * The converter in this document turns the response's attribute object into a JSON array so
     * Gson can fill this List.
     */
    private List<NewsAttributeImageModel> attribute;

    public NewsModel(int ret, NewsContentModel content, List<NewsAttributeImageModel> attribute) {
        this.ret = ret;
        this.content = content;
        this.attribute = attribute;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public NewsContentModel getContent() {
        return content;
    }

    public void setContent(NewsContentModel content) {
        this.content = content;
    }

    public List<NewsAttributeImageModel> getAttribute() {
        return attribute;
    }

    public void setAttribute(List<NewsAttributeImageModel> attribute) {
        this.attribute = attribute;
    }
}
