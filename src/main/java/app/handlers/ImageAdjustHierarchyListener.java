/*
 * Turns on adjustViewBounds for each ImageView added to a watched view group, ignoring removals.
 */
package app.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageAdjustHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public ImageAdjustHierarchyListener(NativeAdDialogFragment nativeAdDialogFragment) {

    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Only direct children reach this callback; other view types pass through unchanged.
        if (child instanceof ImageView)
            ((ImageView) child).setAdjustViewBounds(true);

    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
