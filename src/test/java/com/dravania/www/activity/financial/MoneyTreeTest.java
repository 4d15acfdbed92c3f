/*
 * Checks the money-tree screens: the home totals and product list, product details with buying,
 * transfer in and out, my products, the income log and the statement with its popup. Each test
 * scripts LocalServer answers and drives a screen by clicks or direct calls. It then checks the
 * shown text, the started intents and the exact order of recorded requests. The helpers turn the
 * next started intent into a short "class name plus extras" string, lay a list out at a fixed size
 * so its rows exist, and fire a SwipeRefreshLayout's listener by reflection.
 * aFailedRefreshKeepsThePage is a shared scenario run by the income-log and statement tests.
 */
package com.dravania.www.activity.financial;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravania.www.LocalServer;
import com.dravania.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.Consumer;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoneyTreeTest {

    /**
     * Two rows with totalPages 2, so one more page may be loaded. The second row is an empty
     * object with no orderId, so clicking it gives a refusal rather than a started screen.
     */
    private static final String ROWS = "{\"list\":[{\"orderId\":\"O1\"},{}],\"page\":{\"totalPages\":2}}";

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so a click's deferred work has started its activity. It returns "none" when
     * nothing was started, or else the simple class name followed by the extras Bundle's text,
     * such as "MTMyProductsActivitynull" when there are no extras.
     */
    private static String opened(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? "none" : i.getComponent().getClassName().replaceAll(".*\\.", "") + i.getExtras();
    }

    private static String click(Activity a, int id) {
        a.findViewById(id).performClick();
        return opened(a);
    }

    /**
     * A bare, unstarted Activity serves as the host for a static newInstance call. The intent it
     * started is returned, so the real screen can be built with exactly the extras newInstance
     * puts in.
     */
    private static Intent launch(Consumer<Activity> how) {
        Activity host = Robolectric.buildActivity(Activity.class).get();
        how.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Measures and lays out the list at 1080 by 100 so it creates child views, which getChildAt
     * and scrollBy need. The short height leaves later rows off-screen until scrolled to.
     */
    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(100, EXACTLY));
        rv.layout(0, 0, 1080, 100);
        return rv;
    }

    private static void refresh(SwipeRefreshLayout layout) throws Exception {
        // mListener is private in SwipeRefreshLayout, so it is read by reflection and its
        // onRefresh is called the way a pull gesture would call it.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    /** Page 1 loads, a refresh fails, then a scroll and a refresh: page 1 is not asked for twice. */
    private static void aFailedRefreshKeepsThePage(LocalServer server, String endpoint, String rows, Activity a, int id,
                                                   SwipeRefreshLayout layout, RecyclerView.Adapter<?> adapter) throws Exception {
        // Each rows answer holds one item, so one row means page 0 has loaded, and a scroll to the
        // end fetches page 1, giving two rows.
        LocalServer.waitFor(() -> adapter.getItemCount() == 1);
        scrollToEnd(list(a, id));
        LocalServer.waitFor(() -> adapter.getItemCount() == 2);
        // A status of 0 is a failure reply, so the refresh asks for page 0 again and only shows
        // the toast.
        server.answer(endpoint, "{\"status\":0,\"msg\":\"超时\"}");
        refresh(layout);
        LocalServer.waitFor(() -> "超时".equals(ShadowToast.getTextOfLatestToast()));
        server.ok(endpoint, rows);
        // Both pages of totalPages 2 were already loaded before the failed refresh, so this scroll
        // asks for nothing. The final refresh loads page 0 and leaves one row. The expected
        // requests are therefore p=0, p=1, p=0 and p=0, with pages counted from 0.
        scrollToEnd(list(a, id));
        refresh(layout);
        LocalServer.waitFor(() -> adapter.getItemCount() == 1);
        assertEquals(String.format("[%1$s?p=0, %1$s?p=1, %1$s?p=0, %1$s?p=0]", endpoint), server.requests.toString());
    }

    private static void scrollToEnd(RecyclerView rv) {
        // Scrolling up first makes the list actually move and report a scroll, even when it
        // already sits at the end.
        rv.scrollBy(0, -100000);
        rv.scrollBy(0, 100000);
    }

    @Test
    public void homeReloadsTotalsOnEveryResumeAndOpensEachScreen() throws Exception {
        // A null result for total_money leaves the totals unset, and the screen then shows "- -".
        LocalServer server = LocalServer.get().ok("total_money", "null")
                .ok("moeny_tree_list", "[{\"id\":\"7\",\"title\":\"树\",\"rate\":\"4.50\"}]");
        ActivityController<MoneyTreeHomeActivity> c = Robolectric.buildActivity(MoneyTreeHomeActivity.class).setup();
        MoneyTreeHomeActivity a = c.get();
        LocalServer.waitFor(() -> a.mAdapter.getItemCount() == 1);
        assertEquals("- -", text(a, R.id.mt_home_tv_total_money));

        server.ok("total_money", "{\"yesterdayMoney\":\"1\",\"totalMoney\":\"2\",\"userMoney\":\"3\",\"totalInterest\":\"4\"}");
        // Only the resume reloads the totals here, since the list answer has not changed; the new
        // interest value proves that a second request was made.
        c.pause().resume();
        LocalServer.waitFor(() -> text(a, R.id.mt_home_tv_total_interest).equals("4"));
        // The concatenated "123" checks yesterday's money, the total money and the user money
        // against "1", "2" and "3" from the answer.
        assertEquals("123", text(a, R.id.mt_home_tv_yesterday_money) + text(a, R.id.mt_home_tv_total_money) + text(a, R.id.mt_home_tv_user_money));

        list(a, R.id.mt_home_rv_view).getChildAt(0).performClick();
        assertEquals("MTProductDetailsActivityBundle[{extra_id=7, extra_title=树}]", opened(a));
        // The input and output buttons open the same transfer screen, with extra_type 1 and 2
        // respectively.
        assertEquals("MTProductIOActivityBundle[{extra_type=1}]", click(a, R.id.mt_home_btn_input));
        assertEquals("MTProductIOActivityBundle[{extra_type=2}]", click(a, R.id.mt_home_btn_output));
        assertEquals("MTMyProductsActivitynull", click(a, R.id.mt_home_ll_zr));
        assertEquals("MTStatementActivitynull", click(a, R.id.mt_home_ll_z));
        assertEquals("MTIncomeDetailsActivitynull", click(a, R.id.mt_home_ll_lj));
        click(a, R.id.mt_home_iv_title_bar_left);
        assertTrue(a.isFinishing());
    }

    @Test
    public void detailsShowProductAndBuyOnlyAnAcceptedAmount() throws Exception {
        LocalServer server = LocalServer.get().ok("money_tree_info", "{\"title\":\"树\",\"rate\":\"4.50\",\"info\":\"按日计息\"}")
                .answer("buy_money_tree", "{\"status\":-1,\"msg\":\"可用资金不足\"}");
        Activity a = Robolectric.buildActivity(MTProductDetailsActivity.class,
                launch(h -> MTProductDetailsActivity.newInstance(h, "7", "树"))).setup().get();
        LocalServer.waitFor(() -> text(a, R.id.mt_product_details_tv_info).equals("按日计息"));
        assertEquals("树", a.getTitle());
        assertEquals("年化收益率 4.50%", text(a, R.id.mt_product_details_tv_rate));

        // An empty amount is stopped on the screen with a toast and sends no request, as the final
        // request list shows.
        click(a, R.id.mt_product_details_btn_buy);
        assertEquals("请输入认购金额", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.mt_product_details_et_money)).setText("5000");
        click(a, R.id.mt_product_details_btn_buy);
        // A refused purchase shows the server's msg and keeps the screen open, so the same amount
        // can be sent again.
        LocalServer.waitFor(() -> "可用资金不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        server.ok("buy_money_tree", "null");
        click(a, R.id.mt_product_details_btn_buy);
        LocalServer.waitFor(a::isFinishing);
        assertEquals("认购成功", ShadowToast.getTextOfLatestToast());
        // One info load and two purchase attempts, each sending the product id and the typed
        // amount.
        assertEquals("[money_tree_info?id=7, buy_money_tree?id=7&money=5000, buy_money_tree?id=7&money=5000]", server.requests.toString());
    }

    @Test
    public void transferSendsItsDirectionAndOnlyANonEmptyAmount() throws Exception {
        LocalServer server = LocalServer.get().answer("users_points", "{\"status\":-1,\"msg\":\"可用资金不足\"}");
        MTProductIOActivity a = Robolectric.buildActivity(MTProductIOActivity.class,
                launch(h -> MTProductIOActivity.newInstance(h, 2))).setup().get();
        // Type 2 is the transfer out, which the label reflects.
        assertEquals("转出金额", a.tvLeft.getText().toString());

        click(a, R.id.mt_product_io_btn_confirm);
        assertEquals("请输入转出金额", ShadowToast.getTextOfLatestToast());
        a.etInput.setText("50");
        click(a, R.id.mt_product_io_btn_confirm);
        LocalServer.waitFor(() -> "可用资金不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        server.ok("users_points", "null");
        click(a, R.id.mt_product_io_btn_confirm);
        LocalServer.waitFor(a::isFinishing);
        assertEquals("转出成功", ShadowToast.getTextOfLatestToast());
        // The empty attempt sent nothing, so only the refused and the accepted transfers appear,
        // both with handle_type 2 and the typed points.
        assertEquals("[users_points?handle_type=2&points=50, users_points?handle_type=2&points=50]", server.requests.toString());
    }

    @Test
    public void myProductsPageAsTheRulesSayAndOpenAnOrdersLog() throws Exception {
        LocalServer server = LocalServer.get().ok("get_buy_prodouct", ROWS);
        MTMyProductsActivity a = Robolectric.buildActivity(MTMyProductsActivity.class).setup().get();
        LocalServer.waitFor(() -> a.mAdapter.getItemCount() == 2);
        int id = R.id.mt_my_product_rv_view;
        RecyclerView rv = list(a, id);
        // The first row's orderId O1 is passed on as extra_id to the income details.
        rv.getChildAt(0).performClick();
        assertEquals("MTIncomeDetailsActivityBundle[{extra_id=O1}]", opened(a));

        // From here page 1 fails, so the scroll below asks for p=1 and only shows the failure msg.
        server.answer("get_buy_prodouct", "{\"status\":0,\"msg\":\"网络忙\"}");
        scrollToEnd(rv);
        LocalServer.waitFor(() -> "网络忙".equals(ShadowToast.getTextOfLatestToast()));
        // The last row is the empty row without an orderId, so it starts nothing and shows
        // "获取数据失败".
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        assertEquals("none", opened(a));
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
        server.ok("get_buy_prodouct", ROWS);
        // The failed page 1 is asked for again rather than skipped, and its two rows bring the
        // count to four.
        scrollToEnd(list(a, id));
        LocalServer.waitFor(() -> a.mAdapter.getItemCount() == 4);
        // Both pages are loaded now, so this scroll makes no request.
        scrollToEnd(list(a, id));
        shadowOf(Looper.getMainLooper()).idle();

        server.answer("get_buy_prodouct", "{\"status\":0,\"msg\":\"超时\"}");
        refresh(a.msrRefresh);
        LocalServer.waitFor(() -> "超时".equals(ShadowToast.getTextOfLatestToast()));
        server.ok("get_buy_prodouct", ROWS);
        scrollToEnd(list(a, id));
        refresh(a.msrRefresh);
        LocalServer.waitFor(() -> a.mAdapter.getItemCount() == 2);
        // Expected order: page 0, page 1 failed, page 1 retried, page 0 failed on refresh, and
        // page 0 again.
        assertEquals("[get_buy_prodouct?p=0, get_buy_prodouct?p=1, get_buy_prodouct?p=1, get_buy_prodouct?p=0, get_buy_prodouct?p=0]", server.requests.toString());
    }

    /**
     * findViewById on the RecyclerView returns the first matching view, so this reads the title's
     * visibility in the first laid-out row.
     */
    private static int titleShown(Activity a) {
        return list(a, R.id.mt_income_details_rv_view).findViewById(R.id.financial_adapter_mt_income_detail_tv_title).getVisibility();
    }

    @Test
    public void incomeLogShowsTheWholeTotalOrTheOrdersTotal() throws Exception {
        LocalServer server = LocalServer.get().ok("money_log", "{\"list\":[{\"title\":\"树\",\"money\":\"0.12\"}],\"totalMoney\":\"9.99\",\"goodsMoney\":\"0.12\"}");
        MTIncomeDetailsActivity a = Robolectric.buildActivity(MTIncomeDetailsActivity.class).setup().get();
        LocalServer.waitFor(() -> a.mAdapter.getItemCount() == 1);
        // The plain income log shows totalMoney and a title in each row.
        assertEquals("9.99", text(a, R.id.mt_income_details_tv_total_points));
        assertEquals(View.VISIBLE, titleShown(a));

        MTIncomeDetailsActivity b = Robolectric.buildActivity(MTIncomeDetailsActivity.class,
                launch(h -> MTIncomeDetailsActivity.newInstanceForMyProduct(h, "O1"))).setup().get();
        LocalServer.waitFor(() -> b.mAdapter.getItemCount() == 1);
        // Opened for one order, the same screen shows goodsMoney instead, hides the row titles and
        // sends order_id with its page.
        assertEquals("0.12", text(b, R.id.mt_income_details_tv_total_points));
        assertEquals(View.GONE, titleShown(b));
        assertEquals("[money_log?p=0, money_log?order_id=O1&p=0]", server.requests.toString());

        String rows = "{\"list\":[{}],\"page\":{\"totalPages\":2}}";
        // get() clears both answers and requests, so the shared scenario's request check sees only
        // this screen's requests.
        server = LocalServer.get().ok("get_money_log", rows);
        MTIncomeDetailsActivity c = Robolectric.buildActivity(MTIncomeDetailsActivity.class).setup().get();
        aFailedRefreshKeepsThePage(server, "get_money_log", rows, c, R.id.mt_income_details_rv_view, c.msrRefresh, c.mAdapter);
    }

    @Test
    public void statementListsTheLogAndItsPopupOpensATransfer() throws Exception {
        String rows = "{\"list\":[{\"desc\":\"转入\",\"money\":\"+50.00\"}],\"page\":{\"totalPages\":2}}";
        LocalServer server = LocalServer.get().ok("total_money_log", rows);
        MTStatementActivity a = Robolectric.buildActivity(MTStatementActivity.class).setup().get();
        aFailedRefreshKeepsThePage(server, "total_money_log", rows, a, R.id.mt_statement_rv_view, a.msrRefresh, a.mAdapter);

        // The right title-bar icon shows a popup, whose output item opens the transfer-out screen
        // and dismisses the popup.
        click(a, R.id.mt_statement_iv_title_bar_right);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.popup_mt_statement_tv_output).performClick();
        assertEquals("MTProductIOActivityBundle[{extra_type=2}]", opened(a));
        assertFalse(popup.isShowing());
    }
}
