package v5;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: switches; each reads false. */
public class ar {
    public static final ar a = new ar();
    public static final ar b = new ar();
    public static final ar c = new ar();

    public Object e() { return false; }
}
