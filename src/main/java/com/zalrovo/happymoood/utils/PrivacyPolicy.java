package com.zalrovo.happymoood.utils;

public class PrivacyPolicy {

    /**
     *  Important means App important content
     *  (you can use html tags for write content )
     */
    public static String getImportant(){
        // The br tags become line breaks only where this string is rendered as HTML; shown as
        // plain text they appear literally.
        return "Welcome! <br> Dear User, <br> Welcome to our App. <br> Here you can spend your leisure time. <br> Here you can enjoy 250+ timekiller Games. <br> You are agree to all terms & condition of app.Thank you!";
    }

    /**
     *  Put your privacy policy here
     */
    public static String getPrivacy(){
        return "Put here your privacy policy";
    }
}
