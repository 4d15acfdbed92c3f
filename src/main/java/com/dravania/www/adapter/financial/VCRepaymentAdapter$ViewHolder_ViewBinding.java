/*
 * Binds the seven view fields of a repayment row holder to views found by id in a source view, and
 * clears them again on unbind. The constructor fills each field once, and unbind nulls them all.
 */
package com.dravania.www.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravania.www.R;
import com.dravania.www.widget.financial.MoneyView;

public class VCRepaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Set to null by unbind, so a second unbind call finds null and throws
   * instead of clearing twice.
   */
  private VCRepaymentAdapter.ViewHolder target;

  @UiThread
  public VCRepaymentAdapter$ViewHolder_ViewBinding(VCRepaymentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails when the id is not in the source view, and the quoted string names
    // the field in that error.
    target.vContainer = Utils.findRequiredView(source, R.id.financial_adapter_vc_repayment_lly_container, "field 'vContainer'");
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.financial_adapter_vc_repayment_tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.mvMoney = Utils.findRequiredViewAsType(source, R.id.financial_adapter_vc_repayment_mv_money, "field 'mvMoney'", MoneyView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.financial_adapter_vc_repayment_tv_goods, "field 'tvGoods'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.financial_adapter_vc_repayment_tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.financial_adapter_vc_repayment_tv_time, "field 'tvTime'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.financial_adapter_vc_repayment_tv_left, "field 'tvLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VCRepaymentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call hits the null check above.
    this.target = null;

    target.vContainer = null;
    target.tvOrderNo = null;
    target.mvMoney = null;
    target.tvGoods = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvLeft = null;
  }
}
