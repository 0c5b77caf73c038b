// Plain stand-in for the ad SDK (not rebuilt here): the full-screen video, a placeholder in a
// full-screen dialog; closing it completes the video.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final AdSlot mAdSlot;
    private FullScreenVideoAdInteractionListener mListener;

    TTFullScreenVideoAd(AdSlot adSlot) {
        mAdSlot = adSlot;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Closing always reports a completed video, whereas the SDK calls onSkippedVideo on a skip.
     */
    public void showFullScreenVideoAd(Activity activity) {
        Placeholder.showDialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen,
                Color.rgb(0, 120, 60), mAdSlot, new Runnable() {
                    @Override
                    public void run() {
                        mListener.onAdShow();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        mListener.onVideoComplete();
                        mListener.onAdClose();
                    }
                });
    }
}
