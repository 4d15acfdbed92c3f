/*
 * Checks the virtual currency screen. It first fetches app details from app_coin, then checks the
 * account through coin_check using the mobile from that answer. An existing account shows its
 * balance and repayment due and hides the download view. A refusal shows its msg and the download
 * view instead, whose button opens the download URL from app_coin. Both layouts open the repayment
 * screen and have their own back icon.
 */
package com.dravania.www.activity.financial;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dravania.www.LocalServer;
import com.dravania.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VirtualCurrencyActivityTest {

    private static final String APP = "{\"download\":\"http://dl.example/coin.apk\",\"mobile\":\"13900000000\",\"avatar\":\"\"}";

    /**
     * Clicks a view and idles the main looper. When opens is given, it asserts that the next
     * started activity is that class. It returns the activity so a check can follow in the same
     * expression.
     */
    private VirtualCurrencyActivity click(VirtualCurrencyActivity activity, int id, Class<?> opens) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (opens != null) {
            assertEquals(opens.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        return activity;
    }

    @Test
    public void anAccountShowsBalanceAndRepaymentDue() throws Exception {
        LocalServer server = LocalServer.get().ok("app_coin", APP).ok("coin_check", "{\"coin\":\"12.50\",\"repayment\":\"30.00\"}");
        VirtualCurrencyActivity activity = Robolectric.buildActivity(VirtualCurrencyActivity.class).setup().get();
        LocalServer.waitFor(() -> "12.50".contentEquals(activity.mmvMoneyView.getText()));
        // app_coin is sent with no body, and coin_check is sent after it with the mobile taken
        // from its answer.
        assertEquals("[app_coin?, coin_check?mobile=13900000000]", server.requests.toString());
        assertEquals("30.00", activity.mtvRepaymentMoney.getText().toString());
        // With an account, the download view stays hidden.
        assertEquals(View.GONE, activity.mrlDownload.getVisibility());

        click(activity, R.id.virtual_currency_tv_repayment_entry, VCRepaymentActivity.class);
        assertTrue(click(activity, R.id.virtual_money_iv_title_bar_left, null).isFinishing());
    }

    @Test
    public void noAccountShowsTheDownloadView() throws Exception {
        LocalServer.get().ok("app_coin", APP).answer("coin_check", "{\"status\":-1,\"msg\":\"未开通返利币账户\"}");
        VirtualCurrencyActivity activity = Robolectric.buildActivity(VirtualCurrencyActivity.class).setup().get();
        LocalServer.waitFor(() -> activity.mrlDownload.getVisibility() == View.VISIBLE);
        // Without an account, the real-account block is hidden.
        assertEquals(View.GONE, activity.mllReal.getVisibility());
        assertEquals("未开通返利币账户", ShadowToast.getTextOfLatestToast());

        Intent download = shadowOf(click(activity, R.id.virtual_currency_btn_download, null)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download button opens the download URL from app_coin in an ACTION_VIEW intent.
        assertEquals("http://dl.example/coin.apk", download.getDataString());
        click(activity, R.id.virtual_currency_btn_repayment_entry, VCRepaymentActivity.class);
        // The no-account layout has its own title bar, with a different back icon id.
        assertTrue(click(activity, R.id.virtual_money_iv_title_bar1_left, null).isFinishing());
    }
}
