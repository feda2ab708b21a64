/*
 * Carries one outcome event's id, optional source, weight and timestamp, and turns it into a JSON
 * object in which the optional keys appear only when they hold a usable value.
 */
package b.e.k4.j;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class OSOutcomeEventParams {
    @NonNull
    public String outcomeId;
    @Nullable
    public OSOutcomeSource outcomeSource;
    public Float weight;
    public long timestamp;

    public OSOutcomeEventParams(@NonNull String outcomeId, @Nullable OSOutcomeSource outcomeSource, float weight, long timestamp) {
        this.outcomeId = outcomeId;
        this.outcomeSource = outcomeSource;
        this.weight = weight;
        this.timestamp = timestamp;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", outcomeId);

        // A null source leaves out "sources"; otherwise the nested direct/indirect object built by
        // OSOutcomeSource.toJSONObject is added.
        if (outcomeSource != null)
            json.put("sources", outcomeSource.toJSONObject());
        // Zero or negative weight and timestamp are dropped, so params built with weight 0 and
        // timestamp 0 serialize to just the "id" key.
        if (weight > 0)
            json.put("weight", weight);
        if (timestamp > 0)
            json.put("timestamp", timestamp);
        return json;
    }

    @Override
    public String toString() {
        return "OSOutcomeEventParams{" +
                "outcomeId='" + outcomeId + '\'' +
                ", outcomeSource=" + outcomeSource +
                ", weight=" + weight +
                ", timestamp=" + timestamp +
                '}';
    }
}
