/*
 * Holds the details of one subscription purchase as plain string and boolean fields, which Sugar
 * ORM persists through SugarRecord as columns of their own table. A receipt therefore survives a
 * restart until it is sent. Callers fill a new instance through the setters, save it, and later
 * read it back to build the request. No field is checked, parsed or derived here, so every value
 * goes back out exactly as it was set.
 */
package com.obbelia.database;

import com.orm.SugarRecord;

/**
 * A store purchase of a subscription kept locally until the server has recorded it; looked up by
 * USER_ID and subscription_type, and deleted once sent.
 */
public class SubscriptionReceipt extends SugarRecord {
    /**
     * Order id and purchase date are kept as the text received; nothing here parses the date or
     * checks that the order id is unique.
     */
    private String orderId;
    private String purchaseDate;
    /**
     * There are two separate product ids, productIdForApi and gProductId. Nothing ties them
     * together, so a caller that sets one must set the other itself.
     */
    private String productIdForApi;
    private String gProductId;
    /**
     * Signature, purchase state and purchase token are opaque strings that are stored untouched.
     */
    private String signature;
    /**
     * This is a primitive boolean, so a receipt saved without calling setAutoRenwal reads back
     * false rather than null.
     */
    private boolean autoRenwal;
    private String purchaseState;
    private String referenceId;
    private String selectedSport;
    private String term;
    private String price;
    private String subscriptionType;
    /**
     * Sugar ORM derives column names from field names. Renaming userId or subscriptionType changes
     * the columns that the lookups by user and subscription type query.
     */
    private String userId;
    private String purchaseToken;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getProductIdForApi() {
        return productIdForApi;
    }

    public void setProductIdForApi(String productIdForApi) {
        this.productIdForApi = productIdForApi;
    }

    public String getgProductId() {
        return gProductId;
    }

    public void setgProductId(String gProductId) {
        this.gProductId = gProductId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean getAutoRenwal() {
        return autoRenwal;
    }

    public void setAutoRenwal(boolean autoRenwal) {
        this.autoRenwal = autoRenwal;
    }

    public String getPurchaseState() {
        return purchaseState;
    }

    public void setPurchaseState(String purchaseState) {
        this.purchaseState = purchaseState;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getSelectedSport() {
        return selectedSport;
    }

    public void setSelectedSport(String selectedSport) {
        this.selectedSport = selectedSport;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    /**
     * Sets the owner of the receipt, which is the value the stored receipts are filtered on.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
