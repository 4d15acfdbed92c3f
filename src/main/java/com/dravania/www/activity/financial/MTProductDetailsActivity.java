/*
 * Product detail and purchase screen, opened with a product id and title. initData fetches the
 * product by id and shows its rate and info. The buy button sends the entered amount for the same
 * id and closes the screen on success. The title and layout are supplied through the
 * FinancialBaseActivity hooks onSetTitle and getLayoutId.
 */
package com.dravania.www.activity.financial;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravania.www.R;
import com.dravania.www.http.financial.FinancialResponseHandler;
import com.dravania.www.http.financial.MoneyTreeRequest;
import com.dravania.www.model.financial.MoneyTreeModel;

/**
 * 摇钱树产品详情与认购
 */
public class MTProductDetailsActivity extends FinancialBaseActivity {

    private static final String EXTRA_ID = "extra_id";

    private static final String EXTRA_TITLE = "extra_title";

    private TextView mtvRate;
    private TextView mtvInfo;
    private EditText metMoney;

    private String mId;

    /**
     * Both extras are read back by this screen: the title in onSetTitle and the id in
     * initSubViews.
     */
    public static void newInstance(Context context, String id, String title) {
        Intent intent = new Intent(context, MTProductDetailsActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    void onSetTitle() {
        setCustomerTitle(true, true, getIntent().getStringExtra(EXTRA_TITLE));
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_mt_product_details;
    }

    @Override
    public void initSubViews() {
        // mId is set here because both the product request in initData and buy() send it.
        mId = getIntent().getStringExtra(EXTRA_ID);
        mtvRate = findViewById(R.id.mt_product_details_tv_rate);
        mtvInfo = findViewById(R.id.mt_product_details_tv_info);
        metMoney = findViewById(R.id.mt_product_details_et_money);
        findViewById(R.id.mt_product_details_btn_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
    }

    @Override
    public void initData() {
        MoneyTreeRequest.moneyTreeInfo(mId, new FinancialResponseHandler<MoneyTreeModel>() {
            @Override
            public void onSuccess(int status, String msg, MoneyTreeModel result) {
                // The doubled percent sign yields a literal percent, so a rate of "4.5" shows as
                // the label followed by "4.5%".
                mtvRate.setText(String.format("年化收益率 %s%%", result.getRate()));
                mtvInfo.setText(result.getInfo());
            }

            @Override
            public void onFailure(int status, String msg, MoneyTreeModel result) {
                showToast(msg);
            }
        });
    }

    private void buy() {
        String money = metMoney.getText().toString().trim();
        // Only blank input is rejected. Any other trimmed text is sent unchanged as the amount.
        if (TextUtils.isEmpty(money)) {
            showToast("请输入认购金额");
            return;
        }
        MoneyTreeRequest.buyMoneyTree(mId, money, new FinancialResponseHandler<Object>() {
            @Override
            public void onSuccess(int status, String msg, Object result) {
                showToast("认购成功");
                // The screen closes only on success. On failure it stays open with the entered
                // amount still in the field.
                finish();
            }

            @Override
            public void onFailure(int status, String msg, Object result) {
                showToast(msg);
            }
        });
    }
}
