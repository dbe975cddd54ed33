package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a posted response (a plain
 * holder for app/transform).
 */
public class cf0 {
    public cf0(ye1 response, int kind) { }
}
