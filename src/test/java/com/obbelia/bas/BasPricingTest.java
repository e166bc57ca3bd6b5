/*
 * Robolectric tests of the BAS pricing screen, reached through openPricing from the hub. One test
 * types part of a player name and taps a suggestion. The other picks a category in the spinner.
 * Each then taps the matching verify control and reads the fee list. find locates a visible
 * TextView by exact text, so a suggestion is tapped as a user would tap it. feeList waits for the
 * result fragment and row count, then lays the RecyclerView out by hand so its rows exist as child
 * views.
 */
package com.obbelia.bas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.bas.PricingCategoryDetailFragment;
import com.obbelia.ui.bas.PricingFragment;
import com.obbelia.ui.bas.PricingPlayerDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signer fees: the pricing screen's player suggestions and the fee lists by player and by category. */
@RunWith(RobolectricTestRunner.class)
public class BasPricingTest {

    private static Activity openPricing() throws Exception {
        Activity home = BasCertificateTest.openBas("1", "collector");
        home.findViewById(R.id.pricingLayout).performClick();
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof PricingFragment, 2000);
        return home;
    }

    /** The visible TextView under the view that shows exactly the text, or null. */
    static TextView find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so the search stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The search goes depth first in child order, and the first match wins, so with duplicate
        // texts the earliest in the tree is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static RecyclerView feeList(Activity home, Class<?> screen, int rows) {
        Screens.waitFor(() -> screen.isInstance(Screens.shown(home, R.id.homeFragmentContainer)), 3000);
        // The list is looked up inside the shown fragment's view, because each result fragment has
        // its own rvPricingDetail.
        RecyclerView list = Screens.shown(home, R.id.homeFragmentContainer).getView().findViewById(R.id.rvPricingDetail);
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows, 5000);
        // The RecyclerView is measured with unspecified specs and laid out at 1000 by 3000 px so
        // it creates child views for its rows; without a layout, getChildAt would find none.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    @Test
    public void pickedSuggestionListsThatSignersFee() throws Exception {
        Activity home = openPricing();
        ((EditText) home.findViewById(R.id.etPlayerName)).setText("mich");
        View suggestions = home.findViewById(R.id.playerSuggestionLayout);
        assertTrue(Screens.waitFor(() -> suggestions.getVisibility() == View.VISIBLE && find(suggestions, "Michael Jordan") != null, 5000));
        String shown = Screens.texts(suggestions);
        assertTrue(shown, shown.contains("Basketball") && shown.contains("Football") && shown.contains("Michael Strahan")
                && !shown.contains("Magic"));

        find(suggestions, "Michael Jordan").performClick();
        // After a pick, verify should open the player detail with a single row for that signer.
        home.findViewById(R.id.tvPlayerVerify).performClick();
        RecyclerView list = feeList(home, PricingPlayerDetailFragment.class, 1);
        String row = Screens.texts(list.getChildAt(0));
        assertTrue(row, row.contains("Basketball") && row.contains("Michael Jordan") && row.contains("$400"));
        assertEquals("(1) Result Found", ((TextView) home.findViewById(R.id.tvTotalRecords)).getText().toString());
    }

    @Test
    public void categoryListsItsSigners() throws Exception {
        Activity home = openPricing();
        Spinner categories = home.findViewById(R.id.spinnerCategory);
        Screens.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() > 1, 3000);
        // Verifying before any category is picked should show a prompt instead of a list.
        home.findViewById(R.id.tvCategoryVerify).performClick();
        assertTrue(Screens.waitFor(() -> "Please select a category.".equals(BasCertificateTest.dialogText()), 1000));

        // The spinner's items are loaded at run time, so Baseball is found by its label rather
        // than a fixed index.
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            if ("Baseball".equals(categories.getAdapter().getItem(i).toString())) {
                categories.setSelection(i);
            }
        }
        // Gives the selection time to take effect before the tap.
        Screens.waitFor(() -> false, 200);
        home.findViewById(R.id.tvCategoryVerify).performClick();
        RecyclerView list = feeList(home, PricingCategoryDetailFragment.class, 3);
        String rows = Screens.texts(list);
        // Only Baseball signers appear: three rows, and none for Jordan.
        assertTrue(rows, rows.contains("Derek Jeter") && rows.contains("$150") && rows.contains("Mickey Mantle") && !rows.contains("Jordan"));
        assertEquals("(3) Results Found", ((TextView) home.findViewById(R.id.tvTotalRecords)).getText().toString());
    }
}
