/*
 * Gson binding model for a storefront feedback response: an envelope of status, msg and an
 * MP_FeedbackList, which holds the storefront's name and id, a total count and a next-page value,
 * all as strings, plus a list of Mp_Storefrontfeedback entries. Each entry carries a username, a
 * comment, five rating strings, an order id and a creation value. Fields are filled by their
 * @SerializedName keys and read through the getters, with no logic in between.
 */
package com.obbelia.entity.mpstorefront;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Without a declared serialVersionUID, any field change alters the computed one and breaks reading
 * instances serialized earlier.
 */
@SuppressWarnings("serial")
public class MP_feedbackListModel implements Serializable{
	@SerializedName("result")
    public MP_FeedbackList result;
    /**
     * Null when the key is absent, so unboxing it directly in a condition throws
     * NullPointerException.
     */
    @SerializedName("status")
    public Boolean status;
    @SerializedName("msg")
    public String msg;

    public MP_FeedbackList getResult() {
        return result;
    }

    public void setResult(MP_FeedbackList result) {
        this.result = result;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }



    /**
     * Non-static inner class, so Java serialization of it also writes its enclosing
     * MP_feedbackListModel.
     */
    public  class MP_FeedbackList implements Serializable{
        /**
         * Null rather than empty when the key is missing; the getter returns this live list, not a
         * copy.
         */
        @SerializedName("storefront_feedbacks")
        public ArrayList<Mp_Storefrontfeedback> storefront_feedbacks;
        /**
         * A string count: Integer.parseInt("25") gives 25, and a null value throws
         * NumberFormatException.
         */
        @SerializedName("total_feedback_count")
        public String total_feedback_count;
        /**
         * The annotation, not the field name, sets the JSON key, so the field can be renamed
         * freely but the "nexpage" text must match the server's key exactly.
         */
        @SerializedName("nexpage")
        public String nexpage;
        @SerializedName("storefront_name")
        public String storefront_name;

        @SerializedName("storefront_id")
        public String storefront_id;

        public String getStorefront_name() {
            return storefront_name;
        }

        public void setStorefront_name(String storefront_name) {
            this.storefront_name = storefront_name;
        }

        public String getStorefront_id() {
            return storefront_id;
        }

        public void setStorefront_id(String storefront_id) {
            this.storefront_id = storefront_id;
        }

        public ArrayList<Mp_Storefrontfeedback> getStorefront_feedbacks() {
            return storefront_feedbacks;
        }

        public void setStorefront_feedbacks(ArrayList<Mp_Storefrontfeedback> storefront_feedbacks) {
            this.storefront_feedbacks = storefront_feedbacks;
        }

        public String getTotal_feedback_count() {
            return total_feedback_count;
        }

        public void setTotal_feedback_count(String total_feedback_count) {
            this.total_feedback_count = total_feedback_count;
        }

        public String getNexpage() {
            return nexpage;
        }

        public void setNexpage(String nexpage) {
            this.nexpage = nexpage;
        }
    }

    /**
     * One review entry; every rating is a string, so averaging needs parsing, e.g. "4" and "5"
     * parse to 4 and 5 for a mean of 4.5.
     */
    public  class Mp_Storefrontfeedback implements Serializable{
        @SerializedName("username")
        public String username;
        @SerializedName("comment")
        public String comment;
        @SerializedName("rating_overall")
        public String rating_overall;
        /**
         * Gson matches this key character for character; editing the annotation text stops the
         * value from being filled and leaves it null.
         */
        @SerializedName("rating_communcation")
        public String rating_communcation;
        @SerializedName("rating_description")
        public String rating_description;
        @SerializedName("rating_shipping")
        public String rating_shipping;
        @SerializedName("rating_value")
        public String rating_value;
        @SerializedName("order_id")
        public String order_id;
        /**
         * The creation value is stored as raw text in whatever format the server sends; nothing
         * here parses or checks it.
         */
        @SerializedName("created")
        public String created;

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getRating_overall() {
            return rating_overall;
        }

        public void setRating_overall(String rating_overall) {
            this.rating_overall = rating_overall;
        }

        public String getRating_communcation() {
            return rating_communcation;
        }

        public void setRating_communcation(String rating_communcation) {
            this.rating_communcation = rating_communcation;
        }

        public String getRating_description() {
            return rating_description;
        }

        public void setRating_description(String rating_description) {
            this.rating_description = rating_description;
        }

        public String getRating_shipping() {
            return rating_shipping;
        }

        public void setRating_shipping(String rating_shipping) {
            this.rating_shipping = rating_shipping;
        }

        public String getRating_value() {
            return rating_value;
        }

        public void setRating_value(String rating_value) {
            this.rating_value = rating_value;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
