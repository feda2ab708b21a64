package b.e.k4.j;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pairs a direct and an indirect source body. Either one may be null.
 */
public class c_2 {
    @Nullable
    public d a;
    @Nullable
    public d b_4;

    /**
     * Writes the "direct" and "indirect" keys only for bodies that are not null. If both are null,
     * the result is an empty object.
     */
    public JSONObject a() throws JSONException {
        //Generates JSONObject from source data object
        JSONObject json = new JSONObject();

        if (a != null) {
            JSONObject directJson = new JSONObject();

            // Both bodies use the same two key names, so a reader tells them apart only by the
            // enclosing key.
            directJson.put("notification_ids", a.a);
            directJson.put("in_app_message_ids", a.b_4);
            json.put("direct", directJson);
        }

        if (b_4 != null) {
            JSONObject indirectJson = new JSONObject();

            indirectJson.put("notification_ids", b_4.a);
            indirectJson.put("in_app_message_ids", b_4.b_4);
            json.put("indirect", indirectJson);
        }
        return json;
    }

    public c_2(@Nullable d directBody, @Nullable d indirectBody) {
        this.a = directBody;
        this.b_4 = indirectBody;
    }

    @Override
    public String toString() {
        return "OSOutcomeSource{" +
                "directBody=" + a +
                ", indirectBody=" + b_4 +
                '}';
    }
}
