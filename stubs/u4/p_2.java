package u4;

import v5.qp;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the client singletons (c:
 * flags).
 */
public class p_2 {
    public static final p_2 d = new p_2();
    public final qp c = new qp();
}
