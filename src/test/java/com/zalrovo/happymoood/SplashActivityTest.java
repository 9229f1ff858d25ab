/*
 * Covers what the splash screen decides around fetching the config. That includes the important
 * notice and its don't-show-again box, and the retry screen when offline, when the host cannot be
 * reached or when the config cannot be read. It also covers the disabled retry when the config
 * switches the app off, and opening the offers grid instead of the start screen when offers are
 * on. Network state is driven through Robolectric's ConnectivityManager shadow and the host port
 * property.
 */
package com.zalrovo.happymoood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalrovo.happymoood.activity.AppsActivity;
import com.zalrovo.happymoood.activity.SplashActivity;
import com.zalrovo.happymoood.activity.StartActivity;
import com.zalrovo.happymoood.host.StubHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

public class SplashActivityTest extends AppHarness {

    @Test
    public void importantNoticeOkOpensStartAndDontShowAgainSkipsItNextLaunch() throws Exception {
        SplashActivity splash = launch();
        Dialog dialog = shownDialog();
        assertNotNull(dialog);
        assertEquals("Important", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.msg)).getText().toString().startsWith("Welcome! \nDear User,"));

        ((CheckBox) dialog.findViewById(R.id.checkbox_show_again)).setChecked(true);
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(follow(splash, StartActivity.class).getIntent().getBooleanExtra("intent_splash", false));
        assertTrue(splash.isFinishing());

        // Config.jsonData is still set from the first launch, so this launch does not wait for a
        // fresh fetch. No notice may appear, and the splash must still start the start screen.
        SplashActivity again = launch();
        assertNull(shownDialog());
        follow(again, StartActivity.class);
    }

    @Test
    public void importantNoticeLeftUncheckedShowsAgain() throws Exception {
        launch();
        shownDialog().findViewById(R.id.btn_ok).performClick();
        // Cleared so the second launch waits for its own fetch instead of returning at once.
        Config.jsonData = null;
        launch();
        assertNotNull(shownDialog());
    }

    /** Launches the splash offline, then goes back online with the retry screen shown. */
    private static SplashActivity launchOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = manager.getActiveNetworkInfo();
        // A null active network makes the splash see no connection at creation. The saved
        // NetworkInfo is restored afterwards so that a retry finds a network.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layout_no_wifi).getVisibility());
        assertTrue(splash.findViewById(R.id.btn_try_again).isEnabled());
        shadowOf(manager).setActiveNetworkInfo(network);
        return splash;
    }

    @Test
    public void offlineShowsRetryAndTryAgainLoadsTheConfigOnceOnline() throws Exception {
        SplashActivity splash = launchOffline();
        splash.findViewById(R.id.btn_try_again).performClick();
        // Once online, the retry must fetch the config, show the notice and hide the retry layout.
        idleUntil(() -> shownDialog() != null);
        assertEquals(View.GONE, splash.findViewById(R.id.layout_no_wifi).getVisibility());
    }

    @Test
    public void closingTheSplashBeforeTheConfigArrivesOpensNothing() throws Exception {
        SplashActivity splash = launchOffline();
        splash.findViewById(R.id.btn_try_again).performClick();
        // The splash finishes before the looper is idled, so the config response arrives for a
        // finished activity. The config must still be stored, but no dialog may be shown.
        splash.finish();
        idleUntil(() -> Config.jsonData != null);
        assertNull(shownDialog());
    }

    @Test
    public void failedOrUnreadableConfigShowsRetry() throws Exception {
        String port = System.getProperty(StubHost.PORT);
        // Port 0 binds a free port, and closing it at once leaves that port with nothing
        // listening, so the config request fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(StubHost.PORT, String.valueOf(closed.getLocalPort()));
        }
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idleUntil(() -> splash.findViewById(R.id.layout_no_wifi).getVisibility() == View.VISIBLE);
            assertTrue(splash.findViewById(R.id.btn_try_again).isEnabled());
        } finally {
            // Restored in finally so that later tests reach the host even if an assertion above
            // fails.
            System.setProperty(StubHost.PORT, port);
        }

        // Renaming the "config" key leaves valid JSON that the app cannot use. That must also lead
        // to the retry screen and leave no config stored.
        serve(CONFIG, "\"config\"", "\"settings\"");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> splash.findViewById(R.id.layout_no_wifi).getVisibility() == View.VISIBLE);
        assertNull(Config.jsonData);
    }

    @Test
    public void switchedOffForAllOrThisVersionShowsRetryWithTryAgainDisabled() throws Exception {
        // Both "all" and "1" must switch the app off: the retry layout shows with try-again
        // disabled and no notice.
        for (String version : new String[]{"all", "1"}) {
            // Each round edits the original file again, because serve always reads the unedited
            // source.
            serve(CONFIG, "\"mode_off_version\": \"0\"", "\"mode_off_version\": \"" + version + "\"");
            Config.jsonData = null;
            SplashActivity splash = launch();
            assertEquals(version, View.VISIBLE, splash.findViewById(R.id.layout_no_wifi).getVisibility());
            assertFalse(version, splash.findViewById(R.id.btn_try_again).isEnabled());
            assertNull(version, shownDialog());
        }
    }

    @Test
    public void offerStateOpensTheOffersGrid() throws Exception {
        // With offer_state true, OK on the notice must start AppsActivity rather than the start
        // screen.
        serve(CONFIG, "\"offer_state\": false", "\"offer_state\": true");
        SplashActivity splash = launch();
        shownDialog().findViewById(R.id.btn_ok).performClick();
        follow(splash, AppsActivity.class);
    }
}
