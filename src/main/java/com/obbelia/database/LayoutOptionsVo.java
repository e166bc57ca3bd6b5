package com.obbelia.database;

import com.orm.SugarRecord;

/**
 * One organize layout option kept locally (key and shown name of the server's "result" map), in
 * server order, for the layout spinner.
 */
public class LayoutOptionsVo extends SugarRecord {
    private String layoutId;
    private String layoutName;

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }
}
