/*
 * Enables adjustViewBounds on each ImageView added directly to the watched group, so its bounds
 * follow the drawable's aspect ratio. Other children and removals are left unchanged.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageAdjustListener implements ViewGroup.OnHierarchyChangeListener {
    public ImageAdjustListener(ColorChooserDialog dialog) {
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
