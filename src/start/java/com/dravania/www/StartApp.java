/*
 * Does all its work in one test pass, with the proxy properties sending SPMobileHttptRequest
 * traffic to the local server. parse turns the -Dam text into an Intent, and dump walks the
 * laid-out view tree. The finally block stops the server even when a launch or the wait throws.
 */
package com.dravania.www;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: starts the server stand-in, launches SPMainActivity and then, over it, the
 * activity that -Dam names (in `am start` form: -n PKG/.Activity --es KEY TEXT --ei KEY NUMBER
 * --ez KEY true), lets its requests finish, prints what the screen shows and stops the server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(0, new File("stubs/seed"));
        // Must come before any request class loads, because SPMobileHttptRequest reads these
        // properties once in its static block.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        try {
            Activity shown = Robolectric.buildActivity(SPMainActivity.class).setup().get();
            Intent intent = parse(System.getProperty("am", "").trim());
            if (intent != null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                shown = Robolectric.buildActivity(cls, intent).setup().get();
            }
            long start = System.currentTimeMillis();
            // Ends after 20 s in all, or once 2.5 s pass after the later of the start and the last
            // request; a last request at 3 s ends the wait near 5.5 s.
            while (System.currentTimeMillis() < start + 20000
                    && System.currentTimeMillis() - Math.max(start, server.getLastRequest()) < 2500) {
                // Each turn runs the main-looper tasks due within 50 ms of fake time, then sleeps
                // 50 ms of real time so network threads can answer.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            View decor = shown.getWindow().getDecorView();
            // Fixed exact sizes give every view a measured size before the dump; the idle after
            // layout runs any work that layout posted.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 2400);
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder out = new StringBuilder("== " + shown.getClass().getName() + " \"" + shown.getTitle() + "\"\n");
            dump(decor, out);
            // A toast is printed only while it is not cancelled.
            if (ShadowToast.getLatestToast() != null && !shadowOf(ShadowToast.getLatestToast()).isCancelled()) {
                out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            }
            System.out.print(out);
        } finally {
            server.stop();
        }
    }

    private static Intent parse(String am) {
        if (am.isEmpty()) {
            return null;
        }
        // Splitting on whitespace means no value may contain a space: "--es title Hello World"
        // leaves "World" as an unknown option, which throws.
        String[] a = am.split("\\s+");
        Intent intent = new Intent();
        for (int i = 0; i < a.length; i++) {
            switch (a[i]) {
                case "-n":
                    intent.setComponent(ComponentName.unflattenFromString(a[++i]));
                    break;
                case "--es":
                    // Each ++i consumes the next token, so an option without its value throws
                    // ArrayIndexOutOfBoundsException.
                    intent.putExtra(a[++i], a[++i]);
                    break;
                case "--ei":
                    intent.putExtra(a[++i], Integer.parseInt(a[++i]));
                    break;
                case "--ez":
                    // parseBoolean gives true only for "true" in any letter case; any other text
                    // is false.
                    intent.putExtra(a[++i], Boolean.parseBoolean(a[++i]));
                    break;
                default:
                    throw new IllegalArgumentException("unknown option " + a[i]);
            }
        }
        return intent;
    }

    private static void dump(View view, StringBuilder out) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText prints its hint in parentheses; other empty texts print nothing.
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "(" + ((EditText) view).getHint() + ")";
            }
            if (text.length() > 0) {
                out.append(view.getClass().getSimpleName()).append(": ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
