// Plain stand-in for the analytics SDK's agent (not served here): keeps the scenario type.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_GAME
    }

    private static EScenarioType sScenarioType;

    public static void setScenarioType(Context context, EScenarioType type) {
        sScenarioType = type;
    }
}
