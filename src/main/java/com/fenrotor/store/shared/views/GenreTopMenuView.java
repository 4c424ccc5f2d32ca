/*
 * Drives a genre screen's top bar: a genre picker button, a title count label, and a sort control
 * that swaps between a single sort button and a two-option menu. Every constructor inflates the
 * layout and injects dependencies. The host must then pass a GenresPresenter to setPresenter
 * before clicks arrive, because the genre, sort and menu handlers call it. Whether the menu is
 * open is held only in the sort button's enabled flag: disabled means open. Layouts without the
 * sort button skip the menu and send sort choices straight to the presenter.
 */
package com.fenrotor.store.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrotor.digital.foundation.util.AnimationHelper;
import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.application.ComponentProvider;
import com.fenrotor.store.shared.screens.genres.GenresPresenter;
import com.fenrotor.store.shared.screens.search.SearchPresenter;

import javax.inject.Inject;

public class GenreTopMenuView extends ConstraintLayout {

  @Inject AnimationHelper animationHelper;

  private AppCompatButton genreSelectButton;
  private AppCompatButton genreSortButton;
  private AppCompatTextView titlesCount;
  private LinearLayout genreSortMenu;
  private AppCompatButton popularButton;
  private AppCompatButton newestButton;
  private GenresPresenter genresPresenter;

  public GenreTopMenuView(Context context) {
    super(context);
    init(context);
  }

  public GenreTopMenuView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public GenreTopMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    inflate(context, R.layout.view_genre_top_menu, this);

    genreSelectButton = findViewById(R.id.genre_select_button);
    genreSortButton = findViewById(R.id.genre_sort_button);
    titlesCount = findViewById(R.id.genre_titles_count);

    genreSortMenu = findViewById(R.id.genre_sort_menu);
    popularButton = findViewById(R.id.genre_sort_popular_button);
    newestButton = findViewById(R.id.genre_sort_newest_button);

    // The application object must implement ComponentProvider or this cast throws; injection here
    // fills animationHelper before any click can use it.
    ComponentProvider componentProvider = (ComponentProvider) getContext().getApplicationContext();
    componentProvider.getUtilComponent().inject(this);

    // The sort button is optional in the inflated layout, so every use of it is guarded by a null
    // check.
    if (genreSortButton != null) {
      genreSortButton.setOnClickListener(v -> openGenreSortMenu());
    }

    // Popular starts highlighted, matching the default sort until changeGenreSort moves the
    // highlight.
    popularButton.setActivated(true);
    popularButton.setOnClickListener(v -> changeGenreSort(SearchPresenter.SortType.POPULAR));
    newestButton.setOnClickListener(v -> changeGenreSort(SearchPresenter.SortType.NEWEST));
  }

  public void setPresenter(GenresPresenter genresPresenter) {
    this.genresPresenter = genresPresenter;
    genreSelectButton.setOnClickListener(v -> genresPresenter.openGenreSelectMenu());
  }

  public void setGenreLabel(String genreLabel) {
    genreSelectButton.setText(genreLabel);
  }

  public void setTitlesCount(int count) {
    // The count fills the placeholder of the genre_titles_count string, so 12 is formatted into
    // that string.
    titlesCount.setText(getResources().getString(R.string.genre_titles_count, count));
  }

  /**
   * Puts the control in its closed state at once, with no animation and no call to the presenter.
   */
  public void initGenreSortMenu() {
    if (genreSortButton != null) {
      genreSortButton.setEnabled(true);
      popularButton.setEnabled(false);
      newestButton.setEnabled(false);
      genreSortMenu.setVisibility(View.INVISIBLE);
    }
  }

  private void openGenreSortMenu() {
    if (genreSortButton != null) {
      genreSortButton.setEnabled(false);
      popularButton.setEnabled(true);
      newestButton.setEnabled(true);

      animationHelper.hide(genreSortButton);
      animationHelper.show(genreSortMenu);

      genresPresenter.onGenreSortMenuOpened();
    }
  }

  public void closeGenreSortMenu() {
    // Acts only while the menu is open (sort button disabled), so a second call, or a call while
    // closed, does nothing and does not notify the presenter twice.
    if (genreSortButton != null && !genreSortButton.isEnabled()) {
      popularButton.setEnabled(false);
      newestButton.setEnabled(false);
      genreSortButton.setEnabled(true);

      animationHelper.hide(genreSortMenu);
      animationHelper.show(genreSortButton);

      genresPresenter.onGenreSortMenuClosed();
    }
  }

  private void changeGenreSort(SearchPresenter.SortType sortType) {
    // Exactly one option stays activated: choosing NEWEST activates newest and clears popular.
    popularButton.setActivated(sortType == SearchPresenter.SortType.POPULAR);
    newestButton.setActivated(sortType == SearchPresenter.SortType.NEWEST);

    if (genreSortButton != null) {
      popularButton.setEnabled(false);
      newestButton.setEnabled(false);
      genreSortButton.setEnabled(true);

      // The presenter call is passed to hide as a callback instead of being made directly, unlike
      // the branch without a sort button.
      animationHelper.hide(() -> genresPresenter.onGenreSortChanged(sortType), genreSortMenu);
      animationHelper.show(genreSortButton);
    } else {
      genresPresenter.onGenreSortChanged(sortType);
    }
  }
}
