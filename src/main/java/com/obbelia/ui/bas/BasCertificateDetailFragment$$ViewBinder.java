/*
 * Connects the detail fragment's fields to views in its inflated layout and wires the back
 * control's click to the fragment's onClick method. bind runs the lookups in order against the
 * source, casts each found view to the field's declared type and stores it on the target, then
 * attaches a click listener. unbind later clears the same fields, so both methods must list the
 * same field names, and the ids must match the fragment's @Bind annotations.
 */
package com.obbelia.ui.bas;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * Fields are written directly on the target, which works because the fragment declares them
 * protected and this class sits in the same package.
 */
public class BasCertificateDetailFragment$$ViewBinder<T extends BasCertificateDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the field or method from its last argument, when the
   * id is absent from source. One missing view therefore stops binding at that point and leaves
   * every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvSignerName, "field 'tvSignerName'");
    // castView converts the found view to the field's declared type, such as TextView here or
    // RecyclerView for rvCertificate, and reuses the same description if the cast fails.
    target.tvSignerName = finder.castView(view, R.id.tvSignerName, "field 'tvSignerName'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tvCertificateNumTitle, "field 'tvCertificateNumTitle'");
    target.tvCertificateNumTitle = finder.castView(view, R.id.tvCertificateNumTitle, "field 'tvCertificateNumTitle'");
    view = finder.findRequiredView(source, R.id.rvCertificate, "field 'rvCertificate'");
    target.rvCertificate = finder.castView(view, R.id.rvCertificate, "field 'rvCertificate'");
    view = finder.findRequiredView(source, R.id.certificateImagesLayout, "field 'certificateImagesLayout'");
    target.certificateImagesLayout = finder.castView(view, R.id.certificateImagesLayout, "field 'certificateImagesLayout'");
    view = finder.findRequiredView(source, R.id.tvItemName, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tvItemName, "field 'tvItemName'");
    view = finder.findRequiredView(source, R.id.tvNoofSignature, "field 'tvNoofSignature'");
    target.tvNoofSignature = finder.castView(view, R.id.tvNoofSignature, "field 'tvNoofSignature'");
    view = finder.findRequiredView(source, R.id.tvTeamName, "field 'tvTeamName'");
    target.tvTeamName = finder.castView(view, R.id.tvTeamName, "field 'tvTeamName'");
    view = finder.findRequiredView(source, R.id.lyt_ItemName, "field 'lyt_ItemName'");
    target.lyt_ItemName = finder.castView(view, R.id.lyt_ItemName, "field 'lyt_ItemName'");
    view = finder.findRequiredView(source, R.id.lyt_SignerName, "field 'lyt_SignerName'");
    target.lyt_SignerName = finder.castView(view, R.id.lyt_SignerName, "field 'lyt_SignerName'");
    view = finder.findRequiredView(source, R.id.lyt_NoofSignature, "field 'lyt_NoofSignature'");
    target.lyt_NoofSignature = finder.castView(view, R.id.lyt_NoofSignature, "field 'lyt_NoofSignature'");
    view = finder.findRequiredView(source, R.id.lyt_Comments, "field 'lyt_Comments'");
    target.lyt_Comments = finder.castView(view, R.id.lyt_Comments, "field 'lyt_Comments'");
    view = finder.findRequiredView(source, R.id.lyt_TeamName, "field 'lyt_TeamName'");
    target.lyt_TeamName = finder.castView(view, R.id.lyt_TeamName, "field 'lyt_TeamName'");
    view = finder.findRequiredView(source, R.id.lyt_Des, "field 'lyt_Des'");
    target.lyt_Des = finder.castView(view, R.id.lyt_Des, "field 'lyt_Des'");
    // The ln fields are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.lnItemName, "field 'lnItemName'");
    target.lnItemName = view;
    view = finder.findRequiredView(source, R.id.lnNoofSignature, "field 'lnNoofSignature'");
    target.lnNoofSignature = view;
    view = finder.findRequiredView(source, R.id.lnSignerName, "field 'lnSignerName'");
    target.lnSignerName = view;
    view = finder.findRequiredView(source, R.id.lnComment, "field 'lnComment'");
    target.lnComment = view;
    view = finder.findRequiredView(source, R.id.lnTeamName, "field 'lnTeamName'");
    target.lnTeamName = view;
    view = finder.findRequiredView(source, R.id.lnDes, "field 'lnDes'");
    target.lnDes = view;
    // The description starts with method rather than field because this view is looked up only to
    // receive a listener and is not stored on the target.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives right after a previous one, so a fast
    // double tap on back gives a single onClick and one back-stack pop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls each stored view reference so the fragment stops holding the old view tree; the listener
   * set on ll_back in bind is not removed here.
   */
  @Override public void unbind(T target) {
    target.tvSignerName = null;
    target.tvComment = null;
    target.tvDescription = null;
    target.tvCertificateNumTitle = null;
    target.rvCertificate = null;
    target.certificateImagesLayout = null;
    target.tvItemName = null;
    target.tvNoofSignature = null;
    target.tvTeamName = null;
    target.lyt_ItemName = null;
    target.lyt_SignerName = null;
    target.lyt_NoofSignature = null;
    target.lyt_Comments = null;
    target.lyt_TeamName = null;
    target.lyt_Des = null;
    target.lnItemName = null;
    target.lnNoofSignature = null;
    target.lnSignerName = null;
    target.lnComment = null;
    target.lnTeamName = null;
    target.lnDes = null;
  }
}
