/*
 * Holds one shipping option for a shopping cart item, bound by Gson through the annotated keys,
 * with a getter and setter for each field. Unlike the other marketplace models it does not
 * implement Serializable, so Java serialization of an instance throws NotSerializableException.
 */
package com.obbelia.entity.marketplace;

import com.google.gson.annotations.SerializedName;

public class MP_Shipping_Spinner {

    @SerializedName("shopping_cart_item_id")
    public String shopping_cart_item_id;

    /**
     * shipping_total and shipping_show are separate strings, and nothing here derives one from the
     * other.
     */
    @SerializedName("shipping_total")
    public String shipping_total;

    @SerializedName("shipping_show")
    public String shipping_show;

    @SerializedName("shipping_method")
    public String shipping_method;

    /**
     * The method id, method name and carrier are stored side by side, and no link between them is
     * enforced here.
     */
    @SerializedName("shipping_method_id")
    public String shipping_method_id;

    @SerializedName("shipping_carrier")
    public String shipping_carrier;

    public String getShipping_method_id() {
        return shipping_method_id;
    }

    public void setShipping_method_id(String shipping_method_id) {
        this.shipping_method_id = shipping_method_id;
    }

    public String getShipping_carrier() {
        return shipping_carrier;
    }

    public void setShipping_carrier(String shipping_carrier) {
        this.shipping_carrier = shipping_carrier;
    }

    public String getShipping_method() {
        return shipping_method;
    }

    public void setShipping_method(String shipping_method) {
        this.shipping_method = shipping_method;
    }

    public String getShipping_show() {
        return shipping_show;
    }

    public void setShipping_show(String shipping_show) {
        this.shipping_show = shipping_show;
    }

    public String getShopping_cart_item_id() {
        return shopping_cart_item_id;
    }

    public void setShopping_cart_item_id(String shopping_cart_item_id) {
        this.shopping_cart_item_id = shopping_cart_item_id;
    }

    public String getShipping_total() {
        return shipping_total;
    }

    public void setShipping_total(String shipping_total) {
        this.shipping_total = shipping_total;
    }
}
