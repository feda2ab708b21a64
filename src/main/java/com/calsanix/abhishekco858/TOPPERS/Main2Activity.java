/*
 * Home screen: on creation it tints the status bar, runs a push setup through y1 using manifest
 * meta-data, wires six cards and a profile button to other screens, and fetches slider records
 * from Airtable with Volley. Parsed records fill sliderItems and sliderUrls in step, so a slide
 * and its link share an index. A loading dialog covers the fetch when a network is found; without
 * one a non-cancelable retry dialog appears instead. The request queue belongs to this activity
 * and is stopped in onDestroy.
 */
package com.calsanix.abhishekco858.TOPPERS;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.toppers.ui.helper.LoadingDialog;
import app.toppers.ui.helper.RetryClickListener;
import app.toppers.ui.helper.SliderClickListener;
import b.c.a.i.a_2;
import b.e.y1;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.denzcoskun.imageslider.ImageSlider;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Main2Activity extends AppCompatActivity {

    public ImageSlider imageSlider;
    /**
     * Images for the slider, one per parsed record, at the same index as that record's link in
     * sliderUrls.
     */
    public List<a_2> sliderItems;
    public List<String> sliderUrls;
    public CardView bioCard, phyCard, chemCard, magCard, testCard, notCard;
    public RequestQueue requestQueue;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#575fcf"));

        }
        // Push notification setup, configured from the manifest meta-data
        y1.h builder = y1.f(this);
        builder.i = false;
        builder.j = y1.p.Notification;
        builder.g = true;
        // The previous y1.J is read before being replaced, and its j value is carried over only
        // when its i flag is set.
        y1.h previousBuilder = y1.J;
        if (previousBuilder.i) {
            builder.j = previousBuilder.j;
        }
        y1.J = builder;
        Context context = y1.J.a;
        // The context is taken from the builder's a field first, since a is cleared right after.
        y1.J.a = null;
        // Any Throwable, such as absent meta-data or a failed package lookup, is printed and
        // swallowed so the screen still builds.
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // Values longer than four characters lose their first four, so a 16-character value
            // passes on the 12 characters from index 4; null or values of four characters or fewer
            // pass unchanged.
            String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            y1.a(context, senderId, appId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Button profile = findViewById(R.id.buttonprofile);
        imageSlider = findViewById(R.id.image_slider);
        bioCard = findViewById(R.id.card_bio);
        phyCard = findViewById(R.id.card_phy);
        chemCard = findViewById(R.id.card_chem);
        magCard = findViewById(R.id.card_mag);
        testCard = findViewById(R.id.card_test);
        notCard = findViewById(R.id.card_not);

        sliderItems = new ArrayList<>();
        sliderUrls = new ArrayList<>();
        RetryHandler handler = new RetryHandler();
        LoadingDialog loader = new LoadingDialog(this);
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent profileintent = new Intent(Main2Activity.this, profile.class);
                startActivitySafely(Main2Activity.this, profileintent);

            }
        });
        getSupportActionBar().hide();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            // The loader is dismissed once the response or an error has arrived.
            loader.startLoadingDialog();

        }else{
            Dialog dialog = new Dialog(Main2Activity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back presses and taps outside do not dismiss it; only the retry
            // button has a listener.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.internet_dialog);
            TextView txtMsg = dialog.findViewById(R.id.text_dialog);
            txtMsg.setText("Please check your Internet Connection");
            Button btnRetry = dialog.findViewById(R.id.btn_dialog);

            btnRetry.setOnClickListener(new RetryClickListener(handler, dialog));

            dialog.show();
        }
        // The request is built and queued in both branches, whether or not a network was found.
        String url = "https://api.airtable.com/v0/YOUR_AIRTABLE_BASE_ID/Slider/?maxRecords=100&view=Grid%20view&api_key=YOUR_AIRTABLE_API_KEY";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {

                        try {

                            JSONArray records = json.getJSONArray("records");
                            // A record missing Tittle, URL, or a non-empty File array throws,
                            // which ends the loop; records read before it stay in both lists.
                            for (int i =0; i<records.length(); i++){
                                JSONObject fields = records.getJSONObject(i).getJSONObject("fields");
                                String title = fields.getString("Tittle");
                                String link = fields.getString("URL");
                                JSONArray files = fields.getJSONArray("File");
                                // Only the first attachment's url is used; any further files in
                                // the array are ignored.
                                String file = files.getJSONObject(0).getString("url");

                                // Image and link are added together, so both lists keep equal
                                // length and index i of each comes from the same record.
                                sliderItems.add(new a_2(file));
                                sliderUrls.add(link);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after the catch, so the slider gets whatever was parsed, possibly
                        // an empty list.
                        imageSlider.a(sliderItems, true);
                        // The listener gets the activity, whose sliderUrls hold the links.
                        imageSlider.setItemClickListener(new SliderClickListener(Main2Activity.this));
                        // Dismissed after the slider is set, even when parsing stopped early.
                        loader.dialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the slider stays empty and nothing retries from
                // here.
                loader.dialog.dismiss();
                Toast.makeText(Main2Activity.this, "Could not load the slider", Toast.LENGTH_SHORT).show();
            }
        });

        // Each screen has its own queue, stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        // Volley delivers both listeners on the main thread, so they can touch views directly.
        requestQueue.add(request);


        // Card ids do not match their targets by subject: card_bio opens category, card_phy opens
        // Category_Paper and card_chem opens CategoryBooks.
        bioCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory();
            }
        });

        phyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategoryPapers();
            }
        });

        chemCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategoryBooks();
            }
        });

        // The remaining three cards open MainActivity with an Airtable table URL and a heading,
        // like the handlers in Category_Paper.
        magCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMagazines();
            }
        });

        testCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMockTests();
            }
        });

        notCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotifications();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop() halts the queue's cache and network dispatcher threads so they do not outlive the
        // activity.
        requestQueue.stop();
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }


    public void openCategory(){
        // Opens category with no extras, unlike the list screens below.
        Intent intent = new Intent(this, category.class);
        startActivitySafely(this, intent);

    }

    public void openCategoryBooks(){
        Intent intent = new Intent(this, CategoryBooks.class);
        startActivitySafely(this, intent);

    }

    public void openMagazines(){
        String message = "https://api.airtable.com/v0/YOUR_AIRTABLE_BASE_ID/MAGAZINE/?maxRecords=100&view=Grid%20view&api_key=YOUR_AIRTABLE_API_KEY";
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("message", message);
        // Same extra keys as every other MainActivity launch: "message" for the URL and "action"
        // for the heading.
        intent.putExtra("action", "MAGAZINES");
        startActivitySafely(this, intent);

    }

    public void openNotifications(){
        String message = "https://api.airtable.com/v0/YOUR_AIRTABLE_BASE_ID/NOTIFICATION/?maxRecords=100&view=Grid%20view&api_key=YOUR_AIRTABLE_API_KEY";
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("action", "NOTIFICATIONS");
        startActivitySafely(this, intent);

    }

    public void openCategoryPapers(){
        Intent intent = new Intent(this, Category_Paper.class);
        startActivitySafely(this, intent);

    }

    public void openMockTests(){
        String message = "https://api.airtable.com/v0/YOUR_AIRTABLE_BASE_ID/TEST/?maxRecords=100&view=Grid%20view&api_key=YOUR_AIRTABLE_API_KEY";
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("action", "MOCK TESTS");
        startActivitySafely(this, intent);

    }

    /**
     * An instance of this empty class is passed, with the offline dialog, to RetryClickListener.
     */
    public class RetryHandler {}

}
