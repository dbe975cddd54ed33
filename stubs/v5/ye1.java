package v5;

import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a response; its entries are in
 * b.d (a plain holder for app/transform).
 */
public class ye1 {
    public ye1 b;
    public List<xe1> d;
}
