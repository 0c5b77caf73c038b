/*
 * Sets up process-wide services when the app starts: multidex, the Umeng analytics SDK, a
 * background check of whether ads may show, and the ad manager holder. The ad check runs on its
 * own thread and writes its answer into the shared Constants.isShowAd flag. Code that reads that
 * flag before the answer arrives sees its starting value of false.
 */
package com.valnoto.mmbwdyxcqll;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.valnoto.mmbwdyxcqll.constant.Constants;
import com.valnoto.mmbwdyxcqll.utils.DebugUtil;
import com.valnoto.mmbwdyxcqll.utils.Utils;
import com.valnoto.toutiao.config.TTAdManagerHolder;
import com.gamemeng.sdk.AppInfo;
import com.gamemeng.sdk.GGSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends MultiDexApplication {
    private static final String TAG = "MyApplication";
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Publishes this object as a static reference once onCreate runs. Until then the field is
        // null.
        instance = this;

        //开启分包
        MultiDex.install(this);

        //初始化友盟SDK
        initUmengSDK();
        //配置广告是否显示
        configShowAd();

        TTAdManagerHolder.getInstance(this);
    }

    private void initUmengSDK() {
        //初始化友盟统计
        UMConfigure.init(this, 1, null);
        //日志开关
        UMConfigure.setLogEnabled(false);
        //加密开关
        UMConfigure.setEncryptEnabled(true);
        //游戏场景设置
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);
    }

    private void configShowAd() {
        //开启线程去判断服务器广告状态
        new Thread(new Runnable() {
            @Override
            public void run() {
                //请求服务器控制显示广告
                Constants.isShowAd = getShowAdToServer();
                DebugUtil.e(TAG, "初始化广告控制：" + Constants.isShowAd);
            }
        }).start();
    }

    /**
     * 根据服务器，获取是否显示广告
     *
     * @return true：显示广告；false：不显示广告
     */
    private boolean getShowAdToServer() {
        // Builds a description of the device and app (IMEI, channel, package name, brand, OS
        // version, version code) for GGSdk.adShow, whose boolean result is returned. It is called
        // only from the worker thread started in configShowAd, so the UI thread never waits on the
        // server.
        AppInfo appInfo = new AppInfo();
        appInfo.setImei(Utils.getIMEI(this));
        appInfo.setChannel(Constants.APK_CHANNEL);
        appInfo.setApkName(getApplicationInfo().packageName);
        appInfo.setPhoneType(Utils.getDeviceBrand());
        appInfo.setOsVersion(Utils.getSystemVersion());
        appInfo.setVersionCode(Utils.getVersionCode());
        return GGSdk.adShow(appInfo);
    }

}
