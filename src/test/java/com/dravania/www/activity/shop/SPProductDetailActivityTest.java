/*
 * Checks that the product detail screen, opened with goodsID 9, asks the local server for its
 * media with goods_id=9. It then checks that the answer becomes one pager page per entry and that
 * only the type "1" entries are listed as image URLs.
 */
package com.dravania.www.activity.shop;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dravania.www.LocalServer;
import com.dravania.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SPProductDetailActivityTest {

    /**
     * Two type "1" images sit around one type "2" entry, so the pager should show 3 pages and the
     * image list should hold 2 URLs, a.jpg then b.jpg.
     */
    public static final String MEDIA = "[{\"type\":\"1\",\"img\":\"http://img/a.jpg\"},{\"type\":\"2\",\"img\":\"http://img/v.mp4\"},{\"type\":\"1\",\"img\":\"http://img/b.jpg\"}]";

    @Test
    public void showsTheGoodsMediaAsPages() throws Exception {
        LocalServer server = LocalServer.get().ok("a=goodsMedia", MEDIA);
        SPProductDetailActivity activity = Robolectric.buildActivity(SPProductDetailActivity_.class, new Intent().putExtra("goodsID", "9")).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // The adapter is set only after the media answer arrives, so an assertion made earlier
        // would find a null adapter.
        LocalServer.waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("[http://img/a.jpg, http://img/b.jpg]", activity.getImgUrls().toString());
        assertTrue(server.requests.get(0).contains("goods_id=9"));
    }
}
