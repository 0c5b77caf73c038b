// Plain stand-in for the ad SDK (not rebuilt here): the interstitial, a placeholder in a dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;

public class TTInteractionAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }

    private final AdSlot mAdSlot;
    private AdInteractionListener mListener;
    private TTAppDownloadListener mDownloadListener;

    TTInteractionAd(AdSlot adSlot) {
        mAdSlot = adSlot;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * A fixed value, whereas the SDK returns the loaded ad's own interaction type.
     */
    public int getInteractionType() {
        return Placeholder.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        mDownloadListener = listener;
    }

    public void showInteractionAd(Activity activity) {
        Placeholder.showDialog(activity, 0, Color.rgb(120, 40, 160), mAdSlot, new Runnable() {
            @Override
            public void run() {
                mListener.onAdShow();
            }
        }, new Runnable() {
            @Override
            public void run() {
                mListener.onAdDismiss();
            }
        });
    }
}
