package cn.uc.paysdk.log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one record as a JSON object. A null value leaves its key out.
 */
public class LogRecordBuilder {
    private final JSONObject record = new JSONObject();

    public LogRecordBuilder put(String key, Object value) {
        try {
            record.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public String toString() {
        return record.toString();
    }
}
