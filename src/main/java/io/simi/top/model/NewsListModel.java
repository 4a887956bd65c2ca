/*
 * Gson fills these fields by name from the list response. There are no setters, so an item cannot
 * be changed through this class once it is parsed.
 */
package io.simi.top.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One item of the news list API. Sorted newest first by its time, "yyyy-MM-dd HH:mm:ss".
 */
public class NewsListModel implements Comparable<NewsListModel> {
    private String id;
    private String title;
    private String time;
    private String source;
    /**
     * abstract is a Java keyword, so the JSON key is mapped onto description instead.
     */
    @SerializedName("abstract")
    private String description;
    private List<String> thumbnails;
    @SerializedName("articletype")
    private String articleType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getSource() {
        return source;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getThumbnails() {
        return thumbnails;
    }

    public String getArticleType() {
        return articleType;
    }

    @Override
    public int compareTo(NewsListModel another) {
        // Reversing the operands gives descending order. Plain string comparison works because the
        // fixed-width format sorts the same way as the times it holds. For example, with the same
        // day, 09:30:00 against 08:00:00: the later item compares as smaller and sorts first.
        return another.time.compareTo(time);
    }
}
