/*
 * Genre browsing screen that acts as the view for GenresPresenter. onCreateView binds the views,
 * wires one GenresListAdapter into both an inline first-time grid and a bottom-sheet picker, and
 * hands the results container to the presenter. The presenter then calls back to show the
 * first-time grid, a chosen genre, the picker, the sort-menu overlay, the offline or online state,
 * or a product page. The presenter is torn down in onDestroyView, and injection happens in
 * onAttach before any of these fields are read.
 */
package com.fenrotor.store.android.screens.genres;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.screens.spinner.Spinner;
import com.fenrotor.digital.foundation.util.AnimationHelper;
import com.fenrotor.store.android.R;
import com.fenrotor.store.android.application.MobileApplication;
import com.fenrotor.store.android.navigation.ContentFragment;
import com.fenrotor.store.android.screens.pdp.PDPActivity;
import com.fenrotor.store.shared.glide.ImageLoader;
import com.fenrotor.store.shared.glide.ImageSize;
import com.fenrotor.store.shared.models.api.genres.GenreItem;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.screens.genres.GenreResultsContainer;
import com.fenrotor.store.shared.screens.genres.GenresPresenter;
import com.fenrotor.store.shared.screens.genres.GenresView;
import com.fenrotor.store.shared.views.CropImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GenresFragment extends ContentFragment implements GenresView {
  /**
   * Column count for both genre grids on tablets; phones use one column.
   */
  static final int SPAN_COUNT_GENRES_LIST_TABLET = 3;
  private static final int SPAN_COUNT_GENRES_LIST_PHONE = 1;
  //region View references
  @BindView(R.id.genres_background) CropImageView background;
  @BindView(R.id.genres_foreground) View genresForeground;
  @BindView(R.id.select_genre_fte_recycler) RecyclerView fteRecycler;
  @BindView(R.id.select_genre_fte_text) AppCompatTextView fteText;
  @BindView(R.id.cta_icon) AppCompatImageView ctaIcon;
  @BindView(R.id.cta_title) AppCompatTextView ctaTitle;
  @BindView(R.id.cta_details) AppCompatTextView ctaDetails;
  @BindView(R.id.cta_button) AppCompatButton ctaButton;
  @BindView(R.id.genres_offline_cta) ConstraintLayout cta;
  @BindView(R.id.genres_online_view) ConstraintLayout onlineView;
  @BindView(R.id.genre_results_container) GenreResultsContainer resultsContainer;
  //endregion
  @Inject GenresPresenter presenter;
  @Inject GenresListAdapter genresListAdapter;
  @Inject ImageLoader imageLoader;
  @Inject AnimationHelper animationHelper;
  @Inject Spinner spinner;
  @Inject DeviceInfo deviceInfo;

  /**
   * Created in onCreateView only when the fragment has an activity; it holds the same genre
   * adapter as the inline grid.
   */
  private BottomSheetDialog bottomSheetDialog;

  @Override
  protected int getTitleId() {
    return R.string.empty;
  }

  @Override
  public void onAttach(Context context) {
    // Injection is skipped when no activity is attached yet, and super.onAttach runs only after
    // injection.
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    if (activity != null) {
      ((MobileApplication) activity.getApplication())
          .getControllerSubcomponent(activity, this)
          .inject(this);
    }
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_genres, container, false);
    ButterKnife.bind(this, view);

    // R.bool.isTablet picks the column count, 3 on a tablet and 1 on a phone; the same count is
    // reused for the dialog grid.
    boolean isTablet = getResources().getBoolean(R.bool.isTablet);
    int numColumns = isTablet ? SPAN_COUNT_GENRES_LIST_TABLET : SPAN_COUNT_GENRES_LIST_PHONE;
    GridLayoutManager glm = new GridLayoutManager(getContext(), numColumns);

    // The spinner stays up until displayFTE or displayGenre hides it.
    spinner.show((ViewGroup) view.findViewById(R.id.genres_view_root));

    // One adapter instance backs both the inline grid and the dialog grid, so setGenres updates
    // both.
    genresListAdapter.setPresenter(presenter);
    genresListAdapter.setIsTablet(isTablet);
    fteRecycler.setLayoutManager(glm);
    fteRecycler.setAdapter(genresListAdapter);

    FragmentActivity activity = getActivity();
    if (activity != null) {
      bottomSheetDialog = new BottomSheetDialog(activity, R.style.bottom_sheet);
      bottomSheetDialog.setContentView(R.layout.view_genres_list);

      RecyclerView dialogRecycler =
          (RecyclerView) bottomSheetDialog.findViewById(R.id.select_genre_recycler);
      // If the sheet layout lacks the recycler, the sheet is still created but shows no genres.
      if (dialogRecycler != null) {
        dialogRecycler.setLayoutManager(new GridLayoutManager(getContext(), numColumns));
        dialogRecycler.setAdapter(genresListAdapter);
      }
    }

    // Touches outside the sort menu close it
    genresForeground.setOnTouchListener((view12, motionEvent) -> {
      // Lift events become clicks; all other events are tested against the menu's on-screen
      // bounds.
      if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
        return view12.performClick();
      }

      LinearLayout genresSortMenu =
          (LinearLayout) getActivity().findViewById(R.id.genre_sort_menu);
      if (genresSortMenu == null) {
        return false;
      }

      int[] location = new int[2];
      genresSortMenu.getLocationOnScreen(location);
      // Bounds are inclusive pixel edges: a 200-wide menu at x 100 spans 100 to 299, yet a touch
      // exactly at 100 or 299 also counts as outside, because the test below uses >= and <=.
      int maxX = location[0] + genresSortMenu.getWidth() - 1;
      int maxY = location[1] + genresSortMenu.getHeight() - 1;

      float x = motionEvent.getRawX();
      float y = motionEvent.getRawY();

      if (x >= maxX || x <= location[0] || y >= maxY || y <= location[1]) {
        resultsContainer.closeGenreSortMenu();
        // Returning true consumes the event; inside the menu false is returned, so the event is
        // left unhandled here.
        return true;
      }
      return false;
    });

    setupCta();

    // Set up content view
    resultsContainer.setGenresPresenter(presenter);
    // The container gets the presenter first and is then passed to setup as its target.
    presenter.setup(resultsContainer);

    triggerPageViewAnalytics(getString(R.string.analytics_genres_page_name));

    return view;
  }

  @Override
  public void onDestroyView() {
    // The adapter is detached from the inline grid and the presenter is torn down before the view
    // is destroyed; the dialog grid keeps its adapter.
    fteRecycler.setAdapter(null);
    presenter.teardown();
    super.onDestroyView();
  }

  @Override
  public void receiveGenresList(List<GenreItem> genres) {
    genresListAdapter.setGenres(genres);
  }

  /**
   * Load failures are ignored here; the resource-id overload only resolves the text and forwards
   * to this one.
   */
  @Override
  public void failedToLoadGenresList(String message) {
  }

  @Override
  public void failedToLoadGenresList(@StringRes int messageRes) {
    failedToLoadGenresList(getString(messageRes));
  }

  @Override
  public void displayFTE() {
    spinner.hide();
    fteText.setVisibility(View.VISIBLE);
    TranslateAnimation animate =
        new TranslateAnimation(0, 0, fteRecycler.getHeight(), 0);
    animate.setDuration(300L);
    animate.setFillAfter(true);
    fteRecycler.startAnimation(animate);
    fteRecycler.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideFTE() {
    animationHelper.hide(fteText);
    TranslateAnimation animate =
        new TranslateAnimation(0, 0, 0, fteRecycler.getHeight());
    animate.setDuration(300L);
    animate.setFillAfter(true);
    fteRecycler.startAnimation(animate);
  }

  @Override
  public void displayGenre(GenreItem genre) {
    spinner.hide();
    // The background image is skipped on low-memory devices.
    if (!deviceInfo.isLowMemoryClass()) {
      imageLoader.loadInto(background, genre.getBackgroundImage(), ImageSize.BILLBOARD);
    }
    resultsContainer.setCurrentGenre(genre);
    resultsContainer.setVisibility(View.VISIBLE);
    bottomSheetDialog.hide();

    // Tracked under the genres page name with " | " and the genre name appended, sent both as the
    // state name and as the pagename variable.
    String analyticsPageName =
        getString(R.string.analytics_genres_page_name) + " | " + genre.getName();
    Map<String, Object> variables = new HashMap<>(1);
    variables.put("pagename", analyticsPageName);
    adobeAnalytics.trackState(analyticsPageName, variables);
  }

  @Override
  public void openGenreSelectMenu() {
    bottomSheetDialog.show();
  }

  @Override
  public void launchPDP(Movie movie) {
    // The product page receives its id, title and box-art URL under these extras keys.
    Intent intent = new Intent(getContext(), PDPActivity.class);
    intent.putExtra("PDPProductId", movie.getProductId());
    intent.putExtra("PDPTitle", movie.getTitle());
    intent.putExtra("PDPImageUrl", movie.getBoxArtUrl());
    startActivity(intent);
  }

  @Override
  public void onGenreSortMenuOpened() {
    genresForeground.setVisibility(View.VISIBLE);
  }

  @Override
  public void onGenreSortMenuClosed() {
    genresForeground.setVisibility(View.GONE);
  }

  @Override
  public void displayOfflineState() {
    // Offline and online states swap which of the two layouts is visible; INVISIBLE keeps the
    // hidden one's space in the layout.
    cta.setVisibility(View.VISIBLE);
    onlineView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void displayOnlineState() {
    cta.setVisibility(View.INVISIBLE);
    onlineView.setVisibility(View.VISIBLE);
  }

  /**
   * Fills the offline panel once with the no-connection icon and text; its button is kept hidden.
   */
  private void setupCta() {
    ctaIcon.setImageResource(R.drawable.ic_no_connection);
    ctaTitle.setText(R.string.offline);
    ctaDetails.setText(R.string.please_connect_to_the_internet);
    ctaButton.setVisibility(View.INVISIBLE);
  }
}
