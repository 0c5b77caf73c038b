/*
 * Keeps one ad SDK manager per process, made on the first call. The method is synchronized so that
 * two threads cannot both run the init.
 */
package com.valnoto.toutiao.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valnoto.mmbwdyxcqll.constant.Constants;

/**
 * 广告SDK在进程内只初始化一次
 */
public class TTAdManagerHolder {

    private static TTAdManager sTTAdManager;

    public static synchronized TTAdManager getInstance(Context context) {
        if (sTTAdManager == null) {
            // The application context is passed, so the static manager does not hold on to the
            // activity that made the first call.
            sTTAdManager = TTAdSdk.init(context.getApplicationContext(), Constants.APP_ID);
        }
        return sTTAdManager;
    }
}
