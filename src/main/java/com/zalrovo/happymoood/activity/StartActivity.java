/*
 * Shows the start screen, whose two buttons open SelectLanguageActivity and PrivacyActivity. It
 * can also show a modal update prompt. The prompt is built only when the launching intent carries
 * the splash flag and the loaded config's update state is on. Its title, message, target URI and
 * whether it can be closed all come from Config.jsonData, read at the moment the prompt is built.
 */
package com.zalrovo.happymoood.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrovo.happymoood.Config;
import com.zalrovo.happymoood.R;

/**
 * Start screen, opened from the splash and the offers grid with "intent_splash" = true. Only then
 * does it show the update prompt that the remote config asks for.
 */
public class StartActivity extends AppCompatActivity {

    private static final String TAG = "StartActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        Button btnStart = findViewById(R.id.btn_start);
        Button btnPrivacy = findViewById(R.id.btn_privacy);

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, SelectLanguageActivity.class));
            }
        });

        btnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, PrivacyActivity.class));
            }
        });

        Bundle bundle = getIntent().getExtras();
        // The && chain short-circuits. With no extras or no flag, Config.jsonData is never read,
        // so this screen can open without a loaded config. A missing flag key reads as false.
        if (bundle != null && bundle.getBoolean(SplashActivity.INTENT_SPLASH) && Config.jsonData.isUpdateState()) {
            showDialogUpdate();
        }
    }

    private void showDialogUpdate() {
        final Dialog dialogUpdate = new Dialog(StartActivity.this);
        // Only a prompt that the config lets close can be dismissed; otherwise it stays until the
        // user updates.
        dialogUpdate.setCancelable(Config.jsonData.isUpdateClosed());
        dialogUpdate.setContentView(R.layout.dialog_update);
        // A transparent window background hides the default dialog frame, so only what the
        // dialog_update layout draws is visible.
        dialogUpdate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = dialogUpdate.findViewById(R.id.title);
        TextView msg = dialogUpdate.findViewById(R.id.msg);
        Button btnUpdate = dialogUpdate.findViewById(R.id.btn_update);
        Button btnClose = dialogUpdate.findViewById(R.id.btn_close);

        title.setText(Config.jsonData.getUpdateTitle());
        msg.setText(Config.jsonData.getUpdateMsg());

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The update action is parsed as it stands and handed to ACTION_VIEW. Nothing here
                // dismisses the dialog, so it is still there when the user returns.
                Uri uri = Uri.parse(Config.jsonData.getUpdateAction());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });

        // The close button follows the same config flag as setCancelable. It dismisses only when
        // closing is allowed and is hidden otherwise, which leaves the update button as the only
        // way forward.
        if (Config.jsonData.isUpdateClosed()) {
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogUpdate.dismiss();
                }
            });
        } else {
            btnClose.setVisibility(View.GONE);
        }
        dialogUpdate.show();
    }
}
