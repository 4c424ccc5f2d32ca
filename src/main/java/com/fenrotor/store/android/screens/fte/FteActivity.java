/*
 * Shows a full-screen, portrait-locked three-page introduction. The injected adapter supplies the
 * pages, the injected transformer holds them in place while swiping, and an indicator in the
 * container under the pager tracks the current page. Injection runs before super.onCreate, so the
 * superclass finds its injected fields already set.
 */
package com.fenrotor.store.android.screens.fte;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.application.MobileApplication;
import com.fenrotor.store.android.main.ToolbarActivity;
import com.fenrotor.store.shared.screens.explore.InfinitePageIndicator;

import javax.inject.Inject;

public class FteActivity extends ToolbarActivity {
  @Inject FteAdapter fteAdapter;
  @Inject FteTransformer fteTransformer;

  @BindView(R.id.fte_pager) ViewPager ftePager;
  @BindView(R.id.fte_page_indicator_container) LinearLayout indicatorContainer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ((MobileApplication) getApplication()).getControllerSubcomponent(this).inject(this);
    super.onCreate(savedInstanceState);

    lockOrientation();

    // The no-title feature has to be requested before setContentView below; requesting it
    // afterwards throws.
    this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.activity_fte);
    ButterKnife.bind(this);

    ftePager.setAdapter(fteAdapter);
    ftePager.setPageTransformer(false, fteTransformer);

    InfinitePageIndicator infinitePageIndicator =
        new InfinitePageIndicator(this, indicatorContainer, ftePager,
            R.drawable.bg_white_indicator);
    // Kept equal to FteAdapter.getCount(), which also returns 3.
    infinitePageIndicator.setPageCount(3);
    infinitePageIndicator.show();
  }
}
