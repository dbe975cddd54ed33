package utils;

import android.graphics.Color;

public class ColorUtils {

    /**
     * The brightness rule of EndingActivity: a colour is dark when its weighted darkness is at
     * least one half, so white is light and pure blue is dark.
     */
    public static boolean isDark(int color) {
        double darkness = 1.0 - (.299 * Color.red(color) + .587 * Color.green(color) + .114 * Color.blue(color)) / 255.0;
        return darkness >= .5;
    }
}
