/*
 * Connects a GradingCardDetailFragment to its inflated layout. bind looks up each view by resource
 * id, casts it to the type of the matching fragment field and stores it there. It then attaches
 * click handlers that forward to the fragment's onClick. unbind later clears the same view fields
 * so the fragment no longer holds them. The fragment calls bind while creating its view, so every
 * field assigned here is usable only after that call.
 */
package com.obbelia.ui.grading;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * Because the type bound T is the fragment itself, this binder writes straight into the fragment's
 * package-visible fields, which is why those fields cannot be private there.
 */
public class GradingCardDetailFragment$$ViewBinder<T extends GradingCardDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each id is found first and then cast, and
    // the quoted text names the field in any failure message.
    View view;
    // findRequiredView fails when the id is absent from the given source, so every view listed
    // here must exist in the fragment's layout or binding stops at that point.
    view = finder.findRequiredView(source, R.id.set_final_grade_carddet, "field 'card_final_grade'");
    target.card_final_grade = finder.castView(view, R.id.set_final_grade_carddet, "field 'card_final_grade'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.txt_graded_value, "field 'txt_graded_value'");
    target.txt_graded_value = finder.castView(view, R.id.txt_graded_value, "field 'txt_graded_value'");
    view = finder.findRequiredView(source, R.id.txt_card_graded_above, "field 'txt_card_graded_above'");
    target.txt_card_graded_above = finder.castView(view, R.id.txt_card_graded_above, "field 'txt_card_graded_above'");
    view = finder.findRequiredView(source, R.id.layFinalGrade, "field 'layFinalGrade'");
    target.layFinalGrade = finder.castView(view, R.id.layFinalGrade, "field 'layFinalGrade'");
    view = finder.findRequiredView(source, R.id.layCardSerialNo, "field 'layCardSerialNo'");
    target.layCardSerialNo = finder.castView(view, R.id.layCardSerialNo, "field 'layCardSerialNo'");
    view = finder.findRequiredView(source, R.id.laySetName, "field 'laySetName'");
    target.laySetName = finder.castView(view, R.id.laySetName, "field 'laySetName'");
    view = finder.findRequiredView(source, R.id.layPlayerName, "field 'layPlayerName'");
    target.layPlayerName = finder.castView(view, R.id.layPlayerName, "field 'layPlayerName'");
    view = finder.findRequiredView(source, R.id.layDateGraded, "field 'layDateGraded'");
    target.layDateGraded = finder.castView(view, R.id.layDateGraded, "field 'layDateGraded'");
    view = finder.findRequiredView(source, R.id.layCenteringGrade, "field 'layCenteringGrade'");
    target.layCenteringGrade = finder.castView(view, R.id.layCenteringGrade, "field 'layCenteringGrade'");
    view = finder.findRequiredView(source, R.id.layCornerGraded, "field 'layCornerGraded'");
    target.layCornerGraded = finder.castView(view, R.id.layCornerGraded, "field 'layCornerGraded'");
    view = finder.findRequiredView(source, R.id.layEdgeGrade, "field 'layEdgeGrade'");
    target.layEdgeGrade = finder.castView(view, R.id.layEdgeGrade, "field 'layEdgeGrade'");
    view = finder.findRequiredView(source, R.id.laySurfaceGraded, "field 'laySurfaceGraded'");
    target.laySurfaceGraded = finder.castView(view, R.id.laySurfaceGraded, "field 'laySurfaceGraded'");
    view = finder.findRequiredView(source, R.id.layAutoGrade, "field 'layAutoGrade'");
    target.layAutoGrade = finder.castView(view, R.id.layAutoGrade, "field 'layAutoGrade'");
    view = finder.findRequiredView(source, R.id.laytotalGrade, "field 'laytotalGrade'");
    target.laytotalGrade = finder.castView(view, R.id.laytotalGrade, "field 'laytotalGrade'");
    view = finder.findRequiredView(source, R.id.layCardAboveGrade, "field 'layCardAboveGrade'");
    target.layCardAboveGrade = finder.castView(view, R.id.layCardAboveGrade, "field 'layCardAboveGrade'");
    // This view is both stored in a field and wired as a click source, which is why its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.btnViewPopReport, "field 'btnViewPopReport' and method 'onClick'");
    target.btnViewPopReport = finder.castView(view, R.id.btnViewPopReport, "field 'btnViewPopReport'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // The back control has no field. It is looked up only to route its clicks to the same onClick,
    // which tells the two click sources apart by view id.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Only the fields are cleared here. The click listeners stay attached to their views, and
   * ll_back has nothing to clear because it was never stored.
   */
  @Override
  public void unbind(T target) {
    target.card_final_grade = null;
    target.tvTitle = null;
    target.txt_graded_value = null;
    target.txt_card_graded_above = null;
    target.layFinalGrade = null;
    target.layCardSerialNo = null;
    target.laySetName = null;
    target.layPlayerName = null;
    target.layDateGraded = null;
    target.layCenteringGrade = null;
    target.layCornerGraded = null;
    target.layEdgeGrade = null;
    target.laySurfaceGraded = null;
    target.layAutoGrade = null;
    target.laytotalGrade = null;
    target.layCardAboveGrade = null;
    target.btnViewPopReport = null;
  }
}
