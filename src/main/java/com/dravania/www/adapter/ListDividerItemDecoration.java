/*
 * List item decoration that reserves the divider's intrinsic height below every row and paints the
 * drawable in that gap. Each line spans the list's width inside its padding.
 */
package com.dravania.www.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the divider drawable below each row of a vertical list.
 */
public class ListDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public ListDividerItemDecoration(Context context, Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only a bottom gap is reserved, so rows gain no side or top offset.
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            // The line runs from the list's left padding to its width minus the right padding,
            // whatever the child's own width is.
            mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                    top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }
}
