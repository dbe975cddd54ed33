package v5;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: a mediation adapter creator. */
public class ez {
}
