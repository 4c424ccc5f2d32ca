package com.fenrotor.store.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.application.ComponentProvider;
import com.fenrotor.store.shared.glide.ImageLoader;
import com.fenrotor.store.shared.glide.ImageSize;

import javax.inject.Inject;

/**
 * A page of the Explore billboard: the title treatment picture and the button of a billboard item.
 * Placeholder pages show neither.
 */
public class BillboardButtonView extends FrameLayout {

  @Inject ImageLoader imageLoader;

  private AppCompatImageView titleImage;
  private AppCompatButton button;

  public BillboardButtonView(Context context) {
    super(context);
    init(context);
  }

  public BillboardButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public BillboardButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    inflate(context, R.layout.view_billboard_button, this);

    titleImage = findViewById(R.id.billboard_button_title_image);
    button = findViewById(R.id.billboard_button);

    ComponentProvider componentProvider = (ComponentProvider) getContext().getApplicationContext();
    componentProvider.getUtilComponent().inject(this);
  }

  public void config(String buttonText, String titleImageUrl, boolean isPlaceholder, OnClickListener onClickListener) {
    if (isPlaceholder) {
      titleImage.setVisibility(View.INVISIBLE);
      button.setVisibility(View.INVISIBLE);
      button.setOnClickListener(null);
      titleImage.setOnClickListener(null);
      return;
    }

    button.setVisibility(View.VISIBLE);
    button.setText(buttonText);
    button.setOnClickListener(onClickListener);

    if (titleImageUrl != null && !titleImageUrl.isEmpty()) {
      titleImage.setVisibility(View.VISIBLE);
      titleImage.setOnClickListener(onClickListener);
      imageLoader.loadInto(titleImage, titleImageUrl, ImageSize.TT_IMAGE);
    } else {
      titleImage.setVisibility(View.INVISIBLE);
      titleImage.setOnClickListener(null);
    }
  }
}
