/*
 * Starts the checkout as the screen is created and wires two views: close finishes the screen, and
 * the offer view sends the one-time product pro_in_app_special to checkout with a
 * SpecialPurchaseCallback and a product listener. Premium is set and the screen closed only from
 * that listener.
 */
package blaze.fast.notepad.notes.notas.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.SpecialPurchaseCallback;

import blaze.fast.notepad.notes.notas.ApplicationClass;
import blaze.fast.notepad.notes.notas.R;

import state.AppState;

/**
 * The special offer: the one-time purchase "pro_in_app_special", and a close button. The plan goes
 * to the billing checkout; the user becomes premium only when the products it answers with hold it
 * as bought.
 */
public class SpecialPurchaseActivity extends AppCompatActivity {

    public jd.a_2 checkout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_purchase);

        // The checkout uses the billing client kept on ApplicationClass.instance, so the
        // application must have it ready before this screen opens.
        checkout = new jd.a_2(this, ApplicationClass.instance.billingClient);
        checkout.b();

        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.special_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkout.c("inapp", "pro_in_app_special", new SpecialPurchaseCallback(SpecialPurchaseActivity.this),
                        new jd.v_2.a_2() {
                            @Override
                            public void a(jd.v_2.c_2 products) {
                                // The type and product id here must match those passed to c above;
                                // if the answer does not hold the item, the screen stays open and
                                // premium stays unset.
                                if (products.f("inapp").b("pro_in_app_special")) {
                                    AppState.isPremium = true;
                                    // The screen closes only after a successful purchase;
                                    // otherwise the user leaves through the close button.
                                    finish();
                                }
                            }
                        });
            }
        });
    }
}
