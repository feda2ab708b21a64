/*
 * Holds the notification and in-app message id arrays for one source; the constructor starts both
 * as empty arrays, so a fresh body serializes as two empty lists.
 */
package b.e.k4.j;

import androidx.annotation.Nullable;

import org.json.JSONArray;

public class OSOutcomeSourceBody {
    @Nullable
    public JSONArray notificationIds;
    @Nullable
    public JSONArray inAppMessagesIds;

    public OSOutcomeSourceBody() {
        notificationIds = new JSONArray();
        inAppMessagesIds = new JSONArray();
    }

    @Override
    public String toString() {
        return "OSOutcomeSourceBody{" +
                "notificationIds=" + notificationIds +
                ", inAppMessagesIds=" + inAppMessagesIds +
                '}';
    }
}
