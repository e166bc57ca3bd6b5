/*
 * Binds the views of HomeLauncherActivity's layout to the activity's fields through ButterKnife,
 * and routes clicks on thirteen of those views to the activity's single onClick method. bind must
 * run after the layout has been set, because every lookup uses findRequiredView. That call fails
 * with an exception naming the quoted field or method when an id is absent, and castView fails the
 * same way when a view's class does not match its field's type. unbind nulls each of the 37 fields
 * that bind assigns, one for one, so the activity stops holding those view references.
 */
package com.obbelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * T is bounded by HomeLauncherActivity so both methods can write the activity's view fields
 * directly, which means those fields cannot be private.
 */
public class HomeLauncherActivity$$ViewBinder<T extends HomeLauncherActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder resolves each id inside source. The assignments run top to bottom, so a missing view
   * aborts binding partway, leaving earlier fields set and later ones still null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each plain binding does the lookup and the cast in one expression; the quoted text is used
    // only in the exception message.
    target.headerLayout = finder.castView(finder.findRequiredView(source, R.id.headerLayout, "field 'headerLayout'"), R.id.headerLayout, "field 'headerLayout'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // The drawer field is bound from R.id.drawer_layout, so the field name and the layout id
    // differ here, and renaming either side means updating this line.
    target.drawer = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer'"), R.id.drawer_layout, "field 'drawer'");
    target.ivHome = finder.castView(finder.findRequiredView(source, R.id.ivHome, "field 'ivHome'"), R.id.ivHome, "field 'ivHome'");
    target.tvHome = finder.castView(finder.findRequiredView(source, R.id.tvHome, "field 'tvHome'"), R.id.tvHome, "field 'tvHome'");
    target.ivOpg = finder.castView(finder.findRequiredView(source, R.id.ivOpg, "field 'ivOpg'"), R.id.ivOpg, "field 'ivOpg'");
    target.tvOpg = finder.castView(finder.findRequiredView(source, R.id.tvOpg, "field 'tvOpg'"), R.id.tvOpg, "field 'tvOpg'");
    target.ivOrganize = finder.castView(finder.findRequiredView(source, R.id.ivOrganize, "field 'ivOrganize'"), R.id.ivOrganize, "field 'ivOrganize'");
    target.tvOrganize = finder.castView(finder.findRequiredView(source, R.id.tvOrganize, "field 'tvOrganize'"), R.id.tvOrganize, "field 'tvOrganize'");
    target.ivBas = finder.castView(finder.findRequiredView(source, R.id.ivBas, "field 'ivBas'"), R.id.ivBas, "field 'ivBas'");
    target.tvBas = finder.castView(finder.findRequiredView(source, R.id.tvBas, "field 'tvBas'"), R.id.tvBas, "field 'tvBas'");
    target.ivMenu = finder.castView(finder.findRequiredView(source, R.id.ivMenu, "field 'ivMenu'"), R.id.ivMenu, "field 'ivMenu'");
    target.tvMenu = finder.castView(finder.findRequiredView(source, R.id.tvMenu, "field 'tvMenu'"), R.id.tvMenu, "field 'tvMenu'");
    target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'"), R.id.tvVersion, "field 'tvVersion'");
    target.recyclerviewMenu = finder.castView(finder.findRequiredView(source, R.id.recyclerviewMenu, "field 'recyclerviewMenu'"), R.id.recyclerviewMenu, "field 'recyclerviewMenu'");
    // view is reused for every binding that also takes a listener, so the uncast view is at hand
    // to receive setOnClickListener after the cast into the field.
    View view;
    // The message names both the field and onClick because this one lookup serves both bindings.
    view = finder.findRequiredView(source, R.id.home, "field 'home' and method 'onClick'");
    target.home = finder.castView(view, R.id.home, "field 'home'");
    // DebouncingOnClickListener calls doClick only when its enabled flag is set, clears the flag
    // and posts a task that sets it again. That flag is static and shared by all such listeners,
    // so a tap on one bound control briefly blocks taps on every other one too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to the same target.onClick, so that method has
        // only the view itself to tell which control was tapped.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.opg, "field 'opg' and method 'onClick'");
    target.opg = finder.castView(view, R.id.opg, "field 'opg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.organize, "field 'organize' and method 'onClick'");
    target.organize = finder.castView(view, R.id.organize, "field 'organize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bas, "field 'bas' and method 'onClick'");
    target.bas = finder.castView(view, R.id.bas, "field 'bas'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu, "field 'menu' and method 'onClick'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cameraSearch gets only a field; no listener is attached to it here, unlike btnCamera further
    // down.
    target.cameraSearch = finder.castView(finder.findRequiredView(source, R.id.cameraSearch, "field 'cameraSearch'"), R.id.cameraSearch, "field 'cameraSearch'");
    view = finder.findRequiredView(source, R.id.orgOptions, "field 'orgOptions' and method 'onClick'");
    target.orgOptions = finder.castView(view, R.id.orgOptions, "field 'orgOptions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // RL_mpCart, like the back and cart containers below, is bound both as a field and as a click
    // source.
    view = finder.findRequiredView(source, R.id.RL_mpCart, "field 'RL_mpCart' and method 'onClick'");
    target.RL_mpCart = finder.castView(view, R.id.RL_mpCart, "field 'RL_mpCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The storefront header views are required lookups as well; a layout lacking any of these ids
    // makes bind throw at this point.
    target.storefrontheaderLayout = finder.castView(finder.findRequiredView(source, R.id.storefrontheaderLayout, "field 'storefrontheaderLayout'"), R.id.storefrontheaderLayout, "field 'storefrontheaderLayout'");
    target.storefront_logo = finder.castView(finder.findRequiredView(source, R.id.storefront_logo, "field 'storefront_logo'"), R.id.storefront_logo, "field 'storefront_logo'");
    target.TV_storefrontname = finder.castView(finder.findRequiredView(source, R.id.TV_storefrontname, "field 'TV_storefrontname'"), R.id.TV_storefrontname, "field 'TV_storefrontname'");
    target.TV_shopforrelated = finder.castView(finder.findRequiredView(source, R.id.TV_shopforrelated, "field 'TV_shopforrelated'"), R.id.TV_shopforrelated, "field 'TV_shopforrelated'");
    view = finder.findRequiredView(source, R.id.RL_back, "field 'RL_back' and method 'onClick'");
    target.RL_back = finder.castView(view, R.id.RL_back, "field 'RL_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.RL_Newsback, "field 'RL_Newsback' and method 'onClick'");
    target.RL_Newsback = finder.castView(view, R.id.RL_Newsback, "field 'RL_Newsback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.RL_mpback, "field 'RL_mpback' and method 'onClick'");
    target.RL_mpback = finder.castView(view, R.id.RL_mpback, "field 'RL_mpback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mp_cart_count = finder.castView(finder.findRequiredView(source, R.id.mp_cart_count, "field 'mp_cart_count'"), R.id.mp_cart_count, "field 'mp_cart_count'");
    target.tvBadge = finder.castView(finder.findRequiredView(source, R.id.tvBadge, "field 'tvBadge'"), R.id.tvBadge, "field 'tvBadge'");
    view = finder.findRequiredView(source, R.id.RL_storefrontback, "field 'RL_storefrontback' and method 'onClick'");
    target.RL_storefrontback = finder.castView(view, R.id.RL_storefrontback, "field 'RL_storefrontback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.storefrontbackImage = finder.castView(finder.findRequiredView(source, R.id.storefrontbackImage, "field 'storefrontbackImage'"), R.id.storefrontbackImage, "field 'storefrontbackImage'");
    view = finder.findRequiredView(source, R.id.RL_storefrontCart, "field 'RL_storefrontCart' and method 'onClick'");
    target.RL_storefrontCart = finder.castView(view, R.id.RL_storefrontCart, "field 'RL_storefrontCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.Iv_Cart = finder.castView(finder.findRequiredView(source, R.id.Iv_Cart, "field 'Iv_Cart'"), R.id.Iv_Cart, "field 'Iv_Cart'");
    target.storefront_cart_count = finder.castView(finder.findRequiredView(source, R.id.storefront_cart_count, "field 'storefront_cart_count'"), R.id.storefront_cart_count, "field 'storefront_cart_count'");
    // btnCamera is looked up only to attach a listener, so its message mentions only the method,
    // and no field is assigned here or cleared in unbind for it.
    view = finder.findRequiredView(source, R.id.btnCamera, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set so the activity no longer references the old views. It does
   * not remove the click listeners, which stay on the views and keep pointing at target for as
   * long as those views exist.
   */
  @Override
  public void unbind(T target) {
    target.headerLayout = null;
    target.toolbar = null;
    target.drawer = null;
    target.ivHome = null;
    target.tvHome = null;
    target.ivOpg = null;
    target.tvOpg = null;
    target.ivOrganize = null;
    target.tvOrganize = null;
    target.ivBas = null;
    target.tvBas = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.tvVersion = null;
    target.recyclerviewMenu = null;
    target.home = null;
    target.opg = null;
    target.organize = null;
    target.bas = null;
    target.menu = null;
    target.cameraSearch = null;
    target.orgOptions = null;
    target.RL_mpCart = null;
    target.storefrontheaderLayout = null;
    target.storefront_logo = null;
    target.TV_storefrontname = null;
    target.TV_shopforrelated = null;
    target.RL_back = null;
    target.RL_Newsback = null;
    target.RL_mpback = null;
    target.mp_cart_count = null;
    target.tvBadge = null;
    target.RL_storefrontback = null;
    target.storefrontbackImage = null;
    target.RL_storefrontCart = null;
    target.Iv_Cart = null;
    target.storefront_cart_count = null;
  }
}
