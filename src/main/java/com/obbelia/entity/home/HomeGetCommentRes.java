package com.obbelia.entity.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson response listing the comments of a card (get_beckett_feed_comment): status is a boolean,
 * and the comments are in result.item_comments.
 */
public class HomeGetCommentRes implements Serializable {
    @SerializedName("status")
    private boolean status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("result")
    private HomeGetCommentResult result;

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public HomeGetCommentResult getResult() {
        return result;
    }

    /**
     * The result part: the comments, oldest first as the server sends them.
     */
    public static class HomeGetCommentResult implements Serializable {
        @SerializedName("item_comments")
        private List<HomeGetCommentsItem> item_comments;

        public List<HomeGetCommentsItem> getItem_comments() {
            return item_comments;
        }
    }

    /**
     * One comment: who wrote it, when, the text and the writer's avatar. colorInt is the row
     * background the screen picks (0 for none); it is not part of the response.
     */
    public static class HomeGetCommentsItem implements Serializable {
        @SerializedName("username")
        private String username;

        @SerializedName("created")
        private String created;

        @SerializedName("comments")
        private String comments;

        @SerializedName("avatar")
        private String avatar;

        public int colorInt;

        public String getUsername() {
            return username;
        }

        public String getCreated() {
            return created;
        }

        public String getComments() {
            return comments;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
