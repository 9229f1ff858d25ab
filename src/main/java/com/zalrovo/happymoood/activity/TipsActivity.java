/*
 * Fetches the shared JSON feed with Volley when the screen is created. Each entry of its "tips"
 * array becomes a Tips object, appended to the list that the adapter was built on, and the adapter
 * is then notified so rows appear. The activity registers itself as the adapter's click listener,
 * and a tap packs the chosen tip's image URL, name and text into extras for DetailsActivity. The
 * queue created in loadJSON is stopped in onDestroy.
 */
package com.zalrovo.happymoood.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalrovo.happymoood.Config;
import com.zalrovo.happymoood.R;
import com.zalrovo.happymoood.adapter.TipsAdapter;
import com.zalrovo.happymoood.model.Tips;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List of tips from the "tips" array of Config.jsonDataUrl. Tapping a tip opens DetailsActivity
 * with its image, title and HTML text.
 */
public class TipsActivity extends AppCompatActivity implements TipsAdapter.OnItemClickListener {

    private static final String TAG = "TipsActivity";
    private TipsAdapter mAdapter;
    /**
     * This same list instance is given to the adapter, so the rows change only by adding to it and
     * notifying. Assigning a new list to this field would not reach the adapter.
     */
    private ArrayList<Tips> mTips;
    private RequestQueue mRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);

        RecyclerView recyclerView = findViewById(R.id.recycler_tips);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTips = new ArrayList<>();
        mAdapter = new TipsAdapter(this, mTips);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(TipsActivity.this);

        loadJSON();
    }

    /**
     * Same feed as AppsActivity.loadJSON. A failed request or a malformed feed adds nothing beyond
     * the tips read before the fault.
     */
    private void loadJSON() {
        mRequestQueue = Volley.newRequestQueue(this);
        // Volley delivers the listener on the main thread, so mTips and the adapter are touched
        // from the UI thread only.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Config.jsonDataUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Every entry must have all four string keys, including "tipsState", although
                    // nothing on this screen shows that value.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("tips");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        mTips.add(new Tips(obj.getString("tipsName"), obj.getString("tipsWrite"),
                                obj.getString("tipsImage"), obj.getString("tipsState")));
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Caching is off, so each opening of the screen fetches the feed again rather than reusing
        // an earlier response.
        stringRequest.setShouldCache(false);
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onItemClick(int position, ArrayList<Tips> tips) {
        // The position indexes the list the adapter passes along, which is this activity's mTips,
        // so the tapped row and the tip read here agree.
        Tips tip = tips.get(position);
        Intent intent = new Intent(TipsActivity.this, DetailsActivity.class);
        Bundle bundle = new Bundle();
        // These three extra keys must match the ones DetailsActivity reads back. The tip's state
        // is not passed on.
        bundle.putString("image_url", tip.getTipsImage());
        bundle.putString("text_title", tip.getTipsName());
        bundle.putString("text_write", tip.getTipsWrite());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue ends its dispatching once the screen is gone.
        mRequestQueue.stop();
        super.onDestroy();
    }
}
