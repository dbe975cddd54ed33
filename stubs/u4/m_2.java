package u4;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the client. */
public class m_2 {
}
