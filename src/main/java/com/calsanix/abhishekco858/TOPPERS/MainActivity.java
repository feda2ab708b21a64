/*
 * Builds the list view and an empty adapter, then queues one GET for the "message" URL on a
 * request queue owned by this screen. The response callback appends each usable record to items
 * and its title to the adapter in the same step, so a list position is also an index into items. A
 * tap reads the link at that index and opens it through Main2Activity.startActivitySafely.
 * onDestroy stops the queue, so onCreate must have run first to create it.
 */
package com.calsanix.abhishekco858.TOPPERS;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the records of the table at the "message" URL by Tittle under the "action" heading.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Kept in step with the adapter's rows: the click handler looks up the tapped position here,
     * so anything added to one must be added to the other.
     */
    public List<ExampleBuy> items = new ArrayList<>();
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("action"));
        ListView list = new ListView(this);
        // The adapter starts empty and fills only when the response arrives; Volley delivers
        // responses on the main thread, so adding rows there is allowed.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes items directly; this holds only because the parser adds to
                // items and the adapter together and skips bad records in both.
                Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(position).getLink()));
                Main2Activity.startActivitySafely(MainActivity.this, open);
            }
        });
        setContentView(list);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, intent.getStringExtra("message"), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // optJSONArray gives null when "records" is absent or not an array, for
                        // example on an error body; the loop's null check then lists nothing.
                        JSONArray records = response.optJSONArray("records");
                        for (int i = 0; records != null && i < records.length(); i++) {
                            // A record that lacks a field is left out; the others are still listed.
                            try {
                                // Both fields are read before anything is added, so a record that
                                // throws adds to neither items nor the adapter, and the two stay
                                // aligned.
                                JSONObject fields = records.getJSONObject(i).getJSONObject("fields");
                                ExampleBuy item = new ExampleBuy(fields.getString("URL"), fields.getString("Tittle"));
                                items.add(item);
                                adapter.add(item.getTitle());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            // A failed request, such as a 404, is ignored here: the list simply stays empty and
            // the user sees no message.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // The queue is created per screen and kept in a field so that onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue ends its dispatcher threads; the tests count NetworkDispatcher
        // threads after destroy to check this.
        requestQueue.stop();
    }
}
