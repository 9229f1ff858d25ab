/*
 * Shows a three-column grid of app entries gathered from two HTTP feeds, and opens a tapped
 * entry's link. onCreate builds the RecyclerView over the mApps list and then sends the offer-feed
 * request, which creates the Volley queue. It then sends the data-file request, which reuses that
 * queue. Both responses append to mApps in whatever order they arrive; nothing clears the list or
 * removes duplicates. The skip button moves on to StartActivity.
 */
package com.zalrovo.happymoood.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalrovo.happymoood.Config;
import com.zalrovo.happymoood.R;
import com.zalrovo.happymoood.adapter.AppsAdapter;
import com.zalrovo.happymoood.model.Apps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppsActivity extends AppCompatActivity implements AppsAdapter.OnItemClickListener {

    //Ui
    private static final String TAG = "AppsActivity";
    private RecyclerView mRecyclerView;
    private AppsAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RequestQueue mRequestQueue;
    private ArrayList<Apps> mApps;
    private ProgressBar progressBarLoading;
    private ImageView btnSkip;

    String offerUrl;
    /**
     * Query fragments joined in loadOffersJSON. With user id U and key K, the URL becomes
     * jsonCpaUrl followed by "&user_id=U&api_key=K&s1=&s2=", which gives "feed.php?&user_id=U...".
     */
    String UserId = "user_id=";
    String ApiKey = "api_key=";
    String And = "&";
    String Last = "&s1=&s2=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);

        mRecyclerView = findViewById(R.id.recycler_apps);
        btnSkip = findViewById(R.id.btn_skip);
        progressBarLoading = findViewById(R.id.progress_loading);
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip();
            }
        });

        // The adapter must exist before either request is sent, because both response handlers add
        // to mApps and notify mAdapter.
        buildRecycleView();
        // loadOffersJSON creates mRequestQueue and loadJSON only adds to it, so this order is
        // required.
        loadOffersJSON();
        loadJSON();

    }



    private void buildRecycleView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mApps = new ArrayList<>();
        mAdapter = new AppsAdapter(this, mApps);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(AppsActivity.this);
    }


    /**
     * Passes SplashActivity.INTENT_SPLASH as true and finishes this screen, so pressing back from
     * StartActivity does not return to the grid.
     */
    private void skip() {

        Intent intent = new Intent(AppsActivity.this, StartActivity.class);

        Bundle bundle = new Bundle();
        bundle.putBoolean(SplashActivity.INTENT_SPLASH, true);

        intent.putExtras(bundle);
        startActivity(intent);
        finish();

    }



    /**
     * Config.jsonData must be set before this runs, because its offer user id and API key are read
     * without a null check.
     */
    private void loadOffersJSON() {

        progressBarLoading.setVisibility(View.VISIBLE);

        offerUrl = Config.jsonCpaUrl + And + UserId + Config.jsonData.getOfferUserId() + And + ApiKey + Config.jsonData.getOfferApiKey() + Last;

        mRequestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, offerUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    // The body must be a top-level JSON array; an object or an HTML error page
                    // throws JSONException, which shows the toast.
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        // A missing or mistyped field throws and abandons the rest of the array,
                        // but entries already added stay in the grid.
                        int id = obj.getInt("id");
                        String appName = obj.getString("name");
                        String appIcon = obj.getString("network_icon");
                        String appUrl = obj.getString("url");
                        // Required fields; a missing one fails the parse
                        obj.getString("anchor");
                        obj.getString("conversion");

                        mApps.add(new Apps(id, appName, appIcon, appUrl));
                        // Called once per entry, so the grid refreshes as each item is appended.
                        mAdapter.notifyDataSetChanged();

                    }

                } catch (JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext()
                                    , "Json parsing error: " + e.getMessage()
                                    , Toast.LENGTH_LONG).show();
                        }
                    });
                }

                // Runs after both a full parse and a parse failure, so the spinner always hides;
                // the error listener hides it on network failure.
                progressBarLoading.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBarLoading.setVisibility(View.GONE);
            }
        }) {
            // For a GET request, Volley does not send getParams as a body, so all query data must
            // be in offerUrl.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                return new HashMap<String, String>();

            }
        };

        // Disables Volley's response cache, so each launch fetches the feed again.
        stringRequest.setShouldCache(false);
        mRequestQueue.add(stringRequest);

    }

    /**
     * Reads the "apps" array from the data file, which uses different keys from the offer feed.
     * This request never touches the spinner and only logs errors.
     */
    private void loadJSON() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Config.jsonDataUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray jsonArray = jsonObject.getJSONArray("apps");
                    Log.e(TAG, jsonArray.toString());

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        int id = obj.getInt("id");
                        String appName = obj.getString("appName");
                        String appIcon = obj.getString("appIcon");
                        String appUrl = obj.getString("appUrl");

                        mApps.add(new Apps(id, appName, appIcon, appUrl));
                        mAdapter.notifyDataSetChanged();
                        Log.e(TAG, appName);

                    }

                } catch (JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<String, String>();
            }
        };
        stringRequest.setShouldCache(false);
        mRequestQueue.add(stringRequest);
    }

    /**
     * An empty action string makes the tap do nothing. Otherwise it is opened with ACTION_VIEW,
     * and startActivity throws ActivityNotFoundException if no installed app handles that URI.
     */
    @Override
    public void onItemClick(int position, ArrayList<Apps> apps) {
        Apps app = apps.get(position);

        if (!app.getAppAction().isEmpty()) {

            Uri uri = Uri.parse(app.getAppAction());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers, so requests still pending are not processed after the
        // activity is gone.
        mRequestQueue.stop();
        super.onDestroy();
    }
}
