/*
 * Coin wallet screen that draws its own title bars instead of an action bar. It first fetches the
 * user's app info and shows the avatar, then checks that info's mobile for a coin account. A found
 * account shows the balance and the amount to repay, and a failed check shows the download panel
 * instead. The buttons open the download address, open the repayment list, or close the screen.
 */
package com.dravania.www.activity.financial;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravania.www.R;
import com.dravania.www.http.financial.FinancialResponseHandler;
import com.dravania.www.http.financial.VirtualCurrencyRequest;
import com.dravania.www.model.financial.AppInfo;
import com.dravania.www.model.financial.CoinQuotaModel;
import com.dravania.www.widget.financial.MoneyView;

/**
 * 返利币：有账户时显示余额和本期待还，没有账户时引导下载返利币App
 */
public class VirtualCurrencyActivity extends FinancialBaseActivity {

    @BindView(R.id.virtual_currency_rl_download)
    RelativeLayout mrlDownload;
    @BindView(R.id.virtual_currency_btn_download)
    Button mbtnDownload;
    @BindView(R.id.virtual_currency_ll_real)
    LinearLayout mllReal;
    @BindView(R.id.virtual_currency_iv_avatar)
    ImageView mivAvatarView;
    @BindView(R.id.virtual_currency_mv_money)
    MoneyView mmvMoneyView;
    @BindView(R.id.virtual_currency_tv_repayment_money)
    TextView mtvRepaymentMoney;

    /**
     * Set only when the app info request succeeds; the download button reads its download address
     * from here.
     */
    private AppInfo mAppInfo;

    @Override
    void onSetTitle() {
        // requestWindowFeature only takes effect before content is added, so this hook has to run
        // before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_virtual_currency;
    }

    @Override
    public void initData() {
        super.initData();

        VirtualCurrencyRequest.appInfo(this, new FinancialResponseHandler<AppInfo>() {
            @Override
            public void onSuccess(int status, String msg, AppInfo result) {
                mAppInfo = result;
                Glide.with(VirtualCurrencyActivity.this).load(result.getAvatar())
                        .placeholder(R.drawable.icon_vc_avatar).into(mivAvatarView);
                // The coin check needs the mobile from this response, so the two requests always
                // run one after the other.
                loadCoinQuota(result.getMobile());
            }

            @Override
            public void onFailure(int status, String msg, AppInfo result) {
                showToast(msg);
            }
        });
    }

    private void loadCoinQuota(String mobile) {
        // A failure means the mobile has no coin account, so the download view is shown.
        VirtualCurrencyRequest.coinCheck(this, mobile, new FinancialResponseHandler<CoinQuotaModel>() {
            @Override
            public void onSuccess(int status, String msg, CoinQuotaModel result) {
                // Both panels are switched on each outcome, so the latest result replaces whatever
                // the previous one showed.
                mllReal.setVisibility(View.VISIBLE);
                mrlDownload.setVisibility(View.GONE);
                mmvMoneyView.setMoneyText(result.getCoin());
                mtvRepaymentMoney.setText(result.getRepayment());
            }

            @Override
            public void onFailure(int status, String msg, CoinQuotaModel result) {
                mllReal.setVisibility(View.GONE);
                mrlDownload.setVisibility(View.VISIBLE);
                showToast(msg);
            }
        });
    }

    @OnClick({R.id.virtual_currency_btn_download})
    void onDownloadClick(View view) {
        // ACTION_VIEW lets the system choose an app to open the download address.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mAppInfo.getDownload())));
    }

    @OnClick({R.id.virtual_currency_tv_repayment_entry, R.id.virtual_currency_btn_repayment_entry})
    void onRepaymentEntryClick(View view) {
        startActivity(new Intent(this, VCRepaymentActivity.class));
    }

    /**
     * The left icon of either title bar closes the screen.
     */
    @OnClick({R.id.virtual_money_iv_title_bar_left, R.id.virtual_money_iv_title_bar1_left})
    void onTitleBarLeftClick() {
        finish();
    }
}
