/*
 * Holds the game's fixed identifiers (channel, package name, ad platform app id and ad slot ids),
 * along with banner size and rotation time. It also holds two mutable flags shared across the app.
 */
package com.valnoto.mmbwdyxcqll.constant;

public class Constants {
    // APK渠道号（UMengID）及ApkName构成这个游戏在GameMeng上的编号
    public static final String APK_CHANNEL = "cq10000156";
    // ApkName，游戏的包名
    public static final String APK_NAME = "com.valnoto.dsbc.yxcqlty";

    // 应用在广告平台上的唯一标识
    public static final String APP_ID = "YOUR_APP_ID";

    //Android应用广告位ID
    // 开屏广告位ID
    public static final String SPLASH_POS_ID = "807984252";
    // 插屏广告位ID
    public static final String INTERSTITIAL_TIPS = "907984334";
    // 横幅广告位ID
    public static final String BANNER_POS_ONE_ID = "907984339";
    public static final String BANNER_POS_TWO_ID = "907984583";
    // 激励视频广告位ID
    public static final String REWARD_VIDEO_TIPS = "907984443";
    // 全屏视频广告位ID
    public static final String FULLSCREEN_VIDEO_TIPS = "907984445";
    // 结算页面大图广告位ID
    public static final String INTERSTITIAL_SETTLEMENT = "907984625";

    /**
     * 横幅图片广告的宽高
     */
    public static final int BANNER_WIDTH = 266;
    public static final int BANNER_HEIGHT = 67;
    /**
     * 轮播时间（毫秒）
     */
    public static final int BANNER_CAROUSEL_TIME = 30 * 1000;

    /**
     * 是否显示广告
     */
    public static volatile boolean isShowAd = false;
    /**
     * 是否显示普通横幅广告
     */
    public static boolean isShowBannerAd = false;
}
