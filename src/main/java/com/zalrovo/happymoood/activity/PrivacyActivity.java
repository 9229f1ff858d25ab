package com.zalrovo.happymoood.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrovo.happymoood.Config;
import com.zalrovo.happymoood.R;
import com.zalrovo.happymoood.utils.PrivacyPolicy;
import com.squareup.picasso.Picasso;

public class PrivacyActivity extends AppCompatActivity {

    private static final String TAG = "PrivacyActivity";

    TextView tvDocument;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy);

        tvDocument = findViewById(R.id.msg_privacy_policy);

        setToolbar();

        // The two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N);
        // older devices fall back to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvDocument.setText(Html.fromHtml(PrivacyPolicy.getPrivacy(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvDocument.setText(Html.fromHtml(PrivacyPolicy.getPrivacy()));
        }
    }

    private void setToolbar(){
        ImageView btnBack = findViewById(R.id.btn_back);
        final ImageView btnEnd = findViewById(R.id.btn_end);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        // The layout's own end icon stays unless config has loaded and button 1 is enabled; an
        // empty icon value, or one that is neither a URL nor an int resource id, also leaves it
        // unchanged.
        if(Config.jsonData != null){
            if(Config.jsonData.isButton1State()){
                String appIcon = Config.jsonData.getButton1Icon();
                if(!appIcon.isEmpty()){
                    // Remote icons are loaded by URL, anything else is taken as a drawable resource id
                    if(appIcon.contains("https://") || appIcon.contains("http://")){
                        Picasso.get().load(appIcon).placeholder(R.drawable.progress_animation).fit().centerInside().into(btnEnd);
                    }else{
                        // A value without an http(s) scheme is taken as an int resource id.
                        try {
                            btnEnd.setImageResource(Integer.parseInt(appIcon));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Attached even when button 1 is disabled; reads Config.jsonData at click time and ignores
        // a config not yet loaded or an empty URL.
        btnEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Config.jsonData != null && !Config.jsonData.getButton1Url().isEmpty()){
                    Uri uri = Uri.parse(Config.jsonData.getButton1Url());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
    }

    private void back(){
        this.finish();
    }
}
