/*
 * Robolectric tests of the start screen, run through helpers of AppHarness. With nothing changed,
 * the screen opens without a dialog, and its start and privacy buttons lead to the language and
 * privacy screens. Once the served config turns update_state on, a prompt appears whose update
 * button starts a view intent on the update page. enable_update_closed decides whether the
 * prompt's close button shows and whether the dialog can be cancelled.
 */
package com.zalrovo.happymoood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalrovo.happymoood.activity.PrivacyActivity;
import com.zalrovo.happymoood.activity.SelectLanguageActivity;
import com.zalrovo.happymoood.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartActivityTest extends AppHarness {

    @Test
    public void startAndPrivacyOpenTheirScreens() throws Exception {
        StartActivity start = startScreen();
        assertNull(shownDialog());
        click(start, R.id.btn_start);
        follow(start, SelectLanguageActivity.class);
        click(start, R.id.btn_privacy);
        follow(start, PrivacyActivity.class);
    }

    @Test
    public void updatePromptFromTheSplashOpensTheUpdateAndClosesOnlyWhenAllowed() throws Exception {
        serve(CONFIG, "\"update_state\": false", "\"update_state\": true", "\"enable_update_closed\": true", "\"enable_update_closed\": false");
        StartActivity start = startScreen();
        Dialog prompt = shownDialog();
        assertEquals("New version", ((TextView) prompt.findViewById(R.id.title)).getText().toString());
        assertEquals("A new version of the app is ready.", ((TextView) prompt.findViewById(R.id.msg)).getText().toString());
        // With enable_update_closed false, the update button is the prompt's only way out: the
        // close button is gone and the dialog can't be cancelled.
        assertEquals(View.GONE, prompt.findViewById(R.id.btn_close).getVisibility());
        assertFalse(shadowOf(prompt).isCancelable());

        prompt.findViewById(R.id.btn_update).performClick();
        Intent update = nextStarted(start);
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://data-host.example/App4/update.html", update.getDataString());

        // Clearing Robolectric's record of dialogs keeps the first screen's prompt from counting
        // against the screen built on the next line.
        ShadowDialog.reset();
        Robolectric.buildActivity(StartActivity.class).setup();
        assertNull("no prompt unless opened from the splash", shownDialog());
    }

    @Test
    public void closableUpdatePromptCloses() throws Exception {
        // enable_update_closed is left as served here, and the close button is expected to dismiss
        // the prompt.
        serve(CONFIG, "\"update_state\": false", "\"update_state\": true");
        startScreen();
        Dialog prompt = shownDialog();
        prompt.findViewById(R.id.btn_close).performClick();
        assertFalse(prompt.isShowing());
    }
}
