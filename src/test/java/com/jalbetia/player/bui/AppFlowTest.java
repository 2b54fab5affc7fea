/*
 * Drives each screen under Robolectric and checks which screen a tap starts and whether the
 * tapping screen finishes. The expected flow runs from the launcher to Activity2. From there it
 * goes to Activity5 until a rating is stored, otherwise through Activity3, Activity4 and Activity6
 * back to MainActivity. The rating is written through a SessionManager built on the application,
 * so screens started afterwards see it. Interstitial loads and close reports each land on a later
 * main-looper turn, so tests call idle to let them happen.
 */
package com.jalbetia.player.bui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.jalbetia.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's jobs, screen by screen, through the screens as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    /**
     * Store addresses the rate screen is expected to open: the market scheme first, and the http
     * page when nothing handles the market one.
     */
    private static final String MARKET = "market://details?id=com.jalbetia.player";
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.jalbetia.player";

    /**
     * setup runs create, start and resume, so the layout is inflated and its buttons can be
     * clicked.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Runs the main-looper tasks due now, which is where the interstitial finishes loading and
     * delivers onAdClosed.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button, lets any interstitial close, and checks where the screen went. */
    private static void assertTapOpens(Activity from, int button, Class<?> next, boolean finishes) {
        from.findViewById(button).performClick();
        idle();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", started);
        assertEquals(next.getName(), started.getComponent().getClassName());
        // Some moves keep the current screen open, as Activity2's first channel button does after
        // rating, so whether it finishes is checked rather than assumed.
        assertEquals(finishes, from.isFinishing());
    }

    @Test
    public void launchOpensChannelScreen() {
        MainActivity main = start(MainActivity.class);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity2.class.getName(), started.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Building Activity2 from the launcher's own intent checks that the intent yields a
        // working channel screen.
        Activity2 channels = Robolectric.buildActivity(Activity2.class, started).setup().get();
        assertTrue(channels.findViewById(R.id.buttonCh1).isShown());
        System.out.println("Channel screen open: " + channels.getClass().getName());
    }

    @Test
    public void channelScreenBeforeRatingOpensRateScreen() {
        // Without a stored rating, both channel buttons lead to the rate screen and close the
        // channel screen, so each tap needs a fresh screen.
        assertTapOpens(start(Activity2.class), R.id.buttonCh1, Activity5.class, true);
        assertTapOpens(start(Activity2.class), R.id.buttonCh2, Activity5.class, true);
    }

    @Test
    public void channelScreenAfterRatingOpensStep3() {
        new SessionManager(RuntimeEnvironment.getApplication()).setRated("oui");
        Activity2 channels = start(Activity2.class);
        // One screen is reused here: button 1 leaves it open, so button 2 can still be tapped, and
        // only button 2 finishes it.
        assertTapOpens(channels, R.id.buttonCh1, Activity3.class, false);
        assertTapOpens(channels, R.id.buttonCh2, Activity3.class, true);
    }

    @Test
    public void rateScreenStoresRatingAndOpensStore() {
        Activity5 rate = start(Activity5.class);
        rate.findViewById(R.id.imageButton).performClick();

        Application app = RuntimeEnvironment.getApplication();
        // A new SessionManager reads the value back, showing the rating outlives the rate screen's
        // own instance.
        assertEquals("oui", new SessionManager(app).getRated());
        // The newest start comes first: the store page, on top of step 3.
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(MARKET, store.getDataString());
        assertEquals(Activity3.class.getName(),
                shadowOf(rate).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateScreenWithoutStoreAppOpensWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, an intent no installed activity handles cannot start, so the
        // market address finds no taker.
        shadowOf(app).checkActivities(true);
        // A browser registered for http VIEW intents is what lets the web fallback resolve.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);

        Activity5 rate = start(Activity5.class);
        rate.findViewById(R.id.imageButton).performClick();

        assertEquals(WEB, shadowOf(rate).getNextStartedActivity().getDataString());
        assertEquals(Activity3.class.getName(),
                shadowOf(rate).getNextStartedActivity().getComponent().getClassName());
        // Null here confirms that only the web page and step 3 were started.
        assertNull(shadowOf(rate).getNextStartedActivity());
    }

    @Test
    public void step3OpensStep4() {
        assertTapOpens(start(Activity3.class), R.id.button1, Activity4.class, true);
        assertTapOpens(start(Activity3.class), R.id.button3, Activity4.class, true);
    }

    @Test
    public void step4OpensStep6() {
        assertTapOpens(start(Activity4.class), R.id.button1, Activity6.class, true);
        assertTapOpens(start(Activity4.class), R.id.button2, Activity6.class, true);
    }

    @Test
    public void step6ReturnsToLauncher() {
        assertTapOpens(start(Activity6.class), R.id.button1, MainActivity.class, true);
    }

    @Test
    public void loadedInterstitialDelaysMoveUntilClosed() {
        Activity3 step = start(Activity3.class);
        // This idle completes the interstitial load, so an ad is ready when the button is tapped.
        idle();
        step.findViewById(R.id.button1).performClick();
        // With an ad ready, the tap shows it and waits: nothing starts yet and the screen stays
        // open.
        assertNull(shadowOf(step).getNextStartedActivity());
        assertFalse(step.isFinishing());

        // The second idle delivers onAdClosed, which performs the held-back move to step 4.
        idle();
        assertEquals(Activity4.class.getName(),
                shadowOf(step).getNextStartedActivity().getComponent().getClassName());
        assertTrue(step.isFinishing());
    }

    @Test
    public void interstitialNotReadyMovesAtOnce() {
        Activity3 step = start(Activity3.class);
        // No idle follows ChargeAd, so the interstitial has not finished loading when the button
        // is tapped.
        step.ChargeAd();
        step.findViewById(R.id.button1).performClick();
        // The move happens during the tap itself, with no looper turn needed.
        assertEquals(Activity4.class.getName(),
                shadowOf(step).getNextStartedActivity().getComponent().getClassName());
        assertTrue(step.isFinishing());
    }
}
