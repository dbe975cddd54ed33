package v5;

import org.json.JSONObject;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a JSON handler (an interface
 * for app/transform).
 */
public interface vf0 {
    void a(JSONObject payload);
}
