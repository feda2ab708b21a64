/*
 * Starts the local server, opens the home screen through AppScreensTest.launch, then prints the
 * text of each TextView in view-tree order plus the slider's slide count and links; it asserts
 * nothing.
 */
package com.calsanix.abhishekco858.TOPPERS;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import airtable.AirtableServer;

/** The README's start, not a test. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenStart {

    @Test
    public void start() throws Exception {
        AirtableServer.start();
        Main2Activity home = AppScreensTest.launch();
        print(home.findViewById(android.R.id.content));
        System.out.println("Slider: " + home.sliderItems.size() + " slides, links " + home.sliderUrls);
    }

    /**
     * Depth first: a view's own text is printed before its children's, and the loop condition
     * stops at views that are not groups.
     */
    static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
