/*
 * Holds one set of app settings as plain mutable values: identifiers for several ad networks and
 * ad formats, mode strings, an update prompt, three buttons each with an on/off flag, and an offer
 * block. The 38-argument constructor fills every field at once. After that, each field has exactly
 * one getter and one setter, which read or replace it without checks, so whatever a caller passes,
 * null included, is what later readers get. Implementing Serializable lets a whole instance be
 * written and read back through Java object serialization as a single object.
 */
package com.zalrovo.happymoood.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class
 * structure. Adding, removing or retyping a field therefore makes instances serialized before the
 * change fail to deserialize afterwards.
 */
public class JsonData implements Serializable {


    /**
     * Fields from here down to ModeOffVersion start with a capital letter, unlike the later ones.
     * The constructor and setters rely on that difference in case to assign them without a this.
     * prefix. Renaming one of these fields to match its parameter would turn the assignment into
     * the parameter assigning to itself, leaving the field unset.
     */
    private String AdmobUnitId;
    private String AdmobBannerUnitId;
    private String AdmobInterUnitId;
    private String AdmobRewardedVideoUnitId;
    private String AdmobNativeUnitId;
    private String FacebookBannerUnitId;
    private String FacebookInterUnitId;
    private String FacebookNativeUnitId;
    private String FacebookNativeBannerUnitId;
    private String UnityGameID;
    private String UnityAdBannerUnitId;
    private String UnityAdInterUnitId;
    private String UnityAdRewardedVideoUnitId;
    private String AppodealAppKey;
    private String AdColonyAppId;
    private String AdColonyInterUnitId;
    private String AdColonyRewardedUnitId;
    /**
     * The mode values are free-form strings stored as given, and nothing here limits them to a set
     * of choices. ModeAdsNative is the only mode value kept as a boolean, so it is read through
     * isModeAdsNative rather than a get method.
     */
    private String ModeAdsBanner;
    private String ModeAdsInterstitial;
    private String ModeAdsRewardedVideo;
    private boolean ModeAdsNative;
    private String ModeOffVersion;

    /**
     * The update fields are one flag, a title, a message, an action string and a second flag,
     * updateClosed. They are stored independently, and no rule here ties one to another.
     */
    private boolean updateState;
    private String updateTitle;
    private String updateMsg;
    private String updateAction;
    private boolean updateClosed;
    /**
     * Each button is switched by its own boolean flag. Its URL string is kept whether or not that
     * flag is set, and nothing links the three flags to each other.
     */
    private boolean button1State;
    private String button1Name;
    private String button1Icon;
    private String button1Url;
    private boolean button2State;
    private String button2Url;
    private boolean button3State;
    private String button3Url;
    /**
     * offerState is a flag stored next to two strings for the offer. Like every other field, the
     * two strings are kept whatever the flag says and are included whenever the object is
     * serialized.
     */
    private boolean offerState;
    private String offerUserId;
    private String offerApiKey;

    /**
     * Arguments map one-to-one, in order, onto the 38 fields, and 31 of them are Strings. Swapping
     * two neighbouring String arguments therefore still compiles but silently stores each value in
     * the other's field. For example, passing the banner id in the interstitial position makes
     * getAdmobInterUnitId return the banner id.
     */
    public JsonData(String admobUnitId, String admobBannerUnitId, String admobInterUnitId, String admobRewardedVideoUnitId, String admobNativeUnitId, String facebookBannerUnitId, String facebookInterUnitId, String facebookNativeUnitId, String facebookNativeBannerUnitId, String unityGameID, String unityAdBannerUnitId, String unityAdInterUnitId, String unityAdRewardedVideoUnitId, String appodealAppKey, String adColonyAppId, String adColonyInterUnitId, String adColonyRewardedUnitId, String modeAdsBanner, String modeAdsInterstitial, String modeAdsRewardedVideo, boolean modeAdsNative, String modeOffVersion, boolean updateState, String updateTitle, String updateMsg, String updateAction, boolean updateClosed, boolean button1State, String button1Name, String button1Icon, String button1Url, boolean button2State, String button2Url, boolean button3State, String button3Url, boolean offerState, String offerUserId, String offerApiKey) {
        AdmobUnitId = admobUnitId;
        AdmobBannerUnitId = admobBannerUnitId;
        AdmobInterUnitId = admobInterUnitId;
        AdmobRewardedVideoUnitId = admobRewardedVideoUnitId;
        AdmobNativeUnitId = admobNativeUnitId;
        FacebookBannerUnitId = facebookBannerUnitId;
        FacebookInterUnitId = facebookInterUnitId;
        FacebookNativeUnitId = facebookNativeUnitId;
        FacebookNativeBannerUnitId=facebookNativeBannerUnitId;
        UnityGameID = unityGameID;
        UnityAdBannerUnitId = unityAdBannerUnitId;
        UnityAdInterUnitId = unityAdInterUnitId;
        UnityAdRewardedVideoUnitId = unityAdRewardedVideoUnitId;
        AppodealAppKey = appodealAppKey;
        AdColonyAppId = adColonyAppId;
        AdColonyInterUnitId = adColonyInterUnitId;
        AdColonyRewardedUnitId = adColonyRewardedUnitId;
        ModeAdsBanner = modeAdsBanner;
        ModeAdsInterstitial = modeAdsInterstitial;
        ModeAdsRewardedVideo = modeAdsRewardedVideo;
        ModeAdsNative = modeAdsNative;
        ModeOffVersion = modeOffVersion;
        // From here on, the field names equal the parameter names, so this. is required. Without
        // it, each line would assign the parameter to itself and leave the field at its default of
        // false or null.
        this.updateState = updateState;
        this.updateTitle = updateTitle;
        this.updateMsg = updateMsg;
        this.updateAction = updateAction;
        this.updateClosed = updateClosed;
        this.button1State = button1State;
        // Only button 1 has a name and icon; buttons 2 and 3 carry just a state and a URL.
        this.button1Name = button1Name;
        this.button1Icon = button1Icon;
        this.button1Url = button1Url;
        this.button2State = button2State;
        this.button2Url = button2Url;
        this.button3State = button3State;
        this.button3Url = button3Url;
        this.offerState = offerState;
        this.offerUserId = offerUserId;
        this.offerApiKey = offerApiKey;
    }


