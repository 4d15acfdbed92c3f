/*
 * Shows one page of a pager on the product detail screen, either a picture or a video, chosen by
 * the model's type ("1" means picture). newInstance puts the model and position in the arguments,
 * and onCreate reads them back. The view is inflated once and kept, and the isLoad flag makes
 * initView run only once. For videos, the visibility of the play icon mImgVideo serves as the play
 * state: taps, visibility changes, onPause and the playEnd callback all switch it. The player is
 * released only in onDestroy. Tapping a picture opens a full-screen preview of the host activity's
 * images.
 */
package com.dravania.www.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.dravania.www.R;
import com.dravania.www.activity.common.SPImagePreviewActivity_;
import com.dravania.www.activity.shop.SPProductDetailActivity;
import com.dravania.www.global.SPMobileApplication;
import com.dravania.www.model.VideoAndImgModel;
import com.dravania.www.widget.video.SuperPlayerView;

public class VideoAndImgFragment extends Fragment implements View.OnClickListener {
    /**
     * Remembers the last visible hint, so the pause runs only when the page goes from visible to
     * hidden.
     */
    private boolean mIsVisible = false;
    /**
     * Set in initView, so the kept view is not wired a second time when the fragment's view is
     * created again.
     */
    private boolean isLoad;

    //添加静态的newInstance方法
    public static VideoAndImgFragment newInstance(int position, VideoAndImgModel model) {
        VideoAndImgFragment fragment = new VideoAndImgFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", model);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private View view;
    private VideoAndImgModel mVideoAndImgModel;
    private SuperPlayerView mSuperPlayerView;
    private ImageView mImg;
    private RelativeLayout mRlcontent;
    private RelativeLayout mRl;
    private ImageView mImgVideo;
    private SPProductDetailActivity mSPProductDetailActivity;
    private int mTabPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mVideoAndImgModel = (VideoAndImgModel) getArguments().getSerializable("type");
            // Falls back to position 0 when no position was given.
            mTabPosition = getArguments().getInt("position", 0);
        }
    }

    //View只创建一次，之后复用
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_list, null);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Later calls receive the same kept view, which is already set up, so they skip initView.
        if (!isLoad)
            initView(view);
    }

    private void initView(View view) {
        isLoad = true;
        // The fragment has to be hosted by SPProductDetailActivity, or this cast throws.
        mSPProductDetailActivity = (SPProductDetailActivity) getActivity();
        mImg = (ImageView) view.findViewById(R.id.img);
        mRlcontent = (RelativeLayout) view.findViewById(R.id.rl_content);
        mRl = (RelativeLayout) view.findViewById(R.id.rl);
        mImgVideo = (ImageView) view.findViewById(R.id.img_video);
        mRl.setOnClickListener(this);
        // Needs a non-null type. Any value other than "1", including an empty string, takes the
        // video branch.
        if (mVideoAndImgModel.type.equals("1")) {//1:代表图片 其他代表视频
            Glide.with(getActivity()).load(mVideoAndImgModel.img).placeholder(R.drawable.icon_product_null).into(mImg);
        } else {
            mSuperPlayerView = new SuperPlayerView(getActivity());
            //把视频添加到内容布局
            ViewGroup parent = (ViewGroup) mSuperPlayerView.getParent();
            if (parent == null) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mSuperPlayerView.setLayoutParams(layoutParams);
                mRlcontent.addView(mSuperPlayerView);
                // For video items, the model's img field is what gets passed to the player as the
                // source to play.
                mSuperPlayerView.playWithMode(mVideoAndImgModel.img);
                mSuperPlayerView.setPlayerViewCallback(new SuperPlayerView.PlayerViewCallback() {
                    @Override
                    public void hideViews() {

                    }

                    @Override
                    public void playEnd() {
                        // Showing the play icon when playback ends puts onClick into its "paused"
                        // state, so the next tap resumes.
                        mImgVideo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void updateProgress(long currentTimeInt, long totalTime) {

                    }

                    @Override
                    public void setImgPlay(boolean isPlay) {

                    }

                    @Override
                    public void setCurrentTime() {

                    }
                });
            }
        }
    }

    /**
     * viewpager中页面不可见时暂停视频
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may call this before onCreate or initView has run, so every field is
        // null-checked before use.
        if (getUserVisibleHint()) {
            if (!mIsVisible) {
                mIsVisible = true;
            }
        } else {
            if (mIsVisible) {
                if (mVideoAndImgModel != null) {
                    if (!mVideoAndImgModel.type.equals("1")) {
                        if (mSuperPlayerView != null) {
                            mSuperPlayerView.onPause();
                            // The icon is shown with each pause so that onClick's visibility test
                            // matches the real player state.
                            mImgVideo.setVisibility(View.VISIBLE);
                        }
                    }
                }
                mIsVisible = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        //视频
        if (!mVideoAndImgModel.type.equals("1") && mSuperPlayerView != null) {
            // Icon visible means paused or ended, so the tap resumes and hides it; otherwise the
            // tap pauses and shows it.
            if (mImgVideo.getVisibility() == View.VISIBLE) {
                mSuperPlayerView.onResume();
                mImgVideo.setVisibility(View.GONE);
            } else {
                mSuperPlayerView.onPause();
                mImgVideo.setVisibility(View.VISIBLE);
            }
        } else {
            // Pictures, and videos whose player was never created, both open the image preview.
            startupImagePreview();
        }
    }

    public void startupImagePreview() {
        // The image URL list goes to the preview screen through the application singleton, not
        // through intent extras.
        SPMobileApplication.getInstance().setImageUrl(mSPProductDetailActivity.getImgUrls());
        Intent previewIntent = new Intent(mSPProductDetailActivity, SPImagePreviewActivity_.class);
        startActivity(previewIntent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoAndImgModel != null) {
            if (!mVideoAndImgModel.type.equals("1")) {
                if (mSuperPlayerView != null) {
                    mSuperPlayerView.onPause();
                    mImgVideo.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //在onDestroy中进行释放播放器资源
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoAndImgModel != null) {
            if (!mVideoAndImgModel.type.equals("1")) {
                if (mSuperPlayerView != null) {
                    // Because the view is kept across view teardowns, the player lives until the
                    // fragment itself is destroyed.
                    mSuperPlayerView.release();
                }
            }
        }
    }
}
