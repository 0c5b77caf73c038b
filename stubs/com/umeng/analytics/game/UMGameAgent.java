// Plain stand-in for the analytics SDK's game agent (not served here): keeps and logs the
// session's start and length.
package com.umeng.analytics.game;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class UMGameAgent {

    private static final String TAG = "UMGameAgent";
    private static long sSessionStart;

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getClass().getName());
    }

    public static void onResume(Context context) {
        sSessionStart = SystemClock.elapsedRealtime();
        Log.i(TAG, "session start at " + sSessionStart + " ms");
    }

    /**
     * Only logs, whereas the SDK records the session for its analytics.
     */
    public static void onPause(Context context) {
        Log.i(TAG, "session length " + (SystemClock.elapsedRealtime() - sSessionStart) + " ms");
    }
}
