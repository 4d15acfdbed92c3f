/*
 * Checks the repayment screen, which has two tabs of orders, and its detail screen. server(rows)
 * scripts the totals from cost_coin and the order pages from coin_log. The first order has no id,
 * so clicking it is refused. The tests cover the shown amounts and row text, and the paging per
 * tab sent as cost_type 0 or 1. They also cover the detail started for a result, with or without
 * the waiting flag, and a successful repayment in the detail making the list reload both tabs.
 */
package com.dravania.www.activity.financial;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravania.www.LocalServer;
import com.dravania.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VCRepaymentActivityTest {

    private static String order(String id) {
        // A null id drops the "id" field entirely, while orderSn becomes "SNnull" by string
        // concatenation. addTime is a Unix timestamp in seconds, which rows show as a date.
        return "{" + (id == null ? "" : "\"id\":\"" + id + "\",") + "\"orderSn\":\"SN" + id + "\",\"money\":\"10.10\","
                + "\"interestMoney\":\"0.20\",\"overMoney\":\"1\",\"isOver\":\"已逾期\",\"addTime\":\"1714557600\","
                + "\"goods\":[{\"goodsName\":\"杯\"},{\"goodsName\":\"伞\"}]}";
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The first order has no id, and the rest have ids 1 to rows-1. totalPages 2 lets each tab
     * load one more page.
     */
    private LocalServer server(int rows) throws Exception {
        StringBuilder list = new StringBuilder(order(null));
        for (int i = 1; i < rows; i++) {
            list.append(',').append(order(String.valueOf(i)));
        }
        return LocalServer.get().ok("cost_coin", "{\"total\":\"30.00\",\"debt\":\"20.00\",\"repayment\":\"10.00\"}")
                .ok("coin_log", "{\"list\":[" + list + "],\"page\":{\"totalPages\":2}}");
    }

    private RecyclerView list(VCRepaymentActivity activity, int tab) throws Exception {
        // The tab index picks the fragment. Its view exists only once that tab has been created,
        // and the wait makes sure its rows are laid out.
        View page = activity.getSupportFragmentManager().getFragments().get(tab).getView();
        RecyclerView rv = page.findViewById(R.id.vc_repayment_rv_view);
        LocalServer.waitFor(() -> rv.getChildCount() > 0);
        return rv;
    }

    @Test
    public void showsAmountsAndEachTabPagesItsOrders() throws Exception {
        LocalServer server = server(12);
        VCRepaymentActivity activity = Robolectric.buildActivity(VCRepaymentActivity.class).setup().get();
        RecyclerView rv = list(activity, 0);
        LocalServer.waitFor(() -> "30.00 20.00 10.00".equals(activity.mvMoney.getText() + " " + activity.mvDH.getText() + " " + activity.mvYQ.getText()));
        // The second tab sends nothing until it is selected.
        assertFalse(server.requests.contains("coin_log?p=0&cost_type=1"));
        View row = rv.getChildAt(1);
        // The shown money 11.30 is money 10.10 plus interestMoney 0.20 plus overMoney 1, and the
        // goods names are joined with ", ".
        assertEquals("订单号：SN1 11.30 杯, 伞 已逾期 成交时间：2024-05-01", text(row, R.id.financial_adapter_vc_repayment_tv_order_no) + " "
                + text(row, R.id.financial_adapter_vc_repayment_mv_money) + " " + text(row, R.id.financial_adapter_vc_repayment_tv_goods)
                + " " + text(row, R.id.financial_adapter_vc_repayment_tv_status) + " " + text(row, R.id.financial_adapter_vc_repayment_tv_time));

        // Scrolling to the end of the first tab asks for page 1 with cost_type 0.
        rv.scrollBy(0, 10000);
        LocalServer.waitFor(() -> server.requests.contains("coin_log?p=1&cost_type=0"));
        rv.scrollToPosition(0);
        LocalServer.waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The id-less first row starts nothing and only shows a toast.
        assertEquals("获取订单号失败", ShadowToast.getTextOfLatestToast());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, detail.requestCode);
        // Rows of the first tab open the detail for result with request code 100 and EXTRA_WAITING
        // set to true, while rows of the second tab pass false.
        assertTrue(detail.intent.getBooleanExtra(VCRepaymentDetailActivity.EXTRA_WAITING, false));

        activity.tlSlidingTab.getChildAt(1).performClick();
        list(activity, 1).getChildAt(1).performClick();
        assertTrue(server.requests.contains("coin_log?p=0&cost_type=1"));
        assertFalse(shadowOf(activity).getNextStartedActivityForResult().intent.getBooleanExtra(VCRepaymentDetailActivity.EXTRA_WAITING, true));
    }

    @Test
    public void repayingInTheDetailReloadsBothTabs() throws Exception {
        // coin_id answers with order 1, and a null repayment result counts as success.
        LocalServer server = server(2).ok("coin_id", order("1")).ok("repayment", "null");
        VCRepaymentActivity activity = Robolectric.buildActivity(VCRepaymentActivity.class).setup().get();
        list(activity, 0).getChildAt(1).performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        VCRepaymentDetailActivity detail = Robolectric.buildActivity(VCRepaymentDetailActivity.class, started.intent).setup().get();
        LocalServer.waitFor(() -> server.requests.contains("coin_id?id=1"));
        detail.findViewById(R.id.vc_repayment_detail_btn_repayment).performClick();
        LocalServer.waitFor(detail::isFinishing);
        assertTrue(server.requests.contains("repayment?id=1"));

        // Clearing the recorded requests leaves only the reload that the returned result triggers
        // to be checked.
        server.requests.clear();
        // Hands the detail's result code and data back to the list activity, as if the detail had
        // returned.
        shadowOf(activity).receiveResult(started.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        LocalServer.waitFor(() -> server.requests.containsAll(Arrays.asList("coin_log?p=0&cost_type=0", "coin_log?p=0&cost_type=1")));
    }

    @Test
    public void detailShowsTheOrderAndARefusalsMsg() throws Exception {
        LocalServer server = LocalServer.get().ok("coin_id", order("7")).answer("repayment", "{\"status\":-1,\"msg\":\"该订单已还款\"}");
        Intent intent = new Intent().putExtra(VCRepaymentDetailActivity.EXTRA_ID, "7").putExtra(VCRepaymentDetailActivity.EXTRA_WAITING, true);
        VCRepaymentDetailActivity detail = Robolectric.buildActivity(VCRepaymentDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        LocalServer.waitFor(() -> text(root, R.id.vc_repayment_detail_mv_money).equals("11.30"));
        // The detail lists goods one per line, unlike the ", " used in the list rows.
        assertEquals("订单号：SN7 杯\n伞", text(root, R.id.vc_repayment_detail_tv_order_no) + " " + text(root, R.id.vc_repayment_detail_tv_goods));
        assertTrue(text(root, R.id.vc_repayment_detail_tv_info).endsWith("成交时间：2024-05-01"));

        root.findViewById(R.id.vc_repayment_detail_btn_repayment).performClick();
        LocalServer.waitFor(() -> "该订单已还款".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[coin_id?id=7, repayment?id=7]", server.requests.toString());
        // A refused repayment shows the server's msg and leaves the detail open.
        assertFalse(detail.isFinishing());

        // The same intent with EXTRA_WAITING false gives a detail that hides the repay button.
        intent.putExtra(VCRepaymentDetailActivity.EXTRA_WAITING, false);
        detail = Robolectric.buildActivity(VCRepaymentDetailActivity.class, intent).setup().get();
        assertEquals(View.GONE, detail.findViewById(R.id.vc_repayment_detail_btn_repayment).getVisibility());
    }
}
