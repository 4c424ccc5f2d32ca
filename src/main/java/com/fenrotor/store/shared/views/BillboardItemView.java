package com.fenrotor.store.shared.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenrotor.store.shared.application.ComponentProvider;
import com.fenrotor.store.shared.glide.ImageLoader;
import com.fenrotor.store.shared.glide.ImageSize;

import javax.inject.Inject;

/**
 * One billboard picture behind the Explore modules (see {@link BillboardInfiniteScrollView}).
 */
public class BillboardItemView extends AppCompatImageView {

  @Inject ImageLoader imageLoader;

  private String imageUrl;

  public BillboardItemView(Context context) {
    super(context);
    init();
  }

  public BillboardItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BillboardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setScaleType(ScaleType.CENTER_CROP);

    ComponentProvider componentProvider = (ComponentProvider) getContext().getApplicationContext();
    componentProvider.getUtilComponent().inject(this);
  }

  /**
   * Loads the picture unless it is the one shown already; a placeholder item has none.
   */
  void setImageUrl(String imageUrl) {
    if (imageUrl == null || imageUrl.isEmpty()) {
      this.imageUrl = null;
      setImageDrawable(null);
    } else if (!imageUrl.equals(this.imageUrl)) {
      this.imageUrl = imageUrl;
      imageLoader.loadInto(this, imageUrl, ImageSize.BILLBOARD);
    }
  }
}
