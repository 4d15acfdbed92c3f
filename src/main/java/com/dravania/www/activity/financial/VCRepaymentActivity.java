/*
 * Shows the current repayment summary, with two tabs of VCRepaymentFragment, one for each
 * repayment state. Each resume requests the coin cost summary and writes its total, debt and
 * repayment into three MoneyView widgets. A matching result from a details screen tells the tabs
 * to refresh.
 */
package com.dravania.www.activity.financial;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dravania.www.R;
import com.dravania.www.fragment.financial.VCRepaymentFragment;
import com.dravania.www.http.financial.FinancialResponseHandler;
import com.dravania.www.http.financial.VirtualCurrencyRequest;
import com.dravania.www.model.financial.CostCoinModel;
import com.dravania.www.widget.financial.MoneyView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class VCRepaymentActivity extends FinancialBaseActivity {

    @BindView(R.id.vc_repayment_mv_yq)
    MoneyView mvYQ;
    @BindView(R.id.vc_repayment_mv_dh)
    MoneyView mvDH;
    @BindView(R.id.vc_repayment_mv_money)
    MoneyView mvMoney;
    @BindView(R.id.vc_repayment_tl_sliding_tab)
    SlidingTabLayout tlSlidingTab;
    @BindView(R.id.vc_repayment_vp_pager)
    ViewPager vpPager;

    /**
     * Holds the tab fragments in tab order, and onActivityResult walks this list to refresh them.
     */
    private ArrayList<Fragment> mFragmentList;

    public VCRepaymentActivity() {
        mFragmentList = new ArrayList<>();
    }

    @Override
    void onSetTitle() {
        setCustomerTitle(true, true, "本期待还");
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_vc_repayment;
    }

    @Override
    public void initSubViews() {
        super.initSubViews();

        // Clearing first keeps the list at exactly two fragments if the views are set up again.
        mFragmentList.clear();
        // The fragment order must match titles: DH is the unpaid tab and YH is the paid tab.
        mFragmentList.add(VCRepaymentFragment.newInstance(VirtualCurrencyRequest.DH));
        mFragmentList.add(VCRepaymentFragment.newInstance(VirtualCurrencyRequest.YH));
        String[] titles = new String[]{"待还", "已还"};
        // The tab layout builds the pager from these titles and fragments, pairing them by index.
        tlSlidingTab.setViewPager(vpPager, titles, this, mFragmentList);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching in onResume updates the totals each time the screen comes back to the front.
        VirtualCurrencyRequest.costCoin(this, new FinancialResponseHandler<CostCoinModel>() {
            @Override
            public void onSuccess(int status, String msg, CostCoinModel result) {
                mvMoney.setMoneyText(result.getTotal());
                mvDH.setMoneyText(result.getDebt());
                mvYQ.setMoneyText(result.getRepayment());
            }

            @Override
            public void onFailure(int status, String msg, CostCoinModel result) {
                // On failure only a toast appears, and the three MoneyView widgets keep their
                // earlier values.
                showToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code RC_DETAILS with RESULT_OK reloads both tabs. Every fragment in the list must be a
        // VCRepaymentFragment, or the cast throws.
        if (requestCode == VCRepaymentFragment.RC_DETAILS && resultCode == RESULT_OK) {
            for (Fragment f : mFragmentList) {
                ((VCRepaymentFragment) f).refreshData();
            }
        }
    }
}
