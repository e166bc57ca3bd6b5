/*
 * Checks that the year filter on a storefront's filter screen narrows Card Corner's items to the
 * years ticked, and that the choice outlasts a later sort. The test opens the filter screen from
 * the items grid, ticks two year values and applies, then waits for the list to come back with two
 * rows. It then opens the sort screen, picks price high to low and checks that the same two items
 * return. Each screen change is awaited by polling for both the shown screen's type and its view,
 * because the view is read right after.
 */
package com.obbelia.storefront;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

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
    public void yearFilterKeepsTheItemsOfThoseYearsThroughASort() throws Exception {
        Activity a = StorefrontTest.openStorefront(0, "Card Corner");
        StorefrontTest.openItems(a, 2);
        StorefrontTest.view(a).findViewById(R.id.TV_filter).performClick();
        // The wait also needs a non-null view, because the lookups that follow all go through the
        // shown screen's view.
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof Storefront_filter_expand && StorefrontTest.view(a) != null, 3000));
        RecyclerView keys = StorefrontTest.view(a).findViewById(R.id.RR_leftlist);
        // Row 1 of the key list must read year before it is tapped, so a change in key order fails
        // here instead of ticking the wrong values.
        assertEquals("year", StorefrontTest.text(DealerListTest.row(keys, 1), R.id.TV_key));
        DealerListTest.row(keys, 1).findViewById(R.id.TV_key).performClick();
        RecyclerView values = StorefrontTest.view(a).findViewById(R.id.RR_rightlist);
        // At least three value rows are awaited because rows 1 and 2 are used, and each is checked
        // by its label before its box is ticked.
        assertTrue(Screens.waitFor(() -> DealerListTest.rows(values, 3), 3000));
        View y2011 = DealerListTest.row(values, 1);
        assertEquals("2011", StorefrontTest.text(y2011, R.id.filter_childvalue));
        ((CheckBox) y2011.findViewById(R.id.lstcheckBox)).setChecked(true);
        View y2020 = DealerListTest.row(values, 2);
        assertEquals("2020", StorefrontTest.text(y2020, R.id.filter_childvalue));
        ((CheckBox) y2020.findViewById(R.id.lstcheckBox)).setChecked(true);
        StorefrontTest.view(a).findViewById(R.id.TV_apply).performClick();
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MPCollectibleList && StorefrontTest.view(a) != null
                && DealerListTest.rows(StorefrontTest.grid(a), 2), 5000));

        // a sort re-sends both years
        StorefrontTest.view(a).findViewById(R.id.TV_sort).performClick();
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof Storefront_filter_expand && StorefrontTest.view(a) != null, 3000));
        ((RadioGroup) StorefrontTest.view(a).findViewById(R.id.radiogrp)).check(R.id.RB_price_hg_lw);
        StorefrontTest.view(a).findViewById(R.id.TV_apply).performClick();
        // Two rows after the sort, holding the 2011 and 2020 items, show that the sort request
        // still carried both ticked years.
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MPCollectibleList && StorefrontTest.view(a) != null
                && DealerListTest.rows(StorefrontTest.grid(a), 2), 5000));
        assertEquals("2011 Topps Update Mike Trout #US175 RC", StorefrontTest.text(DealerListTest.row(StorefrontTest.grid(a), 0), R.id.TV_title));
        assertEquals("2020 Bowman Chrome Jasson Dominguez Auto /99", StorefrontTest.text(DealerListTest.row(StorefrontTest.grid(a), 1), R.id.TV_title));
    }
}
