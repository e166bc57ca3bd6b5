/*
 * Holds one order as plain text data: an Order header with buyer, billing, shipping, payment and
 * two sets of totals, plus a list of per-storefront entries, each with its own totals, fees,
 * shipment and refund state and a list of line items. No method computes or checks anything. Each
 * getter returns the stored field and each setter replaces it, so any amount, quantity or date
 * must be parsed by the caller. Order is a static nested class and can be built alone.
 * MPOrderStoreFronts and OrderStorefrontItems are inner classes, so creating either needs an
 * enclosing MPUserOrderStorefrontItems instance.
 */
package com.obbelia.entity.marketplace;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Top-level container pairing the order header with its storefront breakdown. Both references
 * start null until set, and nothing here keeps the storefront list consistent with the header
 * totals.
 */
public class MPUserOrderStorefrontItems implements Serializable {

    /**
     * Order header. It is null until setOrder is called, so readers must check it before
     * dereferencing.
     */
    private Order order;
    /**
     * Per-storefront sections of the order. The list object handed to the setter is stored as is,
     * so later changes the caller makes to that list show through the getter.
     */
    private ArrayList<MPOrderStoreFronts> order_storefronts;

    /**
     * Returns the stored list itself rather than a copy, so edits by the caller change this
     * object's state. The result is null when no list was ever set.
     */
    public ArrayList<MPOrderStoreFronts> getOrder_storefronts() {
        return order_storefronts;
    }

