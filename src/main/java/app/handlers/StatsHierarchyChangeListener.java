/*
 * Turns on adjustViewBounds for each ImageView added to the watched ViewGroup, so the view keeps
 * its image's aspect ratio. The StatsActivity argument is discarded.
 */
package app.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import blaze.fast.notepad.notes.notas.ui.StatsActivity;

public class StatsHierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener{

    public StatsHierarchyChangeListener(StatsActivity activity){
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
