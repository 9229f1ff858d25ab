/*
 * Base for the Robolectric tests. Before each test it starts StubHost, registers Picasso's content
 * provider, points the host at a fresh temporary override directory and clears the loaded config;
 * after each test it removes the override property. The navigation helpers chain like a user
 * would: splash, important notice, start screen, language screen, main menu. Each step clicks a
 * view and then builds the activity the previous one started, so later helpers rely on earlier
 * ones. serve writes edited copies of host files into the override directory, so that directory
 * must exist, which startHost ensures.
 */
package com.zalrovo.happymoood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.squareup.picasso.PicassoProvider;
import com.zalrovo.happymoood.activity.MainActivity;
import com.zalrovo.happymoood.activity.SelectLanguageActivity;
import com.zalrovo.happymoood.activity.SplashActivity;
import com.zalrovo.happymoood.activity.StartActivity;
import com.zalrovo.happymoood.host.StubHost;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as the launcher does, against the stub host; a test serves an edited copy of a
 * stub file where it needs other values.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    protected static final String CONFIG = "config-host.example/app/Data.json";
    protected static final String DATA = "data-host.example/App4/Data.json";
    protected static final String OFFERS = "cpabuild.com/public/offers/feed.php";

    private Path override;

    @Before
    public void startHost() throws Exception {
        StubHost.start();
        // Picasso.get() obtains its context through this provider, which Robolectric does not
        // create on its own. The authority is the app's package followed by Picasso's suffix.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zalrovo.happymoood.com.squareup.picasso");
        override = Files.createTempDirectory("stubs");
        System.setProperty(StubHost.OVERRIDE, override.toString());
        // Config.jsonData is static and outlives a single test in the same process, and launch
        // treats non-null as loaded, so it starts each test cleared.
        Config.jsonData = null;
    }

    @After
    public void stopOverride() {
        System.clearProperty(StubHost.OVERRIDE);
    }

    /** Serves the stub file with each {from, to} pair of replacements made. */
    protected void serve(String path, String... replacements) throws Exception {
        // The original is read from the directory named by the StubHost.WWW property, not from the
        // override. Each call therefore starts from the unedited file, and the edited copy is
        // written under the same relative path.
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty(StubHost.WWW), path)), "UTF-8");
        for (int i = 0; i < replacements.length; i += 2) {
            // Each "from" text must occur in the file, so a stale replacement fails here with that
            // text instead of silently serving an unchanged file. Pairs apply in order and replace
            // every occurrence.
            assertTrue(replacements[i], text.contains(replacements[i]));
            text = text.replace(replacements[i], replacements[i + 1]);
        }
        Path file = override.resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes("UTF-8"));
    }

    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to ten seconds. Each round drains the paused main looper so that responses
        // posted to it are delivered, then sleeps briefly to let background threads progress.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is examined, so a dismissed latest dialog gives null even if an
        // older one is still showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Launches the splash and waits until the config is loaded and checked. */
    protected static SplashActivity launch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> Config.jsonData != null);
        // One more idle runs the work queued when the config arrived, such as showing the notice
        // dialog, before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** Launches, accepts the important notice and opens the start screen as the splash does. */
    protected static StartActivity startScreen() throws InterruptedException {
        SplashActivity splash = launch();
        // Requires the important notice to be showing, as it is on a launch where don't-show-again
        // has not been checked.
        shownDialog().findViewById(R.id.btn_ok).performClick();
        return follow(splash, StartActivity.class);
    }

    protected static SelectLanguageActivity selectLanguage() throws Exception {
        StartActivity start = startScreen();
        click(start, R.id.btn_start);
        return follow(start, SelectLanguageActivity.class);
    }

    protected static MainActivity mainMenu() throws Exception {
        SelectLanguageActivity language = selectLanguage();
        click(language, R.id.btn_english);
        return follow(language, MainActivity.class);
    }

    /** The title and message of the shown ad stand-in's interstitial. */
    protected static String interstitialShown() {
        // Casting null succeeds, so a missing dialog reaches assertNotNull and fails with its
        // message, while a non-alert dialog fails at the cast.
        AlertDialog dialog = (AlertDialog) shownDialog();
        assertNotNull("no interstitial", dialog);
        return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    }

    /** Starts the activity that {@code from} started, asserting its class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started activity can be followed
        // once, and a later call sees the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the exact intent that was started, so extras such as the
        // splash flag reach it as in a real launch.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when the view has no click listener, so an unwired view fails
        // here. The idle then runs any work the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
