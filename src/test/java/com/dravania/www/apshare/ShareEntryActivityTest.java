/*
 * Checks that ShareEntryActivity is already finishing after create() alone, before any start or
 * resume.
 */
package com.dravania.www.apshare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShareEntryActivityTest {

    @Test
    public void shareCallbackClosesOnceCreated() {
        assertTrue(Robolectric.buildActivity(ShareEntryActivity.class).create().get().isFinishing());
    }
}
