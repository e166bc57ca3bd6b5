package com.obbelia.database;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * One cached news article from "get_beckett_news" (result.news[]), one row an article, stamped
 * with the sort (recent, oldest, popular) it was fetched under.
 */
public class NewsVo extends SugarRecord implements Serializable {

    @SerializedName("guid")
    private String guid;

    @SerializedName("post_title")
    private String postTitle;

    @SerializedName("post_content")
    private String post_content;

    @SerializedName("display_name")
    private String display_name;

    @SerializedName("post_date")
    private String post_date;

    private String filtertype;

    /**
     * Image URL of the article.
     */
    public String getGuid() {
        return guid;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getPost_content() {
        return post_content;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getPost_date() {
        return post_date;
    }

    public String getFiltertype() {
        return filtertype;
    }

    public void setFiltertype(String filtertype) {
        this.filtertype = filtertype;
    }
}
