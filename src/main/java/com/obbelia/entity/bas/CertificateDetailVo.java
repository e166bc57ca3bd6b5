/*
 * Holds one certificate's details: order and customer data, show, signer, item type, grade and
 * comments, all as strings. Gson fills it from JSON using the @SerializedName keys, and because it
 * extends SugarRecord the same object can also be stored as a row in the local Sugar ORM database.
 */
package com.obbelia.entity.bas;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/**
 * Sugar ORM derives table columns from these field names, so renaming a field changes where stored
 * rows put and look for that value, while the JSON key stays bound by its annotation.
 */
public class CertificateDetailVo extends SugarRecord {
    @SerializedName("order_id")
    private String orderId;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("customer_email")
    private String customerEmail;

    /**
     * numberOfCard is a string, so callers must parse it before counting or comparing numerically.
     */
    @SerializedName("number_of_card")
    private String numberOfCard;

    @SerializedName("show_name")
    private String showName;

    @SerializedName("show_detail")
    private String showDetail;

    @SerializedName("created_by")
    private String createdBy;

    /**
     * createdDate keeps the raw text as sent; no date parsing or format check happens here.
     */
    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("cert_num")
    private String certNum;

    @SerializedName("signer_name")
    private String signerName;


    @SerializedName("item_type")
    private String itemType;

    /**
     * authGrade is text, so ordering grades needs parsing first; a plain string compare puts 10
     * before 9 because the character 1 sorts before 9.
     */
    @SerializedName("auth_grade")
    private String authGrade;

    @SerializedName("comments")
    private String comments;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getNumberOfCard() {
        return numberOfCard;
    }

    public void setNumberOfCard(String numberOfCard) {
        this.numberOfCard = numberOfCard;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowDetail() {
        return showDetail;
    }

    public void setShowDetail(String showDetail) {
        this.showDetail = showDetail;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCertNum() {
        return certNum;
    }

    public void setCertNum(String certNum) {
        this.certNum = certNum;
    }

    public String getSignerName() {
        return signerName;
    }

    public void setSignerName(String signerName) {
        this.signerName = signerName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getAuthGrade() {
        return authGrade;
    }

    public void setAuthGrade(String authGrade) {
        this.authGrade = authGrade;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
