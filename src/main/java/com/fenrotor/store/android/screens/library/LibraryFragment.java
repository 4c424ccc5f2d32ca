/*
 * Shows the movie library screen and serves as the LibraryView that the presenter drives. onAttach
 * injects the presenter and adapter, onCreateView binds the views and wires a pull-to-refresh grid
 * to the adapter, onResume asks the presenter to subscribe for content, and onDetach tears the
 * presenter down. Presenter callbacks select one state: online contents, offline contents, empty,
 * logged out, or failure. Each state sets which of the recycler, empty layout, logged-out view and
 * offline banner is shown, and whether pull-to-refresh is allowed. Buttons open a login or sign-up
 * sheet, or switch to the first tab.
 */
package com.fenrotor.store.android.screens.library;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.application.MobileApplication;
import com.fenrotor.store.android.main.MainActivity;
import com.fenrotor.store.android.navigation.ContentFragment;
import com.fenrotor.store.android.screens.account.SignInSignUpBottomSheetFragment;
import com.fenrotor.store.android.screens.pdp.PDPActivity;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.screens.library.LibraryMovies;
import com.fenrotor.store.shared.screens.library.LibraryPresenter;
import com.fenrotor.store.shared.screens.library.LibraryView;
import com.fenrotor.store.shared.util.GridSpanSizeLookup;
import com.fenrotor.store.shared.views.EmptyStateView;
import com.fenrotor.store.shared.views.GridItemDecoration;
import com.fenrotor.store.shared.views.LoggedOutView;

import javax.inject.Inject;

