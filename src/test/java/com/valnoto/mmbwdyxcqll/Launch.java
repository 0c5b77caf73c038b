/*
 * Walks the app's screens one after another in a single method. Each started intent names the next
 * activity class, which is built, given time for its background work, printed as a view tree and
 * then run for eleven simulated seconds. The walk stops when a screen starts nothing, or when it
 * asks for an action that names no component.
 */
package com.valnoto.mmbwdyxcqll;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start, not a test: Robolectric is the Android host here. Starts the launcher activity through
 * the launch intent, lets the clock run past the splash, follows the activity it starts and prints
 * what each screen showed. Run: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Sends android.util.Log output to standard output, so it appears between the printed
        // screens.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (intent != null) {
            // setup() drives create, start, postCreate, resume and visible, so the screen is in
            // the state a real launch leaves it in.
            screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // The screen's own checks, such as the splash's ad-control server, answer meanwhile.
            Thread.sleep(500);
            // Runs what the background work posted to the main looper during the sleep, without
            // moving the simulated clock.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("screen " + screen.getClass().getSimpleName() + " shows:");
            print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
            // Moves the simulated clock eleven seconds ahead, running each delayed task that falls
            // due on the way.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            // Takes the first intent this screen started; any intents it started later stay
            // unread.
            intent = shadowOf(screen).getNextStartedActivity();
            // An intent with no component is an implicit request, such as opening a page. It
            // cannot be built as an activity here, so it is reported and the walk ends.
            if (intent != null && intent.getComponent() == null) {
                System.out.println(screen.getClass().getSimpleName() + " asked the system: " + intent.getAction());
                intent = null;
            }
            System.out.println(screen.getClass().getSimpleName() + (screen.isFinishing() ? " closed" : " open")
                    + (intent == null ? "" : ", opened " + intent.getComponent().getShortClassName()));
        }
        System.out.println("left open: " + screen.getClass().getSimpleName());
    }

    private static void print(View view, String indent) {
        // Only TextView and its subclasses, such as Button, add their text in quotes; other views
        // print their class name alone.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        // Children are printed depth first, each level indented two spaces more than its parent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
