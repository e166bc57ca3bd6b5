/*
 * Binds the fragment's layout views to its fields with ButterKnife and sends clicks on twelve
 * views to the fragment's one onClick(View) method, where they are told apart by id. bind looks up
 * each id in source, casts the view and stores it on the target, and for clickable ids also
 * attaches a debouncing listener. unbind sets the same thirty-three fields back to null, so the
 * fragment stops holding the views once they are gone.
 */
package com.obbelia.ui.bas;

import android.view.View;

import com.obbelia.R;

/**
 * The type parameter lets the same binder fill a subclass of SignatureReviewFormFragment, because
 * it only touches fields and the onClick method declared on the base fragment.
 */
public  class SignatureReviewFormFragment$$ViewBinder<T extends SignatureReviewFormFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Runs once per view creation, after inflation, with source being the inflated root. Every
   * lookup is required, so a layout that lacks any of these ids makes binding fail instead of
   * leaving a field null.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent under source, and puts the quoted description
    // into the error so the missing field can be identified; the next line casts that view to the
    // field's declared type.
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
    // The description names both the field and the click method because this one view fills a
    // field and also gets a listener.
    view = finder.findRequiredView(source, R.id.imgCart, "field 'imgCart' and method 'onClick'");
    target.imgCart = finder.castView(view, R.id.imgCart, "field 'imgCart'");
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // on the main thread, so a quick double tap reaches onClick only once; the fragment adds its
    // own one second guard on top for the save buttons.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is captured as final, so the listener calls onClick on the fragment instance that
        // was bound.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scParent, "field 'scParent'");
    target.scParent = finder.castView(view, R.id.scParent, "field 'scParent'");
    view = finder.findRequiredView(source, R.id.scImages, "field 'scImages'");
    target.scImages = finder.castView(view, R.id.scImages, "field 'scImages'");
    view = finder.findRequiredView(source, R.id.etItemDesc, "field 'etItemDesc'");
    target.etItemDesc = finder.castView(view, R.id.etItemDesc, "field 'etItemDesc'");
    view = finder.findRequiredView(source, R.id.etAddlink, "field 'etAddlink'");
    target.etAddlink = finder.castView(view, R.id.etAddlink, "field 'etAddlink'");
    view = finder.findRequiredView(source, R.id.etAdditionalComments, "field 'etAdditionalComments'");
    target.etAdditionalComments = finder.castView(view, R.id.etAdditionalComments, "field 'etAdditionalComments'");
    view = finder.findRequiredView(source, R.id.RL_progressbar, "field 'RL_progressbar'");
    target.RL_progressbar = finder.castView(view, R.id.RL_progressbar, "field 'RL_progressbar'");
    view = finder.findRequiredView(source, R.id.circularProgressBar, "field 'circularProgressBar'");
    target.circularProgressBar = finder.castView(view, R.id.circularProgressBar, "field 'circularProgressBar'");
    view = finder.findRequiredView(source, R.id.TV_imageuploadstatus, "field 'TV_imageuploadstatus'");
    target.TV_imageuploadstatus = finder.castView(view, R.id.TV_imageuploadstatus, "field 'TV_imageuploadstatus'");
    view = finder.findRequiredView(source, R.id.txtBadgeCount, "field 'txtBadgeCount'");
    target.txtBadgeCount = finder.castView(view, R.id.txtBadgeCount, "field 'txtBadgeCount'");
    // Save, add more and proceed to checkout all go to the same onClick, which branches on view
    // id.
    view = finder.findRequiredView(source, R.id.txtSave, "field 'txtSave' and method 'onClick'");
    target.txtSave = finder.castView(view, R.id.txtSave, "field 'txtSave'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtAddMore, "field 'txtAddMore' and method 'onClick'");
    target.txtAddMore = finder.castView(view, R.id.txtAddMore, "field 'txtAddMore'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtProceedCheckout, "field 'txtProceedCheckout' and method 'onClick'");
    target.txtProceedCheckout = finder.castView(view, R.id.txtProceedCheckout, "field 'txtProceedCheckout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_term_cond, "field 'cb_term_cond'");
    target.cb_term_cond = finder.castView(view, R.id.cb_term_cond, "field 'cb_term_cond'");
    view = finder.findRequiredView(source, R.id.tv_term_cond, "field 'tv_term_cond'");
    target.tv_term_cond = finder.castView(view, R.id.tv_term_cond, "field 'tv_term_cond'");
    view = finder.findRequiredView(source, R.id.tvServiceReviewInfo, "field 'tvServiceReviewInfo'");
    target.tvServiceReviewInfo = finder.castView(view, R.id.tvServiceReviewInfo, "field 'tvServiceReviewInfo'");
    // Each of the five delete buttons also calls onClick, which maps the button to a one-based
    // slot number before removing that image.
    view = finder.findRequiredView(source, R.id.imgFirstCross, "field 'imgFirstCross' and method 'onClick'");
    target.imgFirstCross = finder.castView(view, R.id.imgFirstCross, "field 'imgFirstCross'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgSecondCross, "field 'imgSecondCross' and method 'onClick'");
    target.imgSecondCross = finder.castView(view, R.id.imgSecondCross, "field 'imgSecondCross'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgThirdCross, "field 'imgThirdCross' and method 'onClick'");
    target.imgThirdCross = finder.castView(view, R.id.imgThirdCross, "field 'imgThirdCross'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgFourCross, "field 'imgFourCross' and method 'onClick'");
    target.imgFourCross = finder.castView(view, R.id.imgFourCross, "field 'imgFourCross'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgFiveCross, "field 'imgFiveCross' and method 'onClick'");
    target.imgFiveCross = finder.castView(view, R.id.imgFiveCross, "field 'imgFiveCross'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five containers hold the image slots; the fragment shows or hides a whole slot through
    // them and not through the image views alone.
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
    view = finder.findRequiredView(source, R.id.imgQuestionMark, "field 'imgQuestionMark'");
    target.imgQuestionMark = finder.castView(view, R.id.imgQuestionMark, "field 'imgQuestionMark'");
    view = finder.findRequiredView(source, R.id.imgActiveUser, "field 'imgActiveUser'");
    target.imgActiveUser = finder.castView(view, R.id.imgActiveUser, "field 'imgActiveUser'");
    // Back, gallery and camera are wired for clicks only, with no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnGallery, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnCamera, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are nulled here; the click listeners remain on the views, which go away with the
   * view hierarchy.
   */
  @Override public void unbind(T target) {
    target.imgFirst = null;
    target.imgThird = null;
    target.imgSecond = null;
    target.imgFour = null;
    target.imgFive = null;
    target.imgCart = null;
    target.scParent = null;
    target.scImages = null;
    target.etItemDesc = null;
    target.etAddlink = null;
    target.etAdditionalComments = null;
    target.RL_progressbar = null;
    target.circularProgressBar = null;
    target.TV_imageuploadstatus = null;
    target.txtBadgeCount = null;
    target.txtSave = null;
    target.txtAddMore = null;
    target.txtProceedCheckout = null;
    target.cb_term_cond = null;
    target.tv_term_cond = null;
    target.tvServiceReviewInfo = null;
    target.imgFirstCross = null;
    target.imgSecondCross = null;
    target.imgThirdCross = null;
    target.imgFourCross = null;
    target.imgFiveCross = null;
    target.layFirstImage = null;
    target.laySecondImage = null;
    target.layThirdImage = null;
    target.layFourImage = null;
    target.layfiveImage = null;
    target.imgQuestionMark = null;
    target.imgActiveUser = null;
  }
}
