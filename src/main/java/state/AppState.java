package state;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Process-wide state and small UI helpers.
 */
public class AppState {

    /** True once the purchase check finds a bought product: no ads, every colour and font. */
    public static boolean isPremium = false;
    /** Size of the last non-empty notes list. */
    public static int noteCount = 0;

    public static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(millis);
    }

    public static void hideKeyboard(Activity activity, View view) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Focuses the new note's editor and brings up the keyboard for it. */
    public static void attachEditor(Activity activity, EditText editor) {
        editor.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /** The text without any styling spans. */
    public static String toPlainText(CharSequence text) {
        return text == null ? "" : text.toString();
    }
}
