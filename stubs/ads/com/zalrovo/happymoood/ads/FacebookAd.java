/*
 * Stand-in for the Facebook Audience Network: fetches no ads; see AdStandIn.
 */
package com.zalrovo.happymoood.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zalrovo.happymoood.Config;

public class FacebookAd extends AdStandIn {

    public FacebookAd(Activity activity) {
        super(activity, "Facebook");
    }

    public void createBanner(FrameLayout frame) {
        place(frame, "banner", Config.jsonData.getFacebookBannerUnitId());
    }

    public void show_banner_ad(boolean show) {
        show(show);
    }

    public void createNativeBanner(FrameLayout frame) {
        place(frame, "native banner", Config.jsonData.getFacebookNativeBannerUnitId());
    }

    public void createNative(FrameLayout frame) {
        place(frame, "native", Config.jsonData.getFacebookNativeUnitId());
    }

    public void show_native_ad(boolean show) {
        show(show);
    }

    public void createInterstitial() {
        loadInterstitial(Config.jsonData.getFacebookInterUnitId());
    }

    public void onMainDestroy() {
    }
}
