/*
 * Binds MTMyProductsActivity's three @BindView fields to views in its layout and releases them on
 * unbind. Each lookup throws with the field's name when a required view is absent or has the wrong
 * type.
 */
package com.dravania.www.activity.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravania.www.R;
import com.dravania.www.widget.RecyclerViewEmptySupport;

public class MTMyProductsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private MTMyProductsActivity target;

  @UiThread
  public MTMyProductsActivity_ViewBinding(MTMyProductsActivity target) {
    // The window's decor view is the root, so the ids are searched across the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MTMyProductsActivity_ViewBinding(MTMyProductsActivity target, View source) {
    this.target = target;

    target.msrRefresh = Utils.findRequiredViewAsType(source, R.id.mt_my_product_sr_refresh, "field 'msrRefresh'", SwipeRefreshLayout.class);
    target.mrvView = Utils.findRequiredViewAsType(source, R.id.mt_my_product_rv_view, "field 'mrvView'", RecyclerViewEmptySupport.class);
    // Bound as a plain View, so no type cast is needed.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mt_my_product_empty_view, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MTMyProductsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.msrRefresh = null;
    target.mrvView = null;
    target.mEmptyView = null;
  }
}
