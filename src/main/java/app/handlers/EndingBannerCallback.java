package app.handlers;

import blaze.fast.notepad.notes.notas.ui.EndingActivity;

/**
 * Ad listener that ignores a failed load and does not keep the activity.
 */
public class EndingBannerCallback extends n4.c_2{

    public EndingBannerCallback(EndingActivity activity){
    }

    @Override
    public void c(n4.j_2 error) {
    }
}
