package n4;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: a load error (b: message). */
public class j_2 {
    public String b;
}
