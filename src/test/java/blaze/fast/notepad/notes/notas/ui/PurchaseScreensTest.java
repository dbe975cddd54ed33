/*
 * Drives the purchase, member and web-view screens under Robolectric and checks what each visibly
 * does: whether a tapped plan turns AppState.isPremium on and closes the screen, which intent the
 * manage link starts, and which URL the web page loads. A purchase succeeds only for a sku in the
 * billing inventory's static bought set, which this test fills. Each plan click is followed by
 * idling the main looper, so an answer posted there has run before the assertions.
 */
package blaze.fast.notepad.notes.notas.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import blaze.fast.notepad.notes.notas.R;
import blaze.fast.notepad.notes.notas.utils.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class PurchaseScreensTest {

    /**
     * Both the bought set and AppState.isPremium are static, so they are reset after every test;
     * otherwise a product marked bought here would make later screens start as premium.
     */
    @After
    public void unpaid() {
        jd.v_2.c_2.bought.clear();
        AppState.isPremium = false;
    }

    @Test
    public void aPlanLeavesTheUserUnpaidUnlessBillingHoldsItBought() {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        activity.findViewById(R.id.monthly_view).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(AppState.isPremium);
        // With nothing bought, the monthly plan neither grants premium nor closes the screen.
        assertFalse(activity.isFinishing());

        SpecialPurchaseActivity special = Robolectric.buildActivity(SpecialPurchaseActivity.class).setup().get();
        special.findViewById(R.id.special_view).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(AppState.isPremium);
        special.findViewById(R.id.close_button).performClick();
        // The close button finishes the special offer screen even though nothing was bought.
        assertTrue(special.isFinishing());

        // only a product that billing holds as bought makes the user premium
        jd.v_2.c_2.bought.add("pro_in_app");
        activity.findViewById(R.id.lifetime_view).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(AppState.isPremium);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void memberLinkOpensTheSubscriptionsPage() {
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        activity.findViewById(R.id.manage_view).performClick();
        // Robolectric records the started intent instead of launching it, so the test can read its
        // action and data.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", opened.getDataString());
    }

    @Test
    public void webViewScreenShowsTheUrlExtra() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://privacy.example/policy");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The cast requires the screen's whole content view to be the WebView itself, the first
        // child of the content frame.
        WebView page = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Robolectric's WebView renders nothing and only records the last URL given to loadUrl.
        assertEquals("https://privacy.example/policy", shadowOf(page).getLastLoadedUrl());
    }
}
