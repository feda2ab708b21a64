package b.e.k4.j;

import androidx.annotation.Nullable;

import org.json.JSONArray;

public class d {
    @Nullable
    public JSONArray a;
    @Nullable
    public JSONArray b_4;

    /**
     * Both arrays start empty rather than null, though the fields allow null later.
     */
    public d() {
        a = new JSONArray();
        b_4 = new JSONArray();
    }

    @Override
    public String toString() {
        return "OSOutcomeSourceBody{" +
                "notificationIds=" + a +
                ", inAppMessagesIds=" + b_4 +
                '}';
    }
}
