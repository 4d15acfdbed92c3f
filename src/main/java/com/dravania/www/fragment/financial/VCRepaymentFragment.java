/*
 * Shows a paged list of coin order records of one type, with pull-to-refresh and load-more on
 * scroll. lazyInit and refresh load page 0, and the scroll listener asks for the next page while
 * more pages remain. Every request goes through loadDataWithPage. On success it stores the page
 * number and the last page index, adds the rows to mListData and gives the whole list to the
 * adapter. Tapping a row opens its detail screen with a request code and a waiting flag.
 */
package com.dravania.www.fragment.financial;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dravania.www.R;
import com.dravania.www.activity.financial.VCRepaymentDetailActivity;
import com.dravania.www.adapter.financial.VCRepaymentAdapter;
import com.dravania.www.global.EndlessRecyclerOnScrollListener;
import com.dravania.www.http.financial.FinancialResponseHandler;
import com.dravania.www.http.financial.VirtualCurrencyRequest;
import com.dravania.www.model.financial.CoinOrderModel;
import com.dravania.www.model.financial.FinancialPageModel;
import com.dravania.www.widget.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.List;

public class VCRepaymentFragment extends FinancialBaseFragment implements VCRepaymentAdapter.OnItemClickListener {

    public static final String EXTRA_TYPE = "extra_type";
    /**
     * Request code handed to the detail activity when it is opened.
     */
    public static final int RC_DETAILS = 100;

    @BindView(R.id.vc_repayment_sr_refresh)
    SwipeRefreshLayout srRefresh;
    @BindView(R.id.vc_repayment_rv_view)
    RecyclerViewEmptySupport rvView;

    @BindView(R.id.vc_repayment_empty_view)
    View mEmptyView;

    VCRepaymentAdapter mAdapter;
    LinearLayoutManager mLayoutManager;

    private String mType;

    public static VCRepaymentFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, type);

        VCRepaymentFragment fragment = new VCRepaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getLayoutId() {
        return R.layout.fragment_vc_repayment;
    }

    @Override
    public void initSubView(View rootView) {
        super.initSubView(rootView);

        // Defaults to DH, which onItemClick treats as the waiting list.
        mType = getArguments().getString(EXTRA_TYPE, VirtualCurrencyRequest.DH);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new VCRepaymentAdapter(this);

        srRefresh.setColorSchemeResources(R.color.green);
        srRefresh.setDistanceToTriggerSync(100);
        srRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        srRefresh.setSize(SwipeRefreshLayout.LARGE);
        srRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));

        rvView.setLayoutManager(mLayoutManager);
        rvView.setHasFixedSize(true);
        rvView.setEmptyView(mEmptyView);
        rvView.setAdapter(mAdapter);
        rvView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // mLstPage is the last zero-based page index. With 3 total pages it is 2, so
                // scrolling loads pages 1 and 2 and then stops.
                if (mNowPage < mLstPage) {
                    loadDataWithPage(mNowPage + 1);
                }
            }
        });

        // The empty view starts hidden, before any data has loaded.
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int position, CoinOrderModel order) {

        // Stops on a missing order or a missing order id with a toast, before the detail screen is
        // opened.
        if (order == null) {
            showToast("获取该笔记录失败");
            return;
        }
        if (order.getId() == null) {
            showToast("获取订单号失败");
            return;
        }

        // Only the list of type DH opens the detail screen in waiting mode.
        boolean waiting = VirtualCurrencyRequest.DH.equals(mType);

        VCRepaymentDetailActivity.newInstance(getActivity(), RC_DETAILS, order.getId(), waiting);
    }

    /**
     * Holds every page loaded since the last page-0 load; rows only pile up until page 0 clears
     * them.
     */
    List<CoinOrderModel> mListData = new ArrayList<>();
    private int mNowPage = 0;
    /**
     * Starts at 1, and the first successful response replaces it with that response's last page
     * index.
     */
    private int mLstPage = 1;

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
        super.lazyInit(rootView, savedInstanceState);
        mNowPage = 0;
        loadDataWithPage(mNowPage);
    }

    public void refreshData() {
        // Page 0 clears the list when it succeeds, so a refresh replaces the rows rather than
        // adding to them.
        loadDataWithPage(0);
    }

    private void loadDataWithPage(final int page) {
        VirtualCurrencyRequest.coinLog(getActivity(), mType, page, new FinancialResponseHandler<FinancialPageModel<CoinOrderModel>>() {
            @Override
            public void onStart() {
                super.onStart();
                // The spinner and the loading toast are shown on start and hidden on finish, for
                // refreshes and load-more alike.
                srRefresh.setRefreshing(true);
                showLoadingSmallToast();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                srRefresh.setRefreshing(false);
                hideLoadingSmallToast();
            }

            @Override
            public void onSuccess(int statusCode, String msg, FinancialPageModel<CoinOrderModel> result) {
                // The page counter moves only on success, so a failed page is requested again on
                // the next scroll.
                mNowPage = page;
                if (page == 0) {
                    mListData.clear();
                }
                if (result != null && result.getList() != null) {
                    mListData.addAll(result.getList());
                }
                if (result != null && result.getPage() != null) {
                    // Changes total pages into the last page index; a response without page info
                    // leaves the old value in place.
                    mLstPage = result.getPage().getTotalPages() - 1;
                }
                // The adapter receives the whole list every time, not just the new page.
                mAdapter.updateData(mListData);
                rvView.notifyAdapterChange();
            }

            @Override
            public void onFailure(int statusCode, String msg, FinancialPageModel<CoinOrderModel> failResult) {
                // On failure the rows already shown and the page counters stay as they were; only
                // the message is shown.
                showToast(msg);
            }
        });
    }
}
