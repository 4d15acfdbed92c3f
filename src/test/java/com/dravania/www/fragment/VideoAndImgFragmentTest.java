/*
 * Opens the product detail screen with the shared three-entry media answer and drives its pager.
 * The image page at 0 opens the image preview with both images. The video page at 1 plays on
 * arrival, toggles on taps, pauses when the pager leaves it or the activity pauses, and shows its
 * play icon when playback completes. open() must run before page(), which reads the controller
 * that open() sets.
 */
package com.dravania.www.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.dravania.www.LocalServer;
import com.dravania.www.R;
import com.dravania.www.activity.common.SPImagePreviewActivity_;
import com.dravania.www.activity.shop.SPProductDetailActivity;
import com.dravania.www.activity.shop.SPProductDetailActivityTest;
import com.dravania.www.activity.shop.SPProductDetailActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoAndImgFragmentTest {

    private ActivityController<SPProductDetailActivity_> controller;

    private ViewPager pager;

    /**
     * Same setup as SPProductDetailActivityTest, plus an idle of the main looper so the page
     * fragments are attached before page() looks them up.
     */
    private SPProductDetailActivity open() throws Exception {
        LocalServer.get().ok("a=goodsMedia", SPProductDetailActivityTest.MEDIA);
        controller = Robolectric.buildActivity(SPProductDetailActivity_.class, new Intent().putExtra("goodsID", "9")).setup();
        pager = (ViewPager) controller.get().findViewById(R.id.viewpager);
        LocalServer.waitFor(() -> pager.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private View page(int position) {
        // The tag follows FragmentPagerAdapter's naming scheme of pager id then position. A page
        // that has not been created gives a null fragment, and getView() then throws.
        return controller.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    @Test
    public void imagePageTapPreviewsTheGoodsImages() throws Exception {
        SPProductDetailActivity activity = open();
        page(0).findViewById(R.id.rl).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPImagePreviewActivity_.class.getName(), preview.getComponent().getClassName());
        ViewPager images = (ViewPager) Robolectric.buildActivity(SPImagePreviewActivity_.class, preview).setup().get().findViewById(R.id.viewpager);
        assertEquals(2, images.getAdapter().getCount());
    }

    @Test
    public void videoPageTapPausesOrResumesAndLeavingPauses() throws Exception {
        SPProductDetailActivity activity = open();
        pager.setCurrentItem(1, false);
        View play = page(1).findViewById(R.id.img_video);
        // The VideoView is the first child of rl_content's second child, so this lookup breaks if
        // that layout's order changes.
        VideoView video = (VideoView) ((ViewGroup) ((ViewGroup) page(1).findViewById(R.id.rl_content)).getChildAt(1)).getChildAt(0);
        // Landing on page 1 is enough to start playback; no tap is needed.
        assertTrue(video.isPlaying());

        page(1).findViewById(R.id.rl).performClick();
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, play.getVisibility());
        // Unlike the image page, a tap on the video page only toggles playback and starts no
        // activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        page(1).findViewById(R.id.rl).performClick();
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, play.getVisibility());

        // Leaving the video page for page 2 must pause playback.
        pager.setCurrentItem(2, false);
        assertFalse(video.isPlaying());
        pager.setCurrentItem(1, false);
        page(1).findViewById(R.id.rl).performClick();
        // The tap that comes just before starts playback again, so this checks that an activity
        // pause also stops the video and shows the play icon.
        controller.pause();
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, play.getVisibility());

        controller.resume();
        page(1).findViewById(R.id.rl).performClick();
        // Robolectric's VideoView shadow only records state and never finishes a video, so
        // completion is fired through the listener it captured.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, play.getVisibility());
    }
}
