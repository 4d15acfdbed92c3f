/*
 * Connects MoneyTreeHomeActivity to its layout. The constructor finds the recycler and four amount
 * text views under a root view and assigns them to the activity's fields. It then attaches
 * debounced click listeners to six views, each calling the matching click method on the activity.
 * unbind clears the five fields and removes the six listeners.
 */
package com.dravania.www.activity.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravania.www.R;
import com.dravania.www.widget.RecyclerViewEmptySupport;

public class MoneyTreeHomeActivity_ViewBinding implements Unbinder {
  private MoneyTreeHomeActivity target;

  /**
   * These six views are kept only so unbind can detach their listeners, since the activity has no
   * fields for them.
   */
  private View titleBarLeftView;
  private View outputView;
  private View inputView;
  private View zrView;
  private View zView;
  private View ljView;

  @UiThread
  public MoneyTreeHomeActivity_ViewBinding(MoneyTreeHomeActivity target) {
    // The search starts at the activity window's decor view, so this must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyTreeHomeActivity_ViewBinding(final MoneyTreeHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type, so layout changes must keep these ids and classes.
    target.mrvView = Utils.findRequiredViewAsType(source, R.id.mt_home_rv_view, "field 'mrvView'", RecyclerViewEmptySupport.class);
    target.mtvYesterdayMoney = Utils.findRequiredViewAsType(source, R.id.mt_home_tv_yesterday_money, "field 'mtvYesterdayMoney'", TextView.class);
    target.mtvTotalMoney = Utils.findRequiredViewAsType(source, R.id.mt_home_tv_total_money, "field 'mtvTotalMoney'", TextView.class);
    target.mtvUserMoney = Utils.findRequiredViewAsType(source, R.id.mt_home_tv_user_money, "field 'mtvUserMoney'", TextView.class);
    target.mtvTotalInterest = Utils.findRequiredViewAsType(source, R.id.mt_home_tv_total_interest, "field 'mtvTotalInterest'", TextView.class);
    View view;
    // Clickable views are found by id alone because only a method, not a field, is bound to them.
    view = Utils.findRequiredView(source, R.id.mt_home_iv_title_bar_left, "method 'onButtonTitleBarLeftClick'");
    titleBarLeftView = view;
    // A debouncing listener ignores a click that follows another in the same frame, so a double
    // tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonTitleBarLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mt_home_btn_output, "method 'onButtonOutputClick'");
    outputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOutputClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mt_home_btn_input, "method 'onButtonInputClick'");
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonInputClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mt_home_ll_zr, "method 'onButtonZRClick'");
    zrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonZRClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mt_home_ll_z, "method 'onButtonZClick'");
    zView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonZClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mt_home_ll_lj, "method 'onButtonLJClick'");
    ljView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLJClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyTreeHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.mrvView = null;
    target.mtvYesterdayMoney = null;
    target.mtvTotalMoney = null;
    target.mtvUserMoney = null;
    target.mtvTotalInterest = null;

    // The listeners capture the activity, so removing them keeps the views from holding it after
    // unbind.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    outputView.setOnClickListener(null);
    outputView = null;
    inputView.setOnClickListener(null);
    inputView = null;
    zrView.setOnClickListener(null);
    zrView = null;
    zView.setOnClickListener(null);
    zView = null;
    ljView.setOnClickListener(null);
    ljView = null;
  }
}
