/*
 * Shows a single movie rental or purchase for checkout and passes the user's payment choices to a
 * CheckoutPresenter, which drives the screen back through the CheckoutView callbacks. onCreate
 * reads the title, quality, plan type and a GetCheckoutDetailsResponse from the launching intent.
 * It then looks up the inner views of the Scene Card, payment and gift card rows, renders the
 * price breakdown and hands the details to the presenter. The presenter is attached in onResume
 * and detached in onDestroy; in between it pushes refreshed details, payment rows, dialogs and
 * errors, and finally a confirmation that ends the activity with a result code. Analytics events
 * are built as nested maps when the screen opens and when an order is confirmed.
 */
package com.fenrotor.store.android.screens.checkout;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrotor.digital.foundation.screens.spinner.Spinner;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.StrikeThroughText;
import com.fenrotor.store.android.application.MobileApplication;
import com.fenrotor.store.android.main.ToolbarActivity;
import com.fenrotor.store.android.screens.account.AccountManagementActivity;
import com.fenrotor.store.shared.models.api.order.GetCheckoutDetailsResponse;
import com.fenrotor.store.shared.screens.checkout.AddOption;
import com.fenrotor.store.shared.screens.checkout.CheckoutPresenter;
import com.fenrotor.store.shared.screens.checkout.CheckoutView;
import com.fenrotor.store.shared.screens.checkout.SingleTextOption;
import com.fenrotor.store.shared.views.BoxArtView;
import com.fenrotor.store.shared.views.TextEditWithClear;
import com.fenrotor.storefront.R;

