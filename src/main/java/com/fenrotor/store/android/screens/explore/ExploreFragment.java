/*
 * Shows the explore screen as a billboard image strip above a vertical list of modules, with an
 * offline call-to-action in the same layout. The injected presenter drives it through the
 * ExploreView callbacks: displayExploreDetails shows real or placeholder content,
 * displayOfflineMode shows the offline panel, and showFte opens the first-time-experience
 * activity. onResume and onPause set up and tear down the presenter. The isShowingFte flag keeps
 * the presenter alive while the FTE activity covers the fragment, and on return the presenter is
 * told the FTE finished instead of being set up again. Two scroll listeners link list and carousel
 * scrolling to the billboard image strip.
 */
package com.fenrotor.store.android.screens.explore;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.application.MobileApplication;
import com.fenrotor.store.android.navigation.ContentFragment;
import com.fenrotor.store.android.screens.fte.FteActivity;
import com.fenrotor.store.shared.screens.explore.Billboard;
import com.fenrotor.store.shared.screens.explore.BillboardScrollListener;
import com.fenrotor.store.shared.screens.explore.ExplorePresenter;
import com.fenrotor.store.shared.screens.explore.ExploreView;
import com.fenrotor.store.shared.screens.explore.Playlist;
import com.fenrotor.store.shared.screens.explore.VerticalOnScrollListener;
import com.fenrotor.store.shared.views.BillboardInfiniteScrollView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExploreFragment extends ContentFragment implements ExploreView {

    @BindView(R.id.explore_root) ConstraintLayout root;
    @BindView(R.id.billboard_infinite_scroll) BillboardInfiniteScrollView billboardImages;
    @BindView(R.id.explore_modules) RecyclerView modulesRecyclerView;
    @BindView(R.id.explore_offline_cta) ConstraintLayout cta;
    @BindView(R.id.cta_icon) AppCompatImageView ctaIcon;
    @BindView(R.id.cta_title) AppCompatTextView ctaTitle;
    @BindView(R.id.cta_details) AppCompatTextView ctaDetails;
    @BindView(R.id.cta_button) AppCompatButton ctaButton;
    @BindView(R.id.explore_action_blocker) View actionBlocker;

    /**
     * Forwards vertical scrolling of the modules list to the billboard image strip.
     */
    private final VerticalOnScrollListener onScrollListener = new VerticalOnScrollListener();
    /**
     * Links the billboard pager (passed in by BillboardViewHolder.setFrom) to the billboard image
     * strip (set below with setTo).
     */
    private final BillboardScrollListener billboardScrollListener = new BillboardScrollListener();

    @Inject ExplorePresenter presenter;
    @Inject ExploreModulesAdapter modulesAdapter;

    private boolean isShowingFte;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_explore, container, false);
        ((MobileApplication) requireActivity().getApplication()).getControllerSubcomponent(((AppCompatActivity) getActivity()), this).inject(this);

        // Binds the @BindView fields after injection; every view field used below depends on this
        // call.
        ButterKnife.bind(this, view);

        modulesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        modulesRecyclerView.setAdapter(modulesAdapter);
        // Deferred until after layout, because the RecyclerView has no measured width when
        // onCreateView runs.
        modulesRecyclerView.post(() -> modulesAdapter.setViewWidth(modulesRecyclerView.getWidth()));

        // The modules adapter receives the same listener instance, so the carousel it binds and
        // this fragment's image strip share it.
        modulesAdapter.setBillboardScrollListener(billboardScrollListener);

        onScrollListener.setTarget(billboardImages);
        billboardScrollListener.setTo(billboardImages);
        modulesRecyclerView.addOnScrollListener(onScrollListener);

        setupCta();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // A page-view event is sent on every start, including returns from other activities.
        triggerPageViewAnalytics(getString(R.string.analytics_explore_page_name));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the FTE activity: the presenter was never torn down, so it is only told
        // the FTE completed. The flag is cleared first so the next pause tears down normally.
        if (isShowingFte) {
            isShowingFte = false;
            presenter.fteCompleted();
        } else {
            presenter.setup(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Teardown is skipped while the FTE activity is being shown, which keeps the presenter's
        // state for its return.
        if (!isShowingFte) {
            presenter.teardown();
        }
    }

    /* ----------------------------------------------------------------------
     *                     ExploreView Callbacks
     * ---------------------------------------------------------------------- */

    @Override
    public void showFte() {
        // Set before starting the activity so that the onPause this causes does not tear down the
        // presenter.
        isShowingFte = true;
        startActivity(new Intent(getActivity(), FteActivity.class));
    }

    @Override
    public void displayExploreDetails(final boolean isPlaceholder, final Billboard billboard,
                                      final List<Playlist> playlistList) {
        // Drops results that arrive while the fragment is detached; getResources below would throw
        // without a host.
        if (!isAdded()) {
            return;
        }
        cta.setVisibility(View.INVISIBLE);
        billboardImages.setVisibility(View.VISIBLE);
        modulesRecyclerView.setVisibility(View.VISIBLE);
        // For placeholder data, the list is dimmed to 35% opacity and the action blocker is made
        // visible. Real data gets full opacity and the blocker is removed from layout.
        root.setBackgroundResource(isPlaceholder ? R.drawable.defaultbackground_60 : R.color.cpxStoreBlack);
        actionBlocker.setVisibility(isPlaceholder ? View.VISIBLE : View.GONE);
        modulesRecyclerView.setAlpha(isPlaceholder ? 0.35f : 1f);

        boolean tablet = getResources().getBoolean(R.bool.isTablet);
        // Receives the same tablet flag used below, so the adapter and the image strip agree on
        // the device class.
        modulesAdapter.setup(billboard, playlistList, tablet, isPlaceholder);

        List<Billboard.Item> billboardItems = billboard.getItems();
        List<String> billboardUrls = new ArrayList<>(billboardItems.size());

        // Tablets use TABLET images and all other devices use PHONE images. The strip gets one URL
        // per billboard item, in item order.
        Billboard.Item.ImageType imageType = tablet ? Billboard.Item.ImageType.TABLET : Billboard.Item.ImageType.PHONE;

        for (Billboard.Item item : billboardItems) {
            billboardUrls.add(item.getImageUrlFor(imageType));
        }

        billboardImages.setup(billboardUrls);
    }

    @Override
    public void displayOfflineMode() {
        // INVISIBLE rather than GONE keeps the hidden views' layout space while the offline panel
        // is shown.
        cta.setVisibility(View.VISIBLE);
        billboardImages.setVisibility(View.INVISIBLE);
        modulesRecyclerView.setVisibility(View.INVISIBLE);
        root.setBackgroundResource(R.color.transparent);
    }

    /* ----------------------------------------------------------------------
     *                         Private Methods
     * ---------------------------------------------------------------------- */

    private void setupCta() {
        ctaIcon.setImageResource(R.drawable.ic_no_connection);
        ctaTitle.setText(R.string.offline);
        ctaDetails.setText(R.string.please_connect_to_the_internet);
        // The offline panel shows only an icon and text, with no action button.
        ctaButton.setVisibility(View.INVISIBLE);
    }
}
