/*
 * Loads the single URL received as an extra into the screen's WebView, once, during creation.
 */
package com.zalrovo.happymoood.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrovo.happymoood.R;

/**
 * Shows the page passed under "url" by MainActivity's buttons 2 and 3: web games and live TV, so
 * JavaScript is on and links open inside the WebView.
 */
public class WebViewActivity extends AppCompatActivity {

    private static final String TAG = "WebViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded and the view stays empty. With extras that lack "url",
        // getString yields null, and that null is what loadUrl receives.
        if (bundle != null) {
            webView.loadUrl(bundle.getString("url"));
        }
    }
}
