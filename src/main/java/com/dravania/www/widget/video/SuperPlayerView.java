/*
 * Wraps one VideoView that fills the frame. playWithMode loads and starts a URL, onPause, onResume
 * and release pass on the host's lifecycle, and the completion listener calls playEnd. Of the
 * callback's five methods, only playEnd is ever called here.
 */
package com.dravania.www.widget.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * The app's video player view over the framework's VideoView; tells its callback when the video
 * ends.
 */
public class SuperPlayerView extends FrameLayout {

    private VideoView mVideoView;

    private PlayerViewCallback mPlayerViewCallback;

    /**
     * No (Context, AttributeSet) constructor exists, so the view is built in code and cannot be
     * inflated from XML.
     */
    public SuperPlayerView(Context context) {
        super(context);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The callback may be unset, in which case completion does nothing.
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.playEnd();
                }
            }
        });
    }

    public void playWithMode(String url) {
        mVideoView.setVideoURI(Uri.parse(url));
        mVideoView.start();
    }

    public void setPlayerViewCallback(PlayerViewCallback playerViewCallback) {
        mPlayerViewCallback = playerViewCallback;
    }

    public void onPause() {
        mVideoView.pause();
    }

    public void onResume() {
        mVideoView.start();
    }

    public void release() {
        // Stops and frees the player; playing again needs a new playWithMode call.
        mVideoView.stopPlayback();
    }

    public interface PlayerViewCallback {
        void hideViews();

        void playEnd();

        void updateProgress(long currentTimeInt, long totalTime);

        void setImgPlay(boolean isPlay);

        void setCurrentTime();
    }
}
