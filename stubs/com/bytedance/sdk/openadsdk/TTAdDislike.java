// Plain stand-in for the ad SDK (not rebuilt here): the answer to a banner's close control.
package com.bytedance.sdk.openadsdk;

/**
 * Unlike the SDK's interface, this one declares no methods of its own, such as showDislikeDialog.
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
