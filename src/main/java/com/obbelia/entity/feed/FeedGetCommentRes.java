/*
 * Models a feed-comments response read through Gson, made of a boolean status, a message and a
 * result. The result holds one feed entry under feed_details and a list of entries under
 * feed_comments. Both use the same nested type, so the feed entry and each comment carry the same
 * set of fields, from ids and counts to full name and avatar. The nested types are static, so they
 * can be created without an outer instance. Their getters keep the snake_case JSON spelling, while
 * @SerializedName ties the JSON keys to the camelCase fields.
 */
package com.obbelia.entity.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeedGetCommentRes implements Serializable{

 /**
  * Unlike the cart responses, status here is a boolean, read through getStatus rather than
  * isStatus, and a missing key leaves it false.
  */
 private boolean status;private String msg;private FeedGetCommentsReqResponse result;public FeedGetCommentsReqResponse getResult(){return result;}public void setResult(FeedGetCommentsReqResponse result){this.result=result;}public String getMsg(){return msg;}public void setMsg(String msg){this.msg=msg;}public boolean getStatus(){return status;}public void setStatus(boolean status){this.status=status;}


public static class FeedGetCommentsReqResponse implements Serializable{

    /**
     * Keys are read into camelCase fields, but the accessors keep the JSON spelling, such as
     * getFeed_details, so renaming a field changes neither the key nor the getter name.
     */
    @SerializedName("feed_details")
    private FeedGetComments_Feed feedDetails;@SerializedName("feed_comments")
    private List<FeedGetComments_Feed> feedComments;public List<FeedGetComments_Feed> getFeed_comments(){return feedComments;}public void setFeed_comments(List<FeedGetComments_Feed> feedComments){this.feedComments=feedComments;}public FeedGetComments_Feed getFeed_details(){return feedDetails;}public void setFeed_details(FeedGetComments_Feed feedDetails){this.feedDetails=feedDetails;}
}




public static class FeedGetComments_Feed implements Serializable{

        @SerializedName("img_url")
        private String imgUrl;

        @SerializedName("feed_id")
        private String feedId;

        @SerializedName("is_edited")
        private String isEdited;

        @SerializedName("has_avatar")
        private String hasAvatar;

    @SerializedName("user_id")
    private String userId;

    private String comments;

    private String created;

        @SerializedName("like_count")
        private String likeCount;

    private String updated;

    @SerializedName("comment_count")
    private String commentCount;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("username")
    private String userName;

    private String avatar;

    @SerializedName("comment_id")
    private String commentId;

    @SerializedName("is_liked")
    private String isLiked;@SerializedName("share_count")
    private String shareCount;private int colorInt;public int getColorInt(){return colorInt;}public void setColorInt(int colorInt){this.colorInt=colorInt;}public String getComment_count(){return commentCount;}public void setComment_count(String comment_count){this.commentCount=comment_count;}public String getImg_url(){return imgUrl;}public void setImg_url(String img_url){this.imgUrl=img_url;}public String getShare_count(){return shareCount;}public void setShare_count(String share_count){this.shareCount=share_count;}public String getIs_edited(){return isEdited;}public void setIs_edited(String is_edited){this.isEdited=is_edited;}public String getAvatar(){return avatar;}public void setAvatar(String avatar){this.avatar=avatar;}public String getFeed_id(){return feedId;}public void setFeed_id(String feed_id){this.feedId=feed_id;}public String getIs_liked(){return isLiked;}public void setIs_liked(String is_liked){this.isLiked=is_liked;}public String getUsername(){return userName;}public void setUsername(String username){this.userName=username;}public String getUpdated(){return updated;}public void setUpdated(String updated){this.updated=updated;}public String getCreated(){return created;}public void setCreated(String created){this.created=created;}public String getLike_count(){return likeCount;}public void setLike_count(String like_count){this.likeCount=like_count;}public String getHas_avatar(){return hasAvatar;}public void setHas_avatar(String has_avatar){this.hasAvatar=has_avatar;}public String getUser_id(){return userId;}public void setUser_id(String user_id){this.userId=user_id;}public String getComments(){return comments;}public void setComments(String comments){this.comments=comments;}public String getComment_id(){return commentId;}public void setComment_id(String comment_id){this.commentId=comment_id;}public String getFull_name(){return fullName;}public void setFull_name(String full_name){this.fullName=full_name;}
}}
