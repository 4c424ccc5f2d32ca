package com.fenrotor.store.shared.screens.checkout;

import com.fenrotor.store.shared.models.api.order.GetCheckoutDetailsResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Screen the presenter drives. The presenter pairs every showSpinner with a hideSpinner in both
 * the success and error callbacks of each request. The int overload of displayError takes a string
 * resource id. showPaymentMethodOptions receives a null title or null addOptions from some
 * callers, and selectedItem may be -1. The presenter treats callback indices at or past the
 * payment list size as a non-payment row. giftCardUpdated gets a null name when no gift card has a
 * positive balance. orderConfirmed gets the total after tax as total. The points passed to
 * sceneCardUsageUpdate are the last scene card's balance.
 */
public interface CheckoutView {

    /**
     * Show a spinner to the user.
     */
    void showSpinner();

    /**
     * Hide the spinner so the user can see again.
     */
    void hideSpinner();

    /**
     * Displays that the payment confirmed.
     *
     * @param scenePointsEnabled If scene points are enabled.
     * @param scenePointsEarned The scene points that are being earned by the movie.
     */
    void orderConfirmed(boolean scenePointsEnabled, int scenePointsEarned, double total);

    /**
     * Displays an error.
     *
     * @param errorMessage The error Message being displayed
     */
    void displayError(String errorMessage);

    /**
     * Displays an error.
     *
     * @param errorMessage The error Message being displayed
     */
    void displayError(int errorMessage);

    /**
     * Shows to the user an error message that their promo code is not valid.
     */
    void displayPromoCodeError();

    /**
     * Updates the SceneCard to the view.
     *
     * @param sceneCardFound If the scene card is found
     * @param sceneCardBeingUsed If the scene card is enabled to be used.
     * @param points The points in the scene card
     * @param pointsToBeRedeemed The points that will be redeemed.
     * @param pointCostAmount The amount that the points will be redeemed in.
     * @param multiple If multiple scene cards are available to choose from
     */
    void sceneCardUsageUpdate(boolean sceneCardFound, boolean sceneCardBeingUsed, int points,
            int pointsToBeRedeemed, double pointCostAmount, boolean multiple);

    /**
     * Updates the providers UI to whatever the user has selected.
     */
    void checkoutDetailsRefreshed(GetCheckoutDetailsResponse response);

    /**
     * Returns the promo Code that was displayed currently
     * @return returns the promo code of the view
     */
    String getDisplayedPromoCode();

    /**
     * Will display that there was a problem with the payment at checkout
     */
    void displayPaymentError();

    /**
     * Displays that the payment method that was used was not valid
     */
    void displayNoPaymentMethodError();

    /**
     * Asks the user to pick from a list of options.
     *
     * @param title The title for the content.
     * @param payments The list of payment methods
     * @param addOptions The adding options.
     * @param selectedItem The selected item
     * @param onClick Who knows how to handle the next click.
     */
    void showPaymentMethodOptions(String title, List<SingleTextOption> payments, List<AddOption> addOptions, int selectedItem,
            Consumer<Integer> onClick);

    /**
     * Launches the add credit card screen.
     *
     * @param token The token that will be used in order to set up the credit card.
     */
    void launchAddCreditCard(String token);

    /**
     * Updates the gift card usage information.
     *
     * @param enabled If the gift card is being used.
     * @param amountToRedeem The amount to redeem from the gift card.
     */
    void giftCardUsageUpdated(boolean enabled, double amountToRedeem);

    /**
     * Updates the gift card input
     *
     * @param usedInMethods If the gift card is used in methods
     * @param checked If the gift card is enabled
     * @param name The name of the gift card.
     * @param multiple If there is multiple gift cards that can be used.
     */
    void giftCardUpdated(boolean usedInMethods, boolean checked, SingleTextOption name,
            boolean multiple);

    /**
     * Updates the payment method
     *
     * @param textOption The textOption name being used.
     */
    void paymentMethodUpdated(SingleTextOption textOption);
}
