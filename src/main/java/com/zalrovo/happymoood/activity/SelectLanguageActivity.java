/*
 * Lets the user pick a language entry, where either button opens MainActivity and then tries to
 * show an interstitial ad, while a banner or native ad fills the ad frame. Config.jsonData picks
 * the network: its banner mode and native flag decide what goes into the frame, and its
 * interstitial mode decides which wrapper creates an interstitial during setup and shows it on a
 * tap. When Config.jsonData is null, no ad is created or shown and the toolbar keeps its layout
 * icon. Pause, resume and destroy are passed on to the AdMob wrapper, and destroy also to the
 * Facebook wrapper.
 */
package com.zalrovo.happymoood.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrovo.happymoood.Config;
import com.zalrovo.happymoood.R;
import com.zalrovo.happymoood.ads.AdColonyAd;
import com.zalrovo.happymoood.ads.AdmobAd;
import com.zalrovo.happymoood.ads.AppodealAd;
import com.zalrovo.happymoood.ads.FacebookAd;
import com.zalrovo.happymoood.ads.UnityAd;
import com.squareup.picasso.Picasso;

public class SelectLanguageActivity extends AppCompatActivity {

    private static final String TAG = "SelectLanguageActivity";

    /**
     * Both buttons run the same done() and showInterstitialAds() pair, so the choice made here
     * does not change what follows.
     */
    LinearLayout btnEnglish, btnEditLanguage;
    FrameLayout frameLayoutAds;
    /**
     * One wrapper per network is built in onCreate whatever the config says; only the one whose
     * constant matches a mode is used later.
     */
    AdmobAd admobAd;
    FacebookAd facebookAd;
    UnityAd unityAd;
    AppodealAd appodealAd;
    AdColonyAd adColonyAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);

        btnEnglish = findViewById(R.id.btn_english);
        btnEditLanguage = findViewById(R.id.btn_edit_language);

        frameLayoutAds = findViewById(R.id.layoutAd);
        admobAd = new AdmobAd(this);
        facebookAd = new FacebookAd(this);
        unityAd = new UnityAd(this);
        appodealAd = new AppodealAd(this);
        adColonyAd = new AdColonyAd(this);

        btnEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity is started first and this activity is not finished, so Back from
                // MainActivity comes back here; the interstitial is shown only if it has loaded by
                // the time of the tap.
                done();
                showInterstitialAds();
            }
        });

        btnEditLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                done();
                showInterstitialAds();
            }
        });

        // The interstitial is created here during setup so that it has time to load before a
        // button is tapped, because showInterstitialAds only shows an ad the wrapper reports as
        // loaded.
        setToolbar();
        createBannerAds();
        createInterstitialAds();
    }

    private void setToolbar(){
        ImageView btnBack = findViewById(R.id.btn_back);
        final ImageView btnEnd = findViewById(R.id.btn_end);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        // The end icon changes only when config has loaded and button 1 is enabled; a value
        // without an http(s) scheme is taken as an int drawable id, and any other value is ignored.
        if(Config.jsonData != null){
            if(Config.jsonData.isButton1State()){
                String appIcon = Config.jsonData.getButton1Icon();
                if(!appIcon.isEmpty()){
                    // Remote icons are loaded by URL, anything else is taken as a drawable resource id
                    if(appIcon.contains("https://") || appIcon.contains("http://")){
                        Picasso.get().load(appIcon).placeholder(R.drawable.progress_animation).fit().centerInside().into(btnEnd);
                    }else{
                        try {
                            btnEnd.setImageResource(Integer.parseInt(appIcon));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Attached even when button 1 is disabled; ignores a config not yet loaded or an empty URL.
        btnEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read at click time, so it reflects whatever Config.jsonData holds
                // when the button is pressed.
                if(Config.jsonData != null && !Config.jsonData.getButton1Url().isEmpty()){
                    Uri uri = Uri.parse(Config.jsonData.getButton1Url());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Starts MainActivity without finishing this screen.
     */
    private void done(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void back(){
        this.finish();
    }

    /**
     * Compares the interstitial mode with each network constant in turn and creates an
     * interstitial only in the matching wrapper; a mode equal to none of the five constants
     * creates nothing.
     */
    public void createInterstitialAds(){
        if(Config.jsonData != null){
            if(Config.jsonData.getModeAdsInterstitial().equals(Config.Admob)){
                admobAd.createInterstitial();
            }
            if(Config.jsonData.getModeAdsInterstitial().equals(Config.Facebook)){
                facebookAd.createInterstitial();
            }
            if(Config.jsonData.getModeAdsInterstitial().equals(Config.Appodeal)){
                appodealAd.createInterstitial();
            }
            if(Config.jsonData.getModeAdsInterstitial().equals(Config.Unity)){
                unityAd.createInterstitial();
            }
            if(Config.jsonData.getModeAdsInterstitial().equals(Config.AdColony)){
                adColonyAd.createInterstitial();
            }
        }
    }

    private void showInterstitialAds(){
        if(Config.jsonData != null){
            // Config.NoThing switches interstitials off. For any other mode, a network whose ad is
            // not yet loaded is skipped, and the tap just navigates.
            if(!Config.jsonData.getModeAdsInterstitial().equals(Config.NoThing)){
                if(Config.jsonData.getModeAdsInterstitial().equals(Config.Admob) && admobAd.is_interstitial_ad_loaded()){
                    admobAd.show_interstitial_ad();
                }
                if(Config.jsonData.getModeAdsInterstitial().equals(Config.Facebook) && facebookAd.is_interstitial_ad_loaded()){
                    facebookAd.show_interstitial_ad();
                }
                if(Config.jsonData.getModeAdsInterstitial().equals(Config.Appodeal) && appodealAd.is_interstitial_ad_loaded()){
                    appodealAd.show_interstitial_ad();
                }
                if(Config.jsonData.getModeAdsInterstitial().equals(Config.Unity) && unityAd.is_interstitial_ad_loaded()){
                    unityAd.show_interstitial_ad();
                }
                if(Config.jsonData.getModeAdsInterstitial().equals(Config.AdColony) && adColonyAd.is_interstitial_ad_loaded()){
                    adColonyAd.show_interstitial_ad();
                }
            }
        }
    }

    /**
     * The banner mode picks the network, and for Admob, Facebook and Appodeal the native flag
     * picks a native ad over a banner; Unity ignores the flag and always gets a banner. A mode
     * matching none of these leaves the frame empty.
     */
    public void createBannerAds(){
        if(Config.jsonData != null){
            if(Config.jsonData.getModeAdsBanner().equals(Config.Admob)){
                if(Config.jsonData.isModeAdsNative()){
                    admobAd.createNative(frameLayoutAds);
                    admobAd.show_native_ad(true);
                }else{
                    admobAd.createBanner(frameLayoutAds);
                    admobAd.show_banner_ad(true);
                }
            }
            if(Config.jsonData.getModeAdsBanner().equals(Config.Facebook)){
                if(Config.jsonData.isModeAdsNative()){
                    facebookAd.createNative(frameLayoutAds);
                    facebookAd.show_native_ad(true);
                }else{
                    // Unlike the other branches, no show call follows the Facebook native-banner
                    // creation.
                    facebookAd.createNativeBanner(frameLayoutAds);
                }
            }
            if(Config.jsonData.getModeAdsBanner().equals(Config.Appodeal)){
                if(Config.jsonData.isModeAdsNative()){
                    appodealAd.createNative(frameLayoutAds);
                    // Appodeal shows through show_banner_ad in both the native and the banner
                    // branch.
                    appodealAd.show_banner_ad();
                }else{
                    appodealAd.createBanner(frameLayoutAds);
                    appodealAd.show_banner_ad();
                }
            }
            if(Config.jsonData.getModeAdsBanner().equals(Config.Unity)){
                unityAd.createBanner(frameLayoutAds);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the AdMob wrapper receives resume and pause events.
        admobAd.onMainResume();
    }

    @Override
    protected void onDestroy() {
        // Both wrappers are released before super.onDestroy(), while the activity is still valid.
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
