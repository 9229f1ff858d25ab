/*
 * Holds app-wide constants: the two feed URLs the activities fetch, and the string codes they
 * compare against Config.jsonData values to pick an ad network or a state. jsonData is static
 * mutable state shared by every activity and is null until it is assigned.
 */
package com.zalrovo.happymoood;

import com.zalrovo.happymoood.model.JsonData;

public class Config {

    //App Id
    public static final String OneSignalAppId = "YOUR_ONESIGNAL_APP_ID";
    //Define your cpa affiliate api
    public static final String jsonCpaUrl = "https://cpabuild.com/public/offers/feed.php?";
    public static final String jsonDataUrl = "https://data-host.example/App4/Data.json";

    //Constants
    public static final String NoThing = "0";
    /**
     * Network codes are compared with equals against jsonData's banner and interstitial mode
     * strings, so the case must match exactly.
     */
    public static final String Facebook = "facebook";
    public static final String Admob = "admob";
    public static final String Appodeal = "appodeal";
    public static final String Vip = "vip";
    public static final String Rate = "rate";
    public static final String Free = "free";
    public static final String Unity = "unity";
    public static final String AdColony = "adcolony";
    public static final String False = "false";
    public static final String True = "true";

    //Data Configuration
    public static JsonData jsonData;

}
