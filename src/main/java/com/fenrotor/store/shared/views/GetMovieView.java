package com.fenrotor.store.shared.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenrotor.digital.foundation.util.AnimationHelper;
import com.fenrotor.digital.foundation.util.StrikeThroughText;
import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.application.ComponentProvider;
import com.fenrotor.store.shared.models.domain.movie.PricingInfo;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The product page's price button: the lowest price (the original one struck through when on sale), the
 * ways to get the movie and its best quality. The product page opens the plans when it is pressed.
 */
public class GetMovieView extends LinearLayout {

  @Inject AnimationHelper animationHelper;

  public AppCompatButton getMoviePrice;
  private AppCompatTextView getMovieOptions;

  public GetMovieView(Context context) {
    super(context);
    init(context);
  }

  public GetMovieView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public GetMovieView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    setOrientation(VERTICAL);
    inflate(context, R.layout.view_get_movie, this);

    getMoviePrice = findViewById(R.id.get_movie_price);
    getMovieOptions = findViewById(R.id.get_movie_options);

    ComponentProvider componentProvider = (ComponentProvider) getContext().getApplicationContext();
    componentProvider.getUtilComponent().inject(this);
  }

  public void updateFromPricingInfo(PricingInfo pricingInfo) {
    NumberFormat formatter = NumberFormat.getCurrencyInstance();
    String price = formatter.format(pricingInfo.getLowestPrice());

    SpannableStringBuilder priceText = new SpannableStringBuilder();
    if (pricingInfo.getLowestPrice() < pricingInfo.getOriginalPrice()) {
      String originalPrice = formatter.format(pricingInfo.getOriginalPrice());
      new StrikeThroughText().strike(priceText,
          getResources().getString(R.string.price_with_strike_through, originalPrice, price), originalPrice);
    } else {
      priceText.append(price);
    }

    SpannableStringBuilder buttonText = new SpannableStringBuilder(
        getResources().getString(R.string.pdp_get_movie).toUpperCase());
    buttonText.append("  ").append(priceText);
    getMoviePrice.setText(buttonText);

    List<String> options = new ArrayList<>(3);
    if (pricingInfo.isRentable()) {
      options.add(getResources().getString(R.string.rent));
    }
    if (pricingInfo.isBuyable()) {
      options.add(getResources().getString(R.string.buy));
    }
    if (pricingInfo.isPreOrderable()) {
      options.add(getResources().getString(R.string.pre_order));
    }

    int qualityId;
    switch (pricingInfo.getHighestQuality()) {
      case UHD:
        qualityId = R.string.fourk;
        break;
      case HD:
        qualityId = R.string.hd;
        break;
      default:
        qualityId = R.string.sd;
        break;
    }
    getMovieOptions.setText(TextUtils.join(" | ", options) + " · " + getResources().getString(qualityId));

    animationHelper.show(getMoviePrice, getMovieOptions);
  }
}
