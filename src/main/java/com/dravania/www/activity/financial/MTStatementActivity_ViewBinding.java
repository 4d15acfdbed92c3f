/*
 * Connects MTStatementActivity to its layout. The constructor finds the refresh layout, title
 * text, right title icon, recycler and empty view under a root view and assigns them to the
 * activity's fields. It also wires the left and right title icons to the activity's click methods.
 * unbind clears those fields and listeners and may run only once.
 */
package com.dravania.www.activity.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravania.www.R;
import com.dravania.www.widget.RecyclerViewEmptySupport;

public class MTStatementActivity_ViewBinding implements Unbinder {
  private MTStatementActivity target;

  private View ivTitleBarRightView;
  private View ivTitleBarLeftView;

  @UiThread
  public MTStatementActivity_ViewBinding(MTStatementActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MTStatementActivity_ViewBinding(final MTStatementActivity target, View source) {
    this.target = target;

    target.msrRefresh = Utils.findRequiredViewAsType(source, R.id.mt_statement_sr_refresh, "field 'msrRefresh'", SwipeRefreshLayout.class);
    target.mtvTitleBarText = Utils.findRequiredViewAsType(source, R.id.mt_statement_tv_title_bar_text, "field 'mtvTitleBarText'", TextView.class);
    View view;
    // A missing view, or a view of the wrong type, fails here with an error that names the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.mt_statement_iv_title_bar_right, "field 'mivTitleBarRight' and method 'onTitleBarRightClick'");
    target.mivTitleBarRight = Utils.castView(view, R.id.mt_statement_iv_title_bar_right, "field 'mivTitleBarRight'", ImageView.class);
    ivTitleBarRightView = view;
    // The debouncing listener drops a click that comes in the same frame as the one before, so a
    // fast double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleBarRightClick();
      }
    });
    target.mrvView = Utils.findRequiredViewAsType(source, R.id.mt_statement_rv_view, "field 'mrvView'", RecyclerViewEmptySupport.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.mt_statement_empty_view, "field 'mEmptyView'");
    // The left icon has no activity field, and its view is kept only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.mt_statement_iv_title_bar_left, "method 'onTitleBarLeftClick'");
    ivTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleBarLeftClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MTStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.msrRefresh = null;
    target.mtvTitleBarText = null;
    target.mivTitleBarRight = null;
    target.mrvView = null;
    target.mEmptyView = null;

    ivTitleBarRightView.setOnClickListener(null);
    ivTitleBarRightView = null;
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
  }
}
