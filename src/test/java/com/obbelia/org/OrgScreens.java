package com.obbelia.org;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.org.AllCollectionFragment;
import com.obbelia.ui.org.OrgCardsFragment;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** What the organize tests share: fresh records, reaching the collections, reading lists and dialogs. */
abstract class OrgScreens {

    /**
     * Puts the stand-in's organize records back as its data files hold them, since the server
     * (and the changes a test makes to it) lasts the whole run.
     */
    @Before
    public void freshRecords() throws Exception {
        for (String kind : new String[]{"org_collections", "org_folders", "org_entries"}) {
            try (java.io.Reader in = java.nio.file.Files.newBufferedReader(java.nio.file.Paths.get("stubs/server/data", kind + ".json"))) {
                Screens.serve().records.put(kind, com.google.gson.JsonParser.parseReader(in).getAsJsonArray());
            }
        }
    }

    /** Signs in, starts the app and opens the collections from the side drawer's Organize row. */
    static Activity openCollections(String userId, String userName) throws Exception {
        Screens.signIn(userId, userName);
        Activity home = Screens.start();
        home.findViewById(R.id.menu).performClick();
        Screens.frames(home.findViewById(R.id.drawer_layout), 1000);
        RecyclerView menu = home.findViewById(R.id.recyclerviewMenu);
        menu.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mainLayout).performClick();
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof AllCollectionFragment
                && rows(home) != null && rows(home).getChildCount() > 0, 5000);
        return home;
    }

    static RecyclerView rows(Activity home) {
        View view = Screens.shown(home, R.id.homeFragmentContainer).getView();
        return view == null ? null : view.findViewById(R.id.recyclerview);
    }

    /** The row of the collections list whose name is the given one. */
    static View row(Activity home, String name) {
        View row = find(rows(home), name);
        if (row == null) {
            throw new AssertionError(name + " not in " + Screens.texts(rows(home)));
        }
        return row;
    }

    /** The clickable row (top level or inside an open folder) that shows the name, or null. */
    static View find(View view, String name) {
        if (view.getId() == R.id.tvItemName && name.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (row.getId() != R.id.mainLayout) {
                row = (View) row.getParent();
            }
            return (View) row.getParent();
        }
        if (view instanceof android.view.ViewGroup && view.isShown()) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens a collection from the collections list and waits for its header. */
    static Activity openCollection(String name, String header) throws Exception {
        Activity home = openCollections("1", "collector");
        if (find(rows(home), name) == null) { // in a folder: open the folders
            RecyclerView list = rows(home);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.expande_list).getVisibility() == View.VISIBLE) {
                    list.getChildAt(i).findViewById(R.id.mainLayout).performClick();
                    Screens.waitFor(() -> false, 200);
                }
            }
        }
        row(home, name).findViewById(R.id.mainLayout).performClick();
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof OrgCardsFragment
                && header.equals(header(home)), 5000);
        return home;
    }

    static String header(Activity home) {
        return ((TextView) home.findViewById(R.id.tvCollectionName)).getText().toString();
    }

    static RecyclerView cards(Activity home) {
        return Screens.shown(home, R.id.homeFragmentContainer).getView().findViewById(R.id.recyclerview);
    }

    static String row(Activity home, int i) {
        return Screens.texts(cards(home).getChildAt(i));
    }

    /** The message view of a message dialog (the app's own with an OK, or an AlertDialog); null for the loader. */
    static TextView messageView(Dialog d) {
        if (d == null || !d.isShowing()) {
            return null;
        }
        if (d.findViewById(R.id.tv_loading) != null) {
            return d.findViewById(R.id.tv_loading);
        }
        return d instanceof AlertDialog ? d.findViewById(android.R.id.message) : null;
    }

    /** The latest message dialog still showing (leaving aside the home screen's location prompt), or null. */
    static Dialog messageDialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView view = messageView(shown.get(i));
            if (view != null && !view.getText().toString().startsWith("Allow location access")) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The message of the latest message dialog, once it shows. */
    static String message() {
        Screens.waitFor(() -> messageDialog() != null, 5000);
        return messageDialog() == null ? "no message dialog" : messageView(messageDialog()).getText().toString();
    }

    /** Taps the latest message dialog's OK. */
    static void ok() {
        Dialog d = messageDialog();
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        } else {
            d.findViewById(R.id.tv_ok).performClick();
        }
        Screens.waitFor(() -> false, 100);
    }

    /** Picks the spinner's entry with the given text, as a tap in its drop-down does. */
    static void pick(Activity home, int spinnerId, String text) {
        Spinner spinner = home.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i);
                Screens.waitFor(() -> false, 100);
                return;
            }
        }
        throw new AssertionError(text + " not offered by the spinner");
    }

    /** Opens the header's organize menu and taps the item, as the user does. */
    static void organizeMenu(Activity home, int itemId) throws Exception {
        home.findViewById(R.id.orgOptions).performClick();
        Screens.waitFor(() -> false, 200);
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        java.util.List<?> roots = (java.util.List<?>) views.get(global.getMethod("getInstance").invoke(null));
        android.widget.ListView list = null;
        for (int r = roots.size() - 1; r >= 0 && list == null; r--) {
            list = listIn((View) roots.get(r));
        }
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof android.view.MenuItem && ((android.view.MenuItem) item).getItemId() == itemId) {
                list.performItemClick(null, i, i);
                Screens.waitFor(() -> false, 300);
                return;
            }
        }
        throw new AssertionError("no such item in the organize menu");
    }

    private static android.widget.ListView listIn(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = listIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String screen(Activity home) {
        return Screens.texts(Screens.shown(home, R.id.homeFragmentContainer).getView());
    }
}
