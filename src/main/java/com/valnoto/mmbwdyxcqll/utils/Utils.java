/*
 * Reads facts about the device and the app: the IMEI from the telephony service, the build's brand
 * and release string, and the app's version code.
 */
package com.valnoto.mmbwdyxcqll.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.valnoto.mmbwdyxcqll.BuildConfig;

public class Utils {

    /**
     * 设备IMEI，没有读取手机状态的权限时为空字符串
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            // A null id also becomes the empty string, so callers never receive null from this
            // method.
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }
}
