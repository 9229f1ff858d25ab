/*
 * Shows one article, made of an image, a title and an HTML body taken from the launching intent's
 * extras, with a toolbar and ads configured by Config.jsonData. onCreate creates one wrapper per
 * ad network, fills the views, then builds the banner and preloads the interstitial.
 * showInterstitialAds runs when the user leaves by the back arrow or the system back key, and it
 * only shows an ad whose wrapper reports it loaded. Every jsonData read here is null-checked, so
 * the screen still renders, without ads, when jsonData is unset.
 */
package com.zalrovo.happymoood.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class DetailsActivity extends AppCompatActivity {

    //Ui
    private static final String TAG = "DetailsActivity";
    private ImageView mImageTips;
    private TextView mTitle;
    private TextView mWritten;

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
        setContentView(R.layout.activity_details);

        mImageTips = findViewById(R.id.image_tips);
        mTitle = findViewById(R.id.text_title);
        mWritten = findViewById(R.id.text_article);
        frameLayoutAds = findViewById(R.id.layoutAd);

        //Ads
        admobAd = new AdmobAd(this);
        facebookAd = new FacebookAd(this);
        unityAd = new UnityAd(this);
        appodealAd = new AppodealAd(this);
        adColonyAd = new AdColonyAd(this);

        setToolbar();

        // The keys image_url, text_title and text_write must match what the launching screen puts
        // in the extras. With no extras, the views keep their layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            Picasso.get().load(bundle.getString("image_url"))
                    .fit()
                    .centerInside()
                    .into(mImageTips);

            mTitle.setText(bundle.getString("text_title"));

            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24 (N); older
            // devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mWritten.setText(Html.fromHtml(bundle.getString("text_write"), Html.FROM_HTML_MODE_LEGACY));
            } else {
                mWritten.setText(Html.fromHtml(bundle.getString("text_write")));
            }

        }

        // Both calls rely on the ad wrappers created above; the banner is placed into
        // frameLayoutAds.
        createBannerAds();
        createInterstitialAds();

    }

    private void setToolbar() {

        //Initialize UI
        ImageView btnBack = findViewById(R.id.btn_back);
        ImageView btnAction = findViewById(R.id.btn_end);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same sequence as onBackPressed: finish the screen, then show an interstitial if
                // the configured network has one loaded.
                back();
                showInterstitialAds();
            }
        });

        // The click handler below checks Config.jsonData as well, so tapping before it is set
        // does nothing.
        if (Config.jsonData != null) {

            if (Config.jsonData.isButton1State()) {

                String appIcon = Config.jsonData.getButton1Icon();

                if (!appIcon.isEmpty()) {
                    // A value containing a http or https scheme anywhere loads as an image URL.
                    // Anything else is taken as an integer drawable resource id, and a value that
                    // is not one leaves the layout's icon.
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

        // Opens the same button1 URL that MainActivity's play button uses, through ACTION_VIEW; an
        // empty URL makes the tap a no-op.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Config.jsonData != null && !Config.jsonData.getButton1Url().isEmpty()) {

                    Uri uri = Uri.parse(Config.jsonData.getButton1Url());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                }
            }
        });

    }




    private void back() {
        finish();
    }


    @Override
    public void onBackPressed() {
        // super finishes the activity before the interstitial is requested, matching the toolbar
        // back arrow.
        super.onBackPressed();
        showInterstitialAds();
    }

    //Ads
    public void createInterstitialAds() {
        //Check json data
        if (Config.jsonData != null) {

            // At most one branch matches, because one mode string is compared against five
            // distinct codes. Config.NoThing or any unknown value preloads nothing.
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
     * An interstitial that has not finished loading is skipped here rather than waited for, so a
     * quick exit shows no ad.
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
     * AdColony has no banner branch, so a banner mode of adcolony or any unknown value leaves
     * frameLayoutAds empty. For Facebook, isModeAdsNative chooses between a native banner and a
     * standard one, and only the standard path calls show_banner_ad.
     */
    public void createBannerAds() {
        //Check json data
        if (Config.jsonData != null) {

            if (Config.jsonData.getModeAdsBanner().equals(Config.Admob)) {
                admobAd.createBanner(frameLayoutAds);
                admobAd.show_banner_ad(true);
            }

            if (Config.jsonData.getModeAdsBanner().equals(Config.Facebook)) {
                if (Config.jsonData.isModeAdsNative()) {
                    facebookAd.createNativeBanner(frameLayoutAds);
                } else {
                    facebookAd.createBanner(frameLayoutAds);
                    facebookAd.show_banner_ad(true);
                }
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
        // Only admobAd receives resume and pause; the other wrappers get no lifecycle calls from
        // this screen.
        super.onResume();
        admobAd.onMainResume();
    }


    @Override
    protected void onDestroy() {
        // admobAd and facebookAd are the only wrappers destroyed with the activity, and both are
        // destroyed before super.onDestroy.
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
