/*
 * Home menu whose buttons, toolbar icon and ads are driven by Config.jsonData. Button1 opens its
 * URL in an external app, buttons 2 and 3 open theirs in WebViewActivity, and the tips button
 * opens TipsActivity. onCreate reads jsonData without null checks, so it must be set before this
 * activity starts; setToolbar and the ad methods do check it. Every navigation button except play
 * tries to show a preloaded interstitial after starting the next screen, and ad networks are
 * chosen by matching jsonData's mode strings against the Config codes.
 */
package com.zalrovo.happymoood.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrovo.happymoood.Config;
import com.zalrovo.happymoood.R;
import com.zalrovo.happymoood.ads.AdColonyAd;
import com.zalrovo.happymoood.ads.AdmobAd;
import com.zalrovo.happymoood.ads.AppodealAd;
import com.zalrovo.happymoood.ads.FacebookAd;
import com.zalrovo.happymoood.ads.UnityAd;
import com.squareup.picasso.Picasso;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    /**
     * The button1 to button3 state flags in jsonData decide which of the first three rows are
     * visible; btnTips has no flag and stays visible.
     */
    LinearLayout btnPlay;
    LinearLayout btnPlayTrendingGames;
    LinearLayout btnLiveTv;
    LinearLayout btnTips;
    TextView textBtnPlay;
    ImageView imageBtnPlay;

    //Ads
    AdmobAd admobAd;
    FacebookAd facebookAd;
    AppodealAd appodealAd;
    UnityAd unityAd;
    AdColonyAd adColonyAd;
    FrameLayout frameLayoutAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnPlay = findViewById(R.id.btn_play);
        btnPlayTrendingGames = findViewById(R.id.btn_play_trending_games);
        btnLiveTv = findViewById(R.id.btn_live_tv);
        btnTips = findViewById(R.id.btn_tips);
        textBtnPlay = findViewById(R.id.text_btn_play);
        imageBtnPlay = findViewById(R.id.image_btn_play);
        frameLayoutAds = findViewById(R.id.layoutAd);

        //Ads
        admobAd = new AdmobAd(this);
        facebookAd = new FacebookAd(this);
        unityAd = new UnityAd(this);
        appodealAd = new AppodealAd(this);
        adColonyAd = new AdColonyAd(this);

        // A disabled button1 is hidden. Otherwise its icon and label come from jsonData, and an
        // empty value keeps the layout's default.
        if (!Config.jsonData.isButton1State()) {
            btnPlay.setVisibility(View.GONE);
        } else {

            String appIcon = Config.jsonData.getButton1Icon();

            if (!appIcon.isEmpty()) {
                // A string containing a http or https scheme loads as an image URL. Any other
                // value is parsed as an integer drawable resource id, and a non-numeric one leaves
                // the layout's icon.
                if (appIcon.contains("https://") || appIcon.contains("http://")) {
                    Picasso.get().load(appIcon)
                            .placeholder(R.drawable.progress_animation)
                            .fit()
                            .centerInside()
                            .into(imageBtnPlay);
                } else {

                    try {
                        imageBtnPlay.setImageResource(Integer.parseInt(appIcon));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (!Config.jsonData.getButton1Name().isEmpty()) {
                textBtnPlay.setText(Config.jsonData.getButton1Name());
            }

        }

        // Buttons 2 and 3 only have their visibility set here; their URLs are read at tap time.
        if (!Config.jsonData.isButton2State()) {
            btnPlayTrendingGames.setVisibility(View.GONE);
        }

        if (!Config.jsonData.isButton3State()) {
            btnLiveTv.setVisibility(View.GONE);
        }


        // Play is the only button that does not call showInterstitialAds.
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });

        btnPlayTrendingGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial check runs even when the URL is empty and no screen opens, so
                // an ad can still appear.
                playTrendingGame();
                showInterstitialAds();
            }
        });

        btnLiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                live();
                showInterstitialAds();
            }
        });

        btnTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tips();
                showInterstitialAds();
            }
        });

        // Runs last, after the wrappers exist; createInterstitialAds preloads so that a later tap
        // can show the ad immediately.
        setToolbar();
        createBannerAds();
        createInterstitialAds();

    }

    /**
     * Works like DetailsActivity's toolbar, except that the back arrow only finishes, with no
     * interstitial. The action icon mirrors button1's icon while button1 is enabled.
     */
    private void setToolbar() {

        //Initialize UI
        ImageView btnBack = findViewById(R.id.btn_back);
        ImageView btnAction = findViewById(R.id.btn_end);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        if (Config.jsonData != null) {

            if (Config.jsonData.isButton1State()) {

                String appIcon = Config.jsonData.getButton1Icon();

                if (!appIcon.isEmpty()) {
                    if (appIcon.contains("https://") || appIcon.contains("http://")) {
                        Picasso.get().load(appIcon)
                                .placeholder(R.drawable.progress_animation)
                                .fit()
                                .centerInside()
                                .into(btnAction);
                    } else {
                        try {
                            btnAction.setImageResource(Integer.parseInt(appIcon));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Relies on jsonData being set, as the rest of onCreate already does; an empty
                // button1 URL makes the tap a no-op.
                if (!Config.jsonData.getButton1Url().isEmpty()) {

                    Uri uri = Uri.parse(Config.jsonData.getButton1Url());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                }
            }
        });

    }


    /**
     * Opens button1's URL through ACTION_VIEW in an external app, and does nothing when it is
     * empty. startActivity throws ActivityNotFoundException if no app handles the URI.
     */
    private void play() {

        if (!Config.jsonData.getButton1Url().isEmpty()) {
            Uri uri = Uri.parse(Config.jsonData.getButton1Url());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    /**
     * Passes button2's URL under the extra key "url", which WebViewActivity must read; an empty
     * URL opens nothing.
     */
    private void playTrendingGame() {

        if (!Config.jsonData.getButton2Url().isEmpty()) {

            String url = Config.jsonData.getButton2Url();
            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            intent.putExtras(bundle);
            startActivity(intent);

        }


    }


    /**
     * Same as playTrendingGame, but with button3's URL.
     */
    private void live() {

        if (!Config.jsonData.getButton3Url().isEmpty()) {

            String url = Config.jsonData.getButton3Url();
            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            intent.putExtras(bundle);
            startActivity(intent);

        }


    }

    /**
     * Starts TipsActivity with no extras; this menu stays on the back stack beneath it.
     */
    private void tips() {
        Intent intent = new Intent(MainActivity.this, TipsActivity.class);
        startActivity(intent);
    }


    /**
     * Finishing the menu returns to whatever activity lies below it on the back stack.
     */
    private void back() {
        finish();
    }

    //Ads
    public void createInterstitialAds() {
        //Check json data
        if (Config.jsonData != null) {

            // At most one branch matches, because the same mode string is compared against five
            // distinct codes; Config.NoThing or an unknown value preloads nothing.
            if (Config.jsonData.getModeAdsInterstitial().equals(Config.Admob)) {
                admobAd.createInterstitial();
            }

            if (Config.jsonData.getModeAdsInterstitial().equals(Config.Facebook)) {
                facebookAd.createInterstitial();
            }

            if (Config.jsonData.getModeAdsInterstitial().equals(Config.Appodeal)) {
                appodealAd.createInterstitial();
            }

            if (Config.jsonData.getModeAdsInterstitial().equals(Config.Unity)) {
                unityAd.createInterstitial();
            }

            if (Config.jsonData.getModeAdsInterstitial().equals(Config.AdColony)) {
                adColonyAd.createInterstitial();
            }

        }

    }

    /**
     * Called after each navigation tap. An interstitial that is still loading is skipped, so rapid
     * taps may show no ad.
     */
    private void showInterstitialAds() {
        //Check json data
        if (Config.jsonData != null) {

            if (!Config.jsonData.getModeAdsInterstitial().equals(Config.NoThing)) {

                if (Config.jsonData.getModeAdsInterstitial().equals(Config.Admob)) {
                    if (admobAd.is_interstitial_ad_loaded()) {
                        admobAd.show_interstitial_ad();
                    }
                }

                if (Config.jsonData.getModeAdsInterstitial().equals(Config.Facebook)) {
                    if (facebookAd.is_interstitial_ad_loaded()) {
                        facebookAd.show_interstitial_ad();
                    }
                }

                if (Config.jsonData.getModeAdsInterstitial().equals(Config.Appodeal)) {
                    if (appodealAd.is_interstitial_ad_loaded()) {
                        appodealAd.show_interstitial_ad();
                    }
                }

                if (Config.jsonData.getModeAdsInterstitial().equals(Config.Unity)) {
                    if (unityAd.is_interstitial_ad_loaded()) {
                        unityAd.show_interstitial_ad();
                    }
                }

                if (Config.jsonData.getModeAdsInterstitial().equals(Config.AdColony)) {
                    if (adColonyAd.is_interstitial_ad_loaded()) {
                        adColonyAd.show_interstitial_ad();
                    }
                }

            }
        }
    }

    /**
     * Unlike DetailsActivity, Facebook mode always uses the native banner and never reads
     * isModeAdsNative. An adcolony or unknown banner mode leaves frameLayoutAds empty.
     */
    public void createBannerAds() {
        //Check json data
        if (Config.jsonData != null) {

            if (Config.jsonData.getModeAdsBanner().equals(Config.Admob)) {
                admobAd.createBanner(frameLayoutAds);
                admobAd.show_banner_ad(true);
            }

            if (Config.jsonData.getModeAdsBanner().equals(Config.Facebook)) {
                facebookAd.createNativeBanner(frameLayoutAds);
            }

            if (Config.jsonData.getModeAdsBanner().equals(Config.Appodeal)) {
                appodealAd.createBanner(frameLayoutAds);
                appodealAd.show_banner_ad();
            }

            if (Config.jsonData.getModeAdsBanner().equals(Config.Unity)) {
                unityAd.createBanner(frameLayoutAds);
            }

        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only admobAd is resumed and paused; the other networks' wrappers get no lifecycle calls
        // here.
        admobAd.onMainResume();
    }


    @Override
    protected void onDestroy() {
        // Only the admob and facebook wrappers are torn down, and both before the activity's own
        // onDestroy.
        admobAd.onMainDestroy();
        facebookAd.onMainDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        admobAd.onMainPause();
    }

}
