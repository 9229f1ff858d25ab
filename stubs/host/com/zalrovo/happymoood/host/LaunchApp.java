/*
 * Stand-in for the device's launcher: serves stubs/www through StubHost, installs Picasso's
 * provider (Robolectric creates no manifest providers), starts the app's launcher activity in
 * Robolectric, lets the config load, follows the screens the app opens by itself and prints the
 * screen reached with its visible texts. Run it with the README's start command.
 */
package com.zalrovo.happymoood.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StubHost.start();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zalrovo.happymoood.com.squareup.picasso");
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        Activity activity = start(intent);
        // On a device the app keeps running, but this loop stops after ten seconds or as soon as a
        // dialog is showing.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Only intents that name a component are followed, while on a device Android would
            // resolve an implicit one, such as a view intent for a web page, to some app that
            // handles it.
            if (next != null && next.getComponent() != null) {
                activity = start(next);
            } else if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                break;
            }
            Thread.sleep(10);
        }

        System.out.println("Screen reached: " + activity.getClass().getSimpleName());
        System.out.println("  texts: " + texts(activity.getWindow().getDecorView(), new ArrayList<>()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog shown over it: " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> texts(View view, List<String> out) {
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
