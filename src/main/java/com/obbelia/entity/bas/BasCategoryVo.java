package com.obbelia.entity.bas;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/**
 * One BAS category from get_bas_categories (result.category_list[]). Kept in the local database
 * as the cache behind the pricing category spinner; the whole table is replaced on each refresh.
 */
public class BasCategoryVo extends SugarRecord {
    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("category_name")
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
