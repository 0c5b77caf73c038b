package com.valnoto.mmbwdyxcqll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Button;

import com.valnoto.mmbwdyxcqll.constant.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Jobs 1 to 3: the application's start and the splash screen, with and without its ad.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void serverShowsAds() {
        System.clearProperty("gamemeng.adShow");
    }

    @Test
    public void appStartStoresTheServersAnswer() throws Exception {
        System.setProperty("gamemeng.adShow", "false");
        Constants.isShowAd = true;
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        for (int i = 0; i < 100 && Constants.isShowAd; i++) {
            Thread.sleep(20);
        }
        assertEquals(app, MyApplication.instance);
        assertEquals(false, Constants.isShowAd);
    }

    @Test
    public void skipOpensTheGame() {
        SplashActivity splash = splashWithAd().get();
        ViewGroup ad = (ViewGroup) ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildAt(0);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ((Button) ad.getChildAt(1)).performClick();
        assertOpenedGame(splash);
    }

    @Test
    public void countdownEndOpensTheGame() {
        SplashActivity splash = splashWithAd().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertOpenedGame(splash);
    }

    @Test
    public void comingBackAfterStopOpensTheGame() {
        ActivityController<SplashActivity> controller = splashWithAd();
        controller.pause().stop().restart().start().resume();
        assertOpenedGame(controller.get());
    }

    @Test
    public void withoutAdOpensTheGameAtOnce() {
        System.setProperty("gamemeng.adShow", "false");
        Constants.isShowAd = false;
        assertOpenedGame(Robolectric.buildActivity(SplashActivity.class).create().get());
    }

    @Test
    public void loadErrorOpensTheGame() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Constants.isShowAd = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpenedGame(splash);
    }

    @Test
    public void fallbackOpensTheGameOnlyWhenNoCallbackCame() {
        Constants.isShowAd = true;
        SplashActivity waiting = Robolectric.buildActivity(SplashActivity.class).create().get();
        waiting.handleMsg(Message.obtain(null, 1));
        assertOpenedGame(waiting);

        SplashActivity loaded = splashWithAd().get();
        loaded.handleMsg(Message.obtain(null, 1));
        assertNull(shadowOf(loaded).getNextStartedActivity());
    }

    private static ActivityController<SplashActivity> splashWithAd() {
        Constants.isShowAd = true;
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.splash_container)).getChildCount());
        return controller;
    }

    private static void assertOpenedGame(Activity splash) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
