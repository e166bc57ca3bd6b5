/*
 * Connects the add-collection fragment's layout to its fields and handlers. bind looks up each
 * required view by id in the source and casts it into the matching public field of the target. It
 * then attaches listeners that send clicks to target.onClick and spinner selections to
 * target.onItemSelected, so the color swatch and all three buttons share one click handler, and
 * all three spinners share one selection handler, each told apart by view id. unbind clears the
 * ten view fields afterwards; the listeners stay on the views.
 */
package com.obbelia.ui.org;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * The generic bound types target as the fragment or a subclass, so its fields and handlers are
 * reached without casts.
 */
public class AddCollectionFragment$$ViewBinder<T extends AddCollectionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the description string, when the id is absent from the
        // source, so every id used here must exist in the layout.
        view = finder.findRequiredView(source, R.id.etCollectionName, "field 'etCollectionName'");
        target.etCollectionName = finder.castView(view, R.id.etCollectionName, "field 'etCollectionName'");
        view = finder.findRequiredView(source, R.id.pickupColor, "field 'pickupColor' and method 'onClick'");
        target.pickupColor = finder.castView(view, R.id.pickupColor, "field 'pickupColor'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap on the swatch or a button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.heading, "field 'heading'");
        target.heading = finder.castView(view, R.id.heading, "field 'heading'");
        // The selection listener is set through the AdapterView cast because the field holds the
        // more specific spinner type. A spinner reports its first selection when it is laid out,
        // so the target's handler also runs during setup, not only on user choice.
        view = finder.findRequiredView(source, R.id.spinnerChoiceFolder, "field 'spinnerChoiceFolder' and method 'onItemSelected'");
        target.spinnerChoiceFolder = finder.castView(view, R.id.spinnerChoiceFolder, "field 'spinnerChoiceFolder'");
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> parent,
                    View selectedView,
                    int position,
                    long id
            ) {
                target.onItemSelected(parent, selectedView, position, id);
            }

            // When the selection is cleared, no target state changes.
            @Override
            public void onNothingSelected(
                    AdapterView<?> parent
            ) {
            }
        });
        view = finder.findRequiredView(source, R.id.spinnerCollectionType, "field 'spinnerCollectionType' and method 'onItemSelected'");
        target.spinnerCollectionType = finder.castView(view, R.id.spinnerCollectionType, "field 'spinnerCollectionType'");
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> parent,
                    View selectedView,
                    int position,
                    long id
            ) {
                target.onItemSelected(parent, selectedView, position, id);
            }

            @Override
            public void onNothingSelected(
                    AdapterView<?> parent
            ) {
            }
        });
        view = finder.findRequiredView(source, R.id.btnCreate, "field 'btnCreate' and method 'onClick'");
        target.btnCreate = finder.castView(view, R.id.btnCreate, "field 'btnCreate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.spinnerCollection, "field 'spinnerCollection' and method 'onItemSelected'");
        target.spinnerCollection = finder.castView(view, R.id.spinnerCollection, "field 'spinnerCollection'");
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> parent,
                    View selectedView,
                    int position,
                    long id
            ) {
                target.onItemSelected(parent, selectedView, position, id);
            }

            @Override
            public void onNothingSelected(
                    AdapterView<?> parent
            ) {
            }
        });
        view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.rlMainAddCollection, "field 'rlMainAddCollection'");
        target.rlMainAddCollection = finder.castView(view, R.id.rlMainAddCollection, "field 'rlMainAddCollection'");
        view = finder.findRequiredView(source, R.id.rl_folder, "field 'rl_folder'");
        target.rl_folder = finder.castView(view, R.id.rl_folder, "field 'rl_folder'");
        // Cancel and search are looked up only to attach click handlers; the target keeps no field
        // for either.
        view = finder.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * This clears exactly the ten fields that bind assigned, so the target no longer holds the
     * views. The listeners set on those views are left in place.
     */
    @Override
    public void unbind(T target) {
        target.etCollectionName = null;
        target.pickupColor = null;
        target.heading = null;
        target.spinnerChoiceFolder = null;
        target.spinnerCollectionType = null;
        target.btnCreate = null;
        target.spinnerCollection = null;
        target.tvSearch = null;
        target.rlMainAddCollection = null;
        target.rl_folder = null;
    }
}
