/*
 * Shows a paged money-log list that supports pull-to-refresh and loading more on scroll. initData
 * and a pull-down both request page 0, and the endless scroll listener asks for the page after
 * mNowPage while that is below mLstPage. Every request goes through loadDataWithPage. On success
 * it records the page, clears mListData for page 0 or appends to it otherwise, takes the last page
 * index from the response and hands the whole list to the adapter. The swipe spinner and a loading
 * toast cover each request.
 */
package com.dravania.www.activity.financial;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravania.www.R;
import com.dravania.www.adapter.ListDividerItemDecoration;
import com.dravania.www.adapter.financial.MTStatementAdapter;
import com.dravania.www.global.EndlessRecyclerOnScrollListener;
import com.dravania.www.http.financial.FinancialResponseHandler;
import com.dravania.www.http.financial.MoneyTreeRequest;
import com.dravania.www.model.financial.FinancialPageModel;
import com.dravania.www.model.financial.MTStatementModel;
import com.dravania.www.widget.RecyclerViewEmptySupport;
import com.dravania.www.widget.financial.MTStatementPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金流水
 */
public class MTStatementActivity extends FinancialBaseActivity {

    @BindView(R.id.mt_statement_sr_refresh)
    SwipeRefreshLayout msrRefresh;
    @BindView(R.id.mt_statement_tv_title_bar_text)
    TextView mtvTitleBarText;
    @BindView(R.id.mt_statement_iv_title_bar_right)
    ImageView mivTitleBarRight;
    @BindView(R.id.mt_statement_rv_view)
    RecyclerViewEmptySupport mrvView;
    @BindView(R.id.mt_statement_empty_view)
    View mEmptyView;

    // Recycle View Adapter
    MTStatementAdapter mAdapter;

    // Recycle View 布局
    LinearLayoutManager mLayoutManager;

    /**
     * Holds the rows of every page loaded so far, in load order, and is handed to the adapter
     * whole after each success.
     */
    private List<MTStatementModel> mListData;
    /**
     * Zero-based index of the last page, computed as totalPages - 1. It stays 0 until a response
     * carries page info, so before that, scrolling loads nothing.
     */
    private int mLstPage;
    /**
     * Last page loaded successfully. Only onSuccess changes it.
     */
    public int mNowPage;

    public MTStatementActivity() {
        mListData = new ArrayList<>();
        mNowPage = 0;
    }

    @Override
    void onSetTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_mt_statement;
    }

    @Override
    public void initSubViews() {
        super.initSubViews();

        msrRefresh.setColorSchemeResources(R.color.green);
        msrRefresh.setDistanceToTriggerSync(100);
        msrRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down restarts at page 0, so onSuccess drops the collected rows before
                // adding the fresh ones.
                loadDataWithPage(0);
            }
        });
        msrRefresh.setSize(SwipeRefreshLayout.LARGE);
        msrRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));

        ListDividerItemDecoration divider = new ListDividerItemDecoration(this, getResources().getDrawable(R.drawable.divider_loan_form));
        mAdapter = new MTStatementAdapter();
        mLayoutManager = new LinearLayoutManager(this);
        mrvView.setLayoutManager(mLayoutManager);
        mrvView.setHasFixedSize(true);
        mrvView.setEmptyView(mEmptyView); // 列表为空时显示
        mrvView.setAdapter(mAdapter);
        mrvView.addItemDecoration(divider); // 分隔线
        // 设置滚动监听器
        mrvView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The listener's own currentPage is ignored, and the next page comes from
                // mNowPage, so a failed page is asked for again on the next load-more. Example:
                // with 3 total pages mLstPage is 2, and once page 2 loads, 2 < 2 fails and loading
                // stops. With 0 total pages mLstPage is -1 and no further page is ever requested.
                if (mNowPage < mLstPage) {
                    loadDataWithPage(mNowPage + 1);
                }
            }
        });

        // Hidden at start so the empty state does not appear before the first request has
        // answered.
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        // 加载资金流水
        loadDataWithPage(0);
    }

    @OnClick({R.id.mt_statement_iv_title_bar_left})
    void onTitleBarLeftClick(){
        finish();
    }

    @OnClick({R.id.mt_statement_iv_title_bar_right})
    void onTitleBarRightClick(){
        MTStatementPopupWindow popupWindow = new MTStatementPopupWindow(this);
        popupWindow.showPopupWindow(R.id.mt_statement_v_title_bar_line);
    }

    /**
     * 加载资金流水
     */
    private void loadDataWithPage(final int page) {


        MoneyTreeRequest.totalMoneyLog(page, new FinancialResponseHandler<FinancialPageModel<MTStatementModel>>() {
            @Override
            public void onStart() {
                super.onStart();
                // The spinner turns on for every request, including scroll-triggered pages, and
                // onFinish turns it off.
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
            public void onSuccess(int status, String msg, FinancialPageModel<MTStatementModel> result) {
                // The page is recorded before the result is checked, so a success with a null body
                // still moves mNowPage forward.
                mNowPage = page;
                if (page == 0) {
                    mListData.clear();
                }
                if (result != null && result.getList() != null) {
                    mListData.addAll(result.getList());
                }

                if (result != null && result.getPage() != null) {
                    mLstPage = result.getPage().getTotalPages() - 1;
                }

                mAdapter.updateData(mListData);
                mrvView.notifyAdapterChange();
            }

            @Override
            public void onFailure(int status, String msg, FinancialPageModel<MTStatementModel> result) {
                // A failure only shows the message. The list, mNowPage and mLstPage keep their
                // earlier values.
                showToast(msg);
            }
        });
    }
}
