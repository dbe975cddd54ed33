package app.handlers;

import blaze.fast.notepad.notes.notas.ui.SpecialPurchaseActivity;
import purchase.PurchaseListener;

/**
 * Wraps the special purchase screen as a purchase listener, keeping only a final reference to it.
 */
public class SpecialPurchaseCallback implements PurchaseListener {
    public final SpecialPurchaseActivity activity;

    public SpecialPurchaseCallback(SpecialPurchaseActivity activity) {
        this.activity = activity;
    }
}
