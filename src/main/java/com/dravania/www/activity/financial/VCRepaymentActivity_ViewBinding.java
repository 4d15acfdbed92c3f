/*
 * Binds five view fields of VCRepaymentActivity by id from a source view, and clears them again on
 * unbind.
 */
package com.dravania.www.activity.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravania.www.R;
import com.dravania.www.widget.financial.MoneyView;
import com.flyco.tablayout.SlidingTabLayout;

public class VCRepaymentActivity_ViewBinding implements Unbinder {
  private VCRepaymentActivity target;

  @UiThread
  public VCRepaymentActivity_ViewBinding(VCRepaymentActivity target) {
    // The window's decor view is the root of the whole screen, so every id below can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VCRepaymentActivity_ViewBinding(VCRepaymentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is only used in that error message.
    target.mvYQ = Utils.findRequiredViewAsType(source, R.id.vc_repayment_mv_yq, "field 'mvYQ'", MoneyView.class);
    target.mvDH = Utils.findRequiredViewAsType(source, R.id.vc_repayment_mv_dh, "field 'mvDH'", MoneyView.class);
    target.mvMoney = Utils.findRequiredViewAsType(source, R.id.vc_repayment_mv_money, "field 'mvMoney'", MoneyView.class);
    target.tlSlidingTab = Utils.findRequiredViewAsType(source, R.id.vc_repayment_tl_sliding_tab, "field 'tlSlidingTab'", SlidingTabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vc_repayment_vp_pager, "field 'vpPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VCRepaymentActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its hold on these views after unbinding.
    target.mvYQ = null;
    target.mvDH = null;
    target.mvMoney = null;
    target.tlSlidingTab = null;
    target.vpPager = null;
  }
}
