/*
 * Feeds the three introduction pages to a ViewPager. Each page's background, icon, title,
 * description and button text come from a fixed list of resource-id records. Page views are
 * created on first request, cached by position, and reconfigured every time the pager asks for
 * them again.
 */
package com.fenrotor.store.android.screens.fte;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.PagerAdapter;

import com.fenrotor.store.android.R;
import com.fenrotor.store.shared.views.FtePage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FteAdapter extends PagerAdapter {
  private final List<FteItemConfig> configs = new ArrayList<>(3);
  /**
   * Cache of built pages keyed by position; entries are never removed, so a page view is reused
   * after destroyItem detaches it.
   */
  private final SparseArray<FtePage> pages = new SparseArray<>(3);
  private final Activity activity;

  @Inject
  FteAdapter(Activity activity) {
    this.activity = activity;
    // A zero icon or button-text id is passed for pages that set none; only the second page has an
    // icon and only the last has button text.
    this.configs.add(
        new FteItemConfig(R.drawable.fte_bg1, 0, R.string.fte_title_1, R.string.fte_description_1,
            0));
    this.configs.add(new FteItemConfig(R.drawable.fte_bg2, R.drawable.scene, R.string.fte_title_2,
        R.string.fte_description_2, 0));
    this.configs.add(new FteItemConfig(R.drawable.fte_bg3, 0, R.string.fte_title_3,
        R.string.fte_description_3, R.string.fte_cta));
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Positions outside 0 to 2 make configs.get throw IndexOutOfBoundsException.
    FteItemConfig config = configs.get(position);
    FtePage ftePage = pages.get(position);

    if (ftePage == null) {
      ftePage = new FtePage(activity);
      pages.put(position, ftePage);
    }

    container.addView(ftePage);
    ftePage.config(position, config.backgroundId, config.iconId, config.titleId, config.descriptionId,
        config.ctaTextId);
    return ftePage;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return 3;
  }

  @Override
  public boolean isViewFromObject(View view, Object o) {
    // instantiateItem returns the page view itself as the key, so an identity comparison is
    // enough.
    return view == o;
  }

  private static class FteItemConfig {
    final int backgroundId;
    final int iconId;
    final int titleId;
    final int descriptionId;
    final int ctaTextId;

    FteItemConfig(@DrawableRes int backgroundId, @DrawableRes int iconId, @StringRes int titleId,
        @StringRes int descriptionId, @StringRes int ctaTextId) {
      this.backgroundId = backgroundId;
      this.iconId = iconId;
      this.titleId = titleId;
      this.descriptionId = descriptionId;
      this.ctaTextId = ctaTextId;
    }
  }
}
