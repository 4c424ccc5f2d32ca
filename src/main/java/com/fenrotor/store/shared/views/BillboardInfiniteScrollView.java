package com.fenrotor.store.shared.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The billboard pictures behind the Explore modules. The billboard's pager scrolls it
 * ({@link com.fenrotor.store.shared.screens.explore.BillboardScrollListener}) through pages that repeat
 * without end: the two pages in sight are shown by two {@link BillboardItemView}s, each page's picture
 * being the one of its position modulo the picture count.
 */
public class BillboardInfiniteScrollView extends ConstraintLayout {

  private final BillboardItemView[] items = new BillboardItemView[2];
  private final List<String> imageUrls = new ArrayList<>(0);
  private int scrollOffset;

  public BillboardInfiniteScrollView(Context context) {
    super(context);
    init(context);
  }

  public BillboardInfiniteScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public BillboardInfiniteScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    for (int i = 0; i < items.length; i += 1) {
      BillboardItemView item = new BillboardItemView(context);
      LayoutParams params = new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT);
      params.startToStart = LayoutParams.PARENT_ID;
      params.endToEnd = LayoutParams.PARENT_ID;
      params.topToTop = LayoutParams.PARENT_ID;
      params.bottomToBottom = LayoutParams.PARENT_ID;
      addView(item, params);
      items[i] = item;
    }
  }

  public void setup(List<String> imageUrls) {
    this.imageUrls.clear();
    this.imageUrls.addAll(imageUrls);
    placeItems();
  }

  /**
   * Follows the pager's scroll: the pages move instead of the view.
   */
  @Override
  public void scrollTo(int x, int y) {
    scrollOffset = x;
    placeItems();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    placeItems();
  }

  private void placeItems() {
    int width = getWidth();
    if (width == 0 || imageUrls.isEmpty()) {
      return;
    }

    int page = Math.floorDiv(scrollOffset, width);
    int pageOffset = scrollOffset - page * width;
    for (int i = 0; i < items.length; i += 1) {
      int itemPage = page + i;
      BillboardItemView item = items[Math.floorMod(itemPage, items.length)];
      item.setTranslationX(i * width - pageOffset);
      item.setImageUrl(imageUrls.get(Math.floorMod(itemPage, imageUrls.size())));
    }
  }
}
