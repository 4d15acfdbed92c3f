/*
 * Pages through the image address list held by the application object, one ImageView per page,
 * with a back arrow and a fixed title. The list is fetched once in initData, and the pager adapter
 * keeps that same reference for its count and for loading. Glide fills each page asynchronously
 * and shows a placeholder until the image arrives.
 */
package com.dravania.www.activity.common;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravania.www.R;
import com.dravania.www.global.SPMobileApplication;

import java.util.List;

/**
 * Shows the image addresses that SPMobileApplication holds, one page each.
 */
public class SPImagePreviewActivity extends SPBaseActivity {

    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, getString(R.string.image_preview));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        super.init();
    }

    @Override
    public void initSubViews() {
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    public void initData() {
        // A null list gives an empty pager, because getCount checks for null before asking the
        // size.
        final List<String> urls = SPMobileApplication.getInstance().getImageUrl();
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its own view, so the key returned by instantiateItem is
                // matched by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView img = new ImageView(SPImagePreviewActivity.this);
                // The page at position n loads urls.get(n). The placeholder drawable shows until
                // Glide delivers the image.
                Glide.with(SPImagePreviewActivity.this).load(urls.get(position)).placeholder(R.drawable.icon_product_null).into(img);
                container.addView(img);
                return img;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The pager drops off-screen pages here, and instantiateItem builds a new
                // ImageView if the page is swiped back.
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void initEvent() {

    }
}
