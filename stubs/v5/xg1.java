package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: an entry (q: key, r: value) (a
 * plain holder for app/transform).
 */
public class xg1 {
    public Object q;
    public String r;
}
