/*
 * Exercises the app's HTTP layer against the local test server. It covers RequestManager.post with
 * FinancialResponseHandler subclasses, RequestManager's per-context request list and cancelAll,
 * and SPJsonHttpResponseHandler wrapping a JsonHttpResponseHandler. Answers are registered on
 * LocalServer by endpoint before a request is sent. Recorder turns each typed callback into a
 * string, so a whole exchange can be compared with one assertEquals.
 */
package com.dravania.www.http;

import android.app.Activity;

import com.dravania.www.LocalServer;
import com.dravania.www.http.base.SPJsonHttpResponseHandler;
import com.dravania.www.http.financial.FinancialResponseHandler;
import com.dravania.www.http.financial.RequestManager;
import com.dravania.www.model.financial.FinancialPageModel;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpBaseTest {

    private static final String URL = "http://www.app-server.example/api/test/";

    /** Records what reaches the typed callbacks as "success:..." or "failure:status:msg". */
    static class Recorder<T> extends FinancialResponseHandler<T> {
        final List<String> calls = new ArrayList<>();
        /**
         * The last result handed to onSuccess; it stays null when only failures arrive.
         */
        T result;

        @Override
        public void onSuccess(int status, String msg, T result) {
            this.result = result;
            calls.add("success:" + msg);
        }

        @Override
        public void onFailure(int status, String msg, T result) {
            calls.add("failure:" + status + ":" + msg);
        }
    }

    /**
     * The activity is built without setup. This waits until the handler has recorded a call, so
     * callers can assert on calls straight away.
     */
    private <T> Recorder<T> post(String endpoint, Recorder<T> handler) throws Exception {
        RequestManager.post(Robolectric.buildActivity(Activity.class).get(), URL + endpoint, null, handler);
        LocalServer.waitFor(() -> !handler.calls.isEmpty());
        return handler;
    }

    @Test
    public void financialResponseHandlerTypesGoodAnswersAndFailsTheRest() throws Exception {
        LocalServer.get().ok("good", "{\"list\":[\"a\",\"b\"],\"page\":{\"totalPages\":3}}")
                .answer("refused", "{\"status\":0,\"msg\":\"no money\"}")
                .answer("null", "null");
        // Each Recorder is an anonymous subclass ({}), so its type argument is kept in the
        // subclass's generic superclass, where reflection can read it.
        Recorder<FinancialPageModel<String>> good = post("good", new Recorder<FinancialPageModel<String>>() {});
        // This answer has no status or msg field, yet it counts as a success and reports msg "ok".
        assertEquals("[success:ok]", good.calls.toString());
        assertEquals("b", good.result.getList().get(1));
        assertEquals(3, good.result.getPage().getTotalPages());

        // Status 0 fails with the server's msg, while a literal null body fails with status -1 and
        // a fixed message.
        assertEquals("[failure:0:no money]", post("refused", new Recorder<Object>() {}).calls.toString());
        assertEquals("[failure:-1:response为null]", post("null", new Recorder<Object>() {}).calls.toString());
        // The exception thrown from onSuccess is caught and reported as a single onFailure with
        // status -1 and the exception's message.
        Recorder<Object> throwing = post("good", new Recorder<Object>() {
            @Override
            public void onSuccess(int status, String msg, Object result) {
                throw new IllegalStateException("bad view");
            }
        });
        assertEquals("[failure:-1:bad view]", throwing.calls.toString());
    }

    @Test
    public void cancelAllCancelsAndForgetsAContextsRequests() throws Exception {
        LocalServer.get().answer("slow", "SLOW{\"status\":1}");
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Recorder<Object> handler = new Recorder<Object>() {};
        RequestHandle handle = RequestManager.post(activity, URL + "slow", null, handler);
        // post records the request under its context right away, before any answer arrives.
        assertEquals(1, RequestManager.getList(activity).size());

        RequestManager.cancelAll(activity);
        // The test waits for the handle to report cancelled; by then cancelAll has also emptied
        // the context's list.
        LocalServer.waitFor(handle::isCancelled);
        assertTrue(RequestManager.getList(activity).isEmpty());
        // Sleeping 2.5 s and then running a final waitFor gives any late answer time to arrive;
        // the handler must still have seen no call.
        Thread.sleep(2500);
        LocalServer.waitFor(() -> true);
        assertTrue(handler.calls.isEmpty());
    }

    @Test
    public void jsonHandlerForwardsOnceAndGivesFailuresAMessage() throws Exception {
        List<String> got = new ArrayList<>();
        SPJsonHttpResponseHandler handler = new SPJsonHttpResponseHandler(new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                got.add("success:" + response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                got.add("failure:" + throwable.getMessage());
            }
        });
        // The wrapper forwards only the first onSuccess, so the second one, with a:2, is dropped.
        handler.onSuccess(200, null, new JSONObject("{\"a\":1}"));
        handler.onSuccess(200, null, new JSONObject("{\"a\":2}"));
        assertEquals("[success:{\"a\":1}]", got.toString());

        got.clear();
        SPJsonHttpResponseHandler failing = new SPJsonHttpResponseHandler(new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                got.add("failure:" + throwable.getMessage());
            }
        });
        // A Throwable with no message and no error body reaches the wrapped handler with a fixed
        // network-error message instead.
        failing.onFailure(500, null, new Throwable(), (JSONObject) null);
        assertEquals("[failure:网络异常，请稍候重试！]", got.toString());
    }
}