public class LibraryFragment extends ContentFragment implements LibraryView,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Grid columns for phone and tablet, chosen by the isTablet resource in onCreateView.
     */
    private static final int GRID_SPAN_COUNT_PHONE = 3;
    private static final int GRID_SPAN_COUNT_TABLET = 5;

    @Inject
    LibraryPresenter presenter;
    @Inject
    LibraryAdapter libraryAdapter;

    @BindView(R.id.library_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.library_offline_banner)
    ConstraintLayout offlineBanner;
    @BindView(R.id.library_contents)
    RecyclerView libraryRecycler;
    @BindView(R.id.library_logged_out_view)
    LoggedOutView loggedOutView;
    @BindView(R.id.library_empty_layout)
    EmptyStateView emptyLayout;

    @BindView(R.id.log_in_button)
    AppCompatButton loginButton;
    @BindView(R.id.empty_state_button)
    AppCompatButton exploreButton;

    @BindView(com.fenrotor.storefront.R.id.switch_action)
    AppCompatTextView signUpButton;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach and only when an activity is present. Without one,
        // presenter stays null, which setUserVisibleHint checks for.
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            MobileApplication application =
                    (MobileApplication) activity.getApplication();
            application.getControllerSubcomponent(activity, this).inject(this);
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        final View rootView = inflater.inflate(R.layout.fragment_library, container, false);

        // Binds the @BindView fields. They are null before this, so all view setup below must
        // follow it.
        ButterKnife.bind(this, rootView);
        final Resources resources = getResources();
        int swipeRefreshOffsetStart = resources.getDimensionPixelOffset(R.dimen.swipe_refresh_start_offset);
        int swipeRefreshOffsetEnd = resources.getDimensionPixelOffset(R.dimen.swipe_refresh_end_offset);
        // false keeps the spinner unscaled, and it moves between the start and end offsets taken
        // from dimension resources.
        swipeRefreshLayout.setProgressViewOffset(
                false,
                swipeRefreshOffsetStart,
                swipeRefreshOffsetEnd
        );

        swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.brownishGrey));
        swipeRefreshLayout.setOnRefreshListener(this);

        // The same span count feeds the item decoration, the layout manager and the span lookup,
        // so all three agree on the number of columns.
        int spanCount = resources.getBoolean(R.bool.isTablet) ? GRID_SPAN_COUNT_TABLET : GRID_SPAN_COUNT_PHONE;

        RecyclerView recycler = rootView.findViewById(R.id.library_contents);

        int sideSpacing = resources.getDimensionPixelSize(R.dimen.library_item_side_spacing);
        int bottomSpacing = resources.getDimensionPixelSize(R.dimen.library_item_bottom_spacing);
        recycler.addItemDecoration(new GridItemDecoration(sideSpacing, bottomSpacing, spanCount));

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(libraryAdapter, spanCount));
        recycler.setLayoutManager(layoutManager);
        // The lifecycle must reach the adapter before setAdapter, because the adapter hands it to
        // each movie row it creates.
        libraryAdapter.setLifecycle(getLifecycle());
        recycler.setAdapter(libraryAdapter);

        exploreButton.setOnClickListener(v -> goToExplore());
        loginButton.setOnClickListener(v -> launchLoginSignUpOption(true));
        // The same sheet opens in login mode (true) or sign-up mode (false).
        signUpButton.setOnClickListener(v -> launchLoginSignUpOption(false));

        triggerPageViewAnalytics(getString(R.string.analytics_library_page_name));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes on every resume. The presenter is torn down only in onDetach.
        presenter.subscribeForContent();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onAttach has injected the presenter, hence the null check.
        // The session is checked only when the page becomes visible while resumed.
        if (presenter != null && isVisibleToUser && isResumed()) {
            presenter.checkSessionStillActive();
        }
    }

    @Override
    public void launchPDP(Movie movie) {
        Intent intent = new Intent(getContext(), PDPActivity.class);
        // PDPActivity receives the movie's id, title and box art URL under these keys, plus an
        // in-library flag fixed to true.
        intent.putExtra("PDPProductId", movie.getProductId());
        intent.putExtra("PDPTitle", movie.getTitle());
        intent.putExtra("PDPImageUrl", movie.getBoxArtUrl());
        intent.putExtra("PDPIsInLibrary", true);
        startActivity(intent);
    }

    private void launchLoginSignUpOption(Boolean isLoginIn) {
        final SignInSignUpBottomSheetFragment bottomSheetFragment = new SignInSignUpBottomSheetFragment(isLoginIn);
        // The fragment tag records which mode the sheet opened in.
        bottomSheetFragment.show(getChildFragmentManager(), isLoginIn ? "LoginOptions" : "SignUpOptions");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.teardown();
    }

    @Override
    public void onFail(String message) {
        // Returns silently once detached. The message is not shown; only the refresh spinner is
        // stopped.
        if (!isAdded() || getContext() == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFail(@StringRes int stringId) {
        // Checked before getString, which needs the fragment to be attached. The String overload
        // repeats its own guard.
        if (!isAdded()) {
            return;
        }
        String message = getString(stringId);
        onFail(message);
    }

    @Override
    public void displayOnlineState(LibraryMovies libraryMovies) {
        offlineBanner.setVisibility(View.GONE);
        swipeRefreshLayout.setEnabled(true);
        // A null or empty library shows the empty state with pull-to-refresh allowed.
        if (libraryMovies == null || libraryMovies.isEmpty()) {
            displayEmptyState(true);
        } else {
            libraryAdapter.setMovies(
                    libraryMovies.getOwned(),
                    libraryMovies.getRented(),
                    true
            );
            onLibraryContentsSet();
        }
    }

    @Override
    public void displayOfflineState(LibraryMovies libraryMovies) {
        offlineBanner.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setEnabled(false);
        // When offline, an empty library shows the empty state with pull-to-refresh disabled.
        if (libraryMovies == null || libraryMovies.isEmpty()) {
            displayEmptyState(false);
        } else {
            // When offline, only downloaded movies are listed, and passing false makes the adapter
            // use the taller spacer that clears the banner.
            libraryAdapter.setMovies(
                    libraryMovies.getOnlyOwnedAndDownloaded(),
                    libraryMovies.getOnlyRentedAndDownloaded(),
                    false
            );
            onLibraryContentsSet();
        }
    }

    /**
     * Shared by the online and offline paths: shows the list, hides the empty and logged-out views
     * and stops the spinner. The banner and refresh setting stay as the caller set them.
     */
    private void onLibraryContentsSet() {
        libraryAdapter.notifyDataSetChanged();
        libraryRecycler.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        loggedOutView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void displayEmptyState(boolean isOnline) {
        // The banner is hidden even when offline, and refresh follows isOnline.
        offlineBanner.setVisibility(View.GONE);
        libraryRecycler.setVisibility(View.GONE);
        loggedOutView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(isOnline);
    }

    @Override
    public void displayNotLoggedInState() {
        offlineBanner.setVisibility(View.GONE);
        // The adapter is emptied so no movies remain in the hidden list.
        libraryAdapter.clear();
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);
        libraryRecycler.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        loggedOutView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        presenter.refreshLibraryContents(true);
    }

    @Override
    protected int getTitleId() {
        return R.string.my_library;
    }

    private void goToExplore() {
        final MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            // Switches the main activity to its first tab. Nothing happens once the fragment has
            // no activity.
            activity.switchToTab(0);
        }
    }
}
