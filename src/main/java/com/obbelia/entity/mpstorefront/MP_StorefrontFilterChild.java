package com.obbelia.entity.mpstorefront;

import com.obbelia.entity.marketplace.MP_FilterChild;

/**
 * One option of a storefront filter group: a marketplace filter option (title, value, count)
 * that also remembers whether the user has checked it.
 */
public class MP_StorefrontFilterChild extends MP_FilterChild {

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
