/*
 * Shows the user's growth-point products as a paged list of orders; tapping one with an order id
 * opens MTIncomeDetailsActivity for that order. loadDataWithPage sends a request whose handler
 * captures the page and sets mNowPage on success. That handler clears the list on page 0 and
 * appends otherwise, then sets mLstPage to totalPages - 1. Pull-to-refresh reloads page 0, and the
 * scroll listener asks for mNowPage + 1 while it is below mLstPage.
 */
package com.dravania.www.activity.financial;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dravania.www.R;
import com.dravania.www.adapter.ListDividerItemDecoration;
import com.dravania.www.adapter.financial.MTMyProductAdapter;
import com.dravania.www.global.EndlessRecyclerOnScrollListener;
import com.dravania.www.http.financial.FinancialResponseHandler;
import com.dravania.www.http.financial.MoneyTreeRequest;
import com.dravania.www.model.financial.FinancialPageModel;
import com.dravania.www.model.financial.MTOrderModel;
import com.dravania.www.widget.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.List;

public class MTMyProductsActivity extends FinancialBaseActivity implements MTMyProductAdapter.OnItemClickListener {

    /**
     * 0-based index of the last page that loaded successfully.
     */
    public int mNowPage = 0;

    MTMyProductAdapter mAdapter;

    /**
     * Stays 0 until a response carries page info, so load-more does nothing before then.
     */
    private int mLstPage;

    /**
     * All orders loaded since the last page-0 success.
     */
    private List<MTOrderModel> mListData = new ArrayList<>();

    @BindView(R.id.mt_my_product_sr_refresh)
    SwipeRefreshLayout msrRefresh;

    @BindView(R.id.mt_my_product_rv_view)
    RecyclerViewEmptySupport mrvView;

    @BindView(R.id.mt_my_product_empty_view)
    View mEmptyView;

    LinearLayoutManager mLayoutManager;

    @Override
    void onSetTitle() {
        super.setCustomerTitle(true,true,"我的积分树");
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_mt_my_products;
    }

    @Override
    public void initSubViews() {
        super.initSubViews();

        msrRefresh.setColorSchemeResources(R.color.green);
        msrRefresh.setDistanceToTriggerSync(100);
        msrRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDataWithPage(0);
            }
        });

        msrRefresh.setSize(SwipeRefreshLayout.LARGE);
        msrRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));

        ListDividerItemDecoration dividerItemDecoration = new ListDividerItemDecoration(this,getResources().getDrawable(R.drawable.divider_loan_form));
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        mAdapter = new MTMyProductAdapter(this);
        mrvView.setLayoutManager(mLayoutManager);
        mrvView.setHasFixedSize(true);
        mrvView.setEmptyView(mEmptyView);
        mrvView.setAdapter(mAdapter);
        mrvView.addItemDecoration(dividerItemDecoration);
        mrvView.setNestedScrollingEnabled(false);
        mrvView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (mNowPage < mLstPage) {
                    loadDataWithPage(mNowPage + 1);
                }
            }
        });
        // The empty view starts hidden, after it has been registered with the list.
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        // First load, page 0.
        loadDataWithPage(mNowPage);
    }


    @Override
    public void onItemClick(int position, MTOrderModel item) {
        // Without an order id the details screen would open in TOTAL mode, so a null item or empty
        // id only shows a toast.
        if (item == null || TextUtils.isEmpty(item.getOrderId())) {
            showToast("获取数据失败");
            return;
        }
        // Opens the income details in per-order mode.
        MTIncomeDetailsActivity.newInstanceForMyProduct(this, item.getOrderId());
    }

    private void loadDataWithPage(int page) {
        // The anonymous handler captures page, so onSuccess knows which page answered.
        MoneyTreeRequest.myProducts(page, new FinancialResponseHandler<FinancialPageModel<MTOrderModel>>() {
            @Override
            public void onStart() {
                super.onStart();

                msrRefresh.setRefreshing(true);
                showLoadingSmallToast();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                msrRefresh.setRefreshing(false);
                hideLoadingSmallToast();
            }

            @Override
            public void onSuccess(int status, String msg, FinancialPageModel<MTOrderModel> result) {
                // The page is recorded only on success, so a failed load is retried with the same
                // page.
                mNowPage = page;
                // A page-0 result replaces the list; any other page is appended.
                if (page == 0) {
                    mListData.clear();
                }

                if (result != null && result.getList() != null) {
                    mListData.addAll(result.getList());
                }

                if (result != null && result.getPage() != null) {
                    // Example: totalPages of 4 gives mLstPage 3, so pages 0 to 3 can load.
                    mLstPage = result.getPage().getTotalPages() - 1;
                }
                mAdapter.updateData(mListData);
            }

            @Override
            public void onFailure(int status, String msg, FinancialPageModel<MTOrderModel> result) {
                // Failure only shows the message; the list and mNowPage stay as they were.
                showToast(msg);
            }
        });
    }
}
