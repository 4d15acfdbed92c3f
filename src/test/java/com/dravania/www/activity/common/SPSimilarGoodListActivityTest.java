/*
 * Checks the similar-goods screen against scripted answers from the "a=similarGoods" endpoint. The
 * screen shows the product it was opened for as a header above the returned goods, and clicking
 * the header opens that product's detail. Scrolling to the end and refreshing request pages 1, 2
 * and then 1 again, and a failure status shows the server's msg as a toast. Each test sets up the
 * main activity first and then launches the list with the product's id, name and price as extras.
 */
package com.dravania.www.activity.common;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravania.www.LocalServer;
import com.dravania.www.R;
import com.dravania.www.SPMainActivity;
import com.dravania.www.activity.shop.SPProductDetailActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SPSimilarGoodListActivityTest {

    private SPSimilarGoodListActivity open() {
        Robolectric.buildActivity(SPMainActivity.class).setup();
        // The header text asserted later comes from these extras, and good_id is what the header
        // click passes on.
        Intent intent = new Intent().putExtra("good_id", "5").putExtra("good_name", "短袖T恤").putExtra("good_price", "59.00");
        return Robolectric.buildActivity(SPSimilarGoodListActivity.class, intent).setup().get();
    }

    /**
     * Reads a TextView inside the row at the given adapter position. The row must already be laid
     * out, or findViewHolderForAdapterPosition returns null and this throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void headerThenSimilarGoodsPagedFromOne() throws Exception {
        StringBuilder rows = new StringBuilder("[");
        // Ten rows, so with the header the adapter holds 11 items.
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"goodsId\":\"").append(i).append("\",\"goodsName\":\"商品").append(i).append("\",\"shopPrice\":\"9.00\"}");
        }
        LocalServer server = LocalServer.get().ok("a=similarGoods", rows + "]");
        SPSimilarGoodListActivity activity = open();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.product_listv);
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // A final idle makes sure the rows are bound and laid out before their views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("短袖T恤", text(list, 0, R.id.title));
        assertEquals("¥59.00", text(list, 0, R.id.price));
        assertEquals("商品1", text(list, 1, R.id.title));
        // The header at position 0 takes a span size of 2 in the grid, while the goods rows follow
        // it.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPProductDetailActivity_.class.getName(), detail.getComponent().getClassName());
        // The header click opens the product detail with the header's good_id "5" under the key
        // goodsID.
        assertEquals("5", detail.getStringExtra("goodsID"));

        // Scrolling far past the end makes the list ask for its next page, which is the second
        // recorded request.
        list.scrollBy(0, 100000);
        LocalServer.waitFor(() -> server.requests.size() == 2);
        // The refresh reloads from the first page, which is the third request.
        activity.onRefresh();
        LocalServer.waitFor(() -> server.requests.size() == 3);
        StringBuilder pages = new StringBuilder();
        for (String request : server.requests) {
            // Reduces each recorded request to the number after "p=", so page 1, page 2 and the
            // refresh give "121". A request with no p= would stay whole and fail the comparison.
            pages.append(request.replaceAll(".*\\bp=(\\d+).*", "$1"));
        }
        assertEquals("121", pages.toString());
    }

    @Test
    public void failureShowsTheServersMessage() throws Exception {
        // A negative status with a msg is a failure reply, and its msg is what the toast must
        // show.
        LocalServer.get().answer("a=similarGoods", "{\"status\":-1,\"msg\":\"商品不存在\"}");
        open();
        LocalServer.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
