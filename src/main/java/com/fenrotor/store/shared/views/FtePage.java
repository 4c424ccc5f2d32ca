package com.fenrotor.store.shared.views;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.application.ComponentProvider;
import com.fenrotor.store.shared.glide.ImageLoader;

import javax.inject.Inject;

/**
 * A page of the first-time experience: a background picture, an optional icon, a title, a description
 * and, on the last page, the button that ends the experience.
 */
public class FtePage extends FrameLayout {

  @Inject ImageLoader imageLoader;

  private final Activity activity;
  private final AppCompatImageView background;
  private final LinearLayout content;
  private final AppCompatImageView icon;
  private final AppCompatTextView title;
  private final AppCompatTextView description;
  private final AppCompatButton cta;

  public FtePage(Activity activity) {
    super(activity);
    this.activity = activity;

    inflate(activity, R.layout.view_fte_page, this);

    background = findViewById(R.id.fte_page_background);
    content = findViewById(R.id.fte_page_content);
    icon = findViewById(R.id.fte_page_icon);
    title = findViewById(R.id.fte_page_title);
    description = findViewById(R.id.fte_page_description);
    cta = findViewById(R.id.fte_page_cta);

    ComponentProvider componentProvider = (ComponentProvider) activity.getApplicationContext();
    componentProvider.getUtilComponent().inject(this);
  }

  /**
   * @param iconId    0 for no icon
   * @param ctaTextId 0 for no button
   */
  public void config(int position, @DrawableRes int backgroundId, @DrawableRes int iconId, @StringRes int titleId,
                     @StringRes int descriptionId, @StringRes int ctaTextId) {
    imageLoader.loadFromResource(background, backgroundId);

    if (iconId != 0) {
      icon.setVisibility(View.VISIBLE);
      imageLoader.loadFromResource(icon, iconId);
    } else {
      icon.setVisibility(View.GONE);
    }

    title.setText(titleId);
    description.setText(descriptionId);

    if (ctaTextId != 0) {
      cta.setVisibility(View.VISIBLE);
      cta.setText(ctaTextId);
      cta.setOnClickListener(v -> activity.finish());
    } else {
      cta.setVisibility(View.GONE);
      cta.setOnClickListener(null);
    }
  }

  /**
   * Follows the swipe: -1 (gone left) to 0 (in place) to 1 (gone right). The pages stay in place
   * (see FteTransformer); the background fades and the texts slide.
   */
  public void setPosition(float position) {
    float alpha = 1f - Math.min(1f, Math.abs(position));
    background.setAlpha(alpha);
    content.setAlpha(alpha);
    content.setTranslationX(getWidth() * position / 2f);
  }
}
