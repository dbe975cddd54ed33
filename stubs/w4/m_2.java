package w4;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a background load task (the
 * flags never choose it).
 */
public class m_2 implements Runnable {
    public m_2(Object loader, Object request, int kind) { }

    @Override
    public void run() { }
}
