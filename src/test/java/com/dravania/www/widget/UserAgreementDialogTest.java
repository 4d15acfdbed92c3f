/*
 * Checks that a shown UserAgreementDialog sizes its window to four fifths of the screen each way
 * and loads the agreement page in its WebView. It also checks that the dialog ignores the back key
 * and reports true to its listener on ok while staying open.
 */
package com.dravania.www.widget;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import com.dravania.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementDialogTest {

    @Test
    public void showsTheAgreementAtFourFifthsOfTheScreenAndOkReportsTrue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Boolean> answers = new ArrayList<>();
        UserAgreementDialog dialog = new UserAgreementDialog(activity);
        dialog.setOnItemClickListener(new UserAgreementDialog.OnItemClickListener() {
            @Override
            public void onClick(boolean b) {
                answers.add(b);
            }
        });
        dialog.show();

        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Integer math multiplies before dividing, so a 480-pixel-wide screen gives 480 * 4 / 5 =
        // 384, rounded down when not exact.
        assertEquals(metrics.widthPixels * 4 / 5, p.width);
        assertEquals(metrics.heightPixels * 4 / 5, p.height);
        // The URL is compared exactly, including its doubled slash.
        assertEquals("http://www.agreement.example//Mobile/Article/protocol/type/1",
                shadowOf((WebView) dialog.findViewById(R.id.webView)).getLastLoadedUrl());

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(List.of(true), answers);
        // Ok only reports to the listener and does not dismiss the dialog.
        assertTrue(dialog.isShowing());
    }
}
