package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a failure listener (an
 * interface for app/transform).
 */
public interface wd1 {
    void e(Exception e);
}
