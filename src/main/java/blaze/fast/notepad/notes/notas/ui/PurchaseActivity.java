package blaze.fast.notepad.notes.notas.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.PurchaseActivityCallback;

import blaze.fast.notepad.notes.notas.ApplicationClass;
import blaze.fast.notepad.notes.notas.R;

import state.AppState;

/**
 * The premium plans: monthly and yearly subscriptions and a one-time purchase, and a close button.
 * A plan goes to the billing checkout; the user becomes premium only when the products it answers
 * with hold that plan as bought.
 */
public class PurchaseActivity extends AppCompatActivity {

    public jd.a_2 checkout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        checkout = new jd.a_2(this, ApplicationClass.instance.billingClient);
        checkout.b();

        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        planButton(R.id.monthly_view, "subs", "pro_sub_monthly");
        planButton(R.id.yearly_view, "subs", "pro_sub_yearly");
        planButton(R.id.lifetime_view, "inapp", "pro_in_app");
    }

    private void planButton(int id, final String type, final String sku) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkout.c(type, sku, new PurchaseActivityCallback(PurchaseActivity.this, new String[]{type, sku}),
                        new jd.v_2.a_2() {
                            @Override
                            public void a(jd.v_2.c_2 products) {
                                if (products.f(type).b(sku)) {
                                    AppState.isPremium = true;
                                    finish();
                                }
                            }
                        });
            }
        });
    }
}