    /**
     * Getters return the stored value directly and setters replace it. None of them trims,
     * validates or copies anything, so a null passed to the constructor or a setter comes back as
     * null.
     */
    public String getAdmobUnitId() {
        return AdmobUnitId;
    }

    public void setAdmobUnitId(String admobUnitId) {
        AdmobUnitId = admobUnitId;
    }

    public String getAdmobBannerUnitId() {
        return AdmobBannerUnitId;
    }

    public void setAdmobBannerUnitId(String admobBannerUnitId) {
        AdmobBannerUnitId = admobBannerUnitId;
    }

    public String getAdmobInterUnitId() {
        return AdmobInterUnitId;
    }

    public void setAdmobInterUnitId(String admobInterUnitId) {
        AdmobInterUnitId = admobInterUnitId;
    }

    public String getAdmobRewardedVideoUnitId() {
        return AdmobRewardedVideoUnitId;
    }

    public void setAdmobRewardedVideoUnitId(String admobRewardedVideoUnitId) {
        AdmobRewardedVideoUnitId = admobRewardedVideoUnitId;
    }

    public String getAdmobNativeUnitId() {
        return AdmobNativeUnitId;
    }

    public void setAdmobNativeUnitId(String admobNativeUnitId) {
        AdmobNativeUnitId = admobNativeUnitId;
    }

    public String getFacebookBannerUnitId() {
        return FacebookBannerUnitId;
    }

    public void setFacebookBannerUnitId(String facebookBannerUnitId) {
        FacebookBannerUnitId = facebookBannerUnitId;
    }

    public String getFacebookInterUnitId() {
        return FacebookInterUnitId;
    }

    public void setFacebookInterUnitId(String facebookInterUnitId) {
        FacebookInterUnitId = facebookInterUnitId;
    }

    public String getFacebookNativeUnitId() {
        return FacebookNativeUnitId;
    }

    public void setFacebookNativeUnitId(String facebookNativeUnitId) {
        FacebookNativeUnitId = facebookNativeUnitId;
    }

    public String getUnityGameID() {
        return UnityGameID;
    }

    public void setUnityGameID(String unityGameID) {
        UnityGameID = unityGameID;
    }

    public String getUnityAdBannerUnitId() {
        return UnityAdBannerUnitId;
    }

    public void setUnityAdBannerUnitId(String unityAdBannerUnitId) {
        UnityAdBannerUnitId = unityAdBannerUnitId;
    }

    public String getUnityAdInterUnitId() {
        return UnityAdInterUnitId;
    }

    public void setUnityAdInterUnitId(String unityAdInterUnitId) {
        UnityAdInterUnitId = unityAdInterUnitId;
    }

    public String getUnityAdRewardedVideoUnitId() {
        return UnityAdRewardedVideoUnitId;
    }

    public void setUnityAdRewardedVideoUnitId(String unityAdRewardedVideoUnitId) {
        UnityAdRewardedVideoUnitId = unityAdRewardedVideoUnitId;
    }

    public String getAppodealAppKey() {
        return AppodealAppKey;
    }

