package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: an engine holder (a: lock, e:
 * tracker, g: engine, h: state) (a plain holder for app/transform).
 */
public class gy {
    public final Object a = new Object();
    public di1 e;
    public fy g;
    public int h;
}
