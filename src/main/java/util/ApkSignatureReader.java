package util;

/**
 * Small text and array checks.
 */
public class ApkSignatureReader {

    /** Not null and not blank. */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) return true;
        }
        return false;
    }
}
