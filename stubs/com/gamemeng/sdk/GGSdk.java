// Plain stand-in for the ad-control server (not rebuilt here): it answers that ads are shown,
// unless the system property gamemeng.adShow is "false", so a run can switch ads off.
package com.gamemeng.sdk;

import android.util.Log;

public class GGSdk {

    public static boolean adShow(AppInfo appInfo) {
        boolean show = !"false".equals(System.getProperty("gamemeng.adShow"));
        Log.i("GGSdk", "adShow " + appInfo + ": " + show);
        return show;
    }
}
