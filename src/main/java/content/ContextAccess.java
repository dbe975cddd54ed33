package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ContextAccess {

    public static class ColorApi {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
