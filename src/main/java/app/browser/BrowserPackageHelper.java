package app.browser;

/**
 * initialized is true while the notes list is in selection mode; the adapter reads it.
 */
public class BrowserPackageHelper {

    public static boolean initialized = false;
}
