/*
 * Shows one coin order fetched by id: its order number, total owed, cost breakdown with date, and
 * goods names. A repayment button appears only when the waiting flag was passed. A successful
 * repayment sets RESULT_OK and closes, and a failure shows the server message and stays open.
 */
package com.dravania.www.activity.financial;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravania.www.R;
import com.dravania.www.http.financial.FinancialResponseHandler;
import com.dravania.www.http.financial.VirtualCurrencyRequest;
import com.dravania.www.model.financial.CoinGoodsModel;
import com.dravania.www.model.financial.CoinOrderDetailModel;
import com.dravania.www.utils.CurrencyUtils;
import com.dravania.www.widget.financial.MoneyView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 返利币订单详情；待还的订单可在此还款，成功后以RESULT_OK返回
 */
public class VCRepaymentDetailActivity extends FinancialBaseActivity {

    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_WAITING = "extra_waiting";

    private String mId;

    /**
     * The screen is started for a result, so the caller gets requestCode back with RESULT_OK after
     * a repayment, or the default cancelled result otherwise.
     */
    public static void newInstance(Activity activity, int requestCode, String id, boolean waiting) {
        Intent intent = new Intent(activity, VCRepaymentDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_WAITING, waiting);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    void onSetTitle() {
        setCustomerTitle(true, true, "订单详情");
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_vc_repayment_detail;
    }

    @Override
    public void initSubViews() {
        // The base hook runs before this screen reads its extras and finds its views.
        super.initSubViews();

        mId = getIntent().getStringExtra(EXTRA_ID);
        View repayment = findViewById(R.id.vc_repayment_detail_btn_repayment);
        // The flag defaults to false, so without the extra the button is gone and repayment cannot
        // be started from here.
        repayment.setVisibility(getIntent().getBooleanExtra(EXTRA_WAITING, false) ? View.VISIBLE : View.GONE);
        repayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repayment();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // This sends the mId that initSubViews read from the intent.
        VirtualCurrencyRequest.coinDetails(this, mId, new FinancialResponseHandler<CoinOrderDetailModel>() {
            @Override
            public void onSuccess(int status, String msg, CoinOrderDetailModel result) {
                // Each goods name is followed by a newline, and the last one is trimmed before
                // display. The total is CurrencyUtils.sum of principal, interest and overdue fee.
                // addTime is read as seconds and multiplied by 1000 to get milliseconds for the
                // year-month-day format, so "60" becomes 60000 ms.
                StringBuilder goods = new StringBuilder();
                for (CoinGoodsModel it : result.getGoods()) {
                    goods.append(it.getGoodsName()).append('\n');
                }
                ((TextView) findViewById(R.id.vc_repayment_detail_tv_order_no)).setText(String.format("订单号：%s", result.getOrderSn()));
                ((MoneyView) findViewById(R.id.vc_repayment_detail_mv_money)).setMoneyText(
                        CurrencyUtils.sum(result.getMoney(), result.getInterestMoney(), result.getOverMoney()));
                ((TextView) findViewById(R.id.vc_repayment_detail_tv_info)).setText(String.format("本金：%s\n利息：%s\n逾期费：%s\n状态：%s\n成交时间：%s",
                        result.getMoney(), result.getInterestMoney(), result.getOverMoney(), result.getIsOver(),
                        new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(result.getAddTime()) * 1000))));
                ((TextView) findViewById(R.id.vc_repayment_detail_tv_goods)).setText(goods.toString().trim());
            }

            @Override
            public void onFailure(int status, String msg, CoinOrderDetailModel result) {
                showToast(msg);
            }
        });
    }

    private void repayment() {
        VirtualCurrencyRequest.repayment(this, mId, new FinancialResponseHandler<Object>() {
            @Override
            public void onSuccess(int status, String msg, Object result) {
                // The result must be set before finish so the caller's onActivityResult receives
                // RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int status, String msg, Object result) {
                showToast(msg);
            }
        });
    }
}
