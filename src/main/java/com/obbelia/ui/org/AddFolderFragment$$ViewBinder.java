/*
 * Connects an AddFolderFragment to its inflated layout. bind looks up each required view in the
 * source, stores four of them in the fragment's fields, and attaches listeners that forward
 * spinner selections and three button clicks to the fragment's own handlers. unbind later clears
 * the stored fields.
 */
package com.obbelia.ui.org;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;
import com.obbelia.ui.customview.ClearableEditText;

public class AddFolderFragment$$ViewBinder<T extends AddFolderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with that id,
    // so every id used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.etFolderName, "field 'etFolderName'");
    target.etFolderName = finder.<ClearableEditText>castView(view, R.id.etFolderName, "field 'etFolderName'");
    view = finder.findRequiredView(source, R.id.spinnerCollection, "field 'spinnerCollection' and method 'onItemSelected'");
    target.spinnerCollection = finder.<AppCompatSpinner>castView(view, R.id.spinnerCollection, "field 'spinnerCollection'");
    ((AdapterView<?>) view).setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(
                                     AdapterView<?> parent,
                                     View selectedView,
                                     int position,
                                     long id
          ) {
            target.onItemSelected(parent,selectedView,position,id);
          }

          @Override
          public void onNothingSelected(
                                        AdapterView<?> parent
          ) {

          }
        });
    view = finder.findRequiredView(source, R.id.rlMainAddFolder, "field 'rlMainAddFolder'");
    target.rlMainAddFolder = finder.<RelativeLayout>castView(view, R.id.rlMainAddFolder, "field 'rlMainAddFolder'");
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.tvSearch = finder.<ClearableEditText>castView(view, R.id.tvSearch, "field 'tvSearch'");
    ((View) finder.findRequiredView(source, R.id.btnCreate, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(android.view.View clicked) {
          target.onClick(clicked);
          }
        });
    ((View) finder.findRequiredView(source, R.id.btnCancel, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(android.view.View clicked) {
          target.onClick(clicked);
          }
        });
   ((View) finder.findRequiredView(source, R.id.btnSearch, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(android.view.View clicked) {
          target.onClick(clicked);
          }
        });
  }

  /**
   * Only the four stored fields are nulled; the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.etFolderName = null;
    target.spinnerCollection = null;
    target.rlMainAddFolder = null;
    target.tvSearch = null;
  }
}
