/*
 * Stand-in for the Appodeal ad network: fetches no ads; see AdStandIn. Appodeal works by app key,
 * so every placeholder names that key.
 */
package com.zalrovo.happymoood.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zalrovo.happymoood.Config;

public class AppodealAd extends AdStandIn {

    public AppodealAd(Activity activity) {
        super(activity, "Appodeal");
    }

    public void createBanner(FrameLayout frame) {
        place(frame, "banner", Config.jsonData.getAppodealAppKey());
    }

    public void createNative(FrameLayout frame) {
        place(frame, "native", Config.jsonData.getAppodealAppKey());
    }

    public void show_banner_ad() {
        show(true);
    }

    public void createInterstitial() {
        loadInterstitial(Config.jsonData.getAppodealAppKey());
    }
}
