/*
 * Models a single public-feed post as it is decoded from JSON and then handed between screens.
 * Every wire field is a String, including the counts and the liked flag, so the object carries the
 * server's text unchanged and callers convert it when they need numbers. The card the post is
 * about is a nested OpgSearch row. One extra boolean, selected, sits beside the wire fields with a
 * getter and setter for the screen to flip.
 */
package com.obbelia.entity.feed;

import com.google.gson.annotations.SerializedName;
import com.obbelia.entity.opg.OpgSearch;

import java.io.Serializable;

/**
 * One post of the public feed (result.pub_feeds[], read key by key by PublicFeedFragment): who
 * posted it, its text and image, its counts and whether the user liked it, and the card it is
 * about (item_data) when there is one. selected is the screen's own flag. It is passed to
 * CommentFragment in a bundle, hence Serializable.
 */
public class PublicFeedDataVo implements Serializable {
    @SerializedName("feed_id")
    private String feedId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("username")
    private String userName;

    @SerializedName("email")
    private String email;

    @SerializedName("has_avatar")
    private String hasAvatar;

    @SerializedName("comments")
    private String comments;

    @SerializedName("item_id")
    private String itemId;

    @SerializedName("is_edited")
    private String isEdited;

    @SerializedName("img_url")
    private String imgUrl;

    /**
     * The three counts are text; to bump likeCount after a like, parse it, add one and set the new
     * string back, and expect null when the key was missing.
     */
    @SerializedName("like_count")
    private String likeCount;

    @SerializedName("comment_count")
    private String commentCount;

    @SerializedName("share_count")
    private String shareCount;

    @SerializedName("created")
    private String created;

    @SerializedName("updated")
    private String updated;

    @SerializedName("avatar")
    private String avatar;

    /**
     * Held as the server's string, not a boolean, so compare it as text.
     */
    @SerializedName("is_liked")
    private String isLiked;

    /**
     * Null for posts that carry no item_data, so check it before reading the card's fields.
     */
    @SerializedName("item_data")
    private OpgSearch.OpgSearchResultRows itemData;

    private boolean selected;

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHasAvatar(String hasAvatar) {
        this.hasAvatar = hasAvatar;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setIsEdited(String isEdited) {
        this.isEdited = isEdited;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(String isLiked) {
        this.isLiked = isLiked;
    }

    public OpgSearch.OpgSearchResultRows getItemData() {
        return itemData;
    }

    public void setItemData(OpgSearch.OpgSearchResultRows itemData) {
        this.itemData = itemData;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
