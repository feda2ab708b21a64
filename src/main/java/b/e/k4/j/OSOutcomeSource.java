/*
 * Groups up to two bodies of notification and in-app message ids, direct and indirect, and when
 * converted to JSON nests each body that is present under its own key.
 */
package b.e.k4.j;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class OSOutcomeSource {
    @Nullable
    public OSOutcomeSourceBody directBody;
    @Nullable
    public OSOutcomeSourceBody indirectBody;

    public JSONObject toJSONObject() throws JSONException {
        //Generates JSONObject from source data object
        JSONObject json = new JSONObject();

        // With both bodies null the result is an empty object; a present body always gets both id
        // keys written, though org.json drops a key whose value is null.
        if (directBody != null) {
            JSONObject directJson = new JSONObject();

            directJson.put("notification_ids", directBody.notificationIds);
            directJson.put("in_app_message_ids", directBody.inAppMessagesIds);
            json.put("direct", directJson);
        }

        if (indirectBody != null) {
            JSONObject indirectJson = new JSONObject();

            indirectJson.put("notification_ids", indirectBody.notificationIds);
            indirectJson.put("in_app_message_ids", indirectBody.inAppMessagesIds);
            json.put("indirect", indirectJson);
        }
        return json;
    }

    /**
     * Either body may be null, because toJSONObject checks each one separately before reading its
     * arrays.
     */
    public OSOutcomeSource(@Nullable OSOutcomeSourceBody directBody, @Nullable OSOutcomeSourceBody indirectBody) {
        this.directBody = directBody;
        this.indirectBody = indirectBody;
    }

    @Override
    public String toString() {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}';
    }
}
