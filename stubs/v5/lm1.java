package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: an overlay event (a: code, b:
 * text) (a plain holder for app/transform).
 */
public class lm1 extends vm1 {
    public int a;
    public String b;
}
