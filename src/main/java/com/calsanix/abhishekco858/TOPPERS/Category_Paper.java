/*
 * Screen whose send handlers each take the clicked View, build an Intent carrying an Airtable list
 * URL as "message" and a heading as "action", and start either buy or MainActivity through
 * startActivitySafely. Its back button opens Main2Activity and then closes this screen. On
 * Lollipop and newer the status bar is tinted to match the home screen.
 */
package com.calsanix.abhishekco858.TOPPERS;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;

public class Category_Paper extends AppCompatActivity {

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns quietly, so the caller gets no error and nothing opens.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() runs after the default back handling, so this screen closes even when the
        // default handling does not finish it.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category__paper);
        getSupportActionBar().hide();
        getSupportActionBar().setTitle("Previous Questions Papers");
        // Below API 21 the window flags and colour are skipped and the theme's own status bar
        // stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#575fcf"));

        }
        Button back = findViewById(R.id.back2);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent backintent = new Intent(Category_Paper.this, Main2Activity.class);
                startActivitySafely(Category_Paper.this, backintent);
                // Starting Main2Activity first and then closing this screen leaves the new home
                // screen on top instead of returning here.
                onBackPressed();

            }
        });
    }

    public void sendBuyPhysics(View view){
        String message = "https://api.airtable.com/v0/YOUR_AIRTABLE_BUY_BASE_ID/PHY/?maxRecords=100&view=Grid%20view&api_key=YOUR_AIRTABLE_API_KEY";
        // Unlike the other two handlers, this one targets buy rather than MainActivity, with the
        // same two extra keys.
        Intent intent = new Intent(this, buy.class);
        intent.putExtra("message", message);
        intent.putExtra("action", "Best Books for Physics");
        startActivitySafely(this, intent);
    }

    public void sendGS1(View view){
        String message = "https://api.airtable.com/v0/YOUR_AIRTABLE_BASE_ID/PBOOKS/?maxRecords=100&view=Grid%20view&api_key=YOUR_AIRTABLE_API_KEY";
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("action", "Physics Books for NEET");
        startActivitySafely(this, intent);
    }

    public void sendPRE(View view){
        String message = "https://api.airtable.com/v0/YOUR_AIRTABLE_BASE_ID/PHYSICS/?maxRecords=100&view=Grid%20view&api_key=YOUR_AIRTABLE_API_KEY";
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("action", "Physics Handwritten Notes");
        startActivitySafely(this, intent);

    }
}
