package com.fenrotor.store.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.application.ComponentProvider;
import com.fenrotor.store.shared.glide.ImageLoader;
import com.fenrotor.store.shared.glide.ImageSize;
import com.fenrotor.store.shared.models.domain.movie.Movie;

import javax.inject.Inject;

/**
 * A movie's box art: its picture, its title until the picture has loaded, and a tag for a French version.
 */
public class BoxArtView extends FrameLayout {

  @Inject ImageLoader imageLoader;

  private AppCompatTextView title;
  private AppCompatImageView image;
  private AppCompatTextView languageTag;

  public BoxArtView(Context context) {
    super(context);
    init(context);
  }

  public BoxArtView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public BoxArtView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    inflate(context, R.layout.view_box_art, this);

    title = findViewById(R.id.box_art_title);
    image = findViewById(R.id.box_art_image);
    languageTag = findViewById(R.id.box_art_language_tag);

    ComponentProvider componentProvider = (ComponentProvider) getContext().getApplicationContext();
    componentProvider.getUtilComponent().inject(this);
  }

  public void setMovie(Movie movie) {
    setTitle(movie.getTitle());
    setImageUrl(movie.getBoxArtUrl());

    if (movie.getLanguageCode() == Movie.LanguageCode.FRENCH) {
      languageTag.setText(movie.getLanguageCode().getTagText());
      languageTag.setVisibility(View.VISIBLE);
    } else {
      languageTag.setVisibility(View.GONE);
    }
  }

  public void setTitle(String text) {
    title.setText(text);
    setContentDescription(text);
  }

  public void setImageUrl(String imageUrl) {
    imageLoader.loadInto(image, imageUrl, ImageSize.BOX_ART, () -> title.setVisibility(View.INVISIBLE));
  }

  /**
   * Lifts the language tag above the watch progress bar shown over the box art's bottom.
   */
  public void addWatchProgressMarginToLanguageTag() {
    LayoutParams params = (LayoutParams) languageTag.getLayoutParams();
    params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.box_art_watch_progress_margin);
    languageTag.setLayoutParams(params);
  }

  /**
   * Empties the view before it is reused for another movie.
   */
  public void clear() {
    image.setImageDrawable(null);
    title.setText("");
    title.setVisibility(View.VISIBLE);
    languageTag.setVisibility(View.GONE);

    LayoutParams params = (LayoutParams) languageTag.getLayoutParams();
    params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.box_art_language_tag_margin);
    languageTag.setLayoutParams(params);
  }
}
