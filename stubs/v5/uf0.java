package v5;

import java.util.Map;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a string-map handler (an
 * interface for app/transform).
 */
public interface uf0 {
    void a(Map<String, String> values);
}
