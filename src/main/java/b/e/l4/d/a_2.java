package b.e.l4.d;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class a_2 extends AsyncQueryHandler {
    /**
     * The SonyHomeBadger argument is ignored. Only the ContentResolver reaches the superclass.
     */
    public a_2(SonyHomeBadger sonyHomeBadger, ContentResolver contentResolver) {
        super(contentResolver);
    }
}
