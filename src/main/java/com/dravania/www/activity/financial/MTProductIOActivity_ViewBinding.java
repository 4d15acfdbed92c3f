/*
 * Connects MTProductIOActivity to its layout: the constructor finds the left label, the input
 * field and the confirm button under a root view, stores them in the activity's fields and sends
 * confirm clicks to onConfirmButtonClick, and unbind undoes all of this and can run only once.
 */
package com.dravania.www.activity.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravania.www.R;

public class MTProductIOActivity_ViewBinding implements Unbinder {
  private MTProductIOActivity target;

  private View btnConfirmView;

  @UiThread
  public MTProductIOActivity_ViewBinding(MTProductIOActivity target) {
    // With no explicit root, the search starts at the activity window's decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MTProductIOActivity_ViewBinding(final MTProductIOActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.mt_product_io_tv_left, "field 'tvLeft'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.mt_product_io_et_input, "field 'etInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mt_product_io_btn_confirm, "field 'btnConfirm' and method 'onConfirmButtonClick'");
    target.btnConfirm = Utils.castView(view, R.id.mt_product_io_btn_confirm, "field 'btnConfirm'", Button.class);
    // The button is kept here only so unbind can still detach its listener after the activity's
    // field is cleared.
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MTProductIOActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes a second unbind call fail at the check above.
    this.target = null;

    target.tvLeft = null;
    target.etInput = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
