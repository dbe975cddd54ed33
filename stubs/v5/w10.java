package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a native ad listener wrapper.
 */
public class w10 {
    public final b5.b_2.c_2 a;

    public w10(b5.b_2.c_2 listener) { a = listener; }
}
