/*
 * Fetches the remote JSON config with Volley, stores it in the static Config.jsonData, and then
 * decides whether the app may start. check() is the gate: it needs a connection and a loaded
 * config, blocks the app when the config's off-version is "all" or equals this build's version
 * code, and otherwise calls open(). open() shows a one-time notice dialog unless a stored
 * preference suppresses it, then goes to AppsActivity or StartActivity depending on the offer flag
 * and finishes the splash. Any failure to connect, fetch or parse shows a retry screen whose
 * button runs check() again, and check() fetches again while no config is loaded.
 */
package com.zalrovo.happymoood.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalrovo.happymoood.Config;
import com.zalrovo.happymoood.R;
import com.zalrovo.happymoood.model.JsonData;
import com.zalrovo.happymoood.utils.PrivacyPolicy;
import com.zalrovo.happymoood.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    /**
     * Extra key set to true on the intent to StartActivity, so that activity can tell it was
     * opened from the splash.
     */
    public static final String INTENT_SPLASH = "intent_splash";
    /**
     * Filled in onCreate; its versionCode is what check() compares with the config's off-version.
     */
    PackageInfo infoApp;
    RelativeLayout relativeLayoutNoWifi;
    TextView btnTryAgain;
    /**
     * Created on the first fetch and reused by every retry; stopped in onDestroy.
     */
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        relativeLayoutNoWifi = findViewById(R.id.layout_no_wifi);
        btnTryAgain = findViewById(R.id.btn_try_again);

        PackageManager manager = this.getPackageManager();
        try {
            // The package info is read once up front so check() can compare version codes without
            // querying the package manager again.
            infoApp = manager.getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check();
            }
        });

        // With a connection the config is fetched right away and check() runs from the response;
        // without one, check() shows the retry screen with its button enabled.
        if(Utils.isConnected(this)){
            loadAllData();
        }else{
            check();
        }
    }

    /**
     * The retry screen doubles as the blocked screen: when it is shown with the button disabled,
     * nothing more happens from this screen.
     */
    private void check(){
        if(Utils.isConnected(this)){
            if(Config.jsonData != null){
                // The app is switched off remotely for all versions or for this version code
                if(Config.jsonData.getModeOffVersion().equals("all")){
                    relativeLayoutNoWifi.setVisibility(View.VISIBLE);
                    btnTryAgain.setEnabled(false);
                }else{
                    // Any value other than "all" is parsed as a version code: with "12" a build
                    // whose versionCode is 12 is blocked, while a build whose versionCode is 13
                    // goes on to open(false).
                    if(Integer.parseInt(Config.jsonData.getModeOffVersion()) == infoApp.versionCode){
                        relativeLayoutNoWifi.setVisibility(View.VISIBLE);
                        btnTryAgain.setEnabled(false);
                    }else{
                        relativeLayoutNoWifi.setVisibility(View.GONE);
                        // Disabled so a second tap cannot run check() again and start the next
                        // screen twice while open() is underway.
                        btnTryAgain.setEnabled(false);
                        open(false);
                    }
                }

            }else{
                // Connected but no config yet, so the retry screen stays up with its button
                // enabled while a new fetch starts; a successful response calls check() again.
                relativeLayoutNoWifi.setVisibility(View.VISIBLE);
                btnTryAgain.setEnabled(true);
                loadAllData();
            }
        }else{
            relativeLayoutNoWifi.setVisibility(View.VISIBLE);
            btnTryAgain.setEnabled(true);
        }
    }

    /**
     * openState false means the notice dialog may still be needed; the dialog's OK button calls
     * back with true, which skips the preference test so the dialog never shows twice in a row.
     */
    private void open(boolean openState){
        SharedPreferences prefs = this.getSharedPreferences("PrefDialog", MODE_PRIVATE);
        boolean prefImportant = prefs.getBoolean("prefImportant", false);
        // Example: on first launch prefImportant is false, so open(false) shows the dialog; once
        // the user ticks the box and taps OK, true is stored and later launches skip straight to
        // the next screen.
        if(!prefImportant && !openState){
            showDialogImportant();
        }else{
            // Config.jsonData is not null-checked here; both callers reach open() only after
            // check() has seen a loaded config.
            if(Config.jsonData.isOfferState()){
                Intent intent = new Intent(SplashActivity.this, AppsActivity.class);
                startActivity(intent);
                // The splash is finished on both paths so Back from the next screen does not
                // return to it.
                finish();
            }else{
                Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean(INTENT_SPLASH, true);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Fetches the remote config and, on success, stores it in Config.jsonData and calls check()
     * unless the splash is closed or gone; a failed request or an unreadable config shows the
     * retry screen.
     */
    public void loadAllData() {
        // A single queue is kept so that repeated retries do not each create a new request queue.
        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }
        StringRequest myReq = new StringRequest(Request.Method.GET,
                "https://config-host.example/app/Data.json",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Every key is read with a throwing getter, so one missing or mistyped
                            // field aborts the whole parse. Config.jsonData then keeps its old
                            // value, the error is logged and the retry screen shown.
                            JSONObject obj = new JSONObject(response);
                            JSONObject configObj = obj.getJSONObject("config");

                            String mode_ads_banner = configObj.getString("mode_ads_banner");
                            String mode_ads_interstitial = configObj.getString("mode_ads_interstitial");
                            boolean mode_ads_native_enabled = configObj.getBoolean("mode_ads_native_enabled");
                            String mode_ads_rewarded = configObj.getString("mode_ads_rewarded");

                            JSONObject facebook = configObj.getJSONObject("facebook");
                            String facebook_banner_id = facebook.getString("facebook_banner_id");
                            String facebook_interstitial_id = facebook.getString("facebook_interstitial_id");
                            String facebook_native_id = facebook.getString("facebook_native_id");
                            String facebook_native_banner_id = facebook.getString("facebook_native_banner_id");

                            JSONObject admob = configObj.getJSONObject("admob");
                            // The AdMob app id passed to JsonData comes from the admob_unit_id
                            // key.
                            String admob_app_id = admob.getString("admob_unit_id");
                            String admob_banner_id = admob.getString("admob_banner_id");
                            String admob_interstitial_id = admob.getString("admob_interstitial_id");
                            String admob_native_id = admob.getString("admob_native_id");
                            String admob_rewarded_id = admob.getString("admob_rewarded_id");


                            JSONObject appodeal = configObj.getJSONObject("appodeal");
                            String appodeal_app_key = appodeal.getString("appodeal_app_key");

                            JSONObject unity = configObj.getJSONObject("unity");
                            String unity_app_id = unity.getString("unity_app_id");
                            String unity_banner_id = unity.getString("unity_banner_id");
                            String unity_interstitial_id = unity.getString("unity_interstitial_id");
                            String unity_rewarded_id = unity.getString("unity_rewarded_id");

                            JSONObject adcolony = configObj.getJSONObject("adcolony");
                            String adcolony_app_id = adcolony.getString("adcolony_app_id");
                            String adcolony_interstitial_id = adcolony.getString("adcolony_interstitial_id");
                            String adcolony_rewarded_id = adcolony.getString("adcolony_rewarded_id");

                            JSONObject update = configObj.getJSONObject("update");
                            boolean update_state = update.getBoolean("update_state");
                            String update_title = update.getString("update_title");
                            String update_msg = update.getString("update_msg");
                            String update_action = update.getString("update_action");
                            boolean enable_update_closed = update.getBoolean("enable_update_closed");

                            JSONObject app = configObj.getJSONObject("app");
                            String mode_off_version = app.getString("mode_off_version");

                            JSONObject buttons = configObj.getJSONObject("buttons");
                            JSONObject button1Obj = buttons.getJSONObject("button1");
                            boolean buttonState1 = button1Obj.getBoolean("button_state");
                            String name1 = button1Obj.getString("button_name");
                            String icon1 = button1Obj.getString("button_icon");
                            String url1 = button1Obj.getString("button_url");

                            JSONObject button2Obj = buttons.getJSONObject("button2");
                            boolean buttonState2 = button2Obj.getBoolean("button_state");
                            String url2 = button2Obj.getString("button_url");

                            JSONObject button3Obj = buttons.getJSONObject("button3");
                            boolean buttonState3 = button3Obj.getBoolean("button_state");
                            String url3 = button3Obj.getString("button_url");

                            JSONObject offerObj = configObj.getJSONObject("offers");
                            boolean offersState = offerObj.getBoolean("offer_state");
                            String offer_user_id = offerObj.getString("offer_user_id");
                            String offer_api_key = offerObj.getString("offer_api_key");

                            // JsonData takes its values by position, and most of them are Strings,
                            // so the arguments must stay in the constructor's parameter order;
                            // swapping two String values would still compile and would silently
                            // put the wrong id into a field.
                            Config.jsonData = new JsonData(admob_app_id, admob_banner_id, admob_interstitial_id, admob_rewarded_id, admob_native_id,
                                    facebook_banner_id, facebook_interstitial_id, facebook_native_id, facebook_native_banner_id,
                                    unity_app_id, unity_banner_id, unity_interstitial_id, unity_rewarded_id,
                                    appodeal_app_key,
                                    adcolony_app_id, adcolony_interstitial_id, adcolony_rewarded_id,mode_ads_banner, mode_ads_interstitial, mode_ads_rewarded,
                                    mode_ads_native_enabled,
                                    mode_off_version,
                                    update_state, update_title, update_msg, update_action, enable_update_closed,
                                    buttonState1, name1, icon1, url1, buttonState2, url2, buttonState3, url3,
                                    offersState, offer_user_id, offer_api_key);

                            // The response can arrive after the user has left the splash; running
                            // check() then would show a dialog or start activities from an
                            // activity that is closing or already gone.
                            if (!isFinishing() && !isDestroyed()) {
                                check();
                            }
                        } catch (JSONException e) {
                            // The retry button stays enabled, so a tap runs check(), which fetches
                            // again if no config was loaded before.
                            Log.e(TAG, "Json parsing error: " + e.getMessage());
                            relativeLayoutNoWifi.setVisibility(View.VISIBLE);
                            btnTryAgain.setEnabled(true);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors and HTTP error statuses both end here, leaving the user
                        // on the retry screen.
                        relativeLayoutNoWifi.setVisibility(View.VISIBLE);
                        btnTryAgain.setEnabled(true);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<String, String>();
            }
        };
        // Caching is turned off so every retry fetches the config from the network instead of
        // reusing a stored response.
        myReq.setShouldCache(false);
        queue.add(myReq);
    }

    /**
     * Shows the notice text in a dialog that cannot be dismissed except through OK, whose handler
     * continues to the next screen.
     */
    private void showDialogImportant(){
        final Dialog dialogImportant = new Dialog(SplashActivity.this);
        // Not cancelable, so Back or an outside tap cannot close the dialog and leave the splash
        // with no way forward.
        dialogImportant.setCancelable(false);
        dialogImportant.setContentView(R.layout.dialog_important);
        dialogImportant.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title, msg;
        Button btnOK;
        final CheckBox checkBox;

        title = dialogImportant.findViewById(R.id.title);
        msg = dialogImportant.findViewById(R.id.msg);
        btnOK = dialogImportant.findViewById(R.id.btn_ok);
        checkBox = dialogImportant.findViewById(R.id.checkbox_show_again);

        title.setText(getResources().getString(R.string.text_important));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            msg.setText(Html.fromHtml(PrivacyPolicy.getImportant(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            msg.setText(Html.fromHtml(PrivacyPolicy.getImportant()));
        }

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogImportant.dismiss();
                SharedPreferences.Editor editor = getSharedPreferences("PrefDialog", MODE_PRIVATE).edit();
                // A ticked box stores true, which makes open(false) skip the dialog on later
                // launches; an unticked box stores false, so it appears again next time.
                if (checkBox.isChecked()) {
                    editor.putBoolean("prefImportant", true);
                } else {
                    editor.putBoolean("prefImportant", false);
                }
                editor.apply();

                // Passing true skips the preference test; apply() writes in the background, so
                // open() does not rely on reading the value back.
                open(true);
            }
        });
        dialogImportant.show();
    }

    @Override
    protected void onDestroy() {
        if (queue != null) {
            // Stopping the queue keeps it from processing further requests after the activity is
            // destroyed.
            queue.stop();
        }
        super.onDestroy();
    }
}
