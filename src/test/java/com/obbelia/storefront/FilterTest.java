package com.obbelia.storefront;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.mpStorefront.MPCollectibleList;
import com.obbelia.ui.mpStorefront.Storefront_filter_expand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Filtering a storefront's items on the filter screen. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Test
    public void yearFilterKeepsTheItemsOfThatYear() throws Exception {
        Activity a = StorefrontTest.openStorefront(0, "Card Corner");
        StorefrontTest.openItems(a, 2);
        StorefrontTest.view(a).findViewById(R.id.TV_filter).performClick();
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof Storefront_filter_expand && StorefrontTest.view(a) != null, 3000));
        RecyclerView keys = StorefrontTest.view(a).findViewById(R.id.RR_leftlist);
        assertEquals("year", StorefrontTest.text(DealerListTest.row(keys, 1), R.id.TV_key));
        DealerListTest.row(keys, 1).findViewById(R.id.TV_key).performClick();
        RecyclerView values = StorefrontTest.view(a).findViewById(R.id.RR_rightlist);
        assertTrue(Screens.waitFor(() -> DealerListTest.rows(values, 3), 3000));
        View y2011 = DealerListTest.row(values, 1);
        assertEquals("2011", StorefrontTest.text(y2011, R.id.filter_childvalue));
        ((CheckBox) y2011.findViewById(R.id.lstcheckBox)).setChecked(true);
        StorefrontTest.view(a).findViewById(R.id.TV_apply).performClick();
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MPCollectibleList && StorefrontTest.view(a) != null
                && DealerListTest.rows(StorefrontTest.grid(a), 1), 5000));
        assertEquals("2011 Topps Update Mike Trout #US175 RC", StorefrontTest.text(DealerListTest.row(StorefrontTest.grid(a), 0), R.id.TV_title));
    }
}
