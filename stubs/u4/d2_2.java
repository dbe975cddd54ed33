package u4;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad request builder (d: test
 * devices).
 */
public class d2_2 {
    public final List<String> d = new ArrayList<>();
}
