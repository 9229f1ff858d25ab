/*
 * Walks the main menu and the screens it leads to. Both language rows open the main menu, the
 * first with an interstitial. The menu buttons take their label, URL and visibility from the
 * config, and two of them open WebViewActivity. The tips list opens a tip's details, and going
 * back shows an interstitial. The toolbar end icon and the privacy screen are checked with and
 * without a loaded config.
 */
package com.zalrovo.happymoood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrovo.happymoood.activity.DetailsActivity;
import com.zalrovo.happymoood.activity.MainActivity;
import com.zalrovo.happymoood.activity.PrivacyActivity;
import com.zalrovo.happymoood.activity.SelectLanguageActivity;
import com.zalrovo.happymoood.activity.TipsActivity;
import com.zalrovo.happymoood.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MenuTest extends AppHarness {

    /**
     * Clicks the view and requires the next started intent to be a plain view of exactly that URL.
     */
    private static void assertOpensUrl(Activity activity, int id, String url) {
        click(activity, id);
        Intent intent = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void eitherLanguageRowOpensMainWithAnInterstitial() throws Exception {
        // The language screen stays alive after the first row starts the main menu, so the second
        // row can be clicked on the same instance.
        SelectLanguageActivity language = selectLanguage();
        click(language, R.id.btn_english);
        follow(language, MainActivity.class);
        assertEquals("AdMob interstitial ad: admob-inter-2002", interstitialShown());
        click(language, R.id.btn_edit_language);
        follow(language, MainActivity.class);
    }

    @Test
    public void mainMenuButtonsFollowTheConfig() throws Exception {
        MainActivity main = mainMenu();
        assertEquals("Play 250+ games", ((TextView) main.findViewById(R.id.text_btn_play)).getText().toString());
        assertOpensUrl(main, R.id.btn_play, "https://data-host.example/App4/games.html");

        click(main, R.id.btn_play_trending_games);
        WebViewActivity page = follow(main, WebViewActivity.class);
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals("https://data-host.example/App4/trending.html", shadowOf(webView).getLastLoadedUrl());
        // The WebView must have JavaScript on and a client set, as WebViewActivity configures it.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(webView).getWebViewClient());
        click(main, R.id.btn_live_tv);
        assertEquals("https://data-host.example/App4/live.html", follow(main, WebViewActivity.class).getIntent().getStringExtra("url"));

        // Each button entry in the config has a state and a URL, so each state is matched together
        // with its URL to turn off only the trending and live-TV buttons. The newline and
        // indentation must match the served file exactly, or serve's contains check fails.
        serve(CONFIG, "\"button_state\": true,\n        \"button_url\": \"https://data-host.example/App4/trending.html\"",
                "\"button_state\": false,\n        \"button_url\": \"https://data-host.example/App4/trending.html\"",
                "\"button_state\": true,\n        \"button_url\": \"https://data-host.example/App4/live.html\"",
                "\"button_state\": false,\n        \"button_url\": \"https://data-host.example/App4/live.html\"");
        // Cleared so that mainMenu's launch waits for the edited config.
        Config.jsonData = null;
        main = mainMenu();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_play).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_play_trending_games).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_live_tv).getVisibility());
    }

    @Test
    public void tipsListOpensTheTipDetailsAndBackShowsAnInterstitial() throws Exception {
        MainActivity main = mainMenu();
        click(main, R.id.btn_tips);
        TipsActivity tips = follow(main, TipsActivity.class);
        RecyclerView list = tips.findViewById(R.id.recycler_tips);
        // Two rows are expected. The second is tapped so the check shows the tapped position, not
        // the first entry, decides which tip opens.
        idleUntil(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("Sleep well", ((TextView) row.findViewById(R.id.text_tips_name)).getText().toString());

        row.performClick();
        DetailsActivity details = follow(tips, DetailsActivity.class);
        assertEquals("https://data-host.example/App4/tips/sleep.png", details.getIntent().getStringExtra("image_url"));
        assertEquals("Sleep well", ((TextView) details.findViewById(R.id.text_title)).getText().toString());
        // The tip's text must end up as the article's plain text.
        assertEquals("Keep the phone away before bed.", ((TextView) details.findViewById(R.id.text_article)).getText().toString());

        click(details, R.id.btn_back);
        assertTrue(details.isFinishing());
        // Back must finish the details screen and show an interstitial on the way out.
        assertEquals("AdMob interstitial ad: admob-inter-2002", interstitialShown());
    }

    @Test
    public void toolbarEndIconDoesNothingBeforeTheConfigLoads() {
        // No launch runs here, so Config.jsonData is null from the harness setup. Each screen's
        // end icon must still accept a click, since click asserts performClick returned true, yet
        // start nothing.
        for (Class<? extends Activity> type : Arrays.asList(PrivacyActivity.class, SelectLanguageActivity.class, DetailsActivity.class)) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            click(activity, R.id.btn_end);
            assertNull(type.getSimpleName(), nextStarted(activity));
        }
    }

    @Test
    public void privacyShowsThePolicyAndItsToolbarWorks() throws Exception {
        // Replaces the config's icon URL with a drawable resource id written as text, so the test
        // can check that the end icon was set from that id.
        serve(CONFIG, "\"https://data-host.example/App4/icons/play.png\"", "\"" + R.drawable.progress_animation + "\"");
        launch();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals("Put here your privacy policy", ((TextView) privacy.findViewById(R.id.msg_privacy_policy)).getText().toString());
        ImageView end = privacy.findViewById(R.id.btn_end);
        assertEquals(R.drawable.progress_animation, shadowOf(end.getDrawable()).getCreatedFromResId());

        // With a config loaded, the end icon opens the same games URL that the main menu's play
        // button opens.
        assertOpensUrl(privacy, R.id.btn_end, "https://data-host.example/App4/games.html");
        click(privacy, R.id.btn_back);
        assertTrue(privacy.isFinishing());
        assertNull(nextStarted(privacy));
    }
}
