package com.obbelia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelia.activity.HomeLauncherActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch alone: the login, Home, each
 * footer tab, each screen of the drawer and a dealer's storefront. On each screen every control
 * and text that shows is more than 0 px and lies in the window (or in a list or scroll that brings
 * it there), a text stands out from its background and breaks no word, a control that takes a
 * touch has an image or a word, and each control the walk touches is reached by the touch, not
 * covered by another.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkTest {

    private final StringBuilder faults = new StringBuilder();

    @Test
    public void eachScreenWithinThreeTouchesOfTheStartIsUsable() throws Exception {
        Activity a = Screens.start();
        check(a.getWindow().getDecorView(), "login");
        ((EditText) a.findViewById(R.id.email_edittext)).setText("dealer@example.com");
        ((EditText) a.findViewById(R.id.password_edittext)).setText("shopkeeper1");
        tap(a.findViewById(R.id.login_button));
        assertTrue(Screens.waitFor(a::isFinishing, 5000));
        Activity home = Screens.follow(a);
        assertEquals(HomeLauncherActivity.class, home.getClass());
        for (int tab : new int[] {R.id.opg, R.id.organize, R.id.bas, R.id.home}) {
            tap(home.findViewById(tab));
            Screens.waitFor(() -> false, 1500);
            check(home.getWindow().getDecorView(), home.getResources().getResourceEntryName(tab));
        }
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        String[] rows = home.getResources().getStringArray(R.array.menu_name);
        for (int row = 0; row < rows.length - 2; row++) { // all but the QR camera and the logout
            tap(home.findViewById(R.id.menu));
            Screens.frames(drawer, 1000);
            assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
            check(home.findViewById(R.id.nav_view), "drawer");
            Fragment before = Screens.shown(home, R.id.homeFragmentContainer);
            RecyclerView menu = home.findViewById(R.id.recyclerviewMenu);
            menu.scrollToPosition(row);
            shadowOf(getMainLooper()).idle();
            tap(menu.findViewHolderForAdapterPosition(row).itemView);
            Screens.frames(drawer, 1000);
            Screens.waitFor(() -> false, 1500);
            assertTrue(rows[row], Screens.shown(home, R.id.homeFragmentContainer) != before);
            check(home.getWindow().getDecorView(), rows[row]);
        }
        tap(home.findViewById(R.id.organize));
        Screens.waitFor(() -> false, 1500);
        tap(home.findViewById(R.id.TV_checkDealer));
        RecyclerView dealers = home.findViewById(R.id.RV_dealerlist);
        assertTrue(Screens.waitFor(() -> dealers.getAdapter() != null && dealers.getAdapter().getItemCount() > 0, 5000));
        check(home.getWindow().getDecorView(), "dealers");
        tap(dealers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainLayout));
        assertTrue(Screens.waitFor(() -> home.findViewById(R.id.storefrontheaderLayout).isShown(), 5000));
        Screens.waitFor(() -> false, 1500);
        check(home.getWindow().getDecorView(), "storefront");
        tap(home.findViewById(R.id.RL_storefrontback));
        assertEquals("", faults.toString());
    }

    /** Notes each fault of the shown views under the given one; the walk fails on them at its end. */
    void check(View root, String screen) {
        shadowOf(getMainLooper()).idle();
        check(root, root.getRootView(), false, screen);
    }

    private void check(View view, View root, boolean scrolls, String screen) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() && view.getId() != View.NO_ID || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            int[] at = place(view);
            boolean zero = view.getWidth() == 0 || view.getHeight() == 0;
            boolean off = at[0] >= root.getWidth() || at[1] >= root.getHeight() || at[0] + view.getWidth() <= 0 || at[1] + view.getHeight() <= 0;
            if (zero || off && !scrolls) {
                faults.append(screen + ": " + name(view) + " is " + (zero ? "0 px" : "off the screen") + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + "\n");
            }
        }
        Integer behind = background(view);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && behind != null && contrast(((TextView) view).getCurrentTextColor(), behind) < 1.5) {
            faults.append(screen + ": " + name(view) + " \"" + ((TextView) view).getText() + "\" is in the colour of its background\n");
        }
        if (view instanceof TextView && broken((TextView) view)) {
            faults.append(screen + ": " + name(view) + " \"" + ((TextView) view).getText() + "\" breaks a word over two lines\n");
        }
        if (view instanceof ImageView && view.isClickable() && ((ImageView) view).getDrawable() == null && view.getBackground() == null) {
            faults.append(screen + ": " + name(view) + " has neither image nor word\n");
        }
        if (view instanceof ViewGroup) {
            boolean inside = scrolls || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                    || view instanceof AbsListView || view instanceof RecyclerView || view instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), root, inside, screen);
            }
        }
    }

    /** Touches the middle of the view through its window, as a finger does, after checking that the touch reaches it. */
    static void tap(View view) {
        shadowOf(getMainLooper()).idle();
        View root = view.getRootView();
        int[] at = place(view);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        assertTrue(name(view) + " is 0 px or off the screen", view.getWidth() > 0 && view.getHeight() > 0
                && x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        View target = target(root, x, y);
        boolean reached = false;
        for (View v = target; v != null && !reached; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            reached = v == view;
        }
        for (View v = view; v != null && !reached; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            reached = v == target;
        }
        assertTrue(name(view) + " is covered by " + (target == null ? "nothing that takes a touch" : name(target)), reached);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The view that a touch at the window's point goes to: the topmost clickable one under it, as a ViewGroup hands touches on. */
    private static View target(View view, int x, int y) {
        int[] at = place(view);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = target(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** Whether the text's lines end inside a word, the word being too long for the view's width. */
    private static boolean broken(TextView text) {
        Layout lines = text.getLayout();
        CharSequence chars = text.getText();
        for (int line = 0; lines != null && line < lines.getLineCount() - 1; line++) {
            int end = lines.getLineEnd(line);
            if (end > 0 && end < chars.length() && Character.isLetter(chars.charAt(end - 1)) && Character.isLetter(chars.charAt(end))) {
                return true;
            }
        }
        return false;
    }

    /** The colour that shows behind the view: the nearest background among its own and its parents', when a plain colour. */
    private static Integer background(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) v.getBackground()).getColor()) == 255) {
                return ((ColorDrawable) v.getBackground()).getColor();
            } else if (v.getBackground() != null || v.getParent() instanceof ViewGroup && under(v)) {
                return null;
            }
        }
        return Color.WHITE;
    }

    /** Whether a sibling drawn before the view lies under it, as an image under a caption. */
    private static boolean under(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        for (int i = 0; i < parent.indexOfChild(view); i++) {
            View sibling = parent.getChildAt(i);
            if (sibling.getVisibility() == View.VISIBLE && sibling.getLeft() < view.getRight() && view.getLeft() < sibling.getRight()
                    && sibling.getTop() < view.getBottom() && view.getTop() < sibling.getBottom()) {
                return true;
            }
        }
        return false;
    }

    private static double contrast(int a, int b) {
        double la = Color.luminance(a) + 0.05;
        double lb = Color.luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    private static int[] place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName();
        }
    }
}
