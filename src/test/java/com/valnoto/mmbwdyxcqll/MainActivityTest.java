/*
 * Calls MainActivity's static entry points the way the game's script does, then checks the result
 * through Robolectric shadows. Interstitial and video ads appear as dialogs, and banners appear in
 * FrameLayout containers on the decor view. The ad SDK answers each load through the main looper,
 * so tests run idle() after a load before they check anything. Switching the active network off
 * makes the next load fail. The container fields and tipsShowAdCount are read and reset through
 * reflection.
 */
package com.valnoto.mmbwdyxcqll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valnoto.mmbwdyxcqll.constant.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * The game screen's calls from the game's script, on a MainActivity opened as the splash opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The activity under test; the banners shown by the static calls attach to this activity's
     * decor view.
     */
    private MainActivity game;

    @Before
    public void openGame() throws Exception {
        // The game screen's static state outlives one test; each starts as a new process would.
        setStatic("mBannerTopContainer", null);
        setStatic("mBannerBottomContainer", null);
        setStatic("tipsShowAdCount", 0);
        Context app = RuntimeEnvironment.getApplication();
        // Built with an explicit intent, as the splash starts it, and carried through the whole
        // lifecycle to visible.
        game = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // Set after setup, so ads are on in every test whatever the activity's start or an earlier
        // test left. Tests that need ads off set the flag back to false.
        Constants.isShowAd = true;
    }

    @Test
    public void gameScreenAsksForPhoneState() {
        // Robolectric grants no runtime permission by default, so opening the game leads to a
        // request whose first permission must be READ_PHONE_STATE.
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void interstitialIsPreloadedThenShown() {
        // "1" selects the interstitial. The dialog that appears later carries code id 907984625 in
        // the ad's label.
        MainActivity.onPrestrainInner("1");
        // The load is answered by a posted task, so nothing is cached until the main looper runs.
        idle();
        MainActivity.onShowInner("1");
        // The ad views put their slot's code id in a label, so finding the id in the dialog's view
        // tree shows which slot was loaded and shown.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("907984625"));
    }

    @Test
    public void interstitialLoadErrorLeavesNothingToShow() {
        MainActivity.onPrestrainInner("1");
        idle();
        networkOff();
        // This second preload runs with the network off and ends in onError. The assertion below
        // shows that this drops the ad cached by the first load.
        MainActivity.onPrestrainInner("1");
        idle();
        MainActivity.onShowInner("1");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void videosCycleFullFullReward() {
        // Three preload-and-show rounds must use the full-screen slot twice and then the reward
        // slot.
        String[] expected = {"907984445", "907984445", "907984443"};
        for (String codeId : expected) {
            MainActivity.onPrestrainInner("2");
            idle();
            MainActivity.onShowInner("2");
            Dialog video = ShadowDialog.getLatestDialog();
            assertTrue(texts(video.getWindow().getDecorView()).contains(codeId));
            // The dismissal ends this video before the next round, and idle runs whatever the
            // dismissal posted.
            video.dismiss();
            idle();
        }
    }

    @Test
    public void bannerPrestrainMakesTopAndBottomContainers() throws Exception {
        MainActivity.GameBannerADprestrain("TOP");
        MainActivity.GameBannerADprestrain("BOTTOM");
        FrameLayout top = container("mBannerTopContainer");
        FrameLayout bottom = container("mBannerBottomContainer");
        // Both containers hang directly on the decor view, outside the activity's content, and the
        // top one is centred horizontally at the top.
        assertSame(game.getWindow().getDecorView(), top.getParent());
        assertSame(game.getWindow().getDecorView(), bottom.getParent());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP,
                ((FrameLayout.LayoutParams) top.getLayoutParams()).gravity);
    }

    @Test
    public void loadedBannerFillsItsContainerAndHidesTheOther() throws Exception {
        // No bottom container exists yet: the top banner shows all the same.
        MainActivity.BannerADshow("TOP");
        idle();
        FrameLayout top = container("mBannerTopContainer");
        // 907984339 is the top slot's code id and 907984583 the bottom slot's, as printed in the
        // ad label.
        assertTrue(texts(top).contains("907984339"));

        MainActivity.BannerADshow("BOTTOM");
        idle();
        FrameLayout bottom = container("mBannerBottomContainer");
        assertTrue(texts(bottom).contains("907984583"));
        // Showing the bottom banner empties and hides the top container, so only one banner is on
        // screen at a time.
        assertEquals(0, top.getChildCount());
        assertEquals(View.INVISIBLE, top.getVisibility());
    }

    @Test
    public void dislikeChoiceRemovesTheBanner() throws Exception {
        MainActivity.BannerADshow("TOP");
        idle();
        FrameLayout top = container("mBannerTopContainer");
        ViewGroup banner = (ViewGroup) top.getChildAt(0);
        // The last child of the loaded banner view is taken as its close control. Clicking it
        // brings up the dislike choices as an AlertDialog.
        banner.getChildAt(banner.getChildCount() - 1).performClick();
        // Picking the first choice counts as a dislike, after which the banner view is removed and
        // its container hidden.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals(0, top.getChildCount());
        assertEquals(View.INVISIBLE, top.getVisibility());
    }

    @Test
    public void bannerLoadErrorDetachesItsContainerUntilTheNextShow() throws Exception {
        // The current network info is kept, so it can be restored after the failing loads.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo on = network.getActiveNetworkInfo();
        networkOff();
        MainActivity.BannerADshow("TOP");
        // The top container is read now, while its load is still queued; the error delivered on
        // idle detaches it from the window.
        FrameLayout failedTop = container("mBannerTopContainer");
        MainActivity.BannerADshow("BOTTOM");
        idle();
        assertNull(failedTop.getParent());

        // Shown again, each banner is back on the window; the bottom one loads with no top container.
        shadowOf(network).setActiveNetworkInfo(on);
        MainActivity.BannerADshow("BOTTOM");
        idle();
        FrameLayout bottom = container("mBannerBottomContainer");
        // A new show puts the container back on the decor view, so a failed load does not remove
        // the banner for good.
        assertSame(game.getWindow().getDecorView(), bottom.getParent());
        assertTrue(texts(bottom).contains("907984583"));
        MainActivity.BannerADshow("TOP");
        idle();
        FrameLayout top = container("mBannerTopContainer");
        assertSame(game.getWindow().getDecorView(), top.getParent());
        assertTrue(texts(top).contains("907984339"));
    }

    @Test
    public void closeHidesTheBannerAndKeepsIt() throws Exception {
        MainActivity.BannerADshow("BOTTOM");
        idle();
        MainActivity.CloseBannerAD("BOTTOM");
        FrameLayout bottom = container("mBannerBottomContainer");
        assertEquals(View.INVISIBLE, bottom.getVisibility());
        // Closing only hides the container; the banner view stays in it as its single child.
        assertEquals(1, bottom.getChildCount());
    }

    @Test
    public void exitDialogCancelKeepsTheGame() {
        // exitGame shows an AlertDialog asking whether to quit; its confirm text sits on the
        // neutral button, not on the positive one.
        MainActivity.exitGame();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // Cancel is the negative button; pressing it must close the dialog and leave the activity
        // running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
    }

    @Test
    public void startPayKeepsOnlyIdsAboveZero() {
        // Only ids above zero are stored: 5 is kept, then 0 is ignored, so mPayId stays 5.
        game.StartPay(5);
        game.StartPay(0);
        assertEquals(5, MainActivity.mPayId);
    }

    @Test
    public void adButtonFollowsTheServersAnswer() {
        // The answer follows Constants.isShowAd, which openGame set to true.
        assertTrue(MainActivity.IsShowAdButton());
        Constants.isShowAd = false;
        assertFalse(MainActivity.IsShowAdButton());
    }

    @Test
    public void adsOffMakeEveryAdCallReturn() throws Exception {
        // With ads off, every ad call returns at once: no dialog appears and neither container is
        // made.
        Constants.isShowAd = false;
        MainActivity.onPrestrainInner("1");
        idle();
        MainActivity.onShowInner("1");
        MainActivity.GameBannerADprestrain("TOP");
        MainActivity.BannerADshow("BOTTOM");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(container("mBannerTopContainer"));
        assertNull(container("mBannerBottomContainer"));
    }

    @Test
    public void emptyIdsAreIgnored() throws Exception {
        // Empty and null ids are rejected before any load or container work, so nothing shows even
        // after the looper runs.
        MainActivity.onPrestrainInner("");
        MainActivity.onShowInner(null);
        MainActivity.BannerADshow("");
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(container("mBannerTopContainer"));
        assertNull(container("mBannerBottomContainer"));
    }

    /**
     * Runs every task that is due now on the main looper, which is where the ad loads answer; the
     * simulated time does not move.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With no active network, the next ad load answers with onError instead of an ad.
     */
    private static void networkOff() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Reads one of MainActivity's static container fields; null means the container was never made
     * or was reset by openGame.
     */
    private static FrameLayout container(String name) throws Exception {
        return (FrameLayout) field(name).get(null);
    }

    private static void setStatic(String name, Object value) throws Exception {
        field(name).set(null, value);
    }

    /**
     * getDeclaredField finds only fields declared on MainActivity itself, not inherited ones;
     * setAccessible lets the test read and write them whatever their access.
     */
    private static Field field(String name) throws Exception {
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Gathers the text of every TextView in the tree, depth first and separated by spaces, so a
     * code id can be found with contains.
     */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(' ').append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
