/*
 * Turns on adjustViewBounds for each ImageView added to the watched ViewGroup, so it keeps its
 * drawable's aspect ratio. Other child types and removals are ignored, and the activity argument
 * is not kept.
 */
package app.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import blaze.fast.notepad.notes.notas.ui.EndingActivity;

public class EndingHierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener{

    public EndingHierarchyChangeListener(EndingActivity activity){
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
