/*
 * Checks that RecyclerViewEmptySupport shows its empty view while the adapter reports no rows and
 * hides it otherwise. The list rechecks the count both on the adapter's own change notice and on
 * its own notifyAdapterChange().
 */
package com.dravania.www.widget;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewEmptySupportTest {

    /**
     * The adapter reads its row count from here. Changing the value notifies nothing, so each
     * change in the test is followed by a notice.
     */
    private int rows;

    @Test
    public void emptyViewShowsWhileTheAdapterHasNoRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        RecyclerViewEmptySupport list = new RecyclerViewEmptySupport(activity);
        View empty = new View(activity);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        };
        list.setAdapter(adapter);
        list.setEmptyView(empty);
        assertEquals(View.VISIBLE, empty.getVisibility());

        rows = 2;
        // This notice reaches the list only through an observer that the list registered on
        // setAdapter.
        adapter.notifyDataSetChanged();
        assertEquals(View.GONE, empty.getVisibility());

        rows = 0;
        // notifyAdapterChange() rechecks the count without any notice from the adapter.
        list.notifyAdapterChange();
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
