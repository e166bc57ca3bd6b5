/*
 * Models a one-cart response mapped through the @SerializedName keys. The top-level object holds
 * status and msg strings and a result wrapper. That wrapper holds a single cart, the cart holds a
 * list of line items, and each line item holds a list of images. Data is reached downward through
 * getters: getResult().getCart().getCart_item_id() yields the items, and each item's
 * getImage_arr() yields its images. All values, including amounts, counts, dates and flags, are
 * kept as strings, so arithmetic or comparison needs the caller to parse them first. Every method
 * is a plain getter or setter, and nothing here validates or derives a value.
 */
package com.obbelia.entity.bas.SignatureReviewCart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SignatureReviewCartResp implements Serializable {
    private String status;
    private String msg;
    /**
     * Left null when the response has no result key, so a chain such as getResult().getCart()
     * needs a null check at each step.
     */
    private SigCartList result;

    public SigCartList getResult() {
        return result;
    }

    public void setResult(SigCartList result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * This is a non-static inner class, so building one by hand needs an enclosing instance, as in
     * resp.new SigCartList(). Each instance keeps a reference to that outer object, and Java
     * serialization writes the outer object out with it.
     */
    public class SigCartList implements Serializable {
        /**
         * The wrapper holds one cart object rather than a list, so a response describes at most
         * one cart.
         */
        @SerializedName("cart")
        private SigCartItem cart;

        public SigCartItem getCart() {
            return cart;
        }

        public void setCart(SigCartItem cart) {
            this.cart = cart;
        }
    }

    /**
     * Holds cart-level values for one cart and, like the other inner classes, needs an enclosing
     * SignatureReviewCartResp when created by hand. The annotations keep each JSON key fixed even
     * if a Java field is renamed.
     */
    public class SigCartItem implements Serializable {

        @SerializedName("cart_id")
        private String cart_id;
        @SerializedName("user_id")
        private String user_id;
        @SerializedName("user_ip_address")
        private String user_ip_address;
        /**
         * This is a string count, and nothing here checks it against the length of the
         * cart_item_id list, so code needing both must read them separately.
         */
        @SerializedName("number_of_items")
        private String number_of_items;
        @SerializedName("cart_type")
        private String cart_type;
        @SerializedName("converted_order_id")
        private String converted_order_id;
        @SerializedName("converted_order_date")
        private String converted_order_date;
        @SerializedName("promo_id")
        private String promo_id;
        /**
         * gross_amount, discount_amount and net_amount are independent strings, and no method
         * derives net from gross minus discount. For example, a gross of "20.00" and a discount of
         * "5.00" reach callers exactly as sent, next to whatever net_amount arrived with them.
         */
        @SerializedName("gross_amount")
        private String gross_amount;
        @SerializedName("discount_amount")
        private String discount_amount;
        @SerializedName("net_amount")
        private String net_amount;
        @SerializedName("created_date")
        private String created_date;
        @SerializedName("last_updated_date")
        private String last_updated_date;
        /**
         * At cart level the key cart_item_id maps to a list of line items, while inside each line
         * item and each image the same key is a single string id. Changing either type changes how
         * that key is read at its level. If the key is absent, the list stays null rather than
         * empty.
         */
        @SerializedName("cart_item_id")
        private ArrayList<SigCartItemList> cart_item_id;

        public ArrayList<SigCartItemList> getCart_item_id() {
            return cart_item_id;
        }

        public void setCart_item_id(ArrayList<SigCartItemList> cart_item_id) {
            this.cart_item_id = cart_item_id;
        }

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_ip_address() {
            return user_ip_address;
        }

        public void setUser_ip_address(String user_ip_address) {
            this.user_ip_address = user_ip_address;
        }

        public String getNumber_of_items() {
            return number_of_items;
        }

        public void setNumber_of_items(String number_of_items) {
            this.number_of_items = number_of_items;
        }

        public String getCart_type() {
            return cart_type;
        }

        public void setCart_type(String cart_type) {
            this.cart_type = cart_type;
        }

        public String getConverted_order_id() {
            return converted_order_id;
        }

        public void setConverted_order_id(String converted_order_id) {
            this.converted_order_id = converted_order_id;
        }

        public String getConverted_order_date() {
            return converted_order_date;
        }

        public void setConverted_order_date(String converted_order_date) {
            this.converted_order_date = converted_order_date;
        }

        public String getPromo_id() {
            return promo_id;
        }

        public void setPromo_id(String promo_id) {
            this.promo_id = promo_id;
        }

        public String getGross_amount() {
            return gross_amount;
        }

        public void setGross_amount(String gross_amount) {
            this.gross_amount = gross_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public String getNet_amount() {
            return net_amount;
        }

        public void setNet_amount(String net_amount) {
            this.net_amount = net_amount;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getLast_updated_date() {
            return last_updated_date;
        }

        public void setLast_updated_date(String last_updated_date) {
            this.last_updated_date = last_updated_date;
        }
    }

    /**
     * Holds one line item of the cart. It carries its own copies of cart_id and user_id, a single
     * image_url and image_thumb_url pair, and the full image list.
     */
    public class SigCartItemList implements Serializable {

        @SerializedName("cart_id")
        private String cart_id;
        @SerializedName("cart_item_id")
        private String cart_item_id;
        @SerializedName("item_description")
        private String item_description;
        @SerializedName("ebay_link")
        private String ebay_link;
        /**
         * images_count is text and is never compared with the size of image_arr.
         */
        @SerializedName("images_count")
        private String images_count;
        @SerializedName("user_comments")
        private String user_comments;
        /**
         * is_deleted and is_test are strings rather than booleans, so any check must compare their
         * text.
         */
        @SerializedName("is_deleted")
        private String is_deleted;
        @SerializedName("is_test")
        private String is_test;
        /**
         * These two URLs are fields separate from the ones in each ImageArray entry, and nothing
         * here keeps them matched to the primary image.
         */
        @SerializedName("image_url")
        private String image_url;
        @SerializedName("user_id")
        private String user_id;
        @SerializedName("amount")
        private String amount;
        /**
         * Left null when the key is missing, so loops over it need a null check.
         */
        @SerializedName("image_arr")
        private ArrayList<ImageArray> image_arr;
        @SerializedName("image_thumb_url")
        private String image_thumb_url;

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public String getCart_item_id() {
            return cart_item_id;
        }

        public void setCart_item_id(String cart_item_id) {
            this.cart_item_id = cart_item_id;
        }

        public String getItem_description() {
            return item_description;
        }

        public void setItem_description(String item_description) {
            this.item_description = item_description;
        }

        public String getEbay_link() {
            return ebay_link;
        }

        public void setEbay_link(String ebay_link) {
            this.ebay_link = ebay_link;
        }

        public String getImages_count() {
            return images_count;
        }

        public void setImages_count(String images_count) {
            this.images_count = images_count;
        }

        public String getUser_comments() {
            return user_comments;
        }

        public void setUser_comments(String user_comments) {
            this.user_comments = user_comments;
        }

        public String getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(String is_deleted) {
            this.is_deleted = is_deleted;
        }

        public String getIs_test() {
            return is_test;
        }

        public void setIs_test(String is_test) {
            this.is_test = is_test;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getImage_thumb_url() {
            return image_thumb_url;
        }

        public void setImage_thumb_url(String image_thumb_url) {
            this.image_thumb_url = image_thumb_url;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public ArrayList<ImageArray> getImage_arr() {
            return image_arr;
        }

        public void setImage_arr(ArrayList<ImageArray> image_arr) {
            this.image_arr = image_arr;
        }
    }

    /**
     * Holds one image of a line item, and its cart_item_id string links it back to its parent
     * item. is_primary is a string flag, and nothing here selects a primary image, so callers must
     * compare its text.
     */
    public class ImageArray implements Serializable {

        @SerializedName("image_id")
        private String image_id;
        @SerializedName("cart_item_id")
        private String cart_item_id;
        @SerializedName("is_primary")
        private String is_primary;
        @SerializedName("image_url")
        private String image_url;
        @SerializedName("image_thumb_url")
        private String image_thumb_url;

        public String getImage_id() {
            return image_id;
        }

        public void setImage_id(String image_id) {
            this.image_id = image_id;
        }

        public String getCart_item_id() {
            return cart_item_id;
        }

        public void setCart_item_id(String cart_item_id) {
            this.cart_item_id = cart_item_id;
        }

        public String getIs_primary() {
            return is_primary;
        }

        public void setIs_primary(String is_primary) {
            this.is_primary = is_primary;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getImage_thumb_url() {
            return image_thumb_url;
        }

        public void setImage_thumb_url(String image_thumb_url) {
            this.image_thumb_url = image_thumb_url;
        }
    }
}
