package b.e;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push SDK's entry point (not served): holds the builder fields that the app sets
 * and logs what a(context, senderId, appId) is given. It sends no notifications.
 */
public class y1 {
    public enum p { Notification }

    public static class h {
        public Context a;
        public boolean g;
        public boolean i;
        public p j;

        public h(Context context) {
            a = context;
        }
    }

    public static h J = new h(null);

    public static h f(Context context) {
        return new h(context);
    }

    public static void a(Context context, String senderId, String appId) {
        Log.i("y1", "init senderId=" + senderId + " appId=" + appId);
    }
}
