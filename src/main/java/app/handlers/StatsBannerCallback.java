package app.handlers;

import blaze.fast.notepad.notes.notas.ui.StatsActivity;

/**
 * Ad listener that ignores a failed load and does not keep the activity.
 */
public class StatsBannerCallback extends n4.c_2{

    public StatsBannerCallback(StatsActivity activity){
    }

    @Override
    public void c(n4.j_2 error) {
    }

}
