/*
 * Robolectric tests that run the app's screens against the local HTTPS server that setUp starts.
 * Each test builds an activity, lets Volley's responses reach the main looper through waitUntil,
 * then checks views, fields, toasts, logs and the intents the screen started, with their extras.
 * Helpers tap a category button by position, read list titles from the adapter, and count
 * NetworkDispatcher threads to see whether a screen's request queue still runs.
 */
package com.calsanix.abhishekco858.TOPPERS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import com.android.volley.NetworkDispatcher;

import airtable.AirtableServer;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
    /**
     * Expected "message" URLs are BASE, a table name and QUERY joined in that order.
     */
    static final String BASE = "https://api.airtable.com/v0/YOUR_AIRTABLE_BASE_ID/";
    static final String QUERY = "/?maxRecords=100&view=Grid%20view&api_key=YOUR_AIRTABLE_API_KEY";

    @Before
    public void setUp() throws Exception {
        // start() returns early once the server is running, so every test may call it; clearing
        // airtable.data restores the default data folder after a test that changed it.
        AirtableServer.start();
        System.clearProperty("airtable.data");
    }

    /**
     * Polls every 20 ms for up to 20 seconds and idles the main looper on each pass, because
     * Volley posts its callbacks there and they run only when the looper is idled.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Launches the home screen; returns once the loader is dismissed. */
    static Main2Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package's launch intent gives Main2Activity the same intent that a start from the
        // launcher would.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class, launcher).setup().get();
        // The latest dialog right after setup is the loader; once it is hidden, the slider request
        // has finished, whether it succeeded or failed.
        Dialog loader = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loader.isShowing());
        return activity;
    }

    @Test
    public void loadsSlidesFromTheSliderTable() throws Exception {
        Main2Activity activity = launch();
        assertEquals(Color.parseColor("#575fcf"), activity.getWindow().getStatusBarColor());
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(List.of("https://example.com/neet-dates", "https://example.com/mock-tests",
                "https://example.com/physics-notes"), activity.sliderUrls);
        // Field a of a slide holds its image URL; index 1 is the second slide.
        assertEquals("https://example.com/img/slide2.png", activity.sliderItems.get(1).a);
    }

    @Test
    public void failedSliderRequestDismissesTheLoader() throws Exception {
        // The server now reads tables from the target folder, so the slider request fails and the
        // screen must still hide its loader and show the error toast.
        System.setProperty("airtable.data", "target");
        launch();
        assertEquals("Could not load the slider", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushSetUpStripsTheProjectNumberPrefix() throws Exception {
        launch();
        // The y1 class logs the sender ID and app ID it is given, so the first log line shows what
        // the home screen passed.
        assertEquals("init senderId=YOUR_GOOGLE_PROJECT_NUMBER appId=YOUR_ONESIGNAL_APP_ID",
                ShadowLog.getLogsForTag("y1").get(0).msg);
    }

    @Test
    public void slideTapOpensItsLink() throws Exception {
        Main2Activity activity = launch();
        // The expected link is the first slide's URL, index 0 of sliderUrls.
        activity.imageSlider.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/neet-dates", opened.getDataString());
    }

    @Test
    public void offlineDialogRetryRunsTheScreenAgain() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the home screen show its offline dialog instead of loading.
        shadowOf(cm).setActiveNetworkInfo(null);
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so the Retry button is the only way past it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Please check your Internet Connection",
                ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString());

        // Connectivity is restored before Retry, so the recreated screen passes its check and
        // loads the slider.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The final wait requires the Volley dispatcher thread count to return to this value after
        // the rerun has loaded its three slides.
        long before = dispatchers();
        dialog.findViewById(R.id.btn_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // After recreate, the latest dialog belongs to the new activity, and its context wraps
        // that activity, so unwrapping once gives the rerun instance.
        Main2Activity rerun = (Main2Activity) ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext();
        assertNotSame(activity, rerun);
        waitUntil(() -> rerun.sliderUrls.size() == 3 && dispatchers() == before);
    }

    static long dispatchers() {
        // NetworkDispatcher is a Thread subclass, so this counts the dispatcher threads of every
        // request queue that is still running.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void profileButtonAndCardsOpenTheirScreens() throws Exception {
        Main2Activity activity = launch();
        // Each row holds the view ID, the activity class expected to start, the table name that
        // goes between BASE and QUERY in "message" (null when no extra is expected), and the
        // expected "action" title.
        Object[][] cards = {
                {R.id.buttonprofile, profile.class, null, null},
                {R.id.card_bio, category.class, null, null},
                {R.id.card_phy, Category_Paper.class, null, null},
                {R.id.card_chem, CategoryBooks.class, null, null},
                {R.id.card_mag, MainActivity.class, "MAGAZINE", "MAGAZINES"},
                {R.id.card_test, MainActivity.class, "TEST", "MOCK TESTS"},
                {R.id.card_not, MainActivity.class, "NOTIFICATION", "NOTIFICATIONS"},
        };
        for (Object[] card : cards) {
            activity.findViewById((Integer) card[0]).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) card[1]).getName(), opened.getComponent().getClassName());
            // A null table name means the started intent must carry no "message" extra.
            assertEquals(card[2] == null ? null : BASE + card[2] + QUERY, opened.getStringExtra("message"));
            assertEquals(card[3], opened.getStringExtra("action"));
        }
    }

    /**
     * Taps the child at the given position in the group that holds back2; the tests use position 0
     * to go back and 1 to 3 for the three lists.
     */
    static Intent tap(Category_Paper screen, int index) {
        ((ViewGroup) screen.findViewById(R.id.back2).getParent()).getChildAt(index).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    static ListView listView(MainActivity list) {
        // The list screen sets a bare ListView as its content, so it is the first child of the
        // content frame.
        return (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
    }

    static List<String> titles(MainActivity list) throws Exception {
        ListAdapter adapter = listView(list).getAdapter();
        // All rows are added in one response callback, so once the adapter is not empty every
        // title is present.
        waitUntil(() -> !adapter.isEmpty());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add((String) adapter.getItem(i));
        }
        return titles;
    }

    @Test
    public void categoryScreensButtonsAndBack() {
        // One row for each of buttons 1 to 3: the activity started, the URL in "message" and the
        // title in "action"; the first goes to buy with a different base.
        String[][] expected = {
                {buy.class.getName(), "https://api.airtable.com/v0/YOUR_AIRTABLE_BUY_BASE_ID/PHY" + QUERY, "Best Books for Physics"},
                {MainActivity.class.getName(), BASE + "PBOOKS" + QUERY, "Physics Books for NEET"},
                {MainActivity.class.getName(), BASE + "PHYSICS" + QUERY, "Physics Handwritten Notes"},
        };
        // The two subclasses add nothing to Category_Paper, so all three classes must give the
        // same intents.
        for (Class<? extends Category_Paper> type : List.of(Category_Paper.class, category.class, CategoryBooks.class)) {
            Category_Paper screen = Robolectric.buildActivity(type).setup().get();
            for (int i = 0; i < expected.length; i++) {
                Intent opened = tap(screen, i + 1);
                assertEquals(expected[i][0], opened.getComponent().getClassName());
                assertEquals(expected[i][1], opened.getStringExtra("message"));
                assertEquals(expected[i][2], opened.getStringExtra("action"));
            }
            assertEquals(Main2Activity.class.getName(), tap(screen, 0).getComponent().getClassName());
            // Going back must both start the home screen and finish the category screen.
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void listScreenShowsTitlesAndOpensLinks() throws Exception {
        Intent intent = new Intent().putExtra("message", BASE + "MAGAZINE" + QUERY).putExtra("action", "MAGAZINES");
        long before = dispatchers();
        var screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity list = screen.get();
        // The record without a URL is left out.
        assertEquals(List.of("Science Reporter, November", "Science Reporter, December"), titles(list));
        assertEquals("MAGAZINES", list.getTitle().toString());
        // Position 1 is the second listed title, so the second usable record's link is expected.
        listView(list).performItemClick(null, 1, 1);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/mag/dec", opened.getDataString());
        // Destroying the screen stops its queue; the wait then shows that its dispatcher threads
        // have ended.
        screen.destroy();
        waitUntil(() -> dispatchers() == before);
    }

    @Test
    public void buyListsItsTable() throws Exception {
        // Reuses the intent that button 1 of a category screen builds, so buy gets the real URL
        // and title.
        Intent intent = tap(Robolectric.buildActivity(Category_Paper.class).setup().get(), 1);
        MainActivity list = Robolectric.buildActivity(buy.class, intent).setup().get();
        assertEquals(List.of("Fundamentals of Physics", "Problems in General Physics"), titles(list));
        // items is indexed like the list, so index 1 is the second title's record.
        assertEquals("https://example.com/buy/problems", list.items.get(1).getLink());
    }

    @Test
    public void unknownTableLeavesTheListEmpty() throws Exception {
        Intent intent = new Intent().putExtra("message", BASE + "MISSING" + QUERY).putExtra("action", "MISSING");
        MainActivity list = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The screen ignores errors, so Volley's 404 log line is the only sign that the response
        // came back.
        waitUntil(() -> ShadowLog.getLogsForTag("Volley").stream().anyMatch(log -> log.msg.contains("404")));
        // The short sleep and a final idle let any late callback run, so an empty adapter means no
        // rows will come, not just that none have come yet.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listView(list).getAdapter().isEmpty());
    }
}
