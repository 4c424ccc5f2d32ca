package com.fenrotor.store.android.screens.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.StoreTestRunner;
import com.fenrotor.store.android.screens.account.LoginActivity;
import com.fenrotor.store.android.screens.pdp.PDPActivity;
import com.fenrotor.store.android.screens.pdp.ProductPageTest;
import com.fenrotor.stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying from the product page: sign in first, the checkout's summary, payment, promo codes. */
@RunWith(StoreTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class CheckoutTest {

    @Test
    public void anOrderIsRefusedUnpaidAndOncePaidThePageShowsTheTitleOwned() throws Exception {
        PDPActivity page = ProductPageTest.openFromExplore("Orbit of Nine");
        CheckoutActivity checkout = checkout(page, 0, true);
        assertTrue(ProductPageTest.texts(checkout.root).toString(), ProductPageTest.texts(checkout.root).containsAll(
                Arrays.asList("ORBIT OF NINE", "Rent", "SD", "$5.99", "HST", "$0.78", "$6.77")));
        assertTrue(ProductPageTest.texts(checkout.root).containsAll(Arrays.asList("•••• 1111", "•••• 2345", "Balance: $25.00",
                "Use 677 Scene points to save $6.77")));
        // the payment choices: the saved card masked, PayPal, adding a card
        checkout.paymentSelection.performClick();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.view_single_text_option_recycler);
        StoreTestRunner.waitUntil("the payment options", () -> options.getChildCount() > 0);
        assertEquals(Arrays.asList("•••• 1111", "Pay with PayPal", "vera.viewer@moviehouse.example", "Add a credit card"),
                ProductPageTest.texts(options));
        ShadowDialog.getLatestDialog().findViewById(R.id.view_single_text_options_done).performClick();

        checkout.confirmButton.performClick();
        StoreTestRunner.waitUntil("the refusal", () -> dialogSays(checkout.getString(R.string.sorry_payment_unsuccessful)));
        assertTrue(!checkout.isFinishing());

        BackendServer.acceptPayments(true);
        checkout.confirmButton.performClick();
        StoreTestRunner.waitUntil("the order", checkout::isFinishing);
        shadowOf(page).receiveResult(new Intent(page, CheckoutActivity.class), shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
        assertTrue(dialogSays(page.getString(R.string.enjoy_your_movie)));
        StoreTestRunner.waitUntil("the page shows the title owned", () -> "MOVIE".contentEquals(((TextView) page.findViewById(R.id.pdp_main_action_title)).getText()));
        assertEquals(View.GONE, page.findViewById(R.id.pdp_get_movie).getVisibility());
    }

    @Test
    public void anUnknownPromoCodeIsRefusedAndAKnownOneLowersTheTotal() throws Exception {
        CheckoutActivity checkout = checkout(ProductPageTest.openFromExplore("Orbit of Nine"), 3, true);
        assertEquals("$19.99", checkout.planPrice.getText().toString());
        assertEquals("$22.59", checkout.totalPrice.getText().toString());

        enterPromoCode(checkout, "NOPE");
        StoreTestRunner.waitUntil("the refusal", () -> dialogSays(checkout.getString(R.string.please_enter_a_valid_promo_code)));
        assertEquals(checkout.getString(R.string.incorrect_promo_code), checkout.promoCodeInput.getError().toString());
        assertEquals("$22.59", checkout.totalPrice.getText().toString());

        enterPromoCode(checkout, "movienight");
        StoreTestRunner.waitUntil("the lower total", () -> "$20.33".contentEquals(checkout.totalPrice.getText()));
        assertEquals("-$2.00", checkout.promoCodePrice.getText().toString());
        assertEquals(View.VISIBLE, checkout.promoCodeWrapper.getVisibility());
    }

    private static void enterPromoCode(CheckoutActivity checkout, String code) {
        checkout.promoCodeInput.setText(code);
        checkout.promoCodeInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Buys the plan at the index; logged out, the page asks to sign in first. */
    public static CheckoutActivity checkout(PDPActivity page, int plan, boolean loggedOut) {
        choosePlan(page, plan);
        Intent next = nextStarted(page);
        assertEquals(loggedOut, LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        if (loggedOut) {
            signIn(next);
            shadowOf(page).receiveResult(next, Activity.RESULT_OK, null);
            StoreTestRunner.waitUntil("the page again", () -> page.findViewById(R.id.pdp_main_action).isEnabled());
            choosePlan(page, plan);
            next = nextStarted(page);
        }
        return Robolectric.buildActivity(CheckoutActivity.class, next).setup().get();
    }

    /** Signs in on the login screen the intent opens. */
    public static void signIn(Intent loginIntent) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((TextView) login.findViewById(R.id.login_email_field)).setText("viewer@moviehouse.example");
        ((TextView) login.findViewById(R.id.login_password_field)).setText("Popcorn-123");
        login.findViewById(R.id.login_button).performClick();
        StoreTestRunner.waitUntil("signed in", login::isFinishing);
    }

    public static Intent nextStarted(Activity activity) {
        StoreTestRunner.waitUntil("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void choosePlan(PDPActivity page, int plan) {
        page.findViewById(R.id.get_movie_price).performClick();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.dynamic_bottom_sheet_dialog_recycler_view);
        StoreTestRunner.waitUntil("the plans", () -> sheet.getChildCount() > plan);
        sheet.getChildAt(plan).performClick();
    }

    static boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && ProductPageTest.texts(dialog.getWindow().getDecorView()).contains(text);
    }
}
