/*
 * Turns a dp size into whole pixels with the screen density; for example, 3 dp at density 1.5
 * gives 4.5, which Math.round makes 5 px.
 */
package com.valnoto.mmbwdyxcqll.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * dp转px，按屏幕密度换算并四舍五入
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
