/*
 * Finds the views of a virtual currency screen inside a given root view, stores six of them in
 * fields of the activity, and wires five clickable views to the activity's handlers. Each
 * clickable view is also kept here so that unbind can later detach its listener. The constructor
 * must run after the activity's layout is in place. unbind reverses the work once and clears both
 * the activity's fields and these references.
 */
package com.dravania.www.activity.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravania.www.R;
import com.dravania.www.widget.financial.MoneyView;

public class VirtualCurrencyActivity_ViewBinding implements Unbinder {
  private VirtualCurrencyActivity target;

  /**
   * Stored only so unbind can remove the listener; the remaining click views below follow the same
   * pattern.
   */
  private View btnDownloadView;

  private View tvRepaymentEntryView;

  private View btnRepaymentEntryView;

  private View ivTitleBarLeftView;

  private View ivTitleBar1LeftView;

  @UiThread
  public VirtualCurrencyActivity_ViewBinding(VirtualCurrencyActivity target) {
    // Searches from the window's decor view, so the whole window layout is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VirtualCurrencyActivity_ViewBinding(final VirtualCurrencyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong class; the
    // quoted text names the field in that error.
    target.mrlDownload = Utils.findRequiredViewAsType(source, R.id.virtual_currency_rl_download, "field 'mrlDownload'", RelativeLayout.class);
    // This view serves as both a bound field and a click target, so it is looked up once, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.virtual_currency_btn_download, "field 'mbtnDownload' and method 'onDownloadClick'");
    target.mbtnDownload = Utils.castView(view, R.id.virtual_currency_btn_download, "field 'mbtnDownload'", Button.class);
    btnDownloadView = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one, which guards
    // against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDownloadClick(clickedView);
      }
    });
    target.mllReal = Utils.findRequiredViewAsType(source, R.id.virtual_currency_ll_real, "field 'mllReal'", LinearLayout.class);
    target.mivAvatarView = Utils.findRequiredViewAsType(source, R.id.virtual_currency_iv_avatar, "field 'mivAvatarView'", ImageView.class);
    target.mmvMoneyView = Utils.findRequiredViewAsType(source, R.id.virtual_currency_mv_money, "field 'mmvMoneyView'", MoneyView.class);
    target.mtvRepaymentMoney = Utils.findRequiredViewAsType(source, R.id.virtual_currency_tv_repayment_money, "field 'mtvRepaymentMoney'", TextView.class);
    // This entry and the button below share onRepaymentEntryClick, which receives the clicked view
    // so it can tell them apart.
    view = Utils.findRequiredView(source, R.id.virtual_currency_tv_repayment_entry, "method 'onRepaymentEntryClick'");
    tvRepaymentEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRepaymentEntryClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.virtual_currency_btn_repayment_entry, "method 'onRepaymentEntryClick'");
    btnRepaymentEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRepaymentEntryClick(clickedView);
      }
    });
    // Both title bar back views call the same argument-free handler.
    view = Utils.findRequiredView(source, R.id.virtual_money_iv_title_bar_left, "method 'onTitleBarLeftClick'");
    ivTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTitleBarLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.virtual_money_iv_title_bar1_left, "method 'onTitleBarLeftClick'");
    ivTitleBar1LeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTitleBarLeftClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualCurrencyActivity target = this.target;
    // A second call fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrlDownload = null;
    target.mbtnDownload = null;
    target.mllReal = null;
    target.mivAvatarView = null;
    target.mmvMoneyView = null;
    target.mtvRepaymentMoney = null;

    // Clearing listeners drops the anonymous classes that capture target, so the views no longer
    // reference the activity.
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
    tvRepaymentEntryView.setOnClickListener(null);
    tvRepaymentEntryView = null;
    btnRepaymentEntryView.setOnClickListener(null);
    btnRepaymentEntryView = null;
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    ivTitleBar1LeftView.setOnClickListener(null);
    ivTitleBar1LeftView = null;
  }
}
