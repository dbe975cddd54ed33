/*
 * Sets adjustViewBounds on each ImageView added to the watched ViewGroup, so it keeps its
 * drawable's aspect ratio when sized. The TextStyleDialogFragment argument is not stored.
 */
package app.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import blaze.fast.notepad.notes.notas.ui.TextStyleDialogFragment;

public class ImageScaleHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public ImageScaleHierarchyListener(TextStyleDialogFragment textStyleDialogFragment){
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
