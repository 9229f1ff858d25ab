/*
 * Checks that the config's ad settings decide which ad placeholder appears and where: the banner
 * network on the main menu, the interstitial network when tips are opened, and a native ad from
 * the banner network on the language screen when native ads are enabled. Each test edits the
 * served config before walking through the app with AppHarness helpers.
 */
package com.zalrovo.happymoood;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrovo.happymoood.activity.MainActivity;
import com.zalrovo.happymoood.activity.SelectLanguageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsTest extends AppHarness {

    /**
     * Requires the ad frame to hold exactly one visible TextView and returns its text, which names
     * the network and the unit shown.
     */
    private static String placeholder(Activity activity) {
        FrameLayout frame = activity.findViewById(R.id.layoutAd);
        assertEquals(1, frame.getChildCount());
        assertEquals(View.VISIBLE, frame.getChildAt(0).getVisibility());
        return ((TextView) frame.getChildAt(0)).getText().toString();
    }

    @Test
    public void bannerModePicksTheNetworkAndZeroShowsNone() throws Exception {
        assertEquals("AdMob banner ad: admob-banner-2001", placeholder(mainMenu()));

        // A banner mode of "0" must leave the ad frame with no child at all.
        serve(CONFIG, "\"mode_ads_banner\": \"admob\"", "\"mode_ads_banner\": \"0\"");
        // launch waits only until Config.jsonData is non-null, so clearing it makes mainMenu wait
        // for the edited config rather than return at once with the one loaded above.
        Config.jsonData = null;
        FrameLayout frame = mainMenu().findViewById(R.id.layoutAd);
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void facebookInterstitialShowsOnTips() throws Exception {
        serve(CONFIG, "\"mode_ads_interstitial\": \"admob\"", "\"mode_ads_interstitial\": \"facebook\"");
        MainActivity main = mainMenu();
        click(main, R.id.btn_tips);
        assertEquals("Facebook interstitial ad: fb-inter-1002", interstitialShown());
    }

    @Test
    public void nativeModeShowsTheBannerNetworksNativeAd() throws Exception {
        serve(CONFIG, "\"mode_ads_banner\": \"admob\"", "\"mode_ads_banner\": \"facebook\"",
                "\"mode_ads_native_enabled\": false", "\"mode_ads_native_enabled\": true");
        launch();
        SelectLanguageActivity language = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        assertEquals("Facebook native ad: fb-native-1003", placeholder(language));
    }
}
