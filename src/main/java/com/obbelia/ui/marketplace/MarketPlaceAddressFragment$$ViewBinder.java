/*
 * Connects the fragment's layout to MarketPlaceAddressFragment through ButterKnife. bind looks up
 * each view by id, casts it to the field's type and stores it on the target, then wires four views
 * (txtContinue, ll_back, txtAddMoreAddress and Tv_noInternet) to the target's single onClick.
 * unbind nulls the same nine fields. bind must run before the fragment touches any of these
 * fields, and after unbind they are null again.
 */
package com.obbelia.ui.marketplace;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class MarketPlaceAddressFragment$$ViewBinder<T extends MarketPlaceAddressFragment> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final  T target, Object source)
  {
    // Each required lookup fails with an error naming the quoted field if the layout lacks the id,
    // and castView then checks that the view matches the field's type.
    target.recAddress = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.recAddress, "field 'recAddress'"), R.id.recAddress, "field 'recAddress'"));
    target.pullToRefresh = ((SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'"), R.id.pullToRefresh, "field 'pullToRefresh'"));
    target.txtBadgeCount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txtBadgeCount, "field 'txtBadgeCount'"), R.id.txtBadgeCount, "field 'txtBadgeCount'"));
    // txtContinue is looked up once and used twice, as a field and as a click source, so its
    // description names both.
    View continueView = (View)finder.findRequiredView(source, R.id.txtContinue, "field 'txtContinue' and method 'onClick'");
    target.txtContinue = ((TextView)finder.castView(continueView, R.id.txtContinue, "field 'txtContinue'"));
    continueView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    target.countdownTimerText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.countdownTimerText, "field 'countdownTimerText'"), R.id.countdownTimerText, "field 'countdownTimerText'"));
    target.TV_makeoffermessage = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.TV_makeoffermessage, "field 'TV_makeoffermessage'"), R.id.TV_makeoffermessage, "field 'TV_makeoffermessage'"));
    target.LL_timer = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.LL_timer, "field 'LL_timer'"), R.id.LL_timer, "field 'LL_timer'"));
    target.TV_tryagain = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.TV_tryagain, "field 'TV_tryagain'"), R.id.TV_tryagain, "field 'TV_tryagain'"));
    // RL_nointernet is the one optional lookup: a layout without that id binds null here instead
    // of failing.
    target.RL_nointernet = ((RelativeLayout)finder.castView((View)finder.findOptionalView(source, R.id.RL_nointernet, null), R.id.RL_nointernet, "field 'RL_nointernet'"));
    ((View)finder.findRequiredView(source, R.id.ll_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // All four click handlers forward to the same target.onClick, which tells them apart by view
      // id; DebouncingOnClickListener collapses rapid repeat taps.
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.txtAddMoreAddress, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.Tv_noInternet, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
  }
  
  /**
   * Only clears the fields set in bind; the click listeners set there are not removed here.
   */
  @Override
  public void unbind(T target)
  {
    target.recAddress = null;
    target.pullToRefresh = null;
    target.txtBadgeCount = null;
    target.txtContinue = null;
    target.countdownTimerText = null;
    target.TV_makeoffermessage = null;
    target.LL_timer = null;
    target.TV_tryagain = null;
    target.RL_nointernet = null;
  }
}
