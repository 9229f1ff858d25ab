/*
 * Stand-in for the AdColony ad network: fetches no ads; see AdStandIn.
 */
package com.zalrovo.happymoood.ads;

import android.app.Activity;

import com.zalrovo.happymoood.Config;

public class AdColonyAd extends AdStandIn {

    public AdColonyAd(Activity activity) {
        super(activity, "AdColony");
    }

    public void createInterstitial() {
        loadInterstitial(Config.jsonData.getAdColonyInterUnitId());
    }
}
