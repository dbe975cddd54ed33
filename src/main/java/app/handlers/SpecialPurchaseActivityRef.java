/*
 * Holds a SpecialPurchaseActivity as a kd.i_2 and declares no methods of its own.
 */
package app.handlers;

import blaze.fast.notepad.notes.notas.ui.SpecialPurchaseActivity;

public class SpecialPurchaseActivityRef implements kd.i_2{

    public final SpecialPurchaseActivity activity;

    public SpecialPurchaseActivityRef(SpecialPurchaseActivity activity){
        this.activity  = activity;
    }

}
