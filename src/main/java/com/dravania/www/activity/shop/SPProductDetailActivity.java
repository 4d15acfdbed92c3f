/*
 * Detail page for the good whose id arrives in the "goodsID" extra. It fetches the good's media
 * list and, once that arrives, sets a pager with one VideoAndImgFragment per entry. A failed
 * request only shows a toast, leaving the pager empty. getImgUrls picks out the image entries from
 * whatever list has arrived.
 */
package com.dravania.www.activity.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dravania.www.R;
import com.dravania.www.activity.common.SPBaseActivity;
import com.dravania.www.fragment.VideoAndImgFragment;
import com.dravania.www.http.base.SPFailuredListener;
import com.dravania.www.http.base.SPSuccessListener;
import com.dravania.www.http.shop.SPShopRequest;
import com.dravania.www.model.VideoAndImgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail page of the good named in the "goodsID" extra: its images and videos, one
 * VideoAndImgFragment page each.
 */
public class SPProductDetailActivity extends SPBaseActivity {

    private ViewPager mViewPager;

    /**
     * The list starts empty rather than null, so getImgUrls returns an empty list before the
     * response comes.
     */
    private List<VideoAndImgModel> mMediaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, getString(R.string.product_detail));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        super.init();
    }

    @Override
    public void initSubViews() {
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    public void initData() {
        SPShopRequest.getGoodsMedia(getIntent().getStringExtra("goodsID"), new SPSuccessListener() {
            @Override
            public void onRespone(String msg, Object response) {
                // Unchecked cast: the success response for this request is taken to be a list of
                // VideoAndImgModel.
                mMediaList = (List<VideoAndImgModel>) response;
                // The adapter is set only once the data is here, so the pager has no pages until
                // then.
                mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // Each fragment receives its page index and its own media entry.
                        return VideoAndImgFragment.newInstance(position, mMediaList.get(position));
                    }

                    @Override
                    public int getCount() {
                        return mMediaList.size();
                    }
                });
            }
        }, new SPFailuredListener() {
            @Override
            public void onRespone(String msg, int errorCode) {
                showFailedToast(msg);
            }
        });
    }

    @Override
    public void initEvent() {

    }

    /**
     * The addresses of the good's images (type "1"), in page order.
     */
    public List<String> getImgUrls() {
        List<String> urls = new ArrayList<>();
        for (VideoAndImgModel model : mMediaList) {
            // Comparing from the literal side treats a null type as not an image. Types "1", "2",
            // "1" give the first and third img values.
            if ("1".equals(model.type)) {
                urls.add(model.img);
            }
        }
        return urls;
    }
}
