/*
 * Exercises the screens behind the header's organize menu. These are Add Collection with its name,
 * folder and colour picker, Manage Collections with edit and delete, and Add Folder. It also
 * covers the subscription offer that a free user gets at the collection limit. home() signs in and
 * starts the app without opening the drawer; addCollection and manage build on
 * OrgScreens.organizeMenu and wait until their spinner or list is filled. Results are checked in
 * message dialogs and in Screens.server records. One test swaps a server route and restores it in
 * finally, because the server lasts the whole run.
 */
package com.obbelia.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.database.CartAbdonmentVo;
import com.obbelia.stub.StandInServer;
import com.obbelia.ui.org.AddCollectionFragment;
import com.obbelia.ui.org.AddFolderFragment;
import com.obbelia.ui.org.ManageCollectionFragment;
import com.obbelia.ui.org.OrganizeSubscriptionPlanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Creating, editing and deleting collections, and creating folders, from the header's organize menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class OrgManageTest extends OrgScreens {

    static Activity home(String userId, String userName) throws Exception {
        // Signing in comes before start so that the started activity finds the signed-in user.
        Screens.signIn(userId, userName);
        return Screens.start();
    }

    /** Opens Add Collection from the organize menu, waits for the user's folders and fills the name. */
    static Activity addCollection(String userId, String userName, String name) throws Exception {
        Activity home = home(userId, userName);
        organizeMenu(home, R.id.add_collection);
        // More than one entry in the folder spinner means the user's folders have arrived, so a
        // folder can be picked.
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof AddCollectionFragment
                && ((android.widget.Spinner) home.findViewById(R.id.spinnerChoiceFolder)).getCount() > 1, 5000);
        ((EditText) home.findViewById(R.id.etCollectionName)).setText(name);
        return home;
    }

    /** Opens Manage Collections from the organize menu and waits for the rows. */
    static RecyclerView manage(Activity home) throws Exception {
        organizeMenu(home, R.id.manage_collections);
        // More than three rows means the user's collections are listed, not only the first few.
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof ManageCollectionFragment
                && ((RecyclerView) home.findViewById(R.id.recyclerview)).getChildCount() > 3, 5000);
        return home.findViewById(R.id.recyclerview);
    }

    static View manageRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matching the name followed by a newline requires the row's first line to be exactly
            // the name, so a longer name that merely starts the same does not match.
            if (Screens.texts(list.getChildAt(i)).startsWith(name + "\n")) {
                return list.getChildAt(i);
            }
        }
        // Fails with every row's text so a missing name is easy to see.
        throw new AssertionError(name + " not in " + Screens.texts(list));
    }

    @Test
    public void createsACollectionInAFolder() throws Exception {
        Activity home = addCollection("2", "dealer", "Graded Slabs");
        // Inventory is one of the dealer's folders, so the new collection is created inside it.
        pick(home, R.id.spinnerChoiceFolder, "Inventory");
        home.findViewById(R.id.pickupColor).performClick();
        // The pause lets the colour picker dialog show before it is fetched.
        Screens.waitFor(() -> false, 100);
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        View square = picker.findViewById(R.id.ambilwarna_viewSatBri);
        // Touching at x = width, y = 0 on the saturation and brightness square picks its fully
        // saturated, full brightness corner.
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, square.getWidth(), 0, 0)); // the red corner
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> false, 100);
        home.findViewById(R.id.btnCreate).performClick();
        assertEquals("Collection Graded Slabs created", message());
        ok();
        // the next one, no colour picked, takes the default, not the one before's
        ((EditText) home.findViewById(R.id.etCollectionName)).setText("Raw Cards");
        home.findViewById(R.id.btnCreate).performClick();
        assertEquals("Collection Raw Cards created", message());
        ok();
        // The first collection stores the picked ff0000, and the second, with no pick, stores
        // 9E9E9E.
        assertEquals("ff0000", Screens.server.find("org_collections", "collection_name", "Graded Slabs").get("color").getAsString());
        assertEquals("9E9E9E", Screens.server.find("org_collections", "collection_name", "Raw Cards").get("color").getAsString());
        organizeMenu(home, R.id.all_collections);
        // Going back to the collections list and expanding Inventory shows the new collection
        // inside it with (0) cards.
        Screens.waitFor(() -> rows(home) != null && find(rows(home), "Inventory") != null, 5000);
        row(home, "Inventory").findViewById(R.id.mainLayout).performClick();
        Screens.waitFor(() -> find(rows(home), "Graded Slabs") != null, 2000);
        assertTrue(Screens.texts(row(home, "Inventory")), Screens.texts(row(home, "Inventory")).contains("Graded Slabs\n(0)"));
    }

    @Test
    public void aRefusedTransparentColourIsNotSent() throws Exception {
        Activity home = addCollection("2", "dealer", "Graded Slabs");
        home.findViewById(R.id.pickupColor).performClick();
        Screens.waitFor(() -> false, 100);
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        View square = picker.findViewById(R.id.ambilwarna_viewSatBri);
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, square.getWidth(), 0, 0)); // the red corner
        View alpha = picker.findViewById(R.id.ambilwarna_alphaCheckered);
        // Touching the bottom of the alpha strip sets the alpha to zero, which the screen refuses
        // with a message.
        alpha.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, alpha.getHeight(), 0)); // fully transparent
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Select other color", message());
        ok();
        home.findViewById(R.id.btnCreate).performClick();
        assertEquals("Collection Graded Slabs created", message());
        // The refused colour is not kept, so the collection is created with 9E9E9E.
        assertEquals("9E9E9E", Screens.server.find("org_collections", "collection_name", "Graded Slabs").get("color").getAsString());
    }

    @Test
    public void takenNameIsRefusedAndAFreeUserAtTheLimitIsOfferedOrganize() throws Exception {
        // The collector already has Rookie Stars, so the first create is refused by name.
        Activity home = addCollection("1", "collector", "Rookie Stars");
        home.findViewById(R.id.btnCreate).performClick();
        assertEquals("Collection Rookie Stars already exists", message());
        ok();
        ((EditText) home.findViewById(R.id.etCollectionName)).setText("Fourth");
        home.findViewById(R.id.btnCreate).performClick();
        // A free user is limited to 3 collections, so "Fourth" leads to the Organize offer instead
        // of being created.
        assertEquals("Subscribe to Organize to keep more than 3 collections", message());
        ok();
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof OrganizeSubscriptionPlanFragment, 3000));
        // Other options list the organize terms, the Total Access terms and the sports; Buy Organize saves the cart for Play
        // Billing, which leaves it unpaid here
        assertTrue(Screens.waitFor(() -> ((android.widget.Spinner) home.findViewById(R.id.spinnerOrgTerm)).getCount() == 2
                && ((android.widget.Spinner) home.findViewById(R.id.spinnerTotalAccessTerm)).getCount() == 4
                && ((android.widget.Spinner) home.findViewById(R.id.spinnerSport)).getCount() == 4, 5000));
        home.findViewById(R.id.tvOtherOptions).performClick();
        Screens.waitFor(() -> false, 100);
        // The 12 term of Organize is priced $29.99.
        pick(home, R.id.spinnerOrgTerm, "12");
        assertEquals("$29.99", ((android.widget.TextView) home.findViewById(R.id.tvOrgPrice)).getText().toString());
        home.findViewById(R.id.btnBuyOrganize).performClick();
        // Buying stores one cart row on the device, whose reference id is then looked up among the
        // server's carts.
        assertTrue(Screens.waitFor(() -> CartAbdonmentVo.listAll(CartAbdonmentVo.class).size() == 1, 5000));
        com.google.gson.JsonObject cart = Screens.server.find("feed_carts", "reference_id", CartAbdonmentVo.listAll(CartAbdonmentVo.class).get(0).getReferenceId());
        assertEquals("organize_all_12m", cart.get("product").getAsString());
        // With no billing result the cart stays "open" and restoring a purchase remains possible.
        assertEquals("open", cart.get("state").getAsString());
        assertTrue(home.findViewById(R.id.restoreTransaction).isEnabled());
    }

    @Test
    public void refusalWithoutACodeShowsTheServersMessage() throws Exception {
        Activity home = addCollection("2", "dealer", "Graded Slabs");
        // Keeps the normal route so the finally block can put it back for later tests.
        StandInServer.Route create = Screens.server.route("organize/add_collection");
        // An error with no code makes the screen show the server's own message text.
        Screens.server.secured("organize/add_collection", r -> StandInServer.error(null, "Collection could not be saved"));
        try {
            home.findViewById(R.id.btnCreate).performClick();
            assertEquals("Collection could not be saved", message());
        } finally {
            Screens.server.secured("organize/add_collection", create);
        }
    }

    @Test
    public void editsACollectionsName() throws Exception {
        Activity home = home("1", "collector");
        RecyclerView list = manage(home);
        // Trash cannot be renamed, so its row has no edit button.
        assertEquals(View.GONE, manageRow(list, "Trash").findViewById(R.id.btnEdit).getVisibility());
        manageRow(list, "Rookie Stars").findViewById(R.id.btnEdit).performClick();
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof AddCollectionFragment, 3000);
        EditText name = home.findViewById(R.id.etCollectionName);
        // The edit screen reuses Add Collection, filled with the current name.
        assertEquals("Rookie Stars", name.getText().toString());
        name.setText("Rookie Gems");
        home.findViewById(R.id.btnCreate).performClick();
        // Saving an edit returns to Manage Collections, where the new name replaces the old one.
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof ManageCollectionFragment
                && Screens.texts(home.findViewById(R.id.recyclerview)).contains("Rookie Gems"), 5000));
        assertTrue(!Screens.texts(home.findViewById(R.id.recyclerview)).contains("Rookie Stars"));
    }

    @Test
    public void deletesACollection() throws Exception {
        Activity home = home("1", "collector");
        RecyclerView list = manage(home);
        // Shoebox is an empty collection of the collector's.
        manageRow(list, "Shoebox").findViewById(R.id.btnDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // YES
        assertEquals("Collection Shoebox deleted", message());
        // Only the deleted collection leaves the list; Rookie Stars stays.
        assertTrue(Screens.waitFor(() -> !Screens.texts(home.findViewById(R.id.recyclerview)).contains("Shoebox"), 5000));
        assertTrue(Screens.texts(home.findViewById(R.id.recyclerview)).contains("Rookie Stars"));
    }

    @Test
    public void createsAFolderOnce() throws Exception {
        Activity home = home("1", "collector");
        organizeMenu(home, R.id.add_folder);
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof AddFolderFragment, 3000);
        ((EditText) home.findViewById(R.id.etFolderName)).setText("Graded");
        home.findViewById(R.id.btnCreate).performClick();
        assertEquals("Folder Graded created", message());
        ok();
        ((EditText) home.findViewById(R.id.etFolderName)).setText("graded");
        home.findViewById(R.id.btnCreate).performClick();
        // "graded" is refused after "Graded", so folder names are compared without regard to case.
        assertEquals("Folder graded already exists", message());
    }
}