    /**
     * Replaces the reference wholesale. Passing null clears it, and an empty list stays distinct
     * from null for callers that test either case.
     */
    public void setOrder_storefronts(ArrayList<MPOrderStoreFronts> order_storefronts) {
        this.order_storefronts = order_storefronts;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Static nested, so it holds no link to an enclosing container and can be created and
     * serialized on its own. Amounts, dates and ids are all kept as text, so no rounding happens
     * here and a blank or non-numeric value passes through unchanged.
     */
    public static class Order implements Serializable {
        /**
         * Billing and shipping addresses are separate field sets, and nothing copies one to the
         * other when only one is filled in. first_name and last_name sit apart from both sets.
         */
        private String billing_firstname;
        private String shipping_state;
        /**
         * Kept as text only; the class checks neither its length nor that it holds digits.
         */
        private String payment_method_cc_last_four;
        private String shipping_phone;
        private String shipping_city;
        private String billing_zipcode;
        /**
         * Creation time as text in whatever format the source supplies. No parsing or time zone
         * handling happens in this class.
         */
        private String created;
        private String first_name;
        /**
         * Plain amounts kept alongside the grand_ amounts below. This class does not relate or sum
         * them, so a caller choosing which set to show must pick one explicitly.
         */
        private String subtotal;
        private String refunded_amount;
        private String billing_lastname;
        private String total;
        private String billing_street_2;
        private String shipping;
        private String shipping_zipcode;
        /**
         * Stored independently of parent_order_id. Nothing here links the two or checks that they
         * differ.
         */
        private String order_id;
        private String billing_street_1;
        private String shipping_lastname;
        private String shipping_firstname;
        private String billing_city;
        /**
         * The grand_ group is a second set of totals beside subtotal, shipping, tax and total, and
         * none is derived from the others. For example, setting grand_subtotal to "10.00" and
         * grand_shipping to "2.50" leaves grand_total at whatever value it held before.
         */
        private String grand_subtotal;
        private String grand_shipping;
        private String grand_tax;
        private String grand_discount;
        private String grand_total;
        private String shipping_street_1;
        private String shipping_street_2;
        private String parent_order_id;
        private String billing_state;
        private String payment_method_type;
        /**
         * Approval state as free text; no set of allowed values is enforced.
         */
        private String approval;
        private String last_name;
        private String shipping_country;
        private String tax;
        private String billing_country;

        /**
         * Returns null until the matching setter runs; no default such as zero is supplied.
         */
        public String getGrand_subtotal() {
            return grand_subtotal;
        }

        public void setGrand_subtotal(String grand_subtotal) {
            this.grand_subtotal = grand_subtotal;
        }

        public String getGrand_shipping() {
            return grand_shipping;
        }

        public void setGrand_shipping(String grand_shipping) {
            this.grand_shipping = grand_shipping;
        }

        public String getGrand_tax() {
            return grand_tax;
        }

        public void setGrand_tax(String grand_tax) {
            this.grand_tax = grand_tax;
        }

        public String getGrand_discount() {
            return grand_discount;
        }

        public void setGrand_discount(String grand_discount) {
            this.grand_discount = grand_discount;
        }

        public String getGrand_total() {
            return grand_total;
        }

        public void setGrand_total(String grand_total) {
            this.grand_total = grand_total;
        }

        public String getApproval() {
            return approval;
        }

        public void setApproval(String approval) {
            this.approval = approval;
        }

        public String getPayment_method_type() {
            return payment_method_type;
        }

        public void setPayment_method_type(String payment_method_type) {
            this.payment_method_type = payment_method_type;
        }

        public String getShipping_state() {
            return shipping_state;
        }

        public void setShipping_state(String shipping_state) {
            this.shipping_state = shipping_state;
        }

        public String getShipping_city() {
            return shipping_city;
        }

        public void setShipping_city(String shipping_city) {
            this.shipping_city = shipping_city;
        }

        public String getShipping_phone() {
            return shipping_phone;
        }

        public void setShipping_phone(String shipping_phone) {
            this.shipping_phone = shipping_phone;
        }

        /**
         * Returns the order-level total text, which has no tie to grand_total; the two can
         * disagree if the source sends different values.
         */
        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getShipping() {
            return shipping;
        }

        public void setShipping(String shipping) {
            this.shipping = shipping;
        }

        public String getBilling_state() {
            return billing_state;
        }

        public void setBilling_state(String billing_state) {
            this.billing_state = billing_state;
        }

        public String getShipping_street_2() {
            return shipping_street_2;
        }

        public void setShipping_street_2(String shipping_street_2) {
            this.shipping_street_2 = shipping_street_2;
        }

        public String getShipping_street_1() {
            return shipping_street_1;
        }

        public void setShipping_street_1(String shipping_street_1) {
            this.shipping_street_1 = shipping_street_1;
        }

        /**
         * Null for an order whose source gave no parent id. Callers cannot tell "no parent" apart
         * from "never set".
         */
        public String getParent_order_id() {
            return parent_order_id;
        }

        public void setParent_order_id(String parent_order_id) {
            this.parent_order_id = parent_order_id;
        }

        public String getShipping_firstname() {
            return shipping_firstname;
        }

        public void setShipping_firstname(String shipping_firstname) {
            this.shipping_firstname = shipping_firstname;
        }

        public String getFirst_name() {
            return first_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public String getShipping_lastname() {
            return shipping_lastname;
        }

        public void setShipping_lastname(String shipping_lastname) {
            this.shipping_lastname = shipping_lastname;
        }

        public String getShipping_zipcode() {
            return shipping_zipcode;
        }

        public void setShipping_zipcode(String shipping_zipcode) {
            this.shipping_zipcode = shipping_zipcode;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getBilling_country() {
            return billing_country;
        }

        public void setBilling_country(String billing_country) {
            this.billing_country = billing_country;
        }

        public String getLast_name() {
            return last_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public String getBilling_lastname() {
            return billing_lastname;
        }

        public void setBilling_lastname(String billing_lastname) {
            this.billing_lastname = billing_lastname;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getBilling_zipcode() {
            return billing_zipcode;
        }

        public void setBilling_zipcode(String billing_zipcode) {
            this.billing_zipcode = billing_zipcode;
        }

        /**
         * Refund total for the whole order as text. It is not subtracted from total or
         * grand_total, so a net amount must be computed by the caller after parsing both.
         */
        public String getRefunded_amount() {
            return refunded_amount;
        }

        public void setRefunded_amount(String refunded_amount) {
            this.refunded_amount = refunded_amount;
        }

        public String getBilling_city() {
            return billing_city;
        }

        public void setBilling_city(String billing_city) {
            this.billing_city = billing_city;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public String getBilling_street_2() {
            return billing_street_2;
        }

        public void setBilling_street_2(String billing_street_2) {
            this.billing_street_2 = billing_street_2;
        }

        /**
         * Returns the stored text exactly as it was set, with no masking or formatting applied
         * here.
         */
        public String getPayment_method_cc_last_four() {
            return payment_method_cc_last_four;
        }

        public void setPayment_method_cc_last_four(String payment_method_cc_last_four) {
            this.payment_method_cc_last_four = payment_method_cc_last_four;
        }

        public String getBilling_firstname() {
            return billing_firstname;
        }

        public void setBilling_firstname(String billing_firstname) {
            this.billing_firstname = billing_firstname;
        }

        public String getBilling_street_1() {
            return billing_street_1;
        }

        public void setBilling_street_1(String billing_street_1) {
            this.billing_street_1 = billing_street_1;
        }

        /**
         * Identifier as text, so comparisons between orders must use equals rather than numeric
         * order.
         */
        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getShipping_country() {
            return shipping_country;
        }

        public void setShipping_country(String shipping_country) {
            this.shipping_country = shipping_country;
        }
    }

    /**
     * Inner (non-static) class, so constructing it needs an enclosing object, as in outer.new
     * MPOrderStoreFronts(). Each instance keeps a hidden reference to that outer object, and Java
     * serialization writes the outer object out with it. One entry covers one storefront's share
     * of the order.
     */
    public class MPOrderStoreFronts implements Serializable {
        private String subtotal;
        private String total;
        /**
         * tax, tax_rate, tax_shipping and tax_refunded are independent strings. No tax is computed
         * from tax_rate here.
         */
        private String tax_shipping;
        private String zipcode;
        private String offer_id;
        private String tax_rate;
        private String shipping_carrier;
        private String tax;
        /**
         * The processing fee and the transaction fee are stored separately. Neither is added into
         * total by this class.
         */
        private String credit_card_processing_fee;
        private String shipping_total;
        private String storefront_name;
        private String promo_discount;
        private String approval_message;
        /**
         * Kept as a separate text value next to shipping_weight; nothing subtracts or compares
         * them here.
         */
        private String shipping_weight_subtracted;
        private String storefront_id;
        private String shipping_method;
        private String tax_refunded;
        private String shipping_method_id;
        private String total_refunded;
        /**
         * shipped and shipped_date are set separately, so one can be present while the other is
         * null.
         */
        private String shipped_date;
        private String shipping_weight;
        /**
         * Flag held as text rather than boolean, so each caller decides which strings count as
         * set.
         */
        private String new_orders_flag;
        private String credit_card_transaction_fee;
        private String shipped;
        private String shipping_tracking_number;
        private String quantity_refunded;
        private String shipping_refunded;
        /**
         * Kept apart from total_refunded, tax_refunded and shipping_refunded. No sum across these
         * refund fields is stored or checked.
         */
        private String refund_amount;
        /**
         * Line items for this storefront. The same reference rules apply as for the outer list,
         * and the field is null until set.
         */
        private ArrayList<OrderStorefrontItems> order_storefront_items;

        /**
         * Accessor for subtotal_without_discount, a field declared further down. Java fields are
         * visible throughout their class, so that position has no effect.
         */
        public String getSubtotal_without_discount() {
            return subtotal_without_discount;
        }

        public void setSubtotal_without_discount(String subtotal_without_discount) {
            this.subtotal_without_discount = subtotal_without_discount;
        }

        /**
         * Pre-discount subtotal as text, not tied to subtotal or promo_discount. For example,
         * subtotal "8.00" and promo_discount "2.00" do not make this "10.00" unless a caller sets
         * it.
         */
        private String subtotal_without_discount;

        public String getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public String getQuantity_refunded() {
            return quantity_refunded;
        }

        public void setQuantity_refunded(String quantity_refunded) {
            this.quantity_refunded = quantity_refunded;
        }

        public String getApproval_message() {
            return approval_message;
        }

        public void setApproval_message(String approval_message) {
            this.approval_message = approval_message;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        /**
         * Returns the storefront-level promo discount text. It has no tie to the promo_discount
         * values on the individual items.
         */
        public String getPromo_discount() {
            return promo_discount;
        }

        public void setPromo_discount(String promo_discount) {
            this.promo_discount = promo_discount;
        }

        public String getStorefront_name() {
            return storefront_name;
        }

        public void setStorefront_name(String storefront_name) {
            this.storefront_name = storefront_name;
        }

        public String getShipping_total() {
            return shipping_total;
        }

        public void setShipping_total(String shipping_total) {
            this.shipping_total = shipping_total;
        }

        public String getShipping_refunded() {
            return shipping_refunded;
        }

        public void setShipping_refunded(String shipping_refunded) {
            this.shipping_refunded = shipping_refunded;
        }

        public String getCredit_card_processing_fee() {
            return credit_card_processing_fee;
        }

        public void setCredit_card_processing_fee(String credit_card_processing_fee) {
            this.credit_card_processing_fee = credit_card_processing_fee;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getShipping_carrier() {
            return shipping_carrier;
        }

        public void setShipping_carrier(String shipping_carrier) {
            this.shipping_carrier = shipping_carrier;
        }

        public String getTax_refunded() {
            return tax_refunded;
        }

        public void setTax_refunded(String tax_refunded) {
            this.tax_refunded = tax_refunded;
        }

        public String getTax_rate() {
            return tax_rate;
        }

        public void setTax_rate(String tax_rate) {
            this.tax_rate = tax_rate;
        }

        public String getOffer_id() {
            return offer_id;
        }

        public void setOffer_id(String offer_id) {
            this.offer_id = offer_id;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public String getTax_shipping() {
            return tax_shipping;
        }

        public void setTax_shipping(String tax_shipping) {
            this.tax_shipping = tax_shipping;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Returns the shipped state as raw text. Combine it with getShipped_date only after
         * checking each for null.
         */
        public String getShipped() {
            return shipped;
        }

        public void setShipped(String shipped) {
            this.shipped = shipped;
        }

        public String getShipping_weight_subtracted() {
            return shipping_weight_subtracted;
        }

        public void setShipping_weight_subtracted(String shipping_weight_subtracted) {
            this.shipping_weight_subtracted = shipping_weight_subtracted;
        }

        public String getStorefront_id() {
            return storefront_id;
        }

        public void setStorefront_id(String storefront_id) {
            this.storefront_id = storefront_id;
        }

        public String getShipping_method() {
            return shipping_method;
        }

        public void setShipping_method(String shipping_method) {
            this.shipping_method = shipping_method;
        }

        public String getTotal_refunded() {
            return total_refunded;
        }

        public void setTotal_refunded(String total_refunded) {
            this.total_refunded = total_refunded;
        }

        public String getShipped_date() {
            return shipped_date;
        }

        public void setShipped_date(String shipped_date) {
            this.shipped_date = shipped_date;
        }

        public String getShipping_weight() {
            return shipping_weight;
        }

        public void setShipping_weight(String shipping_weight) {
            this.shipping_weight = shipping_weight;
        }

        public String getNew_orders_flag() {
            return new_orders_flag;
        }

        public void setNew_orders_flag(String new_orders_flag) {
            this.new_orders_flag = new_orders_flag;
        }

        public String getCredit_card_transaction_fee() {
            return credit_card_transaction_fee;
        }

        public void setCredit_card_transaction_fee(String credit_card_transaction_fee) {
            this.credit_card_transaction_fee = credit_card_transaction_fee;
        }

        /**
         * Returns the live list, so adding or removing items through it changes this storefront
         * entry directly.
         */
        public ArrayList<OrderStorefrontItems> getOrder_storefront_items() {
            return order_storefront_items;
        }

        public void setOrder_storefront_items(ArrayList<OrderStorefrontItems> order_storefront_items) {
            this.order_storefront_items = order_storefront_items;
        }


        /**
         * Null until a tracking number is set. The value is not validated against
         * shipping_carrier.
         */
        public String getShipping_tracking_number() {
            return shipping_tracking_number;
        }

        public void setShipping_tracking_number(String shipping_tracking_number) {
            this.shipping_tracking_number = shipping_tracking_number;
        }

        /**
         * Identifier kept next to the shipping_method text. Nothing here keeps the two in step.
         */
        public String getShipping_method_id() {
            return shipping_method_id;
        }

        public void setShipping_method_id(String shipping_method_id) {
            this.shipping_method_id = shipping_method_id;
        }
    }

    /**
     * An inner class of the outermost type, not of MPOrderStoreFronts, so it is created as
     * outer.new OrderStorefrontItems() even when it will sit in a storefront entry's item list.
     * Each instance is one line item with pricing, promo, quantity, refund and subscription data.
     */
    public class OrderStorefrontItems implements Serializable{
        /**
         * Flag as text; no boolean conversion happens here.
         */
        private String is_presale;
        private String custom_sku;
        /**
         * Several price fields coexist (actual_sale_price, sale_price, price,
         * price_before_promo_discount, total), and none is computed from another.
         */
        private String actual_sale_price;
        private String sale_price;
        private String price_before_promo_discount;
        private String sport;
        private String weight;
        private String order_item_id;
        private String description;
        /**
         * Repeats the storefront id on each item. Nothing checks that it matches the storefront_id
         * of the storefront entry whose list holds this item.
         */
        private String storefront_id;
        private String price;
        /**
         * Text, so any arithmetic needs parsing first. For example, quantity "3" and price "4.00"
         * give 12.00 only after both are converted to numbers.
         */
        private String quantity;
        private String condition;
        private String name;
        /**
         * Copied onto each item. It is not checked against the Order header's order_id.
         */
        private String order_id;
        /**
         * promo_id, promo_type, promo_discount and promo_discount_given are independent strings.
         * None is applied to any price field.
         */
        private String promo_id;
        private String discount;
        private String quantity_refunded;
        private String auth_company_id;
        private String item_id;
        private String inventory_item_id;
        private String collection_type_id;
        private String type_id;


        private String no_cards;
        private String category;
        private String item_source;
        private String promo_discount_given;
        private String promo_type;
        private String promo_discount;
        private String total;
        private String short_description;
        /**
         * subscription_id and subscription_option are stored separately. An item can carry either
         * one without the other.
         */
        private String subscription_id;
        private String discount_message;
        private String refund_amount;

        private String subscription_option;
        /**
         * Date as text in whatever format it arrives; no parsing or ordering is done.
         */
        private String expected_fulfillment_date;
        private String referer;

        /**
         * Returns the discount message text, unrelated by code to the discount amount field.
         */
        public String getDiscount_message() {
            return discount_message;
        }

        public void setDiscount_message(String discount_message) {
            this.discount_message = discount_message;
        }

        public String getShort_description() {
            return short_description;
        }

        public void setShort_description(String short_description) {
            this.short_description = short_description;
        }

        public String getReferer() {
            return referer;
        }

        public void setReferer(String referer) {
            this.referer = referer;
        }

        public String getCollection_type_id() {
            return collection_type_id;
        }

        public void setCollection_type_id(String collection_type_id) {
            this.collection_type_id = collection_type_id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getSubscription_id() {
            return subscription_id;
        }

        public void setSubscription_id(String subscription_id) {
            this.subscription_id = subscription_id;
        }

        /**
         * Text like quantity. A caller working out the remaining quantity must parse both values
         * and subtract.
         */
        public String getQuantity_refunded() {
            return quantity_refunded;
        }

        public void setQuantity_refunded(String quantity_refunded) {
            this.quantity_refunded = quantity_refunded;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getInventory_item_id() {
            return inventory_item_id;
        }

        public void setInventory_item_id(String inventory_item_id) {
            this.inventory_item_id = inventory_item_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSubscription_option() {
            return subscription_option;
        }

        public void setSubscription_option(String subscription_option) {
            this.subscription_option = subscription_option;
        }

        public String getPromo_discount_given() {
            return promo_discount_given;
        }

        public void setPromo_discount_given(String promo_discount_given) {
            this.promo_discount_given = promo_discount_given;
        }

        /**
         * Item-level refund amount, separate from the storefront's refund_amount. Nothing sums the
         * items into that field.
         */
        public String getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public String getIs_presale() {
            return is_presale;
        }

        public void setIs_presale(String is_presale) {
            this.is_presale = is_presale;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getActual_sale_price() {
            return actual_sale_price;
        }

        public void setActual_sale_price(String actual_sale_price) {
            this.actual_sale_price = actual_sale_price;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getPrice_before_promo_discount() {
            return price_before_promo_discount;
        }

        public void setPrice_before_promo_discount(String price_before_promo_discount) {
            this.price_before_promo_discount = price_before_promo_discount;
        }

        public String getPromo_id() {
            return promo_id;
        }

        public void setPromo_id(String promo_id) {
            this.promo_id = promo_id;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getOrder_item_id() {
            return order_item_id;
        }

        public void setOrder_item_id(String order_item_id) {
            this.order_item_id = order_item_id;
        }

        public String getCustom_sku() {
            return custom_sku;
        }

        public void setCustom_sku(String custom_sku) {
            this.custom_sku = custom_sku;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getItem_source() {
            return item_source;
        }

        public void setItem_source(String item_source) {
            this.item_source = item_source;
        }

        public String getPromo_type() {
            return promo_type;
        }

        public void setPromo_type(String promo_type) {
            this.promo_type = promo_type;
        }

        public String getStorefront_id() {
            return storefront_id;
        }

        public void setStorefront_id(String storefront_id) {
            this.storefront_id = storefront_id;
        }

        public String getAuth_company_id() {
            return auth_company_id;
        }

        public void setAuth_company_id(String auth_company_id) {
            this.auth_company_id = auth_company_id;
        }

        public String getNo_cards() {
            return no_cards;
        }

        public void setNo_cards(String no_cards) {
            this.no_cards = no_cards;
        }

        /**
         * getName and setName are split by the fulfillment-date accessors; method order has no
         * effect on behavior.
         */
        public String getName() {
            return name;
        }

        public String getExpected_fulfillment_date() {
            return expected_fulfillment_date;
        }

        public void setExpected_fulfillment_date(String expected_fulfillment_date) {
            this.expected_fulfillment_date = expected_fulfillment_date;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getPromo_discount() {
            return promo_discount;
        }

        public void setPromo_discount(String promo_discount) {
            this.promo_discount = promo_discount;
        }

        /**
         * Returns the item's own copy of the order id, which may differ from the header's if the
         * source data does.
         */
        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getSport() {
            return sport;
        }

        public void setSport(String sport) {
            this.sport = sport;
        }
    }
}
