/*
 * AsyncQueryHandler built on the given ContentResolver; the SonyHomeBadger argument is accepted
 * but not kept.
 */
package b.e.l4.d;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class SonyQueryHandler extends AsyncQueryHandler {
    public SonyQueryHandler(SonyHomeBadger sonyHomeBadger, ContentResolver contentResolver) {
        super(contentResolver);
    }
}
