/*
 * Shows the fixed profile layout; it loads no data and handles no input.
 */
package com.calsanix.abhishekco858.TOPPERS;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class profile extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
    }
}
