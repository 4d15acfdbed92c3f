/*
 * Keeps the page count in currentPage, which starts at 0, so the first onLoadMore receives 1.
 */
package com.dravania.www.global;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore each time the list is scrolled down to its last row.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private int currentPage = 0;

    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int total = mLinearLayoutManager.getItemCount();
        // With 20 rows, a last visible position of 19 satisfies 19 >= 19 and fires; upward scrolls
        // and an empty list never fire. Each qualifying scroll event raises the page again.
        if (dy > 0 && total > 0 && mLinearLayoutManager.findLastVisibleItemPosition() >= total - 1) {
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
