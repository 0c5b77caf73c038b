// Plain stand-in for the ad SDK (not rebuilt here): the splash ad, a placeholder with a 跳过 button
// and a countdown that starts once it is shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private static final int COUNTDOWN_MS = 5 * 1000;

    private final FrameLayout mView;
    private AdInteractionListener mListener;

    private final Runnable mTimeOver = new Runnable() {
        @Override
        public void run() {
            mListener.onAdTimeOver();
        }
    };

    private final Runnable mShow = new Runnable() {
        @Override
        public void run() {
            mListener.onAdShow(mView, Placeholder.INTERACTION_TYPE_BROWSER);
            mView.postDelayed(mTimeOver, COUNTDOWN_MS);
        }
    };

    TTSplashAd(Context context, AdSlot adSlot) {
        mView = Placeholder.create(context, Color.rgb(200, 90, 0), adSlot);
        Placeholder.addButton(mView, "跳过", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.removeCallbacks(mTimeOver);
                mListener.onAdSkip();
            }
        });
        // The listener is set after the view is added, so showing waits for the next turn.
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.post(mShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeCallbacks(mShow);
                v.removeCallbacks(mTimeOver);
            }
        });
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }
}
