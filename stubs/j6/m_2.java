package j6;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a future callback (an
 * interface for app/transform).
 */
public interface m_2 {
    void g(Object data);
    void v(Throwable error);
}
