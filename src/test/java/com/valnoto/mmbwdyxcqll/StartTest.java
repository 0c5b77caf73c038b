/*
 * Checks the application's start and each way the splash hands over to MainActivity: skip,
 * countdown end, return after a stop, no ad, a null ad, a load error and the timed fallback. The
 * application and the splash each ask the ad-control server in the background and post the answer
 * to the main thread. The helpers wait for that post and then run the looper. The answer ends up
 * in Constants.isShowAd, and a test sets the system property gamemeng.adShow to false when the
 * answer must be no ads.
 */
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

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.valnoto.mmbwdyxcqll.constant.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The application's start and the splash screen, with and without its ad.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void firstStart() throws InterruptedException {
        // The application's own check answers first; the splash is then made as on a first start,
        // before any answer was stored.
        for (int i = 0; i < 250 && !Constants.isShowAd; i++) {
            // The wait is at most 250 rounds of 20 ms, about five seconds, and ends early once the
            // flag is true.
            Thread.sleep(20);
        }
        // Cleared after the wait, so each splash starts as before any answer was stored, whatever
        // the application's check said.
        Constants.isShowAd = false;
    }

    @After
    public void serverShowsAds() {
        // Clearing the property lets the next test's server checks answer with ads shown again.
        System.clearProperty("gamemeng.adShow");
        Constants.isShowAd = false;
    }

    @Test
    public void appStartStoresTheServersAnswer() throws Exception {
        System.setProperty("gamemeng.adShow", "false");
        // The flag is set to the opposite of the expected answer, so the wait below can tell when
        // the stored value changes.
        Constants.isShowAd = true;
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // onCreate runs a second time on the application that is already created, which starts a
        // new check with ads off.
        app.onCreate();
        // The wait is at most 100 rounds of 20 ms, two seconds, for the flag to turn false.
        for (int i = 0; i < 100 && Constants.isShowAd; i++) {
            Thread.sleep(20);
        }
        // onCreate also stores the application in the static instance field.
        assertEquals(app, MyApplication.instance);
        assertEquals(false, Constants.isShowAd);
    }

    @Test
    public void skipOpensTheGame() throws Exception {
        SplashActivity splash = splashWithAd().get();
        // The first child of the splash container is the ad view; its child at index 1 is taken as
        // the skip button.
        ViewGroup ad = (ViewGroup) ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildAt(0);
        // Nothing may start before the skip is pressed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ((Button) ad.getChildAt(1)).performClick();
        assertOpenedGame(splash);
    }

    @Test
    public void countdownEndOpensTheGame() throws Exception {
        SplashActivity splash = splashWithAd().get();
        // Six simulated seconds take the splash past the end of its countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertOpenedGame(splash);
    }

    @Test
    public void comingBackAfterStopOpensTheGame() throws Exception {
        ActivityController<SplashActivity> controller = splashWithAd();
        // Coming back to the foreground after a stop is enough for the splash to hand over to the
        // game.
        controller.pause().stop().restart().start().resume();
        assertOpenedGame(controller.get());
    }

    @Test
    public void withoutAdOpensTheGameAtOnce() throws Exception {
        System.setProperty("gamemeng.adShow", "false");
        // The server is told to show no ads while the stored flag says yes, so the splash must act
        // on its own server answer rather than on the stored value.
        Constants.isShowAd = true;
        // Only create() is run; the splash goes on once serverAnswers runs what its check posted.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        serverAnswers();
        assertOpenedGame(splash);
    }

    @Test
    public void nullAdOpensTheGame() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // mTTAdNative is replaced through reflection with a loader whose splash load reports a
        // null ad at once.
        Field sdk = SplashActivity.class.getDeclaredField("mTTAdNative");
        sdk.setAccessible(true);
        sdk.set(splash, new TTAdNative(splash) {
            @Override
            public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
                listener.onSplashAdLoad(null);
            }
        });
        serverAnswers();
        assertOpenedGame(splash);
    }

    @Test
    public void loadErrorOpensTheGame() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the splash's ad load ends in onError.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        serverAnswers();
        assertOpenedGame(splash);
    }

    @Test
    public void fallbackOpensTheGameOnlyWhenNoCallbackCame() throws Exception {
        SplashActivity waiting = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Delivered by hand before any server answer or ad callback, this message makes the splash
        // open the game at once.
        waiting.handleMsg(Message.obtain(null, 1));
        assertOpenedGame(waiting);
        // A server answer after the fallback loads no ad on the closed splash.
        serverAnswers();
        // The container stays empty, because the answer that arrives after the hand-over loads no
        // ad.
        assertEquals(0, ((ViewGroup) waiting.findViewById(R.id.splash_container)).getChildCount());

        SplashActivity loaded = splashWithAd().get();
        loaded.handleMsg(Message.obtain(null, 1));
        // On a splash whose ad already loaded, the same message starts nothing.
        assertNull(shadowOf(loaded).getNextStartedActivity());
    }

    /**
     * Builds a splash up to resume, lets its server answer arrive, then makes it visible; exactly
     * one child in the splash container shows that the ad loaded.
     */
    private static ActivityController<SplashActivity> splashWithAd() throws Exception {
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class).create().start().resume();
        serverAnswers();
        controller.visible();
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.splash_container)).getChildCount());
        return controller;
    }

    /**
     * The splash goes on when its own check of the ad-control server posts the answer to the main
     * thread, which runs nothing posted until then.
     */
    private static void serverAnswers() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The wait is at most 250 rounds of 20 ms, five seconds, while the main looper has nothing
        // queued; the posted answer ends it.
        for (int i = 0; i < 250 && main.isIdle(); i++) {
            Thread.sleep(20);
        }
        // Runs the answer and whatever it posts in turn, such as the ad load, which also answers
        // through the main looper.
        main.idle();
    }

    /**
     * A hand-over means the next started intent names MainActivity and the splash is finishing;
     * getNextStartedActivity consumes that intent.
     */
    private static void assertOpenedGame(Activity splash) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
