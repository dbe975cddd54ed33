package purchase;

/** Stand-in for the billing client, which no registry serves: a purchase listener. */
public interface PurchaseListener {
}
