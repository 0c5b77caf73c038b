/*
 * Splash screen that asks the server whether ads may show, then either loads an open-screen ad
 * into a container or goes straight to MainActivity. A delayed MSG_GO_MAIN message is queued first
 * as a fallback. The ad callbacks set mHasLoaded so that fallback steps aside. goToMainActivity
 * clears pending messages before it starts MainActivity and finishes. onStop sets mForceGoMain, so
 * coming back to this screen jumps to the main page instead of resuming a half-shown ad.
 */
package com.valnoto.mmbwdyxcqll;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.valnoto.mmbwdyxcqll.constant.Constants;
import com.valnoto.mmbwdyxcqll.utils.DebugUtil;
import com.valnoto.mmbwdyxcqll.utils.Utils;
import com.valnoto.toutiao.config.TTAdManagerHolder;
import com.valnoto.toutiao.utils.WeakHandler;
import com.gamemeng.sdk.AppInfo;
import com.gamemeng.sdk.GGSdk;

/**
 * 启动页，请求开屏广告。广告跳过、倒计时结束、请求失败或超时后跳转到主页面进行游戏
 */
public class SplashActivity extends Activity implements WeakHandler.IHandler {

    private static final String TAG = "SplashActivity";

    /**
     * Set by the error, timeout and success callbacks. Once true, handleMsg ignores MSG_GO_MAIN.
     */
    private boolean mHasLoaded;
    /**
     * Ten seconds, used both for the fallback message and as the SDK's own load timeout.
     */
    private static final int AD_TIME_OUT = 10 * 1000;
    /**
     * Message code for the fallback jump, matched in handleMsg.
     */
    private static final int MSG_GO_MAIN = 1;
    //是否强制跳转到主页面（页面停止后再次恢复时跳转）
    private boolean mForceGoMain;
    //广告加载超时后跳转到主页面
    private final WeakHandler mHandler = new WeakHandler(this);
    private FrameLayout mSplashContainer;
    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);

        //step2:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.getInstance(getApplicationContext()).createAdNative(this);

        //超时后仍未加载则跳转到主页面
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);

        //配置广告是否显示，得到服务器结果后再加载开屏广告
        configShowAd();
    }

    /**
     * Same server check as in MyApplication; each time this screen is created it runs again,
     * overwrites the shared flag when done and then loads the splash ad on the UI thread, unless
     * the screen has already left.
     */
    private void configShowAd() {
        //开启线程去判断服务器广告状态
        new Thread(new Runnable() {
            @Override
            public void run() {
                //请求服务器控制显示广告
                Constants.isShowAd = getShowAdToServer();
                DebugUtil.e(TAG, "初始化广告控制：" + Constants.isShowAd);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The server check can finish after the fallback or the user has already
                        // left. Without this guard, loadSplashAd would start MainActivity a second
                        // time.
                        if (!isFinishing()) {
                            loadSplashAd();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 根据服务器，获取是否显示广告
     *
     * @return true：显示广告；false：不显示广告
     */
    private boolean getShowAdToServer() {
        // Sends the same device and app description as MyApplication does. It runs on the worker
        // thread in configShowAd because the answer comes back as this call's return value.
        AppInfo appInfo = new AppInfo();
        appInfo.setImei(Utils.getIMEI(this));
        appInfo.setChannel(Constants.APK_CHANNEL);
        appInfo.setApkName(getApplicationInfo().packageName);
        appInfo.setPhoneType(Utils.getDeviceBrand());
        appInfo.setOsVersion(Utils.getSystemVersion());
        appInfo.setVersionCode(Utils.getVersionCode());
        return GGSdk.adShow(appInfo);
    }

    /**
     * After any stop, such as the user leaving the app, returning goes to the main page rather
     * than back to the splash.
     */
    @Override
    protected void onResume() {
        //判断是否该跳转到主页面
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is set here and not in onPause, so a pause that leaves the screen visible does
        // not end the splash.
        mForceGoMain = true;
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        // The flag was just written by the worker thread. It is volatile in Constants, so this
        // UI-thread read sees that answer. When it is false, no ad is requested.
        if (!Constants.isShowAd) {
            goToMainActivity();
        } else { // 当isShowAd为true时，才会去请求加载开屏广告
            //step3:创建开屏广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder().setCodeId(Constants.SPLASH_POS_ID).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).build();

            //step4:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                @MainThread
                public void onError(int code, String message) {
                    Log.d(TAG, message);
                    // Marks loading as finished, so handleMsg ignores MSG_GO_MAIN if it is still
                    // delivered.
                    mHasLoaded = true;
                    showToast(message);
                    goToMainActivity();
                }

                @Override
                @MainThread
                public void onTimeout() {
                    // The SDK's own AD_TIME_OUT elapsed. This is handled like an error and leads
                    // to the main page.
                    mHasLoaded = true;
                    showToast("开屏广告加载超时");
                    goToMainActivity();
                }

                @Override
                @MainThread
                public void onSplashAdLoad(TTSplashAd ad) {
                    Log.d(TAG, "开屏广告请求成功");
                    mHasLoaded = true;
                    // The fallback timeout is dropped: with an ad, leaving depends on skip or
                    // countdown end; without one, the main page opens at once.
                    mHandler.removeCallbacksAndMessages(null);
                    if (ad != null) {
                        //获取SplashView
                        View view = ad.getSplashView();
                        //清空容器
                        mSplashContainer.removeAllViews();
                        //把SplashView 添加到ViewGroup中
                        mSplashContainer.addView(view);

                        //设置SplashView的交互监听器
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            // Clicks and shows only log and toast. Of these listener callbacks,
                            // only skip and countdown end call goToMainActivity.
                            @Override
                            public void onAdClicked(View view, int type) {
                                Log.d(TAG, "onAdClicked");
                                showToast("开屏广告点击");
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                Log.d(TAG, "onAdShow");
                                showToast("开屏广告展示");
                            }

                            @Override
                            public void onAdSkip() {
                                Log.d(TAG, "onAdSkip");
                                showToast("开屏广告跳过");
                                goToMainActivity();
                            }

                            @Override
                            public void onAdTimeOver() {
                                Log.d(TAG, "onAdTimeOver");
                                showToast("开屏广告倒计时结束");
                                goToMainActivity();
                            }
                        });
                    } else {
                        goToMainActivity();
                    }
                }
            }, AD_TIME_OUT);
        }
    }

    private void showToast(String msg) {
    }

    /**
     * Every route off this screen ends here: the fallback message, ads switched off, load error,
     * load timeout, null ad, skip, countdown end and resume after a stop.
     */
    private void goToMainActivity() {
        // Removing the pending MSG_GO_MAIN keeps the delayed fallback from starting MainActivity a
        // second time.
        mHandler.removeCallbacksAndMessages(null);

        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Detaches the ad view from the container before the activity finishes.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }

        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        this.finish();
    }

    /**
     * Receives messages from mHandler. Only MSG_GO_MAIN is acted on, and any other code falls
     * through to the default branch.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_GO_MAIN:
                //广告已有回调时由回调负责跳转，避免重复进入主页面
                if (mHasLoaded) {
                    return;
                }
                goToMainActivity();
                break;
            default:
                break;
        }
    }
}
