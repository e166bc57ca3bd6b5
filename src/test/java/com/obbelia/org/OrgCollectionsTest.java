/*
 * Checks the collector's collections list from the side drawer. All Items, Haves, Wants and Trash
 * come first with their counts, then the user's own collections and folders; the dealer's Shop
 * Stock and Inventory do not appear. Tapping the Vintage Binder folder row expands it in place to
 * list its collections, Hall of Famers (3) and Shoebox (0).
 */
package com.obbelia.org;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obbelia.R;
import com.obbelia.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user's collections and folders, from the side drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OrgCollectionsTest extends OrgScreens {

    @Test
    public void listsTheUsersCollectionsAndFolders() throws Exception {
        Activity home = openCollections("1", "collector");
        String shown = Screens.texts(rows(home));
        assertTrue(shown, shown.startsWith("All Items\n(22)\nHaves\n(20)\nWants\n(2)\nTrash\n(2)\n"));
        assertTrue(shown, shown.contains("Rookie Stars\n(8)") && shown.contains("Vintage Binder") && shown.contains("Empty Box"));
        assertTrue(shown, !shown.contains("Shop Stock") && !shown.contains("Inventory")); // the dealer's
        row(home, "Vintage Binder").findViewById(R.id.mainLayout).performClick();
        Screens.waitFor(() -> Screens.texts(rows(home)).contains("Hall of Famers"), 2000);
        shown = Screens.texts(row(home, "Vintage Binder"));
        assertTrue(shown, shown.contains("Hall of Famers\n(3)") && shown.contains("Shoebox\n(0)"));
    }
}
