/*
 * Lists growth-point income records in pages, in one of two modes chosen by the starting intent:
 * the overall log when no order id is given, or the log of one order when one is. Each load goes
 * through loadDataWithPage with a ResponseHandler that remembers its page. On success the handler
 * sets mNowPage and refreshes the total shown at the top. It clears the list on page 0 and appends
 * otherwise, then records the last page index. Pull-to-refresh reloads page 0, and scrolling to
 * the end loads mNowPage + 1 only while pages remain.
 */
package com.dravania.www.activity.financial;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dravania.www.R;
import com.dravania.www.adapter.financial.MTIncomeDetailAdapter;
import com.dravania.www.global.EndlessRecyclerOnScrollListener;
import com.dravania.www.http.financial.FinancialResponseHandler;
import com.dravania.www.http.financial.MoneyTreeRequest;
import com.dravania.www.model.financial.MTIncomeModel;
import com.dravania.www.model.financial.MTIncomePageModel;
import com.dravania.www.widget.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.List;

public class MTIncomeDetailsActivity extends FinancialBaseActivity {

    /**
     * Modes for mType: TOTAL shows the overall log, SUB the log of one order.
     */
    private static final int TOTAL = 0;

    private static final int SUB = 1;

    private static final String EXTRA_ID = "extra_id";

    /**
     * 0-based index of the last page that loaded successfully; a failed load leaves it unchanged,
     * so the same next page is asked for again.
     */
    public int mNowPage = 0;

    MTIncomeDetailAdapter mAdapter;

    /**
     * Last valid page index, totalPages - 1; stays 0 until a response carries page info, so
     * load-more does nothing before then.
     */
    private int mLstPage;

    /**
     * Holds every record loaded since the last page-0 success and is passed whole to the adapter
     * each time.
     */
    private List<MTIncomeModel> mListData = new ArrayList<>();

    @BindView(R.id.mt_income_details_sr_refresh)
    SwipeRefreshLayout msrRefresh;

    @BindView(R.id.mt_income_details_tv_total_points)
    TextView mtvTotalPoints;

    @BindView(R.id.mt_income_details_rv_view)
    RecyclerViewEmptySupport mrvView;

    @BindView(R.id.mt_income_details_empty_view)
    View mEmptyView;

    LinearLayoutManager mLayoutManager;

    private String mOrderId;

    private int mType;

    /**
     * Passing an order id starts the screen in SUB mode for that order.
     */
    public static void newInstanceForMyProduct(Context context,String orderId){
        Intent intent = new Intent(context,MTIncomeDetailsActivity.class);
        intent.putExtra(EXTRA_ID,orderId);
        context.startActivity(intent);
    }

    /**
     * No extra is set, so mOrderId is empty and the screen runs in TOTAL mode.
     */
    public static void newInstanceForTotalPoint(Context context){
        Intent intent = new Intent(context,MTIncomeDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    void onSetTitle() {
        super.setCustomerTitle(true,true,"累计成长分");
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_mt_income_details;
    }

    @Override
    public void initSubViews() {
        super.initSubViews();

        mOrderId = getIntent().getStringExtra(EXTRA_ID);
        // TextUtils.isEmpty treats null and "" alike, so either gives TOTAL.
        mType = TextUtils.isEmpty(mOrderId) ? TOTAL : SUB;
        msrRefresh.setColorSchemeResources(R.color.green);
        msrRefresh.setDistanceToTriggerSync(100);
        msrRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 0, which clears the list once it succeeds.
                loadDataWithPage(0);
            }
        });

        msrRefresh.setSize(SwipeRefreshLayout.LARGE);
        msrRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));

        mLayoutManager = new LinearLayoutManager(this);
        // The adapter gets the mode once and keeps it for the screen's life.
        mAdapter = new MTIncomeDetailAdapter(mType);
        mrvView.setLayoutManager(mLayoutManager);
        mrvView.setHasFixedSize(true);
        mrvView.setAdapter(mAdapter);
        mrvView.setEmptyView(mEmptyView);
        mrvView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Example: with 3 total pages mLstPage is 2, so loads go 0, 1, 2 and stop once
                // mNowPage reaches 2.
                if (mNowPage < mLstPage) {
                    loadDataWithPage(mNowPage + 1);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on mType and mOrderId from initSubViews; mNowPage is still 0 on this first load.
        loadDataWithPage(mNowPage);
    }

    private void loadDataWithPage(int page) {

        if (mType == TOTAL) {
            MoneyTreeRequest.getMoneyLog(page, new ResponseHandler(page));
        } else {
            MoneyTreeRequest.goodsMoneyLog(mOrderId, page, new ResponseHandler(page));
        }

    }

    /**
     * Carries the requested page into the callbacks, since answers arrive later and onSuccess must
     * know which page it got.
     */
    private class ResponseHandler extends FinancialResponseHandler<MTIncomePageModel<MTIncomeModel>> {

        private int page;

        public ResponseHandler(int page) {
            this.page = page;
        }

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
        public void onSuccess(int status, String msg, MTIncomePageModel<MTIncomeModel> result) {

            mNowPage = page;

            if (result != null) {
                if (mType == TOTAL) {
                    // TOTAL shows the overall total, SUB the amount for this order.
                    mtvTotalPoints.setText(result.getTotalMoney());
                } else {
                    mtvTotalPoints.setText(result.getGoodsMoney());
                }
            }

            // A page-0 result replaces the list; any other page is appended.
            if (page == 0) {
                mListData.clear();
            }

            if (result != null && result.getList() != null) {
                mListData.addAll(result.getList());
            }

            if (result != null && result.getPage() != null) {
                // Example: totalPages of 1 gives mLstPage 0, so no further page is ever requested.
                mLstPage = result.getPage().getTotalPages() - 1;
            }

            mAdapter.updateData(mListData);
        }

        @Override
        public void onFailure(int status, String msg, MTIncomePageModel<MTIncomeModel> result) {
            // Failure only shows the message; the list and mNowPage stay as they were.
            showToast(msg);
        }
    }
}
