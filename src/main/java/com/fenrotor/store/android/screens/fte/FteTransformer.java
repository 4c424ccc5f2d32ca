/*
 * Keeps swiped intro pages fixed in place and hands each visible page its scroll fraction.
 */
package com.fenrotor.store.android.screens.fte;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenrotor.store.shared.views.FtePage;

import javax.inject.Inject;

public class FteTransformer implements ViewPager.PageTransformer {
  @Inject FteTransformer() {
  }

  @Override
  public void transformPage(View page, float position) {
    if (position <= -1 || position >= 1) {
      page.setVisibility(View.INVISIBLE);
      return;
    } else {
      page.setVisibility(View.VISIBLE);
    }

    // Cancels the pager's own sliding: for a width of 1080 and a position of 0.5, the page is
    // shifted by -540, back to the screen's left edge.
    page.setTranslationX(page.getWidth() * -position);
    if (page instanceof FtePage) {
      FtePage ftePage = (FtePage) page;
      ftePage.setPosition(position);
    }
  }
}
