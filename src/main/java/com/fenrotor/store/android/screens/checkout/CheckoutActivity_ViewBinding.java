/*
 * Looks up the checkout screen's views by id and stores them in CheckoutActivity's fields, then
 * clears those fields again on unbind. Both constructors do the lookups. The one-argument form
 * searches the activity's whole window, and the two-argument form searches a given view. Every
 * lookup except boxArt is required, so a missing id or a view of the wrong class throws during
 * binding. The target reference is the only state this class keeps, and it decides whether unbind
 * may run.
 */
package com.fenrotor.store.android.screens.checkout;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotor.store.android.R;
import com.fenrotor.store.shared.views.BoxArtView;
import com.fenrotor.store.shared.views.TextEditWithClear;

public class CheckoutActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind. Null means the bindings were already cleared.
   */
  private CheckoutActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. If one required view is missing, the exception leaves the earlier
   * fields assigned and the later ones untouched. The quoted field text is used in that
   * exception's message.
   */
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.checkout_root, "field 'root'", ConstraintLayout.class);
    // boxArt is the one optional lookup and becomes null when the layout has no checkout_box_art
    // view, so activity code must null-check it before use.
    target.boxArt = Utils.findOptionalViewAsType(source, R.id.checkout_box_art, "field 'boxArt'", BoxArtView.class);
    // This id comes from a different R class than the rest, so the layout searched here must
    // contain a view with that other package's top_bar_back_button id.
    target.backButton = Utils.findRequiredViewAsType(source, com.fenrotor.storefront.R.id.top_bar_back_button, "field 'backButton'", AppCompatImageButton.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.checkout_confirm_order, "field 'confirmButton'", AppCompatButton.class);
    target.movieTitle = Utils.findRequiredViewAsType(source, R.id.checkout_movie_title, "field 'movieTitle'", AppCompatTextView.class);
    target.planTitle = Utils.findRequiredViewAsType(source, R.id.checkout_item_plan_title, "field 'planTitle'", AppCompatTextView.class);
    target.planQuality = Utils.findRequiredViewAsType(source, R.id.checkout_item_plan_quality, "field 'planQuality'", AppCompatTextView.class);
    target.planPrice = Utils.findRequiredViewAsType(source, R.id.checkout_item_plan_price, "field 'planPrice'", AppCompatTextView.class);
    target.taxWrapper = Utils.findRequiredViewAsType(source, R.id.checkout_item_tax_wrapper, "field 'taxWrapper'", ConstraintLayout.class);
    target.taxTitle = Utils.findRequiredViewAsType(source, R.id.checkout_item_tax_title, "field 'taxTitle'", AppCompatTextView.class);
    target.taxPrice = Utils.findRequiredViewAsType(source, R.id.checkout_item_tax_price, "field 'taxPrice'", AppCompatTextView.class);
    target.memberWrapper = Utils.findRequiredViewAsType(source, R.id.checkout_subscribed_member_discount, "field 'memberWrapper'", ConstraintLayout.class);
    target.memberTitle = Utils.findRequiredViewAsType(source, R.id.checkout_subscribed_member_discount_title, "field 'memberTitle'", AppCompatTextView.class);
    target.memberDiscountPrice = Utils.findRequiredViewAsType(source, R.id.checkout_subscribed_member_discount_price, "field 'memberDiscountPrice'", AppCompatTextView.class);
    target.promoCodeWrapper = Utils.findRequiredViewAsType(source, R.id.checkout_item_promo_code_wrapper, "field 'promoCodeWrapper'", ConstraintLayout.class);
    target.promoCodePrice = Utils.findRequiredViewAsType(source, R.id.checkout_item_promo_code_price, "field 'promoCodePrice'", AppCompatTextView.class);
    target.giftCardWrapper = Utils.findRequiredViewAsType(source, R.id.checkout_item_gift_card_wrapper, "field 'giftCardWrapper'", ConstraintLayout.class);
    target.giftCardPrice = Utils.findRequiredViewAsType(source, R.id.checkout_item_gift_card_price, "field 'giftCardPrice'", AppCompatTextView.class);
    target.scenePointsWrapper = Utils.findRequiredViewAsType(source, R.id.checkout_item_scene_points_wrapper, "field 'scenePointsWrapper'", ConstraintLayout.class);
    target.scenePointsTitle = Utils.findRequiredViewAsType(source, R.id.checkout_item_scene_points_title, "field 'scenePointsTitle'", AppCompatTextView.class);
    target.scenePointsPrice = Utils.findRequiredViewAsType(source, R.id.checkout_item_scene_points_price, "field 'scenePointsPrice'", AppCompatTextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.checkout_item_total_price, "field 'totalPrice'", AppCompatTextView.class);
    target.scenePayment = Utils.findRequiredViewAsType(source, R.id.checkout_scene_card_payment_selection, "field 'scenePayment'", ConstraintLayout.class);
    target.paymentSelection = Utils.findRequiredViewAsType(source, R.id.checkout_payment_method_selection, "field 'paymentSelection'", ConstraintLayout.class);
    target.promoCodeInput = Utils.findRequiredViewAsType(source, R.id.checkout_promo_code_edit, "field 'promoCodeInput'", TextEditWithClear.class);
    target.giftCardSelection = Utils.findRequiredViewAsType(source, R.id.checkout_gift_card_selection, "field 'giftCardSelection'", ConstraintLayout.class);
    target.scenePointsInfo = Utils.findRequiredViewAsType(source, R.id.checkout_scene_info_wrapper, "field 'scenePointsInfo'", ConstraintLayout.class);
    target.scenePoints = Utils.findRequiredViewAsType(source, R.id.checkout_scene_points, "field 'scenePoints'", AppCompatTextView.class);
  }

  /**
   * Not repeatable: a second call finds target already null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CheckoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if the method is re-entered it sees the
    // bindings as gone.
    this.target = null;

    // Every field bound in the constructor is nulled, including the optional boxArt, so the
    // activity keeps no view references after this. Any later access to these fields in the
    // activity returns null.
    target.root = null;
    target.boxArt = null;
    target.backButton = null;
    target.confirmButton = null;
    target.movieTitle = null;
    target.planTitle = null;
    target.planQuality = null;
    target.planPrice = null;
    target.taxWrapper = null;
    target.taxTitle = null;
    target.taxPrice = null;
    target.memberWrapper = null;
    target.memberTitle = null;
    target.memberDiscountPrice = null;
    target.promoCodeWrapper = null;
    target.promoCodePrice = null;
    target.giftCardWrapper = null;
    target.giftCardPrice = null;
    target.scenePointsWrapper = null;
    target.scenePointsTitle = null;
    target.scenePointsPrice = null;
    target.totalPrice = null;
    target.scenePayment = null;
    target.paymentSelection = null;
    target.promoCodeInput = null;
    target.giftCardSelection = null;
    target.scenePointsInfo = null;
    target.scenePoints = null;
  }
}
