/*
 * Models a multi-level order summary reply. The top level holds a message, a status code and a
 * status, plus an MPRespResult whose orders list contains Orders entries. Each Orders entry pairs
 * one Order (totals, payment info, and billing and shipping addresses) with a list of
 * MPOrderStoreFronts. Each storefront holds its own totals, refund figures, shipping details and a
 * list of OrderStorefrontItems. No value is computed here: totals at each level are stored
 * independently, and every amount, count and flag is a String that callers must parse.
 */
package com.obbelia.entity.marketplace;

import java.io.Serializable;
import java.util.ArrayList;

public class MPThankyouOrderListResp implements Serializable{


    /**
     * Fields start null, and the setters accept null without any check, so getters may return null
     * at any level.
     */
    private String msg;
    private MPRespResult result;
    private String status_code;
    private String status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored result object, not a copy; callers should null-check it before walking
     * down to the orders.
     */
    public MPRespResult getResult() {
        return result;
    }

    public void setResult(MPRespResult result) {
        // Replaces the whole result; any orders lists that callers already hold keep pointing at
        // the old objects.
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Declared static, unlike the other nested types, so it can be created without an enclosing
     * instance, as in new MPThankyouOrderListResp.Order().
     */
    public static class Order implements Serializable {
        /**
         * The grand_ fields sit beside subtotal, shipping, tax and total, with no code tying them
         * together. To add grand_subtotal "10.00", grand_shipping "2.00" and grand_tax "0.80", a
         * caller must parse each one, and the sum is never checked against grand_total.
         */
        private String grand_subtotal;
        private String grand_shipping;
        private String grand_tax;
        private String grand_discount;
        private String grand_total;
        /**
         * approval and payment_method_type are free text; no allowed set of values is enforced
         * here.
         */
        private String approval;
        private String payment_method_type;
        /**
         * Shipping and billing addresses are separate field groups. Each has a first and last
         * name, two street lines, a city, state, zipcode and country, and shipping also has a
         * phone. Copying one address to the other means setting each field.
         */
        private String shipping_state;
        private String shipping_city;
        private String shipping_phone;
        private String total;
        private String shipping;
        private String billing_state;
        private String shipping_street_2;
        private String shipping_street_1;
        /**
         * parent_order_id links to another order by id only; nothing here resolves or validates
         * it.
         */
        private String parent_order_id;
        private String shipping_firstname;
        /**
         * first_name and last_name are kept apart from the billing and shipping name fields and
         * may differ from them.
         */
        private String first_name;
        private String shipping_lastname;
        private String shipping_zipcode;
        private String billing_country;
        private String last_name;
        private String billing_lastname;
        private String tax;
        private String billing_zipcode;
        private String subtotal;
        /**
         * A single refund string for the whole order; the per-storefront refunds live in
         * MPOrderStoreFronts and are not summed into it.
         */
        private String refunded_amount;
        private String billing_city;
        private String billing_street_2;
        /**
         * Holds whatever string it is given, with no length or digit check.
         */
        private String payment_method_cc_last_four;
        private String billing_firstname;
        private String billing_street_1;
        /**
         * OrderStorefrontItems also carries an order_id, so items can be matched to this order by
         * comparing the two with equals; == would only test reference identity.
         */
        private String order_id;
        private String shipping_country;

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

        /**
         * Returns the stored text. To compare totals numerically, parse them first, because as
         * strings "9.99" sorts after "10.00".
         */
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
         * Returns null until set, and an Order with no id cannot be matched to its items by
         * order_id.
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
     * An inner (non-static) class, so creating one in Java needs an enclosing instance, as in
     * outer.new OrderStorefrontItems().
     */
    public class OrderStorefrontItems implements Serializable
    {
        /**
         * Several price fields coexist: price, sale_price, actual_sale_price,
         * price_before_promo_discount, discount and promo_discount. No code here derives any of
         * them from the others, so any relation between them is not enforced.
         */
        private String actual_sale_price;
        private String item_id;
        private String price_before_promo_discount;
        private String promo_id;
        private String sale_price;
        private String order_item_id;
        /**
         * condition, item_source, category and sport are plain text with no allowed values
         * enforced.
         */
        private String condition;
        private String item_source;
        private String storefront_id;
        /**
         * no_cards, quantity and quantity_refunded are counts stored as strings. Integer.parseInt
         * throws NumberFormatException on null or non-numeric text, so guard before parsing.
         */
        private String no_cards;
        private String name;
        private String category;
        private String promo_discount;
		/**
		 * order_id repeats the id also held in Order, and nothing here keeps the two in step.
		 */
		private String order_id;
        /**
         * Kept as raw text with no fixed format, so any parsing must match the format of the value
         * received.
         */
        private String expected_fulfillment_date;
        private String sport;

        /**
         * quantity_refunded and refund_amount record per-item refunds, separate from the refund
         * fields of the storefront and the order.
         */
        private String quantity_refunded;
        private String total;
        private String inventory_item_id;
        private String price;
        private String refund_amount;
        /**
         * A string flag, not a boolean, so any text is stored unchanged and checks must match the
         * exact value received.
         */
        private String is_presale;
        private String quantity;
        private String discount;
        private String description;
        private String short_description;
        private String discount_message;
        /**
         * An identifier string; the type it refers to is not defined in this class.
         */
        private String type_id;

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



        /**
         * Returns the raw count text. Parse it before comparing with quantity, since as strings
         * "10" sorts before "9".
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

        /**
         * Returns the quantity text unchanged. With quantity "3" and quantity_refunded "1", the
         * caller must work out the remaining count of 2.
         */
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

		public String getPrice_before_promo_discount() {
			return price_before_promo_discount;
		}

		public void setPrice_before_promo_discount(
				String price_before_promo_discount) {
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

		public String getStorefront_id() {
			return storefront_id;
		}

		public void setStorefront_id(String storefront_id) {
			this.storefront_id = storefront_id;
		}

		public String getNo_cards() {
			return no_cards;
		}

		public void setNo_cards(String no_cards) {
			this.no_cards = no_cards;
		}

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


        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }
    }

    /**
     * An inner class grouping one storefront's share of an order: its items, pricing, tax,
     * shipping, refund figures and tracking details.
     */
    public class MPOrderStoreFronts implements Serializable {
        /**
         * Free text, kept separate from the approval field of Order.
         */
        private String approval_message;

        /**
         * subtotal and subtotal_without_discount are stored separately. With
         * subtotal_without_discount "50.00" and promo_discount "5.00", nothing here checks that
         * subtotal is "45.00".
         */
        private String subtotal;

        /**
         * quantity_refunded, refund_amount, refunded_amount, total_refunded, shipping_refunded and
         * tax_refunded are each stored independently, so setting one leaves the others unchanged.
         */
        private String quantity_refunded;

        private String refund_amount;

        private String promo_discount;

        private String storefront_name;

        /**
         * Items belong to this storefront only through list membership. Each item also carries its
         * own storefront_id, which nothing here checks against this object's id.
         */
        private ArrayList<OrderStorefrontItems> order_storefront_items;

        private String shipping_total;

        private String shipping_refunded;

        /**
         * tax, tax_rate and tax_shipping are stored side by side, and the amount is not derived
         * from the rate. A rate of "0.08" on a subtotal of "100.00" is never checked against a tax
         * of "8.00".
         */
        private String tax;

        /**
         * shipping_carrier, shipping_method, shipping_method_id and shipping_tracking_number
         * describe this storefront's shipment, and each is null until set.
         */
        private String shipping_carrier;

        private String tax_refunded;

        private String tax_rate;

        /**
         * A plain string with no format check.
         */
        private String offer_id;

        private String refunded_amount;

        /**
         * Storfront id related to this objt
         */
        public String storefront_id;

        private String zipcode;

        private String tax_shipping;

        private String total;

        private String shipping_method;

        private String total_refunded;

        private String shipping_method_id;

        private String shipping_tracking_number;

        private String subtotal_without_discount;

        /**
         * Returns refunded_amount, not refund_amount or total_refunded; each is a distinct field
         * filled on its own.
         */
        public String getRefunded_amount() {
            return refunded_amount;
        }

        public void setRefunded_amount(String refunded_amount) {
            this.refunded_amount = refunded_amount;
        }

        public String getSubtotal_without_discount() {
            return subtotal_without_discount;
        }

        public void setSubtotal_without_discount(String subtotal_without_discount) {
            this.subtotal_without_discount = subtotal_without_discount;
        }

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

        /**
         * storefront_id is the only public field in this class, so code can assign it directly
         * without this setter; both paths write the same field.
         */
        public String getStorefront_id() {
            return storefront_id;
        }

        public void setStorefront_id(String storefront_id) {
            this.storefront_id = storefront_id;
        }



        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this storefront. It is null until set, so check before iterating.
         */
        public ArrayList<OrderStorefrontItems> getOrder_storefront_items() {
            return order_storefront_items;
        }

        /**
         * Stores the caller's list by reference, so later changes to that list show through this
         * object.
         */
        public void setOrder_storefront_items(ArrayList<OrderStorefrontItems> order_storefront_items) {
            this.order_storefront_items = order_storefront_items;
        }

        public String getShipping_tracking_number() {
            return shipping_tracking_number;
        }

        public void setShipping_tracking_number(String shipping_tracking_number) {
            this.shipping_tracking_number = shipping_tracking_number;
        }

        public String getShipping_method_id() {
            return shipping_method_id;
        }

        public void setShipping_method_id(String shipping_method_id) {
            this.shipping_method_id = shipping_method_id;
        }
    }

    /**
     * An inner class pairing one Order header with its storefront breakdown; both start null and
     * are set independently.
     */
    public class Orders implements Serializable {

        private Order order;
        private ArrayList<MPOrderStoreFronts> order_storefronts;

        /**
         * Returns the live list rather than a copy; it is null until set.
         */
        public ArrayList<MPOrderStoreFronts> getOrder_storefronts() {
            return order_storefronts;
        }

        public void setOrder_storefronts(ArrayList<MPOrderStoreFronts> order_storefronts) {
            this.order_storefronts = order_storefronts;
        }

        /**
         * Returns the Order header. Read it together with getOrder_storefronts, since the totals
         * at the two levels are stored apart.
         */
        public Order getOrder() {
            return order;
        }

        public void setOrder(Order order) {
            this.order = order;
        }
    }

    /**
     * An inner class holding the orders list. The reply is walked as getResult().getOrders(), then
     * each entry's getOrder() and getOrder_storefronts(), and any step may yield null.
     */
    public class MPRespResult implements Serializable {

        private ArrayList<Orders> orders;

        /**
         * Returns the stored list by reference. An empty list and a null list are different
         * states, and a for-each loop over null throws NullPointerException.
         */
        public ArrayList<Orders> getOrders() {
            return orders;
        }

        /**
         * Keeps the passed list, possibly null, without copying it.
         */
        public void setOrders(ArrayList<Orders> orders) {
            this.orders = orders;
        }
    }

}
