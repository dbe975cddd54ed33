package v5;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: native ad options. */
public class bs {
    public bs(int a, boolean b, int c, boolean d, int e, Object f, boolean g, int h) { }
}
