/*
 * Click handler for one font row, forwarding its fixed FontItem to the owning adapter's callback
 * when the row is tapped.
 */
package fontpicker;

import android.view.View;

public class FontClickListener implements View.OnClickListener {

    public final FontItem font;
    public final FontAdapter adapter;

    public FontClickListener(FontAdapter adapter, FontItem font) {
        this.adapter = adapter;
        this.font = font;
    }


    @Override
    public void onClick(View view) {
        adapter.callback.selectFont(font);
    }
}
