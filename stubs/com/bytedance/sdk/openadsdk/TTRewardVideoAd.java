// Plain stand-in for the ad SDK (not rebuilt here): the reward video, a placeholder in a
// full-screen dialog; closing it grants the AdSlot's reward and completes the video.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }

    private final AdSlot mAdSlot;
    private RewardAdInteractionListener mListener;
    private TTAppDownloadListener mDownloadListener;

    TTRewardVideoAd(AdSlot adSlot) {
        mAdSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        mDownloadListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Placeholder.showDialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen,
                Color.rgb(160, 30, 60), mAdSlot, new Runnable() {
                    @Override
                    public void run() {
                        mListener.onAdShow();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // Always a verified reward with the slot's amount and name, whereas the
                        // SDK's verification can fail.
                        mListener.onRewardVerify(true, mAdSlot.getRewardAmount(), mAdSlot.getRewardName());
                        mListener.onVideoComplete();
                        mListener.onAdClose();
                    }
                });
    }
}
