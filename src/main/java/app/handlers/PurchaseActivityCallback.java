/*
 * Stores a purchase screen and a string array as a billing listener; the shown class adds only
 * these two final fields.
 */
package app.handlers;

import billing.BillingListener;
import blaze.fast.notepad.notes.notas.ui.PurchaseActivity;

public class PurchaseActivityCallback implements BillingListener {
    public final PurchaseActivity owner;
    public final String[] values;

    public PurchaseActivityCallback(PurchaseActivity owner, String[] values) {
        this.owner = owner;
        this.values = values;
    }
}
