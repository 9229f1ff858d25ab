/*
 * Stand-in for Unity Ads: fetches no ads; see AdStandIn.
 */
package com.zalrovo.happymoood.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zalrovo.happymoood.Config;

public class UnityAd extends AdStandIn {

    public UnityAd(Activity activity) {
        super(activity, "Unity");
    }

    public void createBanner(FrameLayout frame) {
        place(frame, "banner", Config.jsonData.getUnityAdBannerUnitId());
    }

    public void createInterstitial() {
        loadInterstitial(Config.jsonData.getUnityAdInterUnitId());
    }
}
