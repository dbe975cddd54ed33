package adrequest;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad request builder. */
public class AdRequestBuilder {
    public final List<String> testDevices = new ArrayList<>();
}
