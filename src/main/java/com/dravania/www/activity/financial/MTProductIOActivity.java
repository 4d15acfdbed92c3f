/*
 * Moves points in or out, depending on the int type extra. The title and the amount label are
 * worded from that direction, and the confirm button sends the entered amount with the matching
 * MoneyTreeRequest constant. The screen closes on success. Views come from @BindView fields, and
 * the click handler comes from @OnClick.
 */
package com.dravania.www.activity.financial;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravania.www.R;
import com.dravania.www.http.financial.FinancialResponseHandler;
import com.dravania.www.http.financial.MoneyTreeRequest;

/**
 * 资金转入(1)或转出(2)
 */
public class MTProductIOActivity extends FinancialBaseActivity {

    private static final String EXTRA_TYPE = "extra_type";

    @BindView(R.id.mt_product_io_tv_left)
    TextView tvLeft;
    @BindView(R.id.mt_product_io_et_input)
    EditText etInput;
    @BindView(R.id.mt_product_io_btn_confirm)
    Button btnConfirm;

    private String mName;

    public static void newInstance(Context context, int type) {
        Intent intent = new Intent(context, MTProductIOActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    private boolean isInput() {
        // A missing extra defaults to 1, so the screen transfers in; 2 or any other value means
        // transfer out.
        return getIntent().getIntExtra(EXTRA_TYPE, 1) == 1;
    }

    @Override
    void onSetTitle() {
        // mName is set here and reused by initSubViews and by every toast, so this hook has to run
        // before them.
        mName = isInput() ? "转入" : "转出";
        setCustomerTitle(true, true, mName);
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_mt_product_io;
    }

    @Override
    public void initSubViews() {
        tvLeft.setText(mName + "金额");
    }

    @OnClick(R.id.mt_product_io_btn_confirm)
    void onConfirmButtonClick() {
        String points = etInput.getText().toString().trim();
        // Blank input stops here with a prompt naming the direction, and no request is sent.
        if (TextUtils.isEmpty(points)) {
            showToast("请输入" + mName + "金额");
            return;
        }
        // The direction picks INPUT or OUTPUT, and the trimmed text is sent unchanged as the
        // points value.
        MoneyTreeRequest.usersPoints(isInput() ? MoneyTreeRequest.INPUT : MoneyTreeRequest.OUTPUT, points, new FinancialResponseHandler<Object>() {
            @Override
            public void onSuccess(int status, String msg, Object result) {
                showToast(mName + "成功");
                finish();
            }

            @Override
            public void onFailure(int status, String msg, Object result) {
                showToast(msg);
            }
        });
    }
}
