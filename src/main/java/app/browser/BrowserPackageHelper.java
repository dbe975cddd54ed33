package app.browser;

/**
 * selectionMode is true while the notes list is in selection mode; the adapter reads it.
 */
public class BrowserPackageHelper {

    public static boolean selectionMode = false;
}
