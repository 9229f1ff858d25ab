/*
 * Exercises the offers grid that the splash opens when the config's offer_state is true. It waits
 * for entries from both feeds and checks the three-column layout and what tapping a cell starts.
 * It also checks that a malformed offers feed is reported in a toast while the other entries still
 * show, and that skip opens the start screen with the splash flag and finishes the grid.
 */
package com.zalrovo.happymoood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrovo.happymoood.activity.AppsActivity;
import com.zalrovo.happymoood.activity.SplashActivity;
import com.zalrovo.happymoood.activity.StartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AppsActivityTest extends AppHarness {

    /**
     * Waits until both the adapter count and the number of laid-out children equal the expected
     * total, so every cell is bound and can be found by name.
     */
    private AppsActivity openGrid(int entries) throws Exception {
        serve(CONFIG, "\"offer_state\": false", "\"offer_state\": true");
        SplashActivity splash = launch();
        shownDialog().findViewById(R.id.btn_ok).performClick();
        AppsActivity apps = follow(splash, AppsActivity.class);
        RecyclerView grid = apps.findViewById(R.id.recycler_apps);
        idleUntil(() -> grid.getAdapter().getItemCount() == entries && grid.getChildCount() == entries);
        return apps;
    }

    /**
     * Only attached children are searched, which is enough because openGrid waited until all
     * entries were laid out.
     */
    private static RecyclerView.ViewHolder cell(AppsActivity apps, String name) {
        RecyclerView grid = apps.findViewById(R.id.recycler_apps);
        for (int i = 0; i < grid.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = grid.getChildViewHolder(grid.getChildAt(i));
            if (name.equals(((TextView) holder.itemView.findViewById(R.id.text_app_name)).getText().toString())) {
                return holder;
            }
        }
        throw new AssertionError("no cell " + name);
    }

    @Test
    public void gridFillsFromBothFeedsAndATapOpensTheEntryUrl() throws Exception {
        AppsActivity apps = openGrid(4);
        for (String name : new String[]{"Word Quest", "Cash Survey", "Puzzle Time"}) {
            cell(apps, name);
        }
        RecyclerView grid = apps.findViewById(R.id.recycler_apps);
        // The grid is expected to use three columns.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        cell(apps, "Word Quest").itemView.performClick();
        Intent view = nextStarted(apps);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://cpabuild.com/offer/101", view.getDataString());

        // A tap on this entry must start nothing.
        cell(apps, "Coming Soon").itemView.performClick();
        assertNull(nextStarted(apps));
    }

    @Test
    public void malformedOffersFeedToastsParsingError() throws Exception {
        // Deleting that key from the offers feed makes its parse fail. The count drops from four
        // to two, and an entry outside the failed parse must still be present.
        serve(OFFERS, "\"anchor\": \"Install and play\", ", "");
        AppsActivity apps = openGrid(2);
        assertEquals("Json parsing error: No value for anchor", ShadowToast.getTextOfLatestToast());
        cell(apps, "Puzzle Time");
    }

    @Test
    public void skipOpensStartScreen() throws Exception {
        AppsActivity apps = openGrid(4);
        click(apps, R.id.btn_skip);
        // Skip must pass the splash flag on, so the start screen behaves as if opened from the
        // splash, and must finish the grid.
        assertTrue(follow(apps, StartActivity.class).getIntent().getBooleanExtra("intent_splash", false));
        assertTrue(apps.isFinishing());
    }
}
