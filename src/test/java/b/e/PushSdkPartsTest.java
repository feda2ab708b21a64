/*
 * Robolectric tests for two pieces of push-related code. The first compares exact JSON strings
 * from OSOutcomeEventParams, including which keys are dropped. The second checks that
 * SonyHomeBadger throws before a badge provider is registered, then registers BadgeProvider under
 * the same authority and waits for the row that the asynchronous insert delivers.
 */
package b.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import b.e.k4.j.OSOutcomeEventParams;
import b.e.k4.j.OSOutcomeSource;
import b.e.k4.j.OSOutcomeSourceBody;
import b.e.l4.ShortcutBadgeException;

@RunWith(RobolectricTestRunner.class)
public class PushSdkPartsTest {

    @Test
    public void outcomeEventBody() throws Exception {
        OSOutcomeSourceBody direct = new OSOutcomeSourceBody();
        direct.notificationIds.put("n1");
        // The expected string relies on keys coming out in insertion order; 2.5f prints as 2.5,
        // and the indirect body's default arrays print as [].
        assertEquals("{\"id\":\"buy\",\"sources\":{\"direct\":{\"notification_ids\":[\"n1\"],\"in_app_message_ids\":[]},"
                + "\"indirect\":{\"notification_ids\":[],\"in_app_message_ids\":[]}},\"weight\":2.5,\"timestamp\":17}",
                new OSOutcomeEventParams("buy", new OSOutcomeSource(direct, new OSOutcomeSourceBody()), 2.5f, 17).toJSONObject().toString());
        // A weight of 0, a timestamp of 0 and a null source all drop their keys, leaving only id.
        assertEquals("{\"id\":\"open\"}", new OSOutcomeEventParams("open", null, 0, 0).toJSONObject().toString());
        // Negative values are dropped like zero, and a source whose two bodies are both null still
        // writes "sources" as an empty object.
        assertEquals("{\"id\":\"open\",\"sources\":{}}", new OSOutcomeEventParams("open", new OSOutcomeSource(null, null), -1, -1).toJSONObject().toString());
    }

    public static class BadgeProvider extends ContentProvider {
        /**
         * Hands rows from the insert's worker thread to the test thread; with room for two, an
         * unexpected second insert is still stored and caught by the final empty poll.
         */
        static final ArrayBlockingQueue<ContentValues> ROWS = new ArrayBlockingQueue<>(2);

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        @Override public Uri insert(Uri u, ContentValues values) { ROWS.add(values); return u; }
    }

    @Test
    public void sonyBadgerInsertsTheCountOrThrowsWithoutProvider() throws Exception {
        SonyHomeBadger badger = new SonyHomeBadger();
        ComponentName launcher = new ComponentName("com.example.app", "com.example.app.Main");
        assertEquals(List.of("com.sonyericsson.home", "com.sonymobile.home"), badger.getSupportLaunchers());
        // No provider is registered yet, so acquiring a client yields null and executeBadge
        // throws.
        assertThrows(ShortcutBadgeException.class, () -> badger.executeBadge(RuntimeEnvironment.getApplication(), launcher, 3));

        // The authority matches the host of the badger's content URI, so the badger's lookup now
        // finds this provider.
        Robolectric.setupContentProvider(BadgeProvider.class, "com.sonymobile.home.resourceprovider");
        badger.executeBadge(RuntimeEnvironment.getApplication(), launcher, 7);
        // The insert runs asynchronously, so the test waits up to 10 seconds for the row instead
        // of reading it at once.
        ContentValues row = BadgeProvider.ROWS.poll(10, TimeUnit.SECONDS);
        assertEquals(7, (int) row.getAsInteger("badge_count"));
        assertEquals("com.example.app", row.getAsString("package_name"));
        assertEquals("com.example.app.Main", row.getAsString("activity_name"));
        // A second row would mean the badger inserted more than once per call.
        assertEquals(null, BadgeProvider.ROWS.poll());
    }
}
