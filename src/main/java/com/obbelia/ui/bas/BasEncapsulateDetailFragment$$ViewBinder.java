/*
 * Connects a BasEncapsulateDetailFragment to its inflated layout. bind looks up each view by
 * resource id in the given source, casts it where the field type needs it, stores it in the
 * fragment's protected fields, and then wires the back control's clicks to the fragment's onClick.
 * unbind sets the same fields back to null, so the fragment stops holding those views. bind must
 * run before the fragment reads any of these fields. Every lookup uses findRequiredView, so a
 * layout that lacks any one of the ids makes bind throw at that lookup.
 */
package com.obbelia.ui.bas;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * The binder is typed on T so it also works for subclasses of the fragment. The fragment's fields
 * are protected and this class is in the same package, which lets it assign them directly.
 */
public class BasEncapsulateDetailFragment$$ViewBinder<T extends BasEncapsulateDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder hides where the views are looked up; source is the root view handed to
   * ButterKnife.bind. Each description string, such as field 'tvSetName', appears only in the
   * error raised when an id is missing or a cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines follows one pattern: findRequiredView resolves the id or throws, then
    // castView converts the View to the field's declared TextView type. The text views are bound
    // first, then the row containers and their separators.
    view = finder.findRequiredView(source, R.id.tvSetName, "field 'tvSetName'");
    target.tvSetName = finder.castView(view, R.id.tvSetName, "field 'tvSetName'");
    view = finder.findRequiredView(source, R.id.tvPlayerName, "field 'tvPlayerName'");
    target.tvPlayerName = finder.castView(view, R.id.tvPlayerName, "field 'tvPlayerName'");
    view = finder.findRequiredView(source, R.id.tvDateGraded, "field 'tvDateGraded'");
    target.tvDateGraded = finder.castView(view, R.id.tvDateGraded, "field 'tvDateGraded'");
    view = finder.findRequiredView(source, R.id.tvCenteringGraded, "field 'tvCenteringGraded'");
    target.tvCenteringGraded = finder.castView(view, R.id.tvCenteringGraded, "field 'tvCenteringGraded'");
    view = finder.findRequiredView(source, R.id.tvCornerGraded, "field 'tvCornerGraded'");
    target.tvCornerGraded = finder.castView(view, R.id.tvCornerGraded, "field 'tvCornerGraded'");
    view = finder.findRequiredView(source, R.id.tvEdgesGraded, "field 'tvEdgesGraded'");
    target.tvEdgesGraded = finder.castView(view, R.id.tvEdgesGraded, "field 'tvEdgesGraded'");
    view = finder.findRequiredView(source, R.id.tvSurfacesGraded, "field 'tvSurfacesGraded'");
    target.tvSurfacesGraded = finder.castView(view, R.id.tvSurfacesGraded, "field 'tvSurfacesGraded'");
    view = finder.findRequiredView(source, R.id.tvAutographGraded, "field 'tvAutographGraded'");
    target.tvAutographGraded = finder.castView(view, R.id.tvAutographGraded, "field 'tvAutographGraded'");
    view = finder.findRequiredView(source, R.id.tvFinalGraded, "field 'tvFinalGraded'");
    target.tvFinalGraded = finder.castView(view, R.id.tvFinalGraded, "field 'tvFinalGraded'");
    // tvCertificateNumTitle is bound like the others, but it has no matching container or
    // separator because the fragment always fills it and never hides it.
    view = finder.findRequiredView(source, R.id.tvCertificateNumTitle, "field 'tvCertificateNumTitle'");
    target.tvCertificateNumTitle = finder.castView(view, R.id.tvCertificateNumTitle, "field 'tvCertificateNumTitle'");
    view = finder.findRequiredView(source, R.id.tvItemName, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tvItemName, "field 'tvItemName'");
    view = finder.findRequiredView(source, R.id.tvSignerName, "field 'tvSignerName'");
    target.tvSignerName = finder.castView(view, R.id.tvSignerName, "field 'tvSignerName'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tvSignature, "field 'tvSignature'");
    target.tvSignature = finder.castView(view, R.id.tvSignature, "field 'tvSignature'");
    // From here on, rows are bound in pairs: an lyt_ LinearLayout container and an ln_ view. The
    // fragment hides the two together when that row has no value.
    view = finder.findRequiredView(source, R.id.lyt_ItemName, "field 'lyt_ItemName'");
    target.lyt_ItemName = finder.castView(view, R.id.lyt_ItemName, "field 'lyt_ItemName'");
    view = finder.findRequiredView(source, R.id.ln_ItemName, "field 'ln_ItemName'");
    // The ln_ fields are declared as plain View, so the view is assigned as found, with no cast.
    target.ln_ItemName = view;
    view = finder.findRequiredView(source, R.id.lyt_setName, "field 'lyt_setName'");
    target.lyt_setName = finder.castView(view, R.id.lyt_setName, "field 'lyt_setName'");
    view = finder.findRequiredView(source, R.id.ln_SetName, "field 'ln_SetName'");
    target.ln_SetName = view;
    view = finder.findRequiredView(source, R.id.lyt_playerName, "field 'lyt_playerName'");
    target.lyt_playerName = finder.castView(view, R.id.lyt_playerName, "field 'lyt_playerName'");
    view = finder.findRequiredView(source, R.id.ln_PlayerName, "field 'ln_PlayerName'");
    target.ln_PlayerName = view;
    view = finder.findRequiredView(source, R.id.lyt_SignerName, "field 'lyt_SignerName'");
    target.lyt_SignerName = finder.castView(view, R.id.lyt_SignerName, "field 'lyt_SignerName'");
    view = finder.findRequiredView(source, R.id.ln_SignerName, "field 'ln_SignerName'");
    target.ln_SignerName = view;
    view = finder.findRequiredView(source, R.id.lyt_dateGraded, "field 'lyt_dateGraded'");
    target.lyt_dateGraded = finder.castView(view, R.id.lyt_dateGraded, "field 'lyt_dateGraded'");
    view = finder.findRequiredView(source, R.id.ln_DateGraded, "field 'ln_DateGraded'");
    target.ln_DateGraded = view;
    view = finder.findRequiredView(source, R.id.lyt_centeringGraded, "field 'lyt_centeringGraded'");
    target.lyt_centeringGraded = finder.castView(view, R.id.lyt_centeringGraded, "field 'lyt_centeringGraded'");
    view = finder.findRequiredView(source, R.id.ln_CenteringGraded, "field 'ln_CenteringGraded'");
    target.ln_CenteringGraded = view;
    view = finder.findRequiredView(source, R.id.lyt_cornergrad, "field 'lyt_cornergrad'");
    target.lyt_cornergrad = finder.castView(view, R.id.lyt_cornergrad, "field 'lyt_cornergrad'");
    view = finder.findRequiredView(source, R.id.ln_CornerGraded, "field 'ln_CornerGraded'");
    target.ln_CornerGraded = view;
    view = finder.findRequiredView(source, R.id.lyt_edgesgrad, "field 'lyt_edgesgrad'");
    target.lyt_edgesgrad = finder.castView(view, R.id.lyt_edgesgrad, "field 'lyt_edgesgrad'");
    view = finder.findRequiredView(source, R.id.ln_EdgesGraded, "field 'ln_EdgesGraded'");
    target.ln_EdgesGraded = view;
    view = finder.findRequiredView(source, R.id.lyt_surfacegrad, "field 'lyt_surfacegrad'");
    target.lyt_surfacegrad = finder.castView(view, R.id.lyt_surfacegrad, "field 'lyt_surfacegrad'");
    view = finder.findRequiredView(source, R.id.ln_SurfaceGraded, "field 'ln_SurfaceGraded'");
    target.ln_SurfaceGraded = view;
    view = finder.findRequiredView(source, R.id.lyt_autographgrad, "field 'lyt_autographgrad'");
    target.lyt_autographgrad = finder.castView(view, R.id.lyt_autographgrad, "field 'lyt_autographgrad'");
    view = finder.findRequiredView(source, R.id.ln_AutographGraded, "field 'ln_AutographGraded'");
    target.ln_AutographGraded = view;
    view = finder.findRequiredView(source, R.id.lyt_finalgrad, "field 'lyt_finalgrad'");
    target.lyt_finalgrad = finder.castView(view, R.id.lyt_finalgrad, "field 'lyt_finalgrad'");
    view = finder.findRequiredView(source, R.id.ln_finalGraded, "field 'ln_finalGraded'");
    target.ln_finalGraded = view;
    view = finder.findRequiredView(source, R.id.lyt_Comments, "field 'lyt_Comments'");
    target.lyt_Comments = finder.castView(view, R.id.lyt_Comments, "field 'lyt_Comments'");
    view = finder.findRequiredView(source, R.id.ln_Comment, "field 'ln_Comment'");
    target.ln_Comment = view;
    view = finder.findRequiredView(source, R.id.lyt_NoofSignature, "field 'lyt_NoofSignature'");
    target.lyt_NoofSignature = finder.castView(view, R.id.lyt_NoofSignature, "field 'lyt_NoofSignature'");
    view = finder.findRequiredView(source, R.id.ln_Signature, "field 'ln_Signature'");
    target.ln_Signature = view;
    // ll_back is bound only for its click and is stored in no field, so unbind has nothing to
    // clear for it. Its description names the method because no field is involved.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has accepted. A
    // fast double tap on back therefore reaches onClick once and pops the back stack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order, so the fragment keeps no references
   * to a view hierarchy that has been torn down. The click listener set on ll_back stays on that
   * view and is not removed here.
   */
  @Override public void unbind(T target) {
    target.tvSetName = null;
    target.tvPlayerName = null;
    target.tvDateGraded = null;
    target.tvCenteringGraded = null;
    target.tvCornerGraded = null;
    target.tvEdgesGraded = null;
    target.tvSurfacesGraded = null;
    target.tvAutographGraded = null;
    target.tvFinalGraded = null;
    target.tvCertificateNumTitle = null;
    target.tvItemName = null;
    target.tvSignerName = null;
    target.tvComment = null;
    target.tvSignature = null;
    target.lyt_ItemName = null;
    target.ln_ItemName = null;
    target.lyt_setName = null;
    target.ln_SetName = null;
    target.lyt_playerName = null;
    target.ln_PlayerName = null;
    target.lyt_SignerName = null;
    target.ln_SignerName = null;
    target.lyt_dateGraded = null;
    target.ln_DateGraded = null;
    target.lyt_centeringGraded = null;
    target.ln_CenteringGraded = null;
    target.lyt_cornergrad = null;
    target.ln_CornerGraded = null;
    target.lyt_edgesgrad = null;
    target.ln_EdgesGraded = null;
    target.lyt_surfacegrad = null;
    target.ln_SurfaceGraded = null;
    target.lyt_autographgrad = null;
    target.ln_AutographGraded = null;
    target.lyt_finalgrad = null;
    target.ln_finalGraded = null;
    target.lyt_Comments = null;
    target.ln_Comment = null;
    target.lyt_NoofSignature = null;
    target.ln_Signature = null;
  }
}
