/*
 * Drives the checkout screen: it keeps the latest checkout details response and the user's payment
 * choices, pushes derived state into a CheckoutView, and asks an OrderController to re-price or
 * place the order. setDetails must come before setup, because setup and most other methods read
 * the details. setup then picks a default payment and parses scene card and gift card state. Each
 * toggle or selection change calls refreshPaymentOptions, which fetches fresh details for the
 * current gift card, scene card, PayPal and promo choices and parses them again.
 */
package com.fenrotor.store.shared.screens.checkout;

import android.content.Context;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.models.api.order.BillingAddress;
import com.fenrotor.store.shared.models.api.order.CreditCard;
import com.fenrotor.store.shared.models.api.order.GetCheckoutDetailsResponse;
import com.fenrotor.store.shared.models.api.order.GiftCard;
import com.fenrotor.store.shared.models.api.order.OrderItem;
import com.fenrotor.store.shared.models.api.order.PayPalInformation;
import com.fenrotor.store.shared.models.api.order.SceneCard;
import com.fenrotor.store.shared.models.domain.library.LibraryContentsProvider;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.util.MaskedCardNumberProvider;
import com.fenrotor.store.shared.util.OrderController;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CheckoutPresenter {

    private static final String TAG = "CheckoutPresenter";

    private final ErrorLogger errorLogger;
    private final OrderController orderController;
    private final CheckoutView view;
    private final MaskedCardNumberProvider masked;
    private final LibraryContentsProvider libraryContentsProvider;
    private final StoreUserProvider userProvider;
    private final MovieProvider movieProvider;

    private Context context;
    private GetCheckoutDetailsResponse details;
    /**
     * Index over the credit card list, where a value equal to the list size stands for PayPal and
     * -1 means nothing is chosen yet.
     */
    private int selectedPayment = -1;
    /**
     * Last promo code accepted, with empty meaning none; submitOrder compares it with the view's
     * text before sending.
     */
    private String currentPromoCode = "";
    /**
     * These flags are sent to the server on refresh; getPayingGiftCard and getPayingSceneCard
     * clear them when the selected index falls past the list.
     */
    private boolean payWithSceneCard;
    private boolean payWithGiftCard;
    /**
     * Scene card index into details' scene cards; gift card index into the filtered
     * positive-balance list. Each stays -1 until parseInfo picks one.
     */
    private int selectedSceneCardIndex = -1;
    private int selectedGiftCardIndex = -1;

    @Inject
    CheckoutPresenter(OrderController orderController, CheckoutView view,
            MaskedCardNumberProvider masked, LibraryContentsProvider libraryContentsProvider,
            StoreUserProvider userProvider, MovieProvider movieProvider, ErrorLogger errorLogger) {
        this.orderController = orderController;
        this.view = view;
        this.masked = masked;
        this.libraryContentsProvider = libraryContentsProvider;
        this.userProvider = userProvider;
        this.movieProvider = movieProvider;
        this.errorLogger = errorLogger;
    }

    public void setDetails(GetCheckoutDetailsResponse details) {
        this.details = details;
    }

    /**
     * parseInfo reads details without a null check, while updateSelectedPaymentMethod returns
     * early on null, so details must already be set.
     */
    public void setup(Context context) {
        this.context = context;
        updateSelectedPaymentMethod();
        parseInfo();
    }

    /**
     * Every toggle change costs a server round trip so the totals reflect the new choice.
     */
    public void setPayWithSceneCard(boolean payWithSceneCard) {
        this.payWithSceneCard = payWithSceneCard;
        refreshPaymentOptions();
    }

    /**
     * Builds one row per card, with the masked number and a locale-formatted balance. The picker
     * opens only for two or more cards, so with one card the call does nothing. Picking a card
     * also turns scene card payment on.
     */
    public void chooseFromSceneCards() {
        List<SingleTextOption> cards = new ArrayList<>(details.getSceneCards().size());
        for (SceneCard card : details.getSceneCards()) {
            String maskedNumber = masked.mask(card, context);
            String balance = NumberFormat.getNumberInstance().format(card.getBalance());
            String balanceString = context.getString(R.string.scene_card_balance, balance);
            cards.add(new SingleTextOption(maskedNumber, balanceString));
        }

        // If there is more than 1
        if (cards.size() > 1) {
            view.showPaymentMethodOptions(context.getString(R.string.scene_card), cards, null,
                    selectedSceneCardIndex, (index) -> {
                        selectedSceneCardIndex = index;
                        payWithSceneCard = true;
                        refreshPaymentOptions();
                    });
        }
    }

    public void teardown() {

    }

    /**
     * Rows are credit cards in list order, then PayPal, matching selectedPayment's encoding. An
     * index at or past the list size leaves the selection unchanged, but the shown method is still
     * refreshed.
     */
    public void chooseFromPaymentMethods() {
        final List<SingleTextOption> payments = getAvailablePaymentMethodOptions();

        final List<AddOption> addOptions = new ArrayList<>(1);
        addOptions.add(new AddOption(R.string.add_credit_card, () -> {
            view.launchAddCreditCard(userProvider.currentUser().getToken());
        }));

        view.showPaymentMethodOptions(null, payments, addOptions, selectedPayment, index -> {
            if (index < payments.size()) {
                selectedPayment = index;
            }
            updateSelectedPaymentMethod();
        });
    }

    /**
     * An unchanged code is ignored. An empty code clears the promo locally and re-prices without a
     * server check. Any other code is checked by the server behind a spinner.
     */
    public void checkPromoCode(String promoCode) {
        if (currentPromoCode.equals(promoCode)) {
            return;
        }

        if (promoCode.isEmpty() && !currentPromoCode.equals(promoCode)) {
            currentPromoCode = promoCode;
            refreshPaymentOptions();
            return;
        }

        view.showSpinner();

        orderController.checkPromoCode(details.getProductId(), details.getPricingPlanId(), promoCode,
                response -> {
                    view.hideSpinner();

                    // A code is kept only on status 1 with a discount above zero; for example,
                    // "SAVE" with status 1 and discount 0 ends as an empty code with an error
                    // shown.
                    String newPromoCode;
                    if (response.getStatus() == 1) {
                        newPromoCode = promoCode;
                    } else {
                        newPromoCode = "";
                    }

                    if (response.getDiscountAmount() <= 0 && !promoCode.isEmpty()) {
                        // InValid promo code
                        newPromoCode = "";
                        view.displayPromoCodeError();
                    }

                    // Re-pricing happens only when the accepted code changed, so rejecting a code
                    // while none was active sends no extra request.
                    if (!currentPromoCode.equals(newPromoCode)) {
                        // New Promo code.
                        currentPromoCode = newPromoCode;
                        refreshPaymentOptions();
                    }
                },
                result -> {
                    view.hideSpinner();
                    // A failure with status 3 is shown as an invalid code; any other failure shows
                    // the server's message.
                    if (result.getStatus() == 3) {
                        // InValid promo code
                        view.displayPromoCodeError();
                    } else {
                        view.displayError(result.getMessage());
                    }
                });
    }

    public void setPayWithGiftCard(boolean pay) {
        payWithGiftCard = pay;
        refreshPaymentOptions();
    }

    /**
     * Works on positive-balance gift cards, the same list selectedGiftCardIndex points into; the
     * picker opens only for two or more of them.
     */
    public void chooseFromGiftCards() {
        List<GiftCard> cards = getLegitGiftCards();

        if (cards.size() > 1) {
            // Show the gift cards
            List<SingleTextOption> options = getAvailableGiftCardOptions(cards);
            view.showPaymentMethodOptions(null, options, null, selectedGiftCardIndex, i -> {
                if (i < options.size()) {
                    payWithGiftCard = true;
                    selectedGiftCardIndex = i;
                    refreshPaymentOptions();
                }
            });
        }
    }

    /**
     * Returns true once the order request is sent, not when it succeeds; the outcome reaches the
     * view later. A typed but unchecked promo code starts a check and aborts, so the user must
     * submit again after it resolves.
     */
    public boolean submitOrder() {
        if (details == null) {
            errorLogger.logError(new NullPointerException("Details were null when submitting order."));
            view.displayError(R.string.sorry_payment_unsuccessful);
            return false;
        }

        // Check if the promo code is updated and we need to re-check
        if (!currentPromoCode.equals(view.getDisplayedPromoCode())) {
            checkPromoCode(view.getDisplayedPromoCode());
            return false;
        }

        // Both getters stamp the total after tax onto the selected method, which
        // isPaymentValidBeforeSubmit then compares against.
        CreditCard card = getCreditCardForSubmitOrder();
        PayPalInformation paypal = getPayPalForSubmitOrder();

        if (!isPaymentValidBeforeSubmit(card, paypal)) {
            // Notify that there is an error
            view.displayNoPaymentMethodError();
            return false;
        }

        view.showSpinner();

        SceneCard sceneCard = getPayingSceneCard();
        // Captured before the request so the confirmation can report whether the user had any
        // scene card.
        boolean noSceneCards = details.getSceneCards().isEmpty();

        final OrderItem item = new OrderItem(details.getProductId(), details.getPricingPlanId(),
                currentPromoCode);
        final List<OrderItem> items = new ArrayList<>(1);
        items.add(item);

        // The code is sent on the order item and also as this list, which stays empty when no code
        // is active.
        List<String> promoCodes = new ArrayList<>(0);
        if (!currentPromoCode.isEmpty()) {
            promoCodes.add(currentPromoCode);
        }

        orderController.submitOrder(billingAddressForPayment(),
                card, getPayingGiftCard(),
                items, paypal, promoCodes, sceneCard,
                response -> {
                    view.hideSpinner();
                    // Trigger order success
                    if (response.getStatus() == 1) {
                        view.orderConfirmed(!noSceneCards,
                                response.getScenePointsEarned(), details.getTotalAfterTax());
                        // On success the product cache is dropped and the library refreshed, so
                        // later screens load fresh data.
                        movieProvider.deleteProductCacheIncludingBundled(details.getProductId());
                        libraryContentsProvider.refresh();
                    } else {
                        view.displayPaymentError();
                    }
                },
                e -> {
                    view.hideSpinner();
                    view.displayPaymentError();
                });

        return true;
    }

    /**
     * This order defines selectedPayment: cards at their list positions, then PayPal at the
     * position equal to the card count.
     */
    private List<SingleTextOption> getAvailablePaymentMethodOptions() {
        List<SingleTextOption> payments = new ArrayList<>(0);

        for (CreditCard card : details.getCreditCards()) {
            payments.add(new SingleTextOption(masked.mask(card, context)));
        }

        if (isPayPalAvailable()) {
            // Add PayPal
            payments.add(new SingleTextOption(context.getString(R.string.pay_with_payPal),
                    details.getPayPalInformation().getUserName()));
        }

        return payments;
    }

    private List<SingleTextOption> getAvailableGiftCardOptions(List<GiftCard> cards) {
        List<SingleTextOption> payments = new ArrayList<>(cards.size());

        for (GiftCard card : cards) {
            payments.add(new SingleTextOption(masked.mask(card, context)));
        }

        return payments;
    }

    /**
     * A missing choice defaults to the first card, else to PayPal. For example, no cards with
     * valid PayPal gives 0, which equals the card count and so means PayPal. The view shows a
     * masked card, the PayPal user name, or an add-card row.
     */
    private void updateSelectedPaymentMethod() {
        if (details == null) {
            return;
        }

        List<CreditCard> payments = details.getCreditCards();

        if (selectedPayment == -1) {
            if (!payments.isEmpty()) {
                // Select the top one
                selectedPayment = 0;
            } else if (isPayPalAvailable()) {
                // Select PayPal
                selectedPayment =  details.getCreditCards().size();
            }
        }

        if (selectedPayment >= 0 && selectedPayment < payments.size()) {
            view.paymentMethodUpdated(
                    new SingleTextOption(masked.mask(payments.get(selectedPayment), context)));

        } else if (isPayWithPayPal()) {
            // Show PayPal Details
            view.paymentMethodUpdated(new SingleTextOption(
                    context.getString(R.string.pay_with_payPal),
                    details.getPayPalInformation().getUserName()));
        } else {
            // Show Add Card
            view.paymentMethodUpdated(new SingleTextOption(R.string.add_credit_card));
        }
    }

    /**
     * Runs after each details change; the steps can reset the selection indices and the scene card
     * flag.
     */
    private void parseInfo() {
        parseSceneCardPaymentInfo();
        parseGiftCardUsageInfo();
        parseGiftCardSelectionInfo();
    }

    /**
     * Selects the last card with points to redeem, else the first card. When the server reports
     * redemption, its points and amount are used. Otherwise the proposal is the smaller of the
     * card balance and the required points, priced by the burn rate. For example, balance 500,
     * required 800 and rate 100 give 500 points worth 5.
     */
    private void parseSceneCardPaymentInfo() {
        List<SceneCard> cards = details.getSceneCards();
        boolean cardFound = !cards.isEmpty();
        boolean hasBalance = false;
        boolean enabled = false;
        int balance = 0;
        int requiredPoints = details.getRequiredScenePointsToRedeem();
        int pointsToRedeem = 0;

        for (int i = 0; i < cards.size(); i++) {
            SceneCard card = cards.get(i);
            balance = card.getBalance();

            if (card.getPointsToRedeem() > 0) {
                selectedSceneCardIndex = i;
                enabled = true;
            }

            if (!hasBalance && card.getBalance() >= 0) {
                hasBalance = true;
            }
        }

        if (selectedSceneCardIndex < 0 && !cards.isEmpty()) {
            // Take the first one
            selectedSceneCardIndex = 0;
        }

        if (selectedSceneCardIndex >= 0) {
            SceneCard card = cards.get(selectedSceneCardIndex);

            if (enabled) {
                pointsToRedeem = card.getPointsToRedeem();
            } else {
                pointsToRedeem = Math.min(card.getBalance(), requiredPoints);
            }
        }

        double amount;
        if (enabled) {
            amount = details.getSceneAmountToRedeem();
        } else {
            amount = pointsToRedeem / details.getScenePointsBurnRatePerDollar();
        }

        // Syncs the toggle with what the server applied, replacing the user's earlier value.
        payWithSceneCard = enabled;

        view.sceneCardUsageUpdate(cardFound && hasBalance, enabled, balance, pointsToRedeem, amount,
                cards.size() > 1);
    }

    /**
     * Reports the first card, from the full unfiltered list, with a positive redeem amount, or
     * reports disabled with 0.
     */
    private void parseGiftCardUsageInfo() {
        // Find the GiftCard which is being used
        GiftCard cardUsed = null;
        for (GiftCard card : details.getGiftCards()) {
            if (card.getAmountToRedeem() > 0) {
                cardUsed = card;
                break;
            }
        }

        if (cardUsed != null) {
            view.giftCardUsageUpdated(true, cardUsed.getAmountToRedeem());
        } else {
            view.giftCardUsageUpdated(false, 0);
        }
    }

    /**
     * Prefers the first filtered card being redeemed. Otherwise it keeps the previous index if
     * still in range, falls back to the first card, or uses -1 when no cards remain.
     */
    private void parseGiftCardSelectionInfo() {
        // Find the GiftCard which is being used
        List<GiftCard> cards = getLegitGiftCards();
        boolean giftCardCanBeSelected = false;
        GiftCard cardSelected = null;

        for (int i = 0; i < cards.size(); i++) {
            GiftCard card = cards.get(i);

            if (card.getAmountToRedeem() > 0) {
                selectedGiftCardIndex = i;
                giftCardCanBeSelected = true;
                break;
            }
        }

        if ((selectedGiftCardIndex < 0 && !cards.isEmpty()) || cards.size() <= selectedGiftCardIndex) {
            // Take the first one
            selectedGiftCardIndex = cards.isEmpty() ? -1 : 0;
        }

        if (selectedGiftCardIndex >= 0) {
            cardSelected = cards.get(selectedGiftCardIndex);
        }

        if (cardSelected != null) {
            // Currency formatting follows the device locale.
            NumberFormat format = NumberFormat.getCurrencyInstance();
            String numberWithBalanceLabel = context.getString(R.string.balance_with_number, format.format(cardSelected.getBalance()));
            SingleTextOption textOption = new SingleTextOption(masked.mask(cardSelected, context), numberWithBalanceLabel);
            view.giftCardUpdated(!cards.isEmpty(), giftCardCanBeSelected, textOption, cards.size() > 1);
        } else {
            view.giftCardUpdated(false, false, null, false);
        }
    }

    private boolean isPayPalAvailable() {
        return (details.getPayPalInformation() != null && details.getPayPalInformation().isValid());
    }

    /**
     * Outside the card range, including the PayPal slot, an empty CreditCard is returned instead
     * of null.
     */
    private CreditCard getCreditCardForSubmitOrder() {
        List<CreditCard> payments = details.getCreditCards();
        if (selectedPayment > -1 && selectedPayment < payments.size()) {
            CreditCard card = payments.get(selectedPayment);
            card.setAmountToRedeem(details.getTotalAfterTax());
            return card;
        }
        return createCreditCard();
    }

    private CreditCard createCreditCard() {
        CreditCard card = new CreditCard();

        return card;
    }

    /**
     * When gift card payment is off or the index is past the filtered list, the flag is cleared
     * and an empty GiftCard returned, so the flag sent on refresh matches the card.
     */
    private GiftCard getPayingGiftCard() {
        List<GiftCard> cards = getLegitGiftCards();

        if (payWithGiftCard && selectedGiftCardIndex < cards.size()) {
            return cards.get(selectedGiftCardIndex);
        }

        payWithGiftCard = false;
        return createGiftCard();
    }

    private GiftCard createGiftCard() {
        GiftCard card = new GiftCard();

        return card;
    }

    /**
     * Returns the details' PayPal info even when it is not selected; the amount is set only when
     * PayPal is the chosen method.
     */
    private PayPalInformation getPayPalForSubmitOrder() {
        PayPalInformation info = details.getPayPalInformation();
        if (isPayWithPayPal()) {
            info.setAmountToPay(details.getTotalAfterTax());
        }
        return info;
    }

    private SceneCard getPayingSceneCard() {
        if (payWithSceneCard && selectedSceneCardIndex < details.getSceneCards().size()) {
            return details.getSceneCards().get(selectedSceneCardIndex);
        }

        payWithSceneCard = false;
        return new SceneCard();
    }

    /**
     * The two getters run before the flags are read, so any flag they clear is what the server
     * receives.
     */
    public void refreshPaymentOptions() {
        view.showSpinner();

        GiftCard giftCard = getPayingGiftCard();
        SceneCard sceneCard = getPayingSceneCard();

        orderController.getCheckoutDetails(details.getProductId(), details.getPricingPlanId(),
                giftCard, sceneCard, payWithGiftCard,
                isPayWithPayPal(), payWithSceneCard, currentPromoCode,
                d -> {
                    view.hideSpinner();
                    view.checkoutDetailsRefreshed(d);

                    // Parsing follows the swap so indices and flags come from the new response.
                    details = d;
                    parseInfo();
                    updateSelectedPaymentMethod();
                },
                e -> {
                    view.hideSpinner();
                    view.displayError(R.string.network_error);
                });
    }

    /**
     * Cards with a zero or negative balance are dropped; the gift card selection index refers to
     * this filtered list.
     */
    private List<GiftCard> getLegitGiftCards() {
        List<GiftCard> cards = details.getGiftCards();
        List<GiftCard> legitCards = new ArrayList<>(cards.size());

        for (GiftCard card : cards) {
            if (card.getBalance() > 0) {
                legitCards.add(card);
            }
        }

        return legitCards;
    }

    /**
     * With two cards, index 2 means PayPal, provided PayPal is available.
     */
    private boolean isPayWithPayPal() {
        return isPayPalAvailable() && selectedPayment == details.getCreditCards().size();
    }

    /**
     * Only the first address on file is used.
     */
    private BillingAddress billingAddressForPayment() {
        List<BillingAddress> addresses = details.getBillingAddresses();
        if (addresses.isEmpty()) {
            // No billing address on file; send an empty one.
            return new BillingAddress();
        } else {
            return addresses.get(0);
        }
    }

    /**
     * A total of zero or less passes without any method. Otherwise the card's redeem amount or
     * PayPal's pay amount must equal the total exactly, as stamped by the submit getters.
     */
    private boolean isPaymentValidBeforeSubmit(CreditCard card, PayPalInformation paypal) {
        if (card == null && paypal == null) {
            return false;
        }

        float amount = details.getTotalAfterTax();
        return amount <= 0 || (card != null && card.getAmountToRedeem() == amount)
                || (paypal != null && paypal.getAmountToPay() == amount);
    }

}
