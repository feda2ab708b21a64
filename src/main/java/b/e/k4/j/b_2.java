package b.e.k4.j;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    @NonNull
    public String a;
    @Nullable
    public c_2 b_4;
    public Float c;
    public long d;

    public b_2(@NonNull String outcomeId, @Nullable c_2 outcomeSource, float weight, long timestamp) {
        this.a = outcomeId;
        this.b_4 = outcomeSource;
        this.c = weight;
        this.d = timestamp;
    }

    /**
     * Builds the JSON body. The keys sources, weight and timestamp are written only when set, so a
     * null source, a weight of 0 and a timestamp of 0 all leave their key out.
     */
    public JSONObject a() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", a);

        if (b_4 != null)
            json.put("sources", b_4.a());
        // Negative weights are also left out, because only values above zero pass.
        if (c > 0)
            json.put("weight", c);
        if (d > 0)
            json.put("timestamp", d);
        return json;
    }

    @Override
    public String toString() {
        return "OSOutcomeEventParams{" +
                "outcomeId='" + a + '\'' +
                ", outcomeSource=" + b_4 +
                ", weight=" + c +
                ", timestamp=" + d +
                '}';
    }
}
