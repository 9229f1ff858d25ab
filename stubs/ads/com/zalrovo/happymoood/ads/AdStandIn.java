/*
 * Stand-in, not the real thing: the shared part of the five ad network stand-ins in this folder.
 * It fetches no ads and reaches no network; it shows plain placeholders naming the network, the
 * kind of ad and the unit id that Config.jsonData holds for it.
 */
package com.zalrovo.happymoood.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

abstract class AdStandIn {

    private final Activity activity;
    private final String network;
    private View placeholder;
    private String interstitialUnitId;

    AdStandIn(Activity activity, String network) {
        this.activity = activity;
        this.network = network;
    }

    /** Puts one placeholder into the frame, in place of whatever it held. */
    void place(FrameLayout frame, String kind, String unitId) {
        TextView view = new TextView(activity);
        view.setText(network + " " + kind + " ad: " + unitId);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 16, 16, 16);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.BLACK);
        frame.removeAllViews();
        frame.addView(view);
        placeholder = view;
    }

    void show(boolean show) {
        if (placeholder != null) {
            placeholder.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    void loadInterstitial(String unitId) {
        interstitialUnitId = unitId;
    }

    public boolean is_interstitial_ad_loaded() {
        return interstitialUnitId != null;
    }

    /** Shows the loaded interstitial as a plain dialog and uses it up. */
    public void show_interstitial_ad() {
        if (interstitialUnitId == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(network + " interstitial ad")
                .setMessage(interstitialUnitId)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        interstitialUnitId = null;
    }
}