import io.reactivex.functions.Consumer;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class CheckoutActivity extends ToolbarActivity implements CheckoutView, TextEditWithClear.TextEditWithClearDelegate {
    private static final String TAG = "CheckoutActivity";

    @Inject ErrorLogger errorLogger;

    /**
     * Intent extra keys the launcher fills; the plan type extra is a boolean where true means buy,
     * and the quality extra is a string resource id.
     */
    public static final String CHECKOUT_EXTRA_PLAN_TYPE = "CheckoutExtraPlanType";
    public static final String CHECKOUT_EXTRA_MOVIE_BOX_ART_URL = "CheckoutExtraMovieBoxArtUrl";
    public static final String CHECKOUT_EXTRA_MOVIE_QUALITY = "CheckoutExtraMovieQuality";
    public static final String CHECKOUT_EXTRA_MOVIE_TITLE = "CheckoutExtraMovieTitle";
    public static final String CHECKOUT_EXTRA_IS_HARMONIZED = "CheckoutExtraIsHarmonized";
    public static final String CHECKOUT_EXTRA_DETAILS = "CheckoutExtraDetails";
    /**
     * Result extra and result codes set by orderConfirmed; the code tells the caller whether a
     * Scene Card was on the order, and the extra carries the points earned.
     */
    public static final String SUCCEED_SCENE_POINTS_EARNED = "CheckoutResultExtraScenePoints";
    public static final int SUCCEED_WITH_SCENE_POINTS_CODE = 1;
    public static final int SUCCEED_WITHOUT_SCENE_POINTS_CODE = 2;



    /**
     * Request code for the add-card flow, matched in onActivityResult; it shares the value 1 with
     * a result code above, but request and result codes are compared separately.
     */
    static final int REQUEST_CODE_ADD_CREDIT_CARD = 1;

    /**
     * Most recent payment options dialog, kept so the Done handler and the add-card result can
     * dismiss it.
     */
    AlertDialog paymentOptionsDialog;

    @Inject DialogHelper dialogHelper;
    @Inject PaymentOptionsAdapter paymentMethodAdapter;
    @Inject Spinner spinner;
    @Inject CheckoutPresenter presenter;

    @BindView(com.fenrotor.store.android.R.id.checkout_root) ConstraintLayout root;
    @BindView(com.fenrotor.store.android.R.id.checkout_item_plan_quality) AppCompatTextView planQuality;
    @BindView(com.fenrotor.store.android.R.id.checkout_item_plan_price) AppCompatTextView planPrice;
    @BindView(com.fenrotor.store.android.R.id.checkout_movie_title) AppCompatTextView movieTitle;
    @BindView(com.fenrotor.store.android.R.id.checkout_item_plan_title) AppCompatTextView planTitle;
    @BindView(com.fenrotor.store.android.R.id.checkout_box_art) BoxArtView boxArt;
    @BindView(com.fenrotor.store.android.R.id.checkout_item_tax_wrapper) ConstraintLayout taxWrapper;
    @BindView(com.fenrotor.store.android.R.id.checkout_item_tax_title) AppCompatTextView taxTitle;
    @BindView(com.fenrotor.store.android.R.id.checkout_item_tax_price) AppCompatTextView taxPrice;
    @BindView(com.fenrotor.store.android.R.id.checkout_item_total_price) AppCompatTextView totalPrice;

    @BindView(com.fenrotor.store.android.R.id.checkout_scene_points) AppCompatTextView scenePoints;
    @BindView(com.fenrotor.store.android.R.id.checkout_scene_info_wrapper) ConstraintLayout scenePointsInfo;
    @BindView(com.fenrotor.store.android.R.id.checkout_scene_card_payment_selection) ConstraintLayout scenePayment;
    /**
     * Inner views of the Scene Card row, filled in by setupScenePayment rather than bound.
     */
    private AppCompatCheckBox scenePaymentCheckbox;
    private AppCompatTextView scenePaymentTitle;
    private AppCompatImageView scenePaymentEdit;

    @BindView(com.fenrotor.store.android.R.id.checkout_payment_method_selection) ConstraintLayout paymentSelection;
    private AppCompatTextView paymentSelectionTitle;
    private AppCompatTextView paymentSelectionSecondary;

    @BindView(com.fenrotor.store.android.R.id.checkout_gift_card_selection) ConstraintLayout giftCardSelection;
    private AppCompatCheckBox giftCardCheckbox;
    private AppCompatTextView giftCardSelectionTitle;
    private AppCompatTextView giftCardSelectionSecondary;
    private AppCompatImageView giftCardSelectionEdit;

    @BindView(com.fenrotor.store.android.R.id.checkout_item_scene_points_wrapper) ConstraintLayout scenePointsWrapper;
    @BindView(com.fenrotor.store.android.R.id.checkout_item_scene_points_title) AppCompatTextView scenePointsTitle;
    @BindView(com.fenrotor.store.android.R.id.checkout_item_scene_points_price) AppCompatTextView scenePointsPrice;

    @BindView(com.fenrotor.store.android.R.id.checkout_item_promo_code_wrapper) ConstraintLayout promoCodeWrapper;
    @BindView(com.fenrotor.store.android.R.id.checkout_promo_code_edit) TextEditWithClear promoCodeInput;
    @BindView(com.fenrotor.store.android.R.id.checkout_item_promo_code_price) AppCompatTextView promoCodePrice;

    @BindView(com.fenrotor.store.android.R.id.checkout_subscribed_member_discount) ConstraintLayout memberWrapper;
    @BindView(com.fenrotor.store.android.R.id.checkout_subscribed_member_discount_title) AppCompatTextView memberTitle;
    @BindView(com.fenrotor.store.android.R.id.checkout_subscribed_member_discount_price) AppCompatTextView memberDiscountPrice;

    @BindView(com.fenrotor.store.android.R.id.checkout_confirm_order) AppCompatButton confirmButton;
    @BindView(com.fenrotor.store.android.R.id.checkout_item_gift_card_wrapper) ConstraintLayout giftCardWrapper;
    @BindView(com.fenrotor.store.android.R.id.checkout_item_gift_card_price) AppCompatTextView giftCardPrice;

    @BindView(R.id.top_bar_back_button) AppCompatImageButton backButton;

    /**
     * Movie title from the intent; it may be null, and it is reused for the box art and for
     * analytics product names.
     */
    private String title;
    /**
     * Details currently on screen; display replaces them on every refresh, and the order analytics
     * read the Scene Card and promo flags from them.
     */
    private GetCheckoutDetailsResponse checkoutDetails;
    /**
     * Currency formatter for the device's default locale, shared by every price text; for example
     * 12.5 becomes "$12.50" in a US dollar locale.
     */
    private final NumberFormat priceFormat = NumberFormat.getCurrencyInstance();

    /**
     * Fallback details used when the launching intent carries no details extra; being static, it
     * is shared by every instance.
     */
    static GetCheckoutDetailsResponse defaultCheckoutDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((MobileApplication)getApplication()).getControllerSubcomponent(this).inject(this);

        super.onCreate(savedInstanceState);

        lockOrientation();

        setContentView(com.fenrotor.store.android.R.layout.activity_checkout);
        // Binding must follow setContentView, because the bound views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);

        Intent i = getIntent();

        // The extra holds a string resource id, so a missing extra falls back to the
        // not-applicable string.
        int planQualityRes = i.getIntExtra(CHECKOUT_EXTRA_MOVIE_QUALITY, com.fenrotor.store.android.R.string.not_applicable);
        planQuality.setText(getString(planQualityRes));

        GetCheckoutDetailsResponse details = i.getParcelableExtra(CHECKOUT_EXTRA_DETAILS);
        // Rendering uses the static fallback when the intent has no details extra.
        checkoutDetails = details != null ? details : defaultCheckoutDetails;

        title = i.getStringExtra(CHECKOUT_EXTRA_MOVIE_TITLE);
        if (title != null) movieTitle.setText(title.toUpperCase());

        // True selects the buy label; false or a missing extra selects rent.
        planTitle.setText(i.getBooleanExtra(CHECKOUT_EXTRA_PLAN_TYPE, false) ? com.fenrotor.store.android.R.string.buy : com.fenrotor.store.android.R.string.rent);

        backButton.setOnClickListener(v -> onBackPressed());

        // Confirming only asks the presenter to submit; success arrives later through
        // orderConfirmed.
        confirmButton.setOnClickListener(v -> presenter.submitOrder());

        if (boxArt != null) {
            boxArt.setImageUrl(getIntent().getStringExtra(CHECKOUT_EXTRA_MOVIE_BOX_ART_URL));
            boxArt.setTitle(title);
        }

        // Scene Card payment method
        setupScenePayment();

        // Payment methods
        setupPaymentSelection();

        // These setup steps, like the two above, run before display and before the presenter is
        // attached in onResume, since they fill the row view fields and listeners that the
        // presenter callbacks write to.
        setupPromoCodeTextEdit();

        setupGiftCardSelection();

        // Draws the initial price breakdown from the intent data before the presenter has pushed
        // anything.
        display(checkoutDetails);

        presenter.setDetails(details);


        // ANALYTICS
        triggerPageViewAnalytics(getString(com.fenrotor.store.android.R.string.analytics_checkout_page_name, title));
        // Screen-open pipeline event, sent with the total after tax from the details just
        // displayed.
        triggerPipelineAction( false, checkoutDetails.getTotalAfterTax() );

    }

    @Override protected void onResume() {
        super.onResume();
        // The presenter is attached on every resume so it can push updates to this view; teardown
        // happens only in onDestroy.
        presenter.setup(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.teardown();
    }

    @Override protected void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // Any return from the add-card screen, whatever its result code, closes the now stale
        // options dialog and asks the presenter to reload the payment options.
        if (reqCode == REQUEST_CODE_ADD_CREDIT_CARD) {
            if (paymentOptionsDialog != null) paymentOptionsDialog.dismiss();
            presenter.refreshPaymentOptions();
        }
    }

    @Override public void checkoutDetailsRefreshed(GetCheckoutDetailsResponse details) {
        // Presenter refresh: redraws the breakdown and replaces the stored details.
        display(details);
    }

    @Override public void showSpinner() {
        spinner.show(root);
    }

    @Override public void hideSpinner() {
        spinner.hide();
    }

    @Override public void giftCardUsageUpdated(boolean shouldUpdate, double usage) {
        // The gift card line is shown or hidden by the flag, but its amount text is set either
        // way; a usage of 5 becomes the minus-price text built around "$5.00" in a US dollar
        // locale.
        giftCardWrapper.setVisibility(shouldUpdate ? View.VISIBLE : View.GONE);
        String formattedUsage = priceFormat.format(usage);
        giftCardPrice.setText(getString(com.fenrotor.store.android.R.string.minus_price,  formattedUsage));
    }

    @Override public void giftCardUpdated(boolean shouldShow, boolean willPayWithIt, SingleTextOption giftCard, boolean editable) {
        giftCardSelection.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        giftCardCheckbox.setChecked(willPayWithIt);
        giftCardSelectionEdit.setVisibility(editable ? View.VISIBLE : View.GONE);

        // With a null card only the row visibility, checkbox and edit icon change, and the name
        // and secondary texts keep what an earlier call set; an empty secondary text hides its
        // line.
        if (giftCard != null) {
            giftCardSelectionTitle.setText(giftCard.getName());
            String secondary  = giftCard.getSecondary();
            giftCardSelectionSecondary.setText(secondary);
            giftCardSelectionSecondary.setVisibility(secondary.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override public void paymentMethodUpdated(SingleTextOption payment) {
        // A nonzero name resource wins and is shown in upper case; a zero resource means the
        // option carries a plain name string instead.
        if (payment.getNameRes() != 0) {
            paymentSelectionTitle.setText(getString(payment.getNameRes()).toUpperCase());
        } else {
            paymentSelectionTitle.setText(payment.getName());
        }
        paymentSelectionSecondary.setText(payment.getSecondary());
        paymentSelectionSecondary.setVisibility(payment.getSecondary().isEmpty() ? View.GONE : View.VISIBLE);
        // The row's click handler is set here, so tapping it does nothing until the presenter has
        // sent a payment method at least once.
        paymentSelection.setOnClickListener(v -> presenter.chooseFromPaymentMethods());
    }

    @Override
    public void showPaymentMethodOptions(String title, List<SingleTextOption> options,
                                         List<AddOption> addOptions,
                                         int startSelectedIndex, Consumer<Integer> consumer) {
        // The AtomicInteger is a mutable holder that the adapter callback and the Done handler
        // share from inside lambdas; it starts at the presenter's index, so pressing Done without
        // a tap returns that index.
        AtomicInteger chosenOptionIndex = new AtomicInteger(startSelectedIndex);
        View paymentDialogLayout = getLayoutInflater().inflate(com.fenrotor.store.android.R.layout.view_single_text_options_dialog, root,  false);
        RecyclerView recyclerView = paymentDialogLayout.findViewById(com.fenrotor.store.android.R.id.view_single_text_option_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(paymentMethodAdapter);
        // The injected adapter is reused for each dialog, so setup replaces the previous options,
        // selection and callback.
        paymentMethodAdapter.setup(options, startSelectedIndex, chosenOptionIndex::set);
        paymentMethodAdapter.setAddOptions(addOptions);

        AppCompatTextView done = paymentDialogLayout.findViewById(com.fenrotor.store.android.R.id.view_single_text_options_done);

        // The dialog is stored before the Done listener is set, so the listener dismisses this
        // dialog.
        paymentOptionsDialog = dialogHelper.display(this, title, paymentDialogLayout);

        // Consumer.accept can throw a checked exception; if it does, the error is logged and the
        // dialog stays open because dismiss comes after it.
        done.setOnClickListener(v -> {
            try {
                consumer.accept(chosenOptionIndex.get());
                paymentOptionsDialog.dismiss();
            } catch (Exception e) {
                errorLogger.logError(e);
            }
        });
    }

    @Override public void sceneCardUsageUpdate(boolean shouldShow, boolean payingWithPoints, int availablePoints, int pointsUsed, double morePointsEarned, boolean editable) {
        String scenePaymentText;
        // With 500 points available, none used and 5.0 to save, the first branch shows the
        // use-points text with "$5.00"; with 0 available and nothing to save, the second shows the
        // zero-points text; with 500 available and 200 used, the third shows both figures.
        if (pointsUsed == 0 && morePointsEarned > 0) {
            scenePaymentText = getString(com.fenrotor.store.android.R.string.use_points_to_save, priceFormat.format(morePointsEarned));
        } else if (availablePoints == 0) {
            scenePaymentText = getString(com.fenrotor.store.android.R.string.zero_scene_points, availablePoints);
        } else {
            scenePaymentText = getString(com.fenrotor.store.android.R.string.use_certain_points_to_save, pointsUsed, priceFormat.format(morePointsEarned));
        }
        scenePayment.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        scenePaymentTitle.setText(scenePaymentText);
        // The checkbox shows only when points are available, overriding the visible state set in
        // setupScenePayment.
        scenePaymentCheckbox.setVisibility(availablePoints > 0 ? View.VISIBLE : View.GONE);
        scenePaymentCheckbox.setChecked(payingWithPoints);
        scenePaymentEdit.setVisibility(editable ? View.VISIBLE : View.GONE);

        // The points line in the price breakdown follows the checkbox state and replaces the
        // message and amount that display put there.
        scenePointsWrapper.setVisibility(payingWithPoints ? View.VISIBLE : View.GONE);
        scenePointsTitle.setText(getString(com.fenrotor.store.android.R.string.scene_points_spent, pointsUsed ));
        scenePointsPrice.setText(getString(com.fenrotor.store.android.R.string.minus_price, priceFormat.format(morePointsEarned)));


    }

    @Override public String getDisplayedPromoCode() {
        // Returns an empty string when the field has no text, so callers never get null.
        return promoCodeInput.getText() != null ? promoCodeInput.getText().toString() : "";
    }

    @Override public void orderConfirmed(boolean hasSceneCard, int scenePointsEarned, double total) {

        // ANALYTICS
        triggerOrderCompleted( true, total );

        spinner.hide();
        Intent i = new Intent();
        i.putExtra(SUCCEED_SCENE_POINTS_EARNED, scenePointsEarned);
        // The caller reads the result code to learn whether a Scene Card was on the order, and
        // reads the extra for the points earned.
        setResult(hasSceneCard ? SUCCEED_WITH_SCENE_POINTS_CODE : SUCCEED_WITHOUT_SCENE_POINTS_CODE, i);
        finish();
    }

    @Override public void launchAddCreditCard(String ccToken) {
        Intent addCardIntent = new Intent(this, AccountManagementActivity.class);
        addCardIntent.putExtra("AccountManagementActivityCCToken", ccToken);
        addCardIntent.putExtra("AccountManagementActivityRedirectUrl",
                getString(com.fenrotor.store.android.R.string.add_payment_card_url));
        // The result of this launch comes back to onActivityResult under the add-card request
        // code.
        startActivityForResult(addCardIntent, REQUEST_CODE_ADD_CREDIT_CARD);
    }

    @Override public void displayError(int res) {
        // Resolves the resource to text and shows it in an untitled error dialog.
        displayError(getString(res));
    }

    @Override public void displayError(String message) {
        showError(null, message);
    }

    @Override public void displayPromoCodeError() {
        // The field is marked and focused first, then a dialog explains the problem.
        promoCodeInput.setError(getString(com.fenrotor.store.android.R.string.incorrect_promo_code));
        promoCodeInput.requestFocus();

        showError(getString(com.fenrotor.store.android.R.string.incorrect_promo_code), getString(com.fenrotor.store.android.R.string.please_enter_a_valid_promo_code));
    }

    @Override public void displayPaymentError() {
        // Returns early once the activity is destroyed, since a dialog cannot be shown on a
        // destroyed activity's window.
        if (getApplicationContext() == null || this.isDestroyed()) return;

        DialogHelper.ButtonConfig ok = new DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.NEUTRAL, com.fenrotor.store.android.R.string.ok,
                (d, w) -> d.dismiss());
        DialogHelper.ButtonConfig help = new DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.POSITIVE, com.fenrotor.store.android.R.string.visit_support_centre,
                (d, w) -> gotoContactUs());

        // OK just closes the dialog; the support button opens the contact page in a browser.
        dialogHelper.display(this, com.fenrotor.store.android.R.string.sorry_payment_unsuccessful,
                com.fenrotor.store.android.R.string.check_payment_details_and_get_help, ok, help);

    }

    @Override public void displayNoPaymentMethodError() {
        showError(getString(com.fenrotor.store.android.R.string.please_add_a_payment_method),
                getString(com.fenrotor.store.android.R.string.to_purchase_please_add_or_use_payment_methods));
    }

    private void setupScenePayment() {
        // The Scene Card, payment and gift card rows share child ids, so each row's views are
        // looked up inside that row rather than bound.
        scenePaymentCheckbox = scenePayment.findViewById(com.fenrotor.store.android.R.id.checkout_payment_method_checkbox);
        scenePaymentTitle = scenePayment.findViewById(com.fenrotor.store.android.R.id.checkout_payment_method_name);
        scenePaymentEdit = scenePayment.findViewById(com.fenrotor.store.android.R.id.checkout_payment_method_edit);

        scenePaymentCheckbox.setVisibility(View.VISIBLE);

        // Tapping the row opens the Scene Card choices, while the checkbox only switches paying
        // with points; a setChecked call from sceneCardUsageUpdate that changes the state also
        // fires this listener.
        scenePayment.setOnClickListener(v -> presenter.chooseFromSceneCards());

        scenePaymentCheckbox.setOnCheckedChangeListener((v, b) -> presenter.setPayWithSceneCard(b));

    }

    private void setupPaymentSelection() {
        // Only title and secondary are looked up here; this row's click handler is set in
        // paymentMethodUpdated.
        paymentSelectionTitle = paymentSelection.findViewById(com.fenrotor.store.android.R.id.checkout_payment_method_name);
        paymentSelectionSecondary = paymentSelection.findViewById(com.fenrotor.store.android.R.id.checkout_payment_method_secondary);
    }

    private void setupPromoCodeTextEdit() {
        // The activity is the clear delegate, so tapping the remove icon calls textDidClear.
        promoCodeInput.setup(com.fenrotor.store.android.R.drawable.ic_remove, this);
        promoCodeInput.setOnKeyListener((v, i, k) -> {
            // Enter hides the keyboard, drops focus from the field while leaving it focusable by
            // touch for later edits, sends the current text to the presenter and consumes the key;
            // other keys return false for normal handling.
            if (i == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)  imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                promoCodeInput.setFocusable(false);
                promoCodeInput.setFocusableInTouchMode(true);

                presenter.checkPromoCode(getDisplayedPromoCode());
                return true;
            }
            return false;
        });
    }

    private void setupGiftCardSelection() {
        giftCardCheckbox =  giftCardSelection.findViewById(com.fenrotor.store.android.R.id.checkout_payment_method_checkbox);
        giftCardSelectionTitle = giftCardSelection.findViewById(com.fenrotor.store.android.R.id.checkout_payment_method_name);
        giftCardSelectionSecondary = giftCardSelection.findViewById(com.fenrotor.store.android.R.id.checkout_payment_method_secondary);
        giftCardSelectionEdit = giftCardSelection.findViewById(com.fenrotor.store.android.R.id.checkout_payment_method_edit);

        giftCardCheckbox.setVisibility(View.VISIBLE);

        // Same pattern as the Scene Card row; checked changes made by giftCardUpdated also reach
        // setPayWithGiftCard.
        giftCardSelection.setOnClickListener(v -> presenter.chooseFromGiftCards());

        giftCardCheckbox.setOnCheckedChangeListener((v, b) -> presenter.setPayWithGiftCard(b));
    }

    private void display(GetCheckoutDetailsResponse details) {

        checkoutDetails = details;

        float discountedAmount = details.getDiscountedAmount();
        float chargeAmount = details.getChargeAmount();
        float membershipDiscount = details.getMembershipDiscount();
        // A charge of 10.00, a discounted amount of 8.00 and no membership discount show "$10.00"
        // struck through beside "$8.00".
        if (discountedAmount < chargeAmount && membershipDiscount == 0) {
            // Promo discount, show discounted amount
            SpannableStringBuilder amounts = new SpannableStringBuilder();
            String fullAmount = priceFormat.format(chargeAmount);
            String discountedText;
            discountedText = getString(com.fenrotor.store.android.R.string.price_with_strike_through, fullAmount, priceFormat.format(discountedAmount));
            new StrikeThroughText().strike(amounts, discountedText, fullAmount);
            planPrice.setText(amounts);
        } else if (discountedAmount < chargeAmount && membershipDiscount > 0) {
            // has a membership discount.
            float currentDiscountedAmount = discountedAmount + membershipDiscount;
            if (chargeAmount != currentDiscountedAmount) {
                SpannableStringBuilder amounts = new SpannableStringBuilder();
                String fullAmount = priceFormat.format(chargeAmount);
                String discountedText;
                discountedText = getString(com.fenrotor.store.android.R.string.price_with_strike_through,
                        fullAmount, priceFormat.format(currentDiscountedAmount));
                new StrikeThroughText().strike(amounts, discountedText, fullAmount);
                planPrice.setText(amounts);
            } else {
                planPrice.setText(priceFormat.format(chargeAmount));
            }
        } else {
            // Reached when the discounted amount is not below the charge amount.
            planPrice.setText(priceFormat.format(chargeAmount));
        }

        String taxName = details.getTotalTaxName();
        taxTitle.setText(taxName);
        taxPrice.setText(priceFormat.format(details.getTotalTaxAmount()));
        // An empty tax name hides the whole tax line.
        taxWrapper.setVisibility(taxName.isEmpty() ? View.GONE : View.VISIBLE);
        totalPrice.setText(priceFormat.format(details.getTotalAfterTax()));

        float promoCode = details.getPromoCouponDiscount();
        promoCodeWrapper.setVisibility(promoCode > 0 ? View.VISIBLE : View.GONE);
        // The coupon is formatted negated, so 2.0 reads as "-$2.00" in a US dollar locale; the
        // line shows only for a positive coupon.
        promoCodePrice.setText(priceFormat.format(-promoCode));

        if (membershipDiscount > 0) {
            memberWrapper.setVisibility(View.VISIBLE);
            memberTitle.setText(com.fenrotor.store.android.R.string.member_Discount);
            memberDiscountPrice.setText(priceFormat.format(-membershipDiscount));
        } else {
            memberWrapper.setVisibility(View.GONE);
        }

        // The points line starts hidden with the detail message and the pre-tax total;
        // sceneCardUsageUpdate later shows it and overwrites both texts.
        scenePointsWrapper.setVisibility(View.GONE);
        scenePointsTitle.setText(details.getMessage());
        scenePointsPrice.setText(priceFormat.format(details.getTotalBeforeTax()));

        // The earn-points info shows only when base points are nonzero, and nonzero bonus points
        // switch to the text that lists both figures.
        scenePointsInfo.setVisibility(details.getBaseScenePoints() != 0 ? View.VISIBLE : View.GONE);

        if (details.getBonusScenePoints() == 0) {
            scenePoints.setText(getString(com.fenrotor.store.android.R.string.scene_points_earn_exact, details.getBaseScenePoints()));
        } else {
            scenePoints.setText(getString(com.fenrotor.store.android.R.string.scene_points_earn_exact_extra,
                    details.getBaseScenePoints(), details.getBonusScenePoints()));
        }

    }

    private void showError(String title, String message) {
        // A null title gives an untitled dialog, as displayError uses.
        dialogHelper.display(this, title, message);
    }

    private void gotoContactUs() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cinema.example/contactus"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the view intent, a toast says no browser was found.
            Toast.makeText(this,  getString(com.fenrotor.store.android.R.string.web_browser_not_found), Toast.LENGTH_LONG).show();
        }
    }

    @Override public void textDidClear() {
        // Called by the clear field after its text is removed, so the presenter checks the current
        // text, normally empty.
        presenter.checkPromoCode(getDisplayedPromoCode());
    }

	// CHECKOUT
	private void triggerPipelineAction ( boolean orderCompleted, double totalAfterTax)  {
		
		Double orderTotal = 1.00D;
		Map<String, Object> commerce;
		Map<String, Object> checkouts;
		List<Map<String, Object>> productListItems;
		Map<String, Object> product;
		String productSKU;
		
		// Builds the checkout event as nested maps: the top map holds the event type, a commerce
		// map whose checkouts map holds the value, and a one-item product list.
		Map<String, Object> checkoutAction = new HashMap<>();
		commerce = new HashMap<>();
		checkouts = new HashMap<>();
		productListItems = new ArrayList<>();
		product = new HashMap<>();
			
		checkoutAction.put( getString( com.fenrotor.store.android.R.string.analytics_event ), getString( com.fenrotor.store.android.R.string.analytics_commerce_eventType_checkouts ) );
		checkoutAction.put( getString( com.fenrotor.store.android.R.string.analytics_commerce ), commerce );
		commerce.put( getString( com.fenrotor.store.android.R.string.analytics_commerce_checkouts ), checkouts );
		checkouts.put( getString( com.fenrotor.store.android.R.string.analytics_value ), orderTotal );
		
		// A title of "Alpha, Beta" gives "Alpha |  Beta", and the same string serves as both
		// product name and SKU.
		productSKU = this.title != null ? this.title.replaceAll( ",", " | ") : "";  // replace commas with a vertical bar
		product.put( getString( com.fenrotor.store.android.R.string.analytics_product_name ), productSKU );
		product.put( getString( com.fenrotor.store.android.R.string.analytics_product_SKU ), productSKU );
	
		productListItems.add( product );

		checkoutAction.put(getString(com.fenrotor.store.android.R.string.analytics_productListItems), productListItems);
		String eventAction = getString(com.fenrotor.store.android.R.string.analytics_checkout_event_action);
        // The event action string is stored under pagename and also used as the tracked action
        // name.
        checkoutAction.put("pagename", eventAction);
        adobeAnalytics.trackAction(eventAction, checkoutAction);
		
	}
	
	// ORDER COMPLETED
	private void triggerOrderCompleted ( boolean orderCompleted, double totalAfterTax )  {
		
		Double orderTotal = 1.00D;  // always 1
		Integer count = 1;
		Map<String, Object> commerce;
		Map<String, Object> purchases;
		Map<String, Object> order;
		List<Map<String, Object>> productListItems;
		Map<String, Object> product;
		Map<String, Object> checkout;
		String productSKU;
		String purchaseID;
		String transactionID;
		String purchaseOrderNumber;
		
		// Builds the purchase event: commerce holds a purchases map with the value and an order
		// map with currency, purchase id and order number, and the single product carries quantity
		// 1 and the total after tax.
		Map<String, Object> orderAction = new HashMap<>();
		commerce = new HashMap<>();
		purchases = new HashMap<>();
		order = new HashMap<>();
		productListItems = new ArrayList<>();
		product = new HashMap<>();
		checkout = new HashMap<>();
		
		// The ids are random on each call, not taken from the order; 20 characters of a UUID
		// string keep 17 hex digits and 3 hyphens, and 8 characters keep the first 8 hex digits.
		purchaseID = UUID.randomUUID().toString().substring( 0, 20 );  // random string
		transactionID = UUID.randomUUID().toString().substring( 0, 20 );
		purchaseOrderNumber = UUID.randomUUID().toString().substring( 0, 8 );
		
		// These flags come from the details last displayed and are sent as "true" or "false"
		// strings.
		Boolean paidSceneCard = this.checkoutDetails.isPayWithSceneCard();
		Boolean promoUsed = this.checkoutDetails.getPromoCouponDiscount() > 0.00D;
		
		orderAction.put( getString( com.fenrotor.store.android.R.string.analytics_event ), getString( com.fenrotor.store.android.R.string.analytics_commerce_eventType_purchases ) );
		orderAction.put( getString( com.fenrotor.store.android.R.string.analytics_commerce ), commerce );
		commerce.put( getString( com.fenrotor.store.android.R.string.analytics_commerce_purchases ), purchases );
		purchases.put( getString( com.fenrotor.store.android.R.string.analytics_value ), orderTotal );
		commerce.put( getString( com.fenrotor.store.android.R.string.analytics_commerce_order ), order );
		order.put( getString( com.fenrotor.store.android.R.string.analytics_commerce_order_currencyCode ), getString( com.fenrotor.store.android.R.string.analytics_currencyCode ) );
		order.put( getString( com.fenrotor.store.android.R.string.analytics_commerce_order_purchaseID ), purchaseID );
		order.put( getString( com.fenrotor.store.android.R.string.analytics_commerce_order_purchaseOrderNumber ), purchaseOrderNumber );
		
		productSKU = this.title != null ? this.title.replaceAll( ",", " | ") : "";  // replace commas with a vertical bar
		product.put( getString( com.fenrotor.store.android.R.string.analytics_product_name ), productSKU );
		product.put( getString( com.fenrotor.store.android.R.string.analytics_product_SKU ), productSKU );
		product.put( getString( com.fenrotor.store.android.R.string.analytics_quantity_key ), count );
		product.put( getString( com.fenrotor.store.android.R.string.analytics_checkout_price_total ), totalAfterTax );
		
		productListItems.add( product );

		orderAction.put( getString( com.fenrotor.store.android.R.string.analytics_productListItems ), productListItems );
		orderAction.put( getString( com.fenrotor.store.android.R.string.analytics_checkout_transactionID ), transactionID );
		orderAction.put( getString( com.fenrotor.store.android.R.string.analytics_checkout_paymentMethod ), "Credit Card" );
		orderAction.put( getString( com.fenrotor.store.android.R.string.analytics_checkout_scenePointsRedeemed ), paidSceneCard.toString() );
		orderAction.put( getString( com.fenrotor.store.android.R.string.analytics_checkout_promoApplied ), promoUsed.toString() );
		
		String eventAction = getString(com.fenrotor.store.android.R.string.analytics_order_event_action);
        orderAction.put("pagename", eventAction);
        adobeAnalytics.trackAction(eventAction, orderAction);
		
	}
}
