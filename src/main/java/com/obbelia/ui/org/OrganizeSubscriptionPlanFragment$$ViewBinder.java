/*
 * Connects the fragment's layout views to its fields, sends their events to the fragment, and
 * later clears those fields. bind finds each view by resource id through the finder and casts it
 * into the matching field. Clickable views get a debouncing listener that calls the fragment's
 * single onClick, and the four spinners pass selections to its onItemSelected. unbind nulls every
 * field that bind wrote. bind has to run before the fragment reads any of these fields, and unbind
 * should run only after the fragment stops using them.
 */
package com.obbelia.ui.org;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * The bound type is any subclass of the fragment, so a subclass reuses these bindings; every field
 * written here must be visible from this package.
 */
public class OrganizeSubscriptionPlanFragment$$ViewBinder<T extends OrganizeSubscriptionPlanFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each lookup; each listener is attached right after its cast, while
        // view still refers to that same view.
        View view;
        // A required lookup fails with this description, which names the field, when the inflated
        // layout has no view with this id. That makes a missing id show up when the view is bound
        // rather than later.
        view = finder.findRequiredView(source, R.id.tvOrgPrice, "field 'tvOrgPrice'");
        // castView also fails, with the same description, when the view found is not the field's
        // declared type, such as a layout element that is not a TextView.
        target.tvOrgPrice = finder.castView(view, R.id.tvOrgPrice, "field 'tvOrgPrice'");
        view = finder.findRequiredView(source, R.id.tvAllSportPrice, "field 'tvAllSportPrice'");
        target.tvAllSportPrice = finder.castView(view, R.id.tvAllSportPrice, "field 'tvAllSportPrice'");
        view = finder.findRequiredView(source, R.id.tvTotalAccessPrice, "field 'tvTotalAccessPrice'");
        target.tvTotalAccessPrice = finder.castView(view, R.id.tvTotalAccessPrice, "field 'tvTotalAccessPrice'");
        view = finder.findRequiredView(source, R.id.singlePlayerLayout, "field 'singlePlayerLayout'");
        target.singlePlayerLayout = finder.castView(view, R.id.singlePlayerLayout, "field 'singlePlayerLayout'");
        view = finder.findRequiredView(source, R.id.otherOptionsLayout, "field 'otherOptionsLayout'");
        target.otherOptionsLayout = finder.castView(view, R.id.otherOptionsLayout, "field 'otherOptionsLayout'");
        // The description names both the field and the method because this view is stored in a
        // field and also gets a click handler.
        view = finder.findRequiredView(source, R.id.lyt_first_month, "field 'lyt_first_month' and method 'onClick'");
        target.lyt_first_month = finder.castView(view, R.id.lyt_first_month, "field 'lyt_first_month'");
        // The debouncing listener ignores further clicks until a reset posted to the main thread
        // runs, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                // Every click handler in this binder calls the same onClick, which branches on
                // clickedView's id, so the view passed here is what picks the action.
                target.onClick(clickedView);
            }
        });
        // The 12-month tile is bound the same way as the first-month tile, with a field and a
        // click handler.
        view = finder.findRequiredView(source, R.id.lyt_12_mnth, "field 'lyt_12_mnth' and method 'onClick'");
        target.lyt_12_mnth = finder.castView(view, R.id.lyt_12_mnth, "field 'lyt_12_mnth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.txtPrice, "field 'txtPrice'");
        target.txtPrice = finder.castView(view, R.id.txtPrice, "field 'txtPrice'");
        view = finder.findRequiredView(source, R.id.txtPrice_12_mnth, "field 'txtPrice_12_mnth'");
        target.txtPrice_12_mnth = finder.castView(view, R.id.txtPrice_12_mnth, "field 'txtPrice_12_mnth'");
        view = finder.findRequiredView(source, R.id.txtRsSaving, "field 'txtRsSaving'");
        target.txtRsSaving = finder.castView(view, R.id.txtRsSaving, "field 'txtRsSaving'");
        view = finder.findRequiredView(source, R.id.txtRsSaving_12_mnth, "field 'txtRsSaving_12_mnth'");
        target.txtRsSaving_12_mnth = finder.castView(view, R.id.txtRsSaving_12_mnth, "field 'txtRsSaving_12_mnth'");
        view = finder.findRequiredView(source, R.id.txtPrice_12_Month, "field 'txtPrice_12_Month'");
        target.txtPrice_12_Month = finder.castView(view, R.id.txtPrice_12_Month, "field 'txtPrice_12_Month'");
        view = finder.findRequiredView(source, R.id.txtPriceMonth, "field 'txtPriceMonth'");
        target.txtPriceMonth = finder.castView(view, R.id.txtPriceMonth, "field 'txtPriceMonth'");
        // The restore control gets a field so the fragment can disable and re-enable it around
        // server calls, and a click handler for the restore flow.
        view = finder.findRequiredView(source, R.id.restoreTransaction, "field 'restoreTransaction' and method 'onClick'");
        target.restoreTransaction = finder.castView(view, R.id.restoreTransaction, "field 'restoreTransaction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        // Selection listeners exist only on AdapterView, so each spinner is cast from View before
        // its listener is set.
        view = finder.findRequiredView(source, R.id.spinnerTotalAccessTerm, "field 'spinnerTotalAccessTerm' and method 'onItemSelected'");
        target.spinnerTotalAccessTerm = finder.castView(view, R.id.spinnerTotalAccessTerm, "field 'spinnerTotalAccessTerm'");
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> parent,
                    View itemView,
                    int position,
                    long id) {
                // The parent spinner is passed along because the fragment's onItemSelected
                // branches on parent's id to tell the four spinners apart.
                target.onItemSelected(parent, itemView, position, id);
            }

            // When a spinner clears its selection nothing happens, so the fragment keeps its last
            // selected id, term and price label.
            @Override
            public void onNothingSelected(
                    AdapterView<?> parent) {
            }
        });
        // The organize term spinner uses the same pass-through listener as the total access
        // spinner.
        view = finder.findRequiredView(source, R.id.spinnerOrgTerm, "field 'spinnerOrgTerm' and method 'onItemSelected'");
        target.spinnerOrgTerm = finder.castView(view, R.id.spinnerOrgTerm, "field 'spinnerOrgTerm'");
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> parent,
                    View itemView,
                    int position,
                    long id) {
                target.onItemSelected(parent, itemView, position, id);
            }

            @Override
            public void onNothingSelected(
                    AdapterView<?> parent) {
            }
        });
        // The sport spinner's selection leads the fragment to rebuild the sport term spinner.
        view = finder.findRequiredView(source, R.id.spinnerSport, "field 'spinnerSport' and method 'onItemSelected'");
        target.spinnerSport = finder.castView(view, R.id.spinnerSport, "field 'spinnerSport'");
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> parent,
                    View itemView,
                    int position,
                    long id) {
                target.onItemSelected(parent, itemView, position, id);
            }

            @Override
            public void onNothingSelected(
                    AdapterView<?> parent) {
            }
        });
        // The sport term spinner's selection refreshes the single sport price label.
        view = finder.findRequiredView(source, R.id.spinnerSportTerm, "field 'spinnerSportTerm' and method 'onItemSelected'");
        target.spinnerSportTerm = finder.castView(view, R.id.spinnerSportTerm, "field 'spinnerSportTerm'");
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> parent,
                    View itemView,
                    int position,
                    long id) {
                target.onItemSelected(parent, itemView, position, id);
            }

            @Override
            public void onNothingSelected(
                    AdapterView<?> parent) {
            }
        });
        // The main layout is hidden by the fragment when there is no network connection.
        view = finder.findRequiredView(source, R.id.layoutMain, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layoutMain, "field 'layoutMain'");
        // The info icon is kept in a field and also opens the features popup through onClick.
        view = finder.findRequiredView(source, R.id.imgInfo, "field 'imgInfo' and method 'onClick'");
        target.imgInfo = finder.castView(view, R.id.imgInfo, "field 'imgInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        // This lookup is optional, so a layout without this id does not fail here; the field then
        // holds null.
        view = finder.findOptionalView(source, R.id.layUSD, null);
        target.layUSD = finder.castView(view, R.id.layUSD, "field 'layUSD'");
        view = finder.findRequiredView(source, R.id.txtUSD, "field 'txtUSD'");
        target.txtUSD = finder.castView(view, R.id.txtUSD, "field 'txtUSD'");
        // The views from here down get only a click handler and no field, so their descriptions
        // name just the method.
        view = finder.findRequiredView(source, R.id.tvOtherOptions, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        // The single sport button switches the fragment to the single sport layout.
        view = finder.findRequiredView(source, R.id.btnSingleSport, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        // Each of the three buy buttons starts a purchase for its own plan type; the fragment
        // tells them apart by id.
        view = finder.findRequiredView(source, R.id.btnBuyOrganize, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btnBuySport, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btnBuyTotalAccess, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Undoes bind by clearing each field it wrote, so the fragment no longer holds views from a
     * discarded layout.
     */
    @Override
    public void unbind(
            T target) {
        // Fields are cleared in the order they were bound; views that got only a click handler
        // have no field, so nothing is cleared for them.
        target.tvOrgPrice = null;
        target.tvAllSportPrice = null;
        target.tvTotalAccessPrice = null;
        target.singlePlayerLayout = null;
        target.otherOptionsLayout = null;
        target.lyt_first_month = null;
        target.lyt_12_mnth = null;
        target.txtPrice = null;
        target.txtPrice_12_mnth = null;
        target.txtRsSaving = null;
        target.txtRsSaving_12_mnth = null;
        target.txtPrice_12_Month = null;
        target.txtPriceMonth = null;
        target.restoreTransaction = null;
        target.spinnerTotalAccessTerm = null;
        target.spinnerOrgTerm = null;
        target.spinnerSport = null;
        target.spinnerSportTerm = null;
        target.layoutMain = null;
        target.imgInfo = null;
        target.layUSD = null;
        // After this, any field access in the fragment fails until bind runs again for a new view.
        target.txtUSD = null;
    }
}
