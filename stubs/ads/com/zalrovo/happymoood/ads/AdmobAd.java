/*
 * Stand-in for the AdMob ad network: fetches no ads; see AdStandIn.
 */
package com.zalrovo.happymoood.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zalrovo.happymoood.Config;

public class AdmobAd extends AdStandIn {

    public AdmobAd(Activity activity) {
        super(activity, "AdMob");
    }

    public void createBanner(FrameLayout frame) {
        place(frame, "banner", Config.jsonData.getAdmobBannerUnitId());
    }

    public void show_banner_ad(boolean show) {
        show(show);
    }

    public void createNative(FrameLayout frame) {
        place(frame, "native", Config.jsonData.getAdmobNativeUnitId());
    }

    public void show_native_ad(boolean show) {
        show(show);
    }

    public void createInterstitial() {
        loadInterstitial(Config.jsonData.getAdmobInterUnitId());
    }

    public void onMainResume() {
    }

    public void onMainPause() {
    }

    public void onMainDestroy() {
    }
}
