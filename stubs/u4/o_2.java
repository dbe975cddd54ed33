package u4;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the client holder. */
public class o_2 {
    public static final o_2 f = new o_2();
    public final m_2 b = new m_2();
}
