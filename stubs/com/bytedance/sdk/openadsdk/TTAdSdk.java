// Plain stand-in for the ad SDK (not rebuilt here): its static entry.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public final class TTAdSdk {

    public static TTAdManager init(Context context, String appId) {
        Log.i("TTAdSdk", "init " + appId + " for " + context.getPackageName());
        return new TTAdManager();
    }
}
