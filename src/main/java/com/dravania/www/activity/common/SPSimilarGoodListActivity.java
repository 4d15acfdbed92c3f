/*
 * Shows goods similar to one product in a two-column grid, with a header row for the product
 * itself that opens its detail screen when tapped. The product id, name and price arrive as intent
 * extras; the id drives both the header thumbnail and the paged similar-goods request.
 * Pull-to-refresh resets mPageIndex to 1 and scrolling to the end raises it by one, both ending in
 * getData. Its callbacks stop the spinner and push the returned list into the adapter. initEvent
 * wires up the views and starts the first refresh itself.
 */
package com.dravania.www.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravania.www.R;
import com.dravania.www.SPMainActivity;
import com.dravania.www.activity.shop.SPProductDetailActivity_;
import com.dravania.www.adapter.DividerGridItemDecoration;
import com.dravania.www.adapter.SPSimilarGoodeListAdapter;
import com.dravania.www.global.EndlessRecyclerOnScrollListener;
import com.dravania.www.http.base.SPFailuredListener;
import com.dravania.www.http.base.SPSuccessListener;
import com.dravania.www.http.shop.SPShopRequest;
import com.dravania.www.model.shop.SPFlashSale;
import com.dravania.www.widget.RecyclerViewEmptySupport;
import com.headerfooter.songhang.library.SmartRecyclerAdapter;
import com.dravania.www.utils.SPCommonUtils;

import java.util.List;

public class SPSimilarGoodListActivity extends SPBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private View mHeaderView;

    private String mGoodId;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerViewEmptySupport mRecyclerView;


    private GridLayoutManager mLayoutManager;

    private SPSimilarGoodeListAdapter mAdapter;

    private SmartRecyclerAdapter mSmartRecyclerAdapter;

    /**
     * 1-based page number shared by refresh, load-more and the failure path of getData.
     */
    int mPageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is set before super.onCreate, the same order FinancialBaseActivity keeps
        // through onSetTitle.
        setCustomerTitle(true,true, getString(R.string.similar));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_good_list);

        mGoodId = getIntent().getStringExtra("good_id");
        String goodName = getIntent().getStringExtra("good_name");
        String goodPrice = getIntent().getStringExtra("good_price");

        // Inflated with no parent, so it stays a free-standing view until initEvent hands it to
        // the SmartRecyclerAdapter as header; it has to exist before that happens.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.similar_good_list_header_view,null);

        ImageView img = (ImageView) mHeaderView.findViewById(R.id.img);
        String  imgUrl = "http://www.shop.example//index.php?m=Api&c=Goods&a=goodsThumImages&width=%d&height=%d&goods_id=%s";
        // The template has two %d slots and one %s slot, matching the 400 by 400 size and the
        // goods id passed here.
        imgUrl = SPCommonUtils.getThumbnail(imgUrl,400,400,mGoodId);
        Glide.with(this).load(imgUrl).placeholder(R.drawable.icon_product_null).into(img);

        ((TextView)mHeaderView.findViewById(R.id.title)).setText(goodName);
        ((TextView)mHeaderView.findViewById(R.id.price)).setText("¥"+goodPrice);
        mHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built from SPMainActivity's instance rather than this activity,
                // and the id travels under the key "goodsID", not "good_id" as this screen
                // receives it.
                Intent intent = new Intent(SPMainActivity.getmInstance(), SPProductDetailActivity_.class);
                intent.putExtra("goodsID", mGoodId);
                startActivity(intent);
            }
        });
        // Called last so the header, the goods id and the content view are all in place for the
        // init hooks.
        super.init();
    }

    @Override
    public void initSubViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_widget);
        mRecyclerView = (RecyclerViewEmptySupport) findViewById(R.id.product_listv);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.green);//设置刷新时动画的颜色，可以设置4个
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);

        mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        mSwipeRefreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this,getResources().getDrawable(R.drawable.divider_grid_product_list)));

        mAdapter = new SPSimilarGoodeListAdapter(this);

        // Wraps the goods adapter so the header sits at position 0 and the goods follow it; data
        // still goes to the inner mAdapter.
        mSmartRecyclerAdapter = new SmartRecyclerAdapter(mAdapter);
        mSmartRecyclerAdapter.setHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mSmartRecyclerAdapter);

        // Each load-more just advances mPageIndex; the listener's currentPage argument is not
        // used.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadMoreData();
            }
        });

        // Starts the first load from page 1 once the list is wired up.
        onRefresh();
    }


    @Override
    public void onRefresh() {
        mPageIndex = 1;
        getData();
    }

    private void getData() {

        SPShopRequest.getSimilarGoodActivity(mGoodId, mPageIndex, new SPSuccessListener() {
            @Override
            public void onRespone(String msg, Object response) {
                // The spinner and loading toast are cleared on both success and failure so neither
                // stays on screen.
                hideLoadingSmallToast();
                mSwipeRefreshLayout.setRefreshing(false);

                // Unchecked cast: a payload that is not a list of SPFlashSale fails here with a
                // ClassCastException.
                List<SPFlashSale> spFlashSales = ((List<SPFlashSale> )response);

                // Each response, first page or later, is handed to updateData as it arrives.
                mAdapter.updateData(spFlashSales);
                mAdapter.notifyDataSetChanged();

            }
        }, new SPFailuredListener() {
            @Override
            public void onRespone(String msg, int errorCode) {
                mSwipeRefreshLayout.setRefreshing(false);
                hideLoadingSmallToast();
                showFailedToast(msg);
                // The failed page is asked for again on the next scroll.
                mPageIndex -= 1;
            }
        });
    }

    /**
     * Raises the page before fetching, so after page 1 has loaded, reaching the end asks for page
     * 2.
     */
    public void loadMoreData() {
        mPageIndex += 1;
        getData();
    }
}
