package u4;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an empty ad loader builder. */
public class w2_2 extends f0_2 {
}
