/*
 * Wraps Log.i, Log.e and short toasts so each call acts only when BuildConfig.DEBUG is true; in
 * any other build every method returns without output.
 */
package com.valnoto.mmbwdyxcqll.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.valnoto.mmbwdyxcqll.BuildConfig;

/**
 * 调试输出：日志和提示只在debug包中出现
 */
public class DebugUtil {

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void toast(Context context, String msg) {
        if (BuildConfig.DEBUG) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
