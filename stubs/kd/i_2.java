package kd;

/** Stand-in for the billing client, which no registry serves: a purchase flow listener. */
public interface i_2 {
}
