/*
 * Supplies the four top-level tab fragments to the navigation view pager, plus the toolbar title
 * resource for each position. As a FragmentStatePagerAdapter, it creates a fragment through
 * getItem only when a page is needed and may save and destroy pages outside the retained range.
 * getItem maps positions 0 to 3 to Explore, Genres, Library and Account. NavigationController
 * reads getTitleId when a tab is selected.
 */
package com.fenrotor.store.android.navigation;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.screens.account.AccountFragment;
import com.fenrotor.store.android.screens.explore.ExploreFragment;
import com.fenrotor.store.android.screens.genres.GenresFragment;
import com.fenrotor.store.android.screens.library.LibraryFragment;

import javax.inject.Inject;

public class NavigationPagerAdapter extends FragmentStatePagerAdapter {

    @Inject
    NavigationPagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public ContentFragment getItem(int position) {
        switch (position) {
            case 0:
                return new ExploreFragment();
            case 1:
                return new GenresFragment();
            case 2:
                return new LibraryFragment();
            case 3:
                return new AccountFragment();
        }

        // Positions outside 0 to 3 fall back to a plain ContentFragment; getCount keeps the pager
        // within that range.
        return new ContentFragment();
    }

    @Override
    public int getCount() {
        // Matches the four cases in getItem; adding a tab means changing this, getItem and
        // getTitleId together.
        return 4;
    }

    /**
     * Returning 0 makes NavigationController clear the title. Position 1, and any position not
     * listed, gets R.string.empty.
     */
    int getTitleId(int position) {
        switch (position) {
            case 0:
                return 0;
            case 2:
                return R.string.my_library;
            case 3:
                return R.string.account;
        }

        return R.string.empty;
    }
}
