package t4;

import android.view.View;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a view listener (an interface
 * for app/transform).
 */
public interface e_2 {
    void a();
    void c();
    void f(View view);
}
