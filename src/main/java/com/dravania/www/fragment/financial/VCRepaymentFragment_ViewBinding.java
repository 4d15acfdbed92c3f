/*
 * Fills VCRepaymentFragment's three annotated view fields by looking up their ids in the given
 * root view, and unbind sets them back to null. The constructor throws if a required view is
 * missing. unbind clears the stored target first, so calling it a second time throws instead of
 * clearing nothing.
 */
package com.dravania.www.fragment.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravania.www.R;
import com.dravania.www.widget.RecyclerViewEmptySupport;

public class VCRepaymentFragment_ViewBinding implements Unbinder {
  private VCRepaymentFragment target;

  @UiThread
  public VCRepaymentFragment_ViewBinding(VCRepaymentFragment target, View source) {
    this.target = target;

    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.vc_repayment_sr_refresh, "field 'srRefresh'", SwipeRefreshLayout.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.vc_repayment_rv_view, "field 'rvView'", RecyclerViewEmptySupport.class);
    // The empty view is found as a plain View, without a type check.
    target.mEmptyView = Utils.findRequiredView(source, R.id.vc_repayment_empty_view, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VCRepaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srRefresh = null;
    target.rvView = null;
    target.mEmptyView = null;
  }
}
