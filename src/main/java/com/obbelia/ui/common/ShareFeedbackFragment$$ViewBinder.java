/*
 * Connects the feedback fragment to its inflated layout. bind looks up each view by resource id,
 * stores the text fields and spinner in the fragment's package-visible fields, and attaches
 * listeners that pass spinner selections and button clicks on to the fragment's own onItemSelected
 * and onClick. bind must run before the fragment touches those fields, and unbind clears them
 * afterwards.
 */
package com.obbelia.ui.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class ShareFeedbackFragment$$ViewBinder<T extends com.obbelia.ui.common.ShareFeedbackFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.etComment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.spinnerFeedBackType, "field 'spinnerFeedBackType' and method 'onItemSelected'");
    target.spinnerFeedBackType = finder.castView(view, R.id.spinnerFeedBackType, "field 'spinnerFeedBackType'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> adapterView,
        View selectedView,
        int position,
        long rowId
      ) {
        target.onItemSelected(adapterView, selectedView, position, rowId);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    // Submit and back share one handler, and the fragment tells them apart by view id. Debouncing
    // ignores rapid repeat clicks, which keeps a double tap from submitting twice.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only views held in fields are released; the two buttons were never stored.
    target.etName = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etComment = null;
    target.spinnerFeedBackType = null;
  }
}
