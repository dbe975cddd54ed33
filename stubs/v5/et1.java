package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a function (an interface for
 * app/transform).
 */
public interface et1 {
    Object d_4(Object input);
}
