/*
 * Feeds the explore screen's vertical list: an optional billboard row at position 0, then one row
 * per playlist, each with its own horizontal list of items. setup replaces the billboard, the
 * playlists and the tablet and placeholder flags, then refreshes everything. setViewWidth supplies
 * the width that sizes the billboard when its holder is created, and each playlist row passes that
 * width to its items adapter. While a billboard is present, each playlist index is the adapter
 * position minus one, a rule shared by getItemCount, getItemViewType and onBindViewHolder. Tapping
 * a playlist header opens PlaylistActivity with that playlist's name and items.
 */
package com.fenrotor.store.android.screens.explore;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.screens.playlist.PlaylistActivity;
import com.fenrotor.store.shared.playlist.PlaylistContentItems;
import com.fenrotor.store.shared.screens.explore.Billboard;
import com.fenrotor.store.shared.screens.explore.BillboardScrollListener;
import com.fenrotor.store.shared.screens.explore.Playlist;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExploreModulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_BILLBOARD = 0;
    private static final int VIEW_TYPE_PLAYLIST = 1;

    /**
     * Playlists in display order; setup clears and refills this list rather than replacing it.
     */
    private final List<Playlist> playlistList = new ArrayList<>(5);
    private final ExploreComponent exploreComponent;
    /**
     * Null means no billboard row, which moves every playlist up so the first one starts at
     * position 0.
     */
    private Billboard billboard;
    private BillboardScrollListener billboardScrollListener;
    private boolean isTablet;
    private int viewWidth;
    /**
     * When true, rows are bound with blank headers and a hidden see-all image, but their content
     * is still laid out.
     */
    private boolean isPlaceholder;

    @Inject
    ExploreModulesAdapter(final ExploreComponent exploreComponent) {
        this.exploreComponent = exploreComponent;
    }

    /**
     * The billboard holder receives this listener on each bind, so a listener set later reaches
     * the billboard only when it is next bound.
     */
    void setBillboardScrollListener(final BillboardScrollListener listener) {
        this.billboardScrollListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_BILLBOARD) {
            final View itemView = inflater.inflate(R.layout.view_explore_billboard, parent, false);

            // Hack since we'll always have a billboard, so we specifically set its ratio here.
            if (viewWidth > 0) {
                final ViewGroup.LayoutParams params = itemView.getLayoutParams();
                final double ratio = isTablet ? 0.375 : 1.2;
                params.height = (int) (viewWidth * ratio);
                itemView.setLayoutParams(params);
            }

            return new BillboardViewHolder(itemView);
        } else {
            final View itemView = inflater.inflate(R.layout.explore_playlist, parent, false);
            return new PlaylistViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(
            @NonNull final RecyclerView.ViewHolder holder,
            final int position
    ) {
        // With a billboard, position 0 is the billboard and position 3 binds playlistList index 2.
        // Without one, positions map straight to indices.
        if (holder.getItemViewType() == VIEW_TYPE_BILLBOARD) {
            // The view type is chosen from billboard at layout time; this guard leaves the holder
            // unbound if no billboard is set when binding happens.
            if (billboard == null) {
                return;
            }

            final BillboardViewHolder viewHolder = (BillboardViewHolder) holder;
            viewHolder.config(billboard, billboardScrollListener, isPlaceholder);

        } else {

            // minus 1 because we offset the adapter position when we added a billboard
            final Playlist playlist = playlistList.get(billboard == null ? position : position - 1);
            final PlaylistViewHolder viewHolder = (PlaylistViewHolder) holder;

            final Context context = viewHolder.nameLabel.getContext();

            // Placeholder rows show an empty header. Otherwise the header string is formatted with
            // the upper-cased name and the item count.
            final String playlistName = isPlaceholder
                    ? ""
                    : context.getString(
                    R.string.explore_playlist_header,
                    playlist.getName().toUpperCase(), // name displayed uppercase
                    playlist.getItems().size()
            );
            viewHolder.nameLabel.setText(playlistName);
            // The listener captures this row's playlist, so a rebound holder gets a new listener
            // for its new playlist.
            viewHolder.nameLabel.setOnClickListener(view -> {
                final PlaylistContentItems items =
                        new PlaylistContentItems(playlist.getName(), playlist.getItems());
                final Context viewContext = view.getContext();
                final Intent intent = new Intent(viewContext, PlaylistActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The items adapter's see-all button uses the same extra key, so both launch paths
                // carry their content the same way.
                intent.putExtra("PlaylistExtraContent", items);
                viewContext.startActivity(intent);
            });
            // INVISIBLE rather than GONE keeps the image's space, so placeholder rows keep the
            // same layout.
            viewHolder.seeAllImage.setVisibility(isPlaceholder ? View.INVISIBLE : View.VISIBLE);

            // Each bind fetches an items adapter from exploreComponent and attaches it to this
            // row's recycler with a new horizontal LinearLayoutManager.
            final ExplorePlaylistItemsAdapter itemsAdapter = exploreComponent.itemsAdapter();
            itemsAdapter.setContainerWidth(viewHolder.itemsRecycler.getWidth());
            viewHolder.itemsRecycler.setLayoutManager(
                    new LinearLayoutManager(viewHolder.itemsRecycler.getContext(),
                            RecyclerView.HORIZONTAL, false));
            viewHolder.itemsRecycler.setAdapter(itemsAdapter);

            // The width that finally takes effect is viewWidth, replacing the recycler width set
            // above. setContainerWidth refreshes only when the value changes.
            itemsAdapter.setContainerWidth(viewWidth);

            // The items are loaded last, so they are laid out with the width already set.
            itemsAdapter.setExplorePlaylistItems(playlist.getName(), playlist.getItems());
        }
    }


    /**
     * The billboard row is counted only when one exists; for example, 4 playlists plus a billboard
     * give 5.
     */
    @Override
    public int getItemCount() {
        // Offset for billboard
        return playlistList.size() + (billboard == null ? 0 : 1);
    }

    /**
     * Replaces all content at once and refreshes the whole list. The list must not be null; its
     * elements are copied into playlistList, so later changes to the caller's list are not seen.
     */
    void setup(
            final Billboard billboard,
            final List<Playlist> list,
            final boolean isTablet,
            final boolean isPlaceholder
    ) {
        this.billboard = billboard;
        playlistList.clear();
        playlistList.addAll(list);
        this.isTablet = isTablet;
        this.isPlaceholder = isPlaceholder;
        notifyDataSetChanged();
    }

    /**
     * Refreshes only when the width actually changes, so repeated layout passes with the same
     * width don't rebind every row.
     */
    void setViewWidth(final int width) {
        final boolean changed = this.viewWidth != width;
        this.viewWidth = width;
        if (changed) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Only position 0 can be the billboard, and only while one is set.
        if (position == 0 && billboard != null) {
            return VIEW_TYPE_BILLBOARD;
        } else {
            return VIEW_TYPE_PLAYLIST;
        }
    }

    /**
     * Holds the header label, the see-all image and the nested items recycler of one playlist row.
     */
    static class PlaylistViewHolder extends RecyclerView.ViewHolder {

        final AppCompatTextView nameLabel;
        final AppCompatImageView seeAllImage;
        final RecyclerView itemsRecycler;

        PlaylistViewHolder(final View view) {
            super(view);
            nameLabel = view.findViewById(R.id.explore_module_name);
            seeAllImage = view.findViewById(R.id.explore_module_see_all_button);
            itemsRecycler = view.findViewById(R.id.explore_module_items);
        }
    }
}