    public void setAppodealAppKey(String appodealAppKey) {
        AppodealAppKey = appodealAppKey;
    }

    public String getAdColonyAppId() {
        return AdColonyAppId;
    }

    public void setAdColonyAppId(String adColonyAppId) {
        AdColonyAppId = adColonyAppId;
    }

    public String getAdColonyInterUnitId() {
        return AdColonyInterUnitId;
    }

    public void setAdColonyInterUnitId(String adColonyInterUnitId) {
        AdColonyInterUnitId = adColonyInterUnitId;
    }

    public String getAdColonyRewardedUnitId() {
        return AdColonyRewardedUnitId;
    }

    public void setAdColonyRewardedUnitId(String adColonyRewardedUnitId) {
        AdColonyRewardedUnitId = adColonyRewardedUnitId;
    }

    public String getModeAdsBanner() {
        return ModeAdsBanner;
    }

    public void setModeAdsBanner(String modeAdsBanner) {
        ModeAdsBanner = modeAdsBanner;
    }

    public String getModeAdsInterstitial() {
        return ModeAdsInterstitial;
    }

    public void setModeAdsInterstitial(String modeAdsInterstitial) {
        ModeAdsInterstitial = modeAdsInterstitial;
    }

    public String getModeAdsRewardedVideo() {
        return ModeAdsRewardedVideo;
    }

    public void setModeAdsRewardedVideo(String modeAdsRewardedVideo) {
        ModeAdsRewardedVideo = modeAdsRewardedVideo;
    }

    /**
     * Boolean fields are read through is-prefixed methods, following the JavaBeans naming
     * convention, while every String field is read through a get-prefixed method.
     */
    public boolean isModeAdsNative() {
        return ModeAdsNative;
    }

    public void setModeAdsNative(boolean modeAdsNative) {
        ModeAdsNative = modeAdsNative;
    }

    public String getModeOffVersion() {
        return ModeOffVersion;
    }

    public void setModeOffVersion(String modeOffVersion) {
        ModeOffVersion = modeOffVersion;
    }

    public boolean isUpdateState() {
        return updateState;
    }

    public void setUpdateState(boolean updateState) {
        this.updateState = updateState;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public String getUpdateAction() {
        return updateAction;
    }

    public void setUpdateAction(String updateAction) {
        this.updateAction = updateAction;
    }

    /**
     * updateClosed is read and written independently of updateState; neither flag has to be true
     * for the other to be set.
     */
    public boolean isUpdateClosed() {
        return updateClosed;
    }

    public void setUpdateClosed(boolean updateClosed) {
        this.updateClosed = updateClosed;
    }

    public boolean isButton1State() {
        return button1State;
    }

    public void setButton1State(boolean button1State) {
        this.button1State = button1State;
    }

    public String getButton1Icon() {
        return button1Icon;
    }

    public void setButton1Icon(String button1Icon) {
        this.button1Icon = button1Icon;
    }

    public String getButton1Url() {
        return button1Url;
    }

    public void setButton1Url(String button1Url) {
        this.button1Url = button1Url;
    }

    public boolean isButton2State() {
        return button2State;
    }

    public void setButton2State(boolean button2State) {
        this.button2State = button2State;
    }

    public String getButton2Url() {
        return button2Url;
    }

    public void setButton2Url(String button2Url) {
        this.button2Url = button2Url;
    }

    public boolean isButton3State() {
        return button3State;
    }

    public void setButton3State(boolean button3State) {
        this.button3State = button3State;
    }

    public String getButton3Url() {
        return button3Url;
    }

    public void setButton3Url(String button3Url) {
        this.button3Url = button3Url;
    }

    public boolean isOfferState() {
        return offerState;
    }

    public void setOfferState(boolean offerState) {
        this.offerState = offerState;
    }

    public String getOfferUserId() {
        return offerUserId;
    }

    public void setOfferUserId(String offerUserId) {
        this.offerUserId = offerUserId;
    }

    public String getOfferApiKey() {
        return offerApiKey;
    }

    public void setOfferApiKey(String offerApiKey) {
        this.offerApiKey = offerApiKey;
    }

    /**
     * The button1Name and FacebookNativeBannerUnitId accessors sit at the end of the class rather
     * than next to the accessors of related fields.
     */
    public String getButton1Name() {
        return button1Name;
    }

    public void setButton1Name(String button1Name) {
        this.button1Name = button1Name;
    }

    public String getFacebookNativeBannerUnitId() {
        return FacebookNativeBannerUnitId;
    }

    public void setFacebookNativeBannerUnitId(String facebookNativeBannerUnitId) {
        FacebookNativeBannerUnitId = facebookNativeBannerUnitId;
    }
}
