package v5;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: a switch that reads false. */
public class vq {
    public static final ar d = new ar();
}
