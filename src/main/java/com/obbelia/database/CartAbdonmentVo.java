package com.obbelia.database;

import com.orm.SugarRecord;

/**
 * A subscription purchase whose server call did not go through, kept locally under its
 * reference id (column REFERENCE_ID) with the error met, so that the purchase can be sent again.
 */
public class CartAbdonmentVo extends SugarRecord {
    private String errorMsg;
    private String referenceId;
    private String userId;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
