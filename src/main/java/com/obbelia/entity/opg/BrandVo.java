package com.obbelia.entity.opg;

import java.io.Serializable;

/**
 * One brand of the brand drop-down: the name shown and the value sent as the search's brand.
 */
public class BrandVo implements Serializable {

    private String brandName;

    private String brandValue;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandValue() {
        return brandValue;
    }

    public void setBrandValue(String brandValue) {
        this.brandValue = brandValue;
    }
}
