/*
 * Connects the edit fragment's fields and click handling to the views of its inflated layout. bind
 * looks up each id in the source view, casts the view to the declared field type and stores it in
 * the target. The five cross buttons and the cart icon get both a field and a debounced listener,
 * and five further controls get only a listener; every listener forwards to the fragment's single
 * onClick, which tells the views apart by id. unbind only sets the fields back to null. bind must
 * run before the fragment touches any of these fields, and unbind only after it has stopped using
 * them.
 */
package com.obbelia.ui.bas;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * Typed on the fragment class so it can write the protected fields directly. That works only while
 * the binder and the fragment share a package, so moving either class or making a field private
 * breaks the binding.
 */
public class SignatureReviewFormEditFragment$$ViewBinder<T extends SignatureReviewFormEditFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the root view the fragment inflated, and finder resolves every id inside it.
   * Each lookup is required, so a layout without one of these ids makes findRequiredView throw.
   * The quoted text names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every lookup. Each castView and setOnClickListener must
    // therefore follow its own findRequiredView, before the next lookup overwrites the local.
    view = finder.findRequiredView(source, R.id.imgFirst, "field 'imgFirst'");
    target.imgFirst = finder.castView(view, R.id.imgFirst, "field 'imgFirst'");
    view = finder.findRequiredView(source, R.id.imgThird, "field 'imgThird'");
    target.imgThird = finder.castView(view, R.id.imgThird, "field 'imgThird'");
    view = finder.findRequiredView(source, R.id.imgSecond, "field 'imgSecond'");
    target.imgSecond = finder.castView(view, R.id.imgSecond, "field 'imgSecond'");
    view = finder.findRequiredView(source, R.id.imgFour, "field 'imgFour'");
    target.imgFour = finder.castView(view, R.id.imgFour, "field 'imgFour'");
    view = finder.findRequiredView(source, R.id.imgFive, "field 'imgFive'");
    target.imgFive = finder.castView(view, R.id.imgFive, "field 'imgFive'");
    // A view that is bound both to a field and to onClick gets a description naming both uses, so
    // an error for a missing id reports both.
    view = finder.findRequiredView(source, R.id.imgFirstCross, "field 'imgFirstCross' and method 'onClick'");
    target.imgFirstCross = finder.castView(view, R.id.imgFirstCross, "field 'imgFirstCross'");
    // The debouncing listener drops a click that arrives before the re-enable task it posts has
    // run, and calls doClick only for accepted clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener passes the clicked view rather than the field, so the fragment's switch
        // on getId decides the action. Making another view clickable means adding a listener here
        // and a matching case in onClick.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgSecondCross, "field 'imgSecondCross' and method 'onClick'");
    target.imgSecondCross = finder.castView(view, R.id.imgSecondCross, "field 'imgSecondCross'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgThirdCross, "field 'imgThirdCross' and method 'onClick'");
    target.imgThirdCross = finder.castView(view, R.id.imgThirdCross, "field 'imgThirdCross'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgFourCross, "field 'imgFourCross' and method 'onClick'");
    target.imgFourCross = finder.castView(view, R.id.imgFourCross, "field 'imgFourCross'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgFiveCross, "field 'imgFiveCross' and method 'onClick'");
    target.imgFiveCross = finder.castView(view, R.id.imgFiveCross, "field 'imgFiveCross'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCart, "field 'imgCart' and method 'onClick'");
    target.imgCart = finder.castView(view, R.id.imgCart, "field 'imgCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Plain field bindings follow and get no listener. Touch and click behaviour for scParent,
    // scImages, imgQuestionMark and tvServiceReviewInfo is set up by the fragment itself in
    // onCreateView.
    view = finder.findRequiredView(source, R.id.scParent, "field 'scParent'");
    target.scParent = finder.castView(view, R.id.scParent, "field 'scParent'");
    view = finder.findRequiredView(source, R.id.scImages, "field 'scImages'");
    target.scImages = finder.castView(view, R.id.scImages, "field 'scImages'");
    view = finder.findRequiredView(source, R.id.imgQuestionMark, "field 'imgQuestionMark'");
    target.imgQuestionMark = finder.castView(view, R.id.imgQuestionMark, "field 'imgQuestionMark'");
    view = finder.findRequiredView(source, R.id.imgActiveUser, "field 'imgActiveUser'");
    target.imgActiveUser = finder.castView(view, R.id.imgActiveUser, "field 'imgActiveUser'");
    view = finder.findRequiredView(source, R.id.etItemDesc, "field 'etItemDesc'");
    target.etItemDesc = finder.castView(view, R.id.etItemDesc, "field 'etItemDesc'");
    view = finder.findRequiredView(source, R.id.etAddlink, "field 'etAddlink'");
    target.etAddlink = finder.castView(view, R.id.etAddlink, "field 'etAddlink'");
    view = finder.findRequiredView(source, R.id.etAdditionalComments, "field 'etAdditionalComments'");
    target.etAdditionalComments = finder.castView(view, R.id.etAdditionalComments, "field 'etAdditionalComments'");
    // The cast uses the field's declared type, so the widget in the layout must be assignable to
    // AppCompatCheckBox or TextView, or castView throws.
    view = finder.findRequiredView(source, R.id.cb_term_cond, "field 'cb_term_cond'");
    target.cb_term_cond = finder.castView(view, R.id.cb_term_cond, "field 'cb_term_cond'");
    view = finder.findRequiredView(source, R.id.tv_term_cond, "field 'tv_term_cond'");
    target.tv_term_cond = finder.castView(view, R.id.tv_term_cond, "field 'tv_term_cond'");
    view = finder.findRequiredView(source, R.id.tvServiceReviewInfo, "field 'tvServiceReviewInfo'");
    target.tvServiceReviewInfo = finder.castView(view, R.id.tvServiceReviewInfo, "field 'tvServiceReviewInfo'");
    view = finder.findRequiredView(source, R.id.layFirstImage, "field 'layFirstImage'");
    target.layFirstImage = finder.castView(view, R.id.layFirstImage, "field 'layFirstImage'");
    view = finder.findRequiredView(source, R.id.laySecondImage, "field 'laySecondImage'");
    target.laySecondImage = finder.castView(view, R.id.laySecondImage, "field 'laySecondImage'");
    view = finder.findRequiredView(source, R.id.layThirdImage, "field 'layThirdImage'");
    target.layThirdImage = finder.castView(view, R.id.layThirdImage, "field 'layThirdImage'");
    view = finder.findRequiredView(source, R.id.layFourImage, "field 'layFourImage'");
    target.layFourImage = finder.castView(view, R.id.layFourImage, "field 'layFourImage'");
    view = finder.findRequiredView(source, R.id.layfiveImage, "field 'layfiveImage'");
    target.layfiveImage = finder.castView(view, R.id.layfiveImage, "field 'layfiveImage'");
    view = finder.findRequiredView(source, R.id.txtBadgeCount, "field 'txtBadgeCount'");
    target.txtBadgeCount = finder.castView(view, R.id.txtBadgeCount, "field 'txtBadgeCount'");
    // RL_progressbar and TV_imageuploadstatus make up the upload overlay that the fragment shows
    // and labels during a save.
    view = finder.findRequiredView(source, R.id.RL_progressbar, "field 'RL_progressbar'");
    target.RL_progressbar = finder.castView(view, R.id.RL_progressbar, "field 'RL_progressbar'");
    view = finder.findRequiredView(source, R.id.TV_imageuploadstatus, "field 'TV_imageuploadstatus'");
    target.TV_imageuploadstatus = finder.castView(view, R.id.TV_imageuploadstatus, "field 'TV_imageuploadstatus'");
    // These five controls get a listener but no field, so the fragment can reach them only through
    // the View passed to onClick.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnGallery, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnCamera, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txtSave, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txtdiscard, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Drops the references so the fragment no longer holds the old views. Listeners attached in bind
   * stay on those views, and the five listener-only controls have nothing to clear here.
   */
  @Override public void unbind(T target) {
    target.imgFirst = null;
    target.imgThird = null;
    target.imgSecond = null;
    target.imgFour = null;
    target.imgFive = null;
    target.imgFirstCross = null;
    target.imgSecondCross = null;
    target.imgThirdCross = null;
    target.imgFourCross = null;
    target.imgFiveCross = null;
    target.imgCart = null;
    target.scParent = null;
    target.scImages = null;
    target.imgQuestionMark = null;
    target.imgActiveUser = null;
    target.etItemDesc = null;
    target.etAddlink = null;
    target.etAdditionalComments = null;
    target.cb_term_cond = null;
    target.tv_term_cond = null;
    target.tvServiceReviewInfo = null;
    target.layFirstImage = null;
    target.laySecondImage = null;
    target.layThirdImage = null;
    target.layFourImage = null;
    target.layfiveImage = null;
    target.txtBadgeCount = null;
    target.RL_progressbar = null;
    target.TV_imageuploadstatus = null;
  }
}
