/*
 * Connects the order address detail fragment to its layout. bind finds sixteen required views by
 * id and casts each into the matching field: the badge count, the billing name, three address
 * lines and country, the same five for shipping, the payment type, the card last four, and the
 * item, shipping and tax totals. Clicks on ll_back go through a debouncing listener to the
 * fragment's onClick. unbind clears the same sixteen fields, so the fragment keeps no views after
 * its layout is destroyed.
 */
package com.obbelia.ui.marketplace;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MarketPlaceOrderAddressDetailFragment$$ViewBinder<T extends MarketPlaceOrderAddressDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a view that must exist in source and casts it to the field's declared
    // type. A missing id or a wrong view type stops binding with an error naming the quoted field.
    view = finder.findRequiredView(source, com.obbelia.R.id.txtBadgeCount, "field 'txtBadgeCount'");
    target.txtBadgeCount = finder.castView(view, com.obbelia.R.id.txtBadgeCount, "field 'txtBadgeCount'");
    view = finder.findRequiredView(source, com.obbelia.R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, com.obbelia.R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, com.obbelia.R.id.txtAddress1, "field 'txtAddress1'");
    target.txtAddress1 = finder.castView(view, com.obbelia.R.id.txtAddress1, "field 'txtAddress1'");
    view = finder.findRequiredView(source, com.obbelia.R.id.txtAddress2, "field 'txtAddress2'");
    target.txtAddress2 = finder.castView(view, com.obbelia.R.id.txtAddress2, "field 'txtAddress2'");
    view = finder.findRequiredView(source, com.obbelia.R.id.txtAddress3, "field 'txtAddress3'");
    target.txtAddress3 = finder.castView(view, com.obbelia.R.id.txtAddress3, "field 'txtAddress3'");
    view = finder.findRequiredView(source, com.obbelia.R.id.txtCountry, "field 'txtCountry'");
    target.txtCountry = finder.castView(view, com.obbelia.R.id.txtCountry, "field 'txtCountry'");
    // The S-prefixed ids are the shipping block. The fragment's setData fills them the same way as
    // the billing fields above.
    view = finder.findRequiredView(source, com.obbelia.R.id.txtSName, "field 'txtSName'");
    target.txtSName = finder.castView(view, com.obbelia.R.id.txtSName, "field 'txtSName'");
    view = finder.findRequiredView(source, com.obbelia.R.id.txtSAddress1, "field 'txtSAddress1'");
    target.txtSAddress1 = finder.castView(view, com.obbelia.R.id.txtSAddress1, "field 'txtSAddress1'");
    view = finder.findRequiredView(source, com.obbelia.R.id.txtSAddress2, "field 'txtSAddress2'");
    target.txtSAddress2 = finder.castView(view, com.obbelia.R.id.txtSAddress2, "field 'txtSAddress2'");
    view = finder.findRequiredView(source, com.obbelia.R.id.txtSAddress3, "field 'txtSAddress3'");
    target.txtSAddress3 = finder.castView(view, com.obbelia.R.id.txtSAddress3, "field 'txtSAddress3'");
    view = finder.findRequiredView(source, com.obbelia.R.id.txtSCountry, "field 'txtSCountry'");
    target.txtSCountry = finder.castView(view, com.obbelia.R.id.txtSCountry, "field 'txtSCountry'");
    // The payment and total fields are text lines that setData prefixes with labels. The card line
    // is shown or hidden there depending on the order.
    view = finder.findRequiredView(source, com.obbelia.R.id.txtPaymentType, "field 'txtPaymentType'");
    target.txtPaymentType = finder.castView(view, com.obbelia.R.id.txtPaymentType, "field 'txtPaymentType'");
    view = finder.findRequiredView(source, com.obbelia.R.id.txtPaymentCCFOUR, "field 'txtPaymentCCFOUR'");
    target.txtPaymentCCFOUR = finder.castView(view, com.obbelia.R.id.txtPaymentCCFOUR, "field 'txtPaymentCCFOUR'");
    view = finder.findRequiredView(source, com.obbelia.R.id.txtItemTotal, "field 'txtItemTotal'");
    target.txtItemTotal = finder.castView(view, com.obbelia.R.id.txtItemTotal, "field 'txtItemTotal'");
    view = finder.findRequiredView(source, com.obbelia.R.id.txtShippingTotal, "field 'txtShippingTotal'");
    target.txtShippingTotal = finder.castView(view, com.obbelia.R.id.txtShippingTotal, "field 'txtShippingTotal'");
    view = finder.findRequiredView(source, com.obbelia.R.id.txtTaxTotal, "field 'txtTaxTotal'");
    target.txtTaxTotal = finder.castView(view, com.obbelia.R.id.txtTaxTotal, "field 'txtTaxTotal'");
    // The back view is stored in no field. Its click listener forwards each debounced click to
    // target.onClick, which pops the back stack when the id is ll_back.
    view = finder.findRequiredView(source, com.obbelia.R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this, any call to the fragment's setData would throw, because every view it writes to is
   * null again.
   */
  @Override public void unbind(T target) {
    target.txtBadgeCount = null;
    target.txtName = null;
    target.txtAddress1 = null;
    target.txtAddress2 = null;
    target.txtAddress3 = null;
    target.txtCountry = null;
    target.txtSName = null;
    target.txtSAddress1 = null;
    target.txtSAddress2 = null;
    target.txtSAddress3 = null;
    target.txtSCountry = null;
    target.txtPaymentType = null;
    target.txtPaymentCCFOUR = null;
    target.txtItemTotal = null;
    target.txtShippingTotal = null;
    target.txtTaxTotal = null;
  }
}
