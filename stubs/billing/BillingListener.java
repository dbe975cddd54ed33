package billing;

/** Stand-in for the billing client, which no registry serves: a billing listener. */
public interface BillingListener {
}
