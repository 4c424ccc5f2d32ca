package com.fenrotor.store.shared.util;

import com.fenrotor.digital.foundation.api.ApiResult;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.models.api.ClientUserRequest;
import com.fenrotor.store.shared.models.api.order.BillingAddress;
import com.fenrotor.store.shared.models.api.order.CreditCard;
import com.fenrotor.store.shared.models.api.order.GetCheckoutDetailsRequest;
import com.fenrotor.store.shared.models.api.order.GetCheckoutDetailsResponse;
import com.fenrotor.store.shared.models.api.order.GetPromoCodeInfoRequest;
import com.fenrotor.store.shared.models.api.order.GetPromoCodeInfoResponse;
import com.fenrotor.store.shared.models.api.order.GiftCard;
import com.fenrotor.store.shared.models.api.order.OrderItem;
import com.fenrotor.store.shared.models.api.order.PayPalInformation;
import com.fenrotor.store.shared.models.api.order.SceneCard;
import com.fenrotor.store.shared.models.api.order.SubmitOrderRequest;
import com.fenrotor.store.shared.models.api.order.SubmitOrderResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * Controller that will manage order and checkout API calls
 */
public class OrderController {

    /**
     * Every request built by this controller goes through this single caller; the controller does
     * not deliver results itself.
     */
    private final StoreApiCaller apiCaller;

    /**
     * The constructor is package-private, so instances come from injection or from
     * OrderController_Factory in this package.
     */
    @Inject
    OrderController(StoreApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    /**
     * Get the order checkout details, don't apply gift card or scene card
     *
     * @param movieId       the movie id
     * @param pricingPlanId the pricing plan id
     * @param onResponse    called on success of the API call
     * @param onError       called on error of the API call
     */
    public void getCheckoutDetails(int movieId, int pricingPlanId,
                                   Consumer<GetCheckoutDetailsResponse> onResponse,
                                   Consumer<ApiResult> onError) {
        // This overload passes null for both cards and false for the gift card, PayPal and scene
        // card flags. It passes an empty promotional code rather than null. The flags are sent
        // separately from the card objects, so a caller of the longer overload must set isGC or
        // isSC itself; passing a card alone does not set them.
        getCheckoutDetails(movieId, pricingPlanId, null, null, false, false, false, "",
                onResponse, onError);
    }

    /**
     * Get the order checkout details, apply gift card and scene card
     *
     * @param movieId         the movie id
     * @param pricingPlanId   the pricing plan id
     * @param selectedGC      the selected GiftCard to use, can be null
     * @param selectedSC      the selected SceneCard to use, can be null
     * @param isGC            whether to apply the gift card
     * @param isPayPal        whether to pay with PayPal
     * @param isSC            whether to apply the scene card
     * @param promotionalCode the promotional code to apply
     * @param onResponse      called on success of the API call
     * @param onError         called on error of the API call
     */
    public void getCheckoutDetails(int movieId, int pricingPlanId,
                                   GiftCard selectedGC, SceneCard selectedSC,
                                   boolean isGC, boolean isPayPal, boolean isSC, String promotionalCode,
                                   Consumer<GetCheckoutDetailsResponse> onResponse,
                                   Consumer<ApiResult> onError) {
        // Create request object
        GetCheckoutDetailsRequest request = new GetCheckoutDetailsRequest(
                createUserRequest(), movieId, pricingPlanId, isGC, isPayPal, isSC,
                promotionalCode, selectedGC, selectedSC
        );
        // Send request
        apiCaller.getCheckoutDetails(request, onResponse, onError);
    }

    /**
     * Submit a promotional code for processing
     *
     * @param movieId         the movie id
     * @param pricingPlanId   the pricing plan id
     * @param promotionalCode the promotional code
     * @param onResponse      called on success of the API call
     * @param onError         called on error of the API call
     */
    public void checkPromoCode(int movieId, int pricingPlanId,
                               String promotionalCode,
                               Consumer<GetPromoCodeInfoResponse> onResponse,
                               Consumer<ApiResult> onError) {
        // Create request object
        GetPromoCodeInfoRequest request = new GetPromoCodeInfoRequest(
                createUserRequest(), movieId, pricingPlanId, promotionalCode
        );
        // Send request
        apiCaller.checkPromoCode(request, onResponse, onError);
    }

    /**
     * Submit payment information for processing
     *
     * @param bAddress          the BillingAddress, can be null
     * @param card              the CreditCard to use, can be null
     * @param giftCard          the selected GiftCard to use, can be null
     * @param oItems            the List<OrderItem> to submit
     * @param payPal            the PayPalInformation, can be null
     * @param redeemCode        the redemption codes, can be null
     * @param scCard            the SceneCard to use, can be null
     * @param onResponse        called on success of the API call
     * @param onError           called on error of the API call
     */
    public void submitOrder(BillingAddress bAddress, CreditCard card, GiftCard giftCard,
                            List<OrderItem> oItems, PayPalInformation payPal,
                            List<String> redeemCode, SceneCard scCard,
                            Consumer<SubmitOrderResponse> onResponse,
                            Consumer<ApiResult> onError) {
        // Create request object
        SubmitOrderRequest request = new SubmitOrderRequest(
                bAddress, createUserRequest(), card, giftCard,
                oItems, payPal, redeemCode, scCard
        );
        // Send request
        apiCaller.submitOrder(request, onResponse, onError);
    }

    /**
     * Create a (default filled) ClientUserRequest to be used in API calls
     *
     * @return the ClientUserRequest to use
     */
    private ClientUserRequest createUserRequest() {
        // A new ClientUserRequest is built for every call, so no user request object is shared
        // between the checkout, promo code and submit requests.
        return new ClientUserRequest();
    }
}
