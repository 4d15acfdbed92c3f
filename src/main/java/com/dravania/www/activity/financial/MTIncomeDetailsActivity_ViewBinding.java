/*
 * Wires MTIncomeDetailsActivity's @BindView fields to the views in its layout and clears them
 * again on unbind. Lookups use ButterKnife's Utils helpers, which throw with the field's name when
 * a required view is missing or has the wrong type.
 */
package com.dravania.www.activity.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravania.www.R;
import com.dravania.www.widget.RecyclerViewEmptySupport;

public class MTIncomeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the binding as cleared.
   */
  private MTIncomeDetailsActivity target;

  @UiThread
  public MTIncomeDetailsActivity_ViewBinding(MTIncomeDetailsActivity target) {
    // The window's decor view is the root, so all four ids are searched across the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MTIncomeDetailsActivity_ViewBinding(MTIncomeDetailsActivity target, View source) {
    this.target = target;

    target.msrRefresh = Utils.findRequiredViewAsType(source, R.id.mt_income_details_sr_refresh, "field 'msrRefresh'", SwipeRefreshLayout.class);
    target.mtvTotalPoints = Utils.findRequiredViewAsType(source, R.id.mt_income_details_tv_total_points, "field 'mtvTotalPoints'", TextView.class);
    target.mrvView = Utils.findRequiredViewAsType(source, R.id.mt_income_details_rv_view, "field 'mrvView'", RecyclerViewEmptySupport.class);
    // Bound as a plain View, so no type cast is needed.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mt_income_details_empty_view, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MTIncomeDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released from here on.
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.msrRefresh = null;
    target.mtvTotalPoints = null;
    target.mrvView = null;
    target.mEmptyView = null;
  }
}
