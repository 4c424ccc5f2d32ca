/*
 * Lists pricing plans as tappable rows. Each row shows the plan kind (pre-order, BUY or RENT), the
 * price, a quality label and the points the purchase earns. When the discount price is strictly
 * lower than the regular price, the regular price is shown struck through beside it. setup()
 * supplies both the plans and the listener, and it must run before the list asks for its count,
 * because plans is null until then.
 */
package com.fenrotor.store.android.screens.checkout;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.digital.foundation.util.StrikeThroughText;
import com.fenrotor.store.android.R;
import com.fenrotor.store.shared.models.api.library.PricingPlanType;
import com.fenrotor.store.shared.models.api.library.ScreenQualityType;
import com.fenrotor.store.shared.models.domain.movie.PricingPlan;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PurchaseOptionsAdapter extends RecyclerView.Adapter<PurchaseOptionsAdapter.ViewHolder> {
  /**
   * Null until setup. A tap on a row calls this listener with the row's bound position.
   */
  private PurchaseOptionsAdapterListener listener;
  private List<PricingPlan> plans;

  @Inject
  public PurchaseOptionsAdapter() {}

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_purchase_option, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    Context context = holder.plan.getContext();
    // Formats prices in the currency of the device's default locale.
    NumberFormat formatter = NumberFormat.getCurrencyInstance();

    // Skips binding for positions past the current plan list.
    if (position >= plans.size()) return;
    final PricingPlan plan = plans.get(position);

    String formattedPrice = formatter.format(plan.getDiscountPrice());
    ScreenQualityType screenQualityType = plan.getScreenQualityType();
    boolean isHARMONIZED = plan.getPricingPlanType() ==
        PricingPlanType.HARMONIZED;
    // Any purchase type other than RENT counts as a purchase.
    boolean isPurchase = plan.getPurchaseType() != PricingPlan.PurchaseType.RENT;

    // Get the purchase plan e.g. "rent", "buy" or "pre-order". Only "buy" or "rent"
    // is upper-cased.
    String planText = plan.isPreOrder()
        ? context.getString(R.string.pre_order)
        : context.getString(isPurchase ? R.string.buy : R.string.rent).toUpperCase();
    holder.plan.setText(planText);

    // Setup the views for displaying this purchase option.
    if (plan.getDiscountPrice() < plan.getPrice()) {
      SpannableStringBuilder spannableString = new SpannableStringBuilder();
      String formattedRegularPrice = formatter.format(plan.getPrice());
      String strikeString = context.getString(R.string.price_with_strike_through, formattedRegularPrice, formattedPrice);
      // strike() receives the empty builder, the full combined text and the regular-price text.
      // The builder is then shown as the price.
      createStrikeThoughText().strike(spannableString, strikeString, formattedRegularPrice);
      holder.price.setText(spannableString);
    } else {
      holder.price.setText(formattedPrice);
    }

    // Show which quality type will be available on the movie after purchase.
    holder.quality.setVisibility(View.VISIBLE);
    // SD and NA show the SD label. HD shows HD-and-SD for harmonized plans, otherwise HD. UHD and
    // ALL show all-qualities for harmonized plans, otherwise the 4K label.
    switch (screenQualityType) {
      case SD:
      case NA:
        holder.quality.setText(R.string.sd);
        break;
      case HD:
        holder.quality.setText(isHARMONIZED ? R.string.hd_and_sd : R.string.hd);
        break;
      case UHD:
      case ALL:
        holder.quality.setText(isHARMONIZED ? R.string.all_qualities : R.string.fourk);
        break;
    }

    // Display the amount of scene points the user will earn after this purchase.
    String purchaseText = plan.getBonusScenePoints() == 0
        ? context.getString(R.string.scene_points_earn_exact, plan.getBaseScenePoints())
        : context.getString(R.string.scene_points_earn_exact_extra, plan.getBaseScenePoints(), plan.getBonusScenePoints());
    holder.scenePoints.setText(purchaseText);

    // On click listener for the cell
    holder.itemView.setOnClickListener(v -> listener.onPurchaseOptionSelected(position));
  }

  @Override
  public int getItemCount() {
    return plans.size();
  }

  /**
   * Replaces the listener and copies the plans, so later changes to the caller's list are not
   * seen. The whole list is then redrawn.
   */
  public void setup(PurchaseOptionsAdapterListener listener, List<PricingPlan> plans) {
    this.listener = listener;
    this.plans = new ArrayList<>(plans);

    notifyDataSetChanged();
  }

  /**
   * Called once per discounted row, creating a new StrikeThroughText each time.
   */
  private StrikeThroughText createStrikeThoughText() {
    return new StrikeThroughText();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    final AppCompatTextView plan;
    final AppCompatTextView quality;
    final AppCompatTextView price;
    final AppCompatTextView scenePoints;

    ViewHolder(View itemView) {
      super(itemView);

      this.plan = itemView.findViewById(R.id.purchase_option_plan);
      this.quality = itemView.findViewById(R.id.purchase_option_quality);
      this.price = itemView.findViewById(R.id.purchase_option_price);
      this.scenePoints = itemView.findViewById(R.id.purchase_option_scene_points);
    }
  }
}
