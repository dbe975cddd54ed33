/*
 * Runnable that calls printNote on the EndingActivity, on whichever thread it is run or posted to.
 */
package app.handlers;

import blaze.fast.notepad.notes.notas.ui.EndingActivity;

public class EndingRefreshTask implements Runnable{

    public final EndingActivity activity;

    public EndingRefreshTask(EndingActivity activity){
        this.activity  = activity;
    }

    @Override
    public void run() {
        activity.printNote();
    }
}
