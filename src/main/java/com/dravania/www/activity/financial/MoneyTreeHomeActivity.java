/*
 * Home screen for the money tree products. On each resume it requests the account totals and fills
 * four text views from them. Once that request finishes, it requests the product list for the
 * recycler. Tapping a product opens its details by id and title, and the title bar and row buttons
 * open the two MTProductIOActivity modes and the my-products, statement and income screens.
 */
package com.dravania.www.activity.financial;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravania.www.R;
import com.dravania.www.adapter.ListDividerItemDecoration;
import com.dravania.www.adapter.financial.MTProductAdapter;
import com.dravania.www.global.EndlessRecyclerOnScrollListener;
import com.dravania.www.http.financial.FinancialResponseHandler;
import com.dravania.www.http.financial.MoneyTreeRequest;
import com.dravania.www.model.financial.MoneyTreeModel;
import com.dravania.www.model.financial.TotalMoneyModel;
import com.dravania.www.widget.RecyclerViewEmptySupport;

import java.util.List;

/**
 * 摇钱树首页
 */
public class MoneyTreeHomeActivity extends FinancialBaseActivity
        implements MTProductAdapter.OnItemClickListener {

    @BindView(R.id.mt_home_rv_view)
    RecyclerViewEmptySupport mrvView;
    @BindView(R.id.mt_home_tv_yesterday_money)
    TextView mtvYesterdayMoney;
    @BindView(R.id.mt_home_tv_total_money)
    TextView mtvTotalMoney;
    @BindView(R.id.mt_home_tv_user_money)
    TextView mtvUserMoney;
    @BindView(R.id.mt_home_tv_total_interest)
    TextView mtvTotalInterest;

    MTProductAdapter mAdapter;
    LinearLayoutManager mLayoutManager;

    public MoneyTreeHomeActivity() {

    }

    @Override
    void onSetTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_money_tree_home;
    }

    @Override
    public void initSubViews() {
        super.initSubViews();

        ListDividerItemDecoration divider = new ListDividerItemDecoration(this,
                getResources().getDrawable(R.drawable.divider_loan_form));
        mLayoutManager = new LinearLayoutManager(this);
        // Passing this registers the activity, which implements the adapter's OnItemClickListener,
        // so item taps reach onItemClick.
        mAdapter = new MTProductAdapter(this);
        mrvView.setLayoutManager(mLayoutManager);
        mrvView.setHasFixedSize(true);
        mrvView.setAdapter(mAdapter);
        mrvView.addItemDecoration(divider); // 分隔线
        // 设置滚动监听器
        mrvView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume refreshes the figures and the list each time the user comes back
        // from one of the screens opened below.
        loadTotalMoneyData();
    }

    private void loadTotalMoneyData() {


        MoneyTreeRequest.totalMoney(new FinancialResponseHandler<TotalMoneyModel>() {
            @Override
            public void onSuccess(int status, String msg, TotalMoneyModel result) {
                // A null result puts "- -" placeholders in all four fields instead of leaving
                // older values showing.
                if (result == null) {
                    mtvYesterdayMoney.setText("- -");
                    mtvTotalMoney.setText("- -");
                    mtvUserMoney.setText("- -");
                    mtvTotalInterest.setText("- -");
                } else {
                    mtvYesterdayMoney.setText(result.getYesterdayMoney());
                    mtvTotalMoney.setText(result.getTotalMoney());
                    mtvUserMoney.setText(result.getUserMoney());
                    mtvTotalInterest.setText(result.getTotalInterest());
                }
            }

            @Override
            public void onFailure(int status, String msg, TotalMoneyModel result) {
                // A failed totals request leaves the current text as it is.
                showToast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The product list is requested only from here, so it starts after the totals
                // request ends, and both loads repeat on every resume.
                loadMoneyTreeData();
            }
        });
    }

    private void loadMoneyTreeData() {

        MoneyTreeRequest.moneyTreeList(new FinancialResponseHandler<List<MoneyTreeModel>>() {
            @Override
            public void onSuccess(int status, String msg, List<MoneyTreeModel> result) {
                mAdapter.updateData(result);
            }

            @Override
            public void onFailure(int status, String msg, List<MoneyTreeModel> result) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onItemClick(int position, MoneyTreeModel item) {
        // The tapped item's id and title are the only data passed on to the details screen.
        MTProductDetailsActivity.newInstance(this, item.getId(), item.getTitle());
    }

    @OnClick({R.id.mt_home_iv_title_bar_left})
    void onButtonTitleBarLeftClick(){
        finish();
    }

    @OnClick({R.id.mt_home_btn_output})
    void onButtonOutputClick(){
        // Both the output and the input button open the same screen, with 2 for output and 1 for
        // input.
        MTProductIOActivity.newInstance(this, 2);
    }

    @OnClick({R.id.mt_home_btn_input})
    void onButtonInputClick(){
        MTProductIOActivity.newInstance(this, 1);
    }

    @OnClick({R.id.mt_home_ll_zr})
    void onButtonZRClick(){
        startActivity(new Intent(this, MTMyProductsActivity.class));
    }

    @OnClick({R.id.mt_home_ll_z})
    void onButtonZClick(){
        startActivity(new Intent(this, MTStatementActivity.class));
    }

    @OnClick({R.id.mt_home_ll_lj})
    void onButtonLJClick(){
        // The income screen is opened through its total-points entry point rather than through a
        // plain Intent.
        MTIncomeDetailsActivity.newInstanceForTotalPoint(this);
    }

}
