package v5;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the registered listeners (a
 * plain holder for app/transform).
 */
public class q50 {
    public static final List<lt1> l = new ArrayList<>();
}
