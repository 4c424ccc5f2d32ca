/*
 * Fills one playlist row's horizontal list with box-art tiles, capped at 24 slots; once the
 * playlist has more than 24 items, the 24th slot becomes a see-all button. setExplorePlaylistItems
 * loads the title and items, and setContainerWidth supplies the width from which setupItemLayout
 * computes every tile's size and padding. Phone or tablet ratios are chosen from the isTablet
 * resource. Tapping a tile opens PDPActivity for that item, while see-all opens PlaylistActivity
 * with the full item list rather than only the shown part. Recycled tiles have their box art
 * cleared.
 */
package com.fenrotor.store.android.screens.explore;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.screens.pdp.PDPActivity;
import com.fenrotor.store.android.screens.playlist.PlaylistActivity;
import com.fenrotor.store.shared.playlist.PlaylistContentItems;
import com.fenrotor.store.shared.screens.explore.Playlist;
import com.fenrotor.store.shared.views.BoxArtView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

class ExplorePlaylistItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // The number of pixels of item padding as a ratio of the containing view
    private static final float ITEM_PADDING_PHONE_RATIO = 2f / 60f;
    private static final float ITEM_PADDING_TABLET_RATIO = 11f / 512f;

    // The number of items displayed per page
    private static final float PAGE_ITEM_COUNT_PHONE = 3f;
    private static final float PAGE_ITEM_COUNT_TABLET = 5f;

    // The number of pixels of horizontal padding as a ratio of the containing view
    private static final float HORIZONTAL_PADDING_PHONE_RATIO = 7f / 120f;
    private static final float HORIZONTAL_PADDING_TABLET_RATIO = 3f / 64f;

    private static final int VIEW_TYPE_BOX_ART = 1;
    private static final int VIEW_TYPE_SEE_ALL = 2;

    // Upper bound on displayed items; when exceeded, the last slot becomes a 'see all' view
    private static final int MAX_ITEM_COUNT = 24;

    /**
     * Holds every item passed in, even past MAX_ITEM_COUNT, so see-all can hand on the full list.
     */
    private final List<Playlist.Item> items = new ArrayList<>(10);
    /**
     * Zero until set, which makes every computed size and padding zero.
     */
    private int containerWidth;
    /**
     * Never null after setExplorePlaylistItems, which substitutes an empty title for null.
     */
    private String playlistTitle;

    @Inject
    ExplorePlaylistItemsAdapter() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent,
            final int viewType
    ) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_SEE_ALL) {
            final View itemView = inflater.inflate(R.layout.explore_playlist_see_all, parent, false);

            return new SeeAllViewHolder(itemView);
        } else {
            final View itemView = inflater.inflate(R.layout.explore_playlist_item, parent, false);

            return new BoxArtViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(
            @NonNull final RecyclerView.ViewHolder holder,
            final int position
    ) {
        // The type is recomputed from the position, so each cast below follows the same rule as
        // getItemViewType.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_BOX_ART:
                onBindViewHolder((BoxArtViewHolder) holder, position);
                break;

            case VIEW_TYPE_SEE_ALL:
                onBindSeeAll((SeeAllViewHolder) holder);
                break;
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Example: with 30 items, getItemCount is 24 and position 23 is see-all. With exactly 24
        // items, no see-all appears and all 24 slots are tiles.
        if (position == (MAX_ITEM_COUNT - 1) && items.size() > MAX_ITEM_COUNT) {
            return VIEW_TYPE_SEE_ALL;
        } else {
            return VIEW_TYPE_BOX_ART;
        }
    }

    /**
     * Sizes depend on containerWidth, so a changed width rebinds all tiles, while the same width
     * causes no refresh.
     */
    void setContainerWidth(final int containerWidth) {
        final boolean containerWidthChanged = this.containerWidth != containerWidth;
        this.containerWidth = containerWidth;
        if (containerWidthChanged) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Caps the shown slots at 24, and the see-all slot counts as one of them.
        return items.size() > MAX_ITEM_COUNT
                ? MAX_ITEM_COUNT
                : items.size();
    }

    @Override
    public void onViewRecycled(@NonNull final RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Only tiles are cleared; the see-all holder carries no per-item content.
        if (holder instanceof BoxArtViewHolder) {
            ((BoxArtViewHolder) holder).clear();
        }
    }

    /**
     * The collection must not be null. Its items are copied, so later changes to it don't reach
     * this adapter.
     */
    void setExplorePlaylistItems(
            final String playlistTitle,
            final @NonNull Collection<Playlist.Item> exploreModuleItems
    ) {
        this.playlistTitle = playlistTitle != null ? playlistTitle : "";
        items.clear();
        items.addAll(exploreModuleItems);
        notifyDataSetChanged();
    }

    private void onBindViewHolder(
            final @NonNull BoxArtViewHolder viewHolder,
            final int position
    ) {
        // Position 23 goes to see-all whenever items exceed the cap, and the count stops at 24, so
        // the index here is always within items.
        final Playlist.Item item = items.get(position);

        viewHolder.boxArt.setTitle(item.getTitle());

        final String thumbUri = item.getThumbnailUrl();
        // A null or empty URL leaves the image untouched.
        if (thumbUri != null && !thumbUri.isEmpty()) {
            viewHolder.boxArt.setImageUrl(thumbUri);
        }
        // The item's id, title and thumbnail URL go in as extras, and the URL may be null or
        // empty.
        viewHolder.boxArt.setOnClickListener(view -> {
            final Context context = viewHolder.boxArt.getContext();
            final Intent intent = new Intent(context, PDPActivity.class);
            intent.putExtra("PDPProductId", item.getContentID());
            intent.putExtra("PDPTitle", item.getTitle());
            intent.putExtra("PDPImageUrl", thumbUri);

            context.startActivity(intent);
        });

        // Only the final item drops its end padding. When see-all is shown, it takes the last slot
        // instead, so tile 22 keeps its padding.
        setupItemLayout(viewHolder.boxArt, viewHolder.boxArtContainer, position == items.size() - 1);
    }

    private void onBindSeeAll(@NonNull final SeeAllViewHolder holder) {
        // Sends the full item list, including items past the 24 shown, under the same extra key
        // the playlist header uses.
        holder.seeAll.setOnClickListener(view -> {
            final PlaylistContentItems items =
                    new PlaylistContentItems(playlistTitle, this.items);
            final Context context = view.getContext();
            final Intent intent = new Intent(context, PlaylistActivity.class);
            intent.putExtra("PlaylistExtraContent", items);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            context.startActivity(intent);
        });

        // Treat see all as the last item, since we need to account for the item padding
        setupItemLayout(holder.seeAll, holder.boxArtContainer, true);
    }

    /**
     * Example on phone at 1200 px: item padding 40, side padding 70, width (1200 - 140 - 2*40) / 3
     * = 326 after truncation, height 489. On tablet at 1024 px: 22, 48, (1024 - 96 - 4*22) / 5 =
     * 168 and 252. The width formula reserves side padding twice plus item padding between
     * countPerPage tiles. End padding spaces the tiles apart, and bottom padding reuses the side
     * padding.
     */
    private void setupItemLayout(
            final @NonNull View itemView,
            final @NonNull View itemContainer,
            final boolean isLastItem
    ) {
        final BoxArtLayoutParams boxArtLayoutParams = BoxArtLayoutParams.calculate(itemView);
        final int itemPadding = (int) (this.containerWidth * boxArtLayoutParams.boxArtPaddingRatio);
        final int horizontalPadding = (int) (this.containerWidth * boxArtLayoutParams.horizontalPaddingRatio);
        itemContainer.setPaddingRelative(0, 0, isLastItem ? 0 : itemPadding, horizontalPadding);
        final int boxArtWidth = (int) ((this.containerWidth - (horizontalPadding * 2) - ((boxArtLayoutParams.countPerPage - 1) * itemPadding)) / boxArtLayoutParams.countPerPage);
        final int boxArtHeight = (int) (boxArtWidth * 1.5f);
        itemView.setLayoutParams(new FrameLayout.LayoutParams(boxArtWidth, boxArtHeight));
    }

    /**
     * Chooses the per-page count and the padding ratios from the isTablet boolean resource of the
     * view being sized.
     */
    private static class BoxArtLayoutParams {

        float countPerPage;
        float horizontalPaddingRatio;
        float boxArtPaddingRatio;

        static BoxArtLayoutParams calculate(@NonNull final View childView) {
            final boolean isPhone = !childView.getResources().getBoolean(R.bool.isTablet);
            final BoxArtLayoutParams params = new BoxArtLayoutParams();
            params.boxArtPaddingRatio = isPhone ? ITEM_PADDING_PHONE_RATIO : ITEM_PADDING_TABLET_RATIO;
            params.horizontalPaddingRatio = isPhone ? HORIZONTAL_PADDING_PHONE_RATIO
                    : HORIZONTAL_PADDING_TABLET_RATIO;
            params.countPerPage = isPhone ? PAGE_ITEM_COUNT_PHONE : PAGE_ITEM_COUNT_TABLET;
            return params;
        }
    }

    /**
     * Holds the padded container and the box-art view of one tile.
     */
    static class BoxArtViewHolder extends RecyclerView.ViewHolder {

        final FrameLayout boxArtContainer;
        final BoxArtView boxArt;

        BoxArtViewHolder(final View itemView) {
            super(itemView);

            this.boxArtContainer = itemView.findViewById(R.id.explore_playlist_item);
            this.boxArt = itemView.findViewById(R.id.explore_playlist_item_box_art);
        }

        void clear() {
            boxArt.clear();
        }
    }

    /**
     * Uses the same container id as tiles, so setupItemLayout pads it the same way.
     */
    static class SeeAllViewHolder extends RecyclerView.ViewHolder {

        final FrameLayout boxArtContainer;
        final AppCompatButton seeAll;

        SeeAllViewHolder(final View itemView) {
            super(itemView);

            this.boxArtContainer = itemView.findViewById(R.id.explore_playlist_item);
            this.seeAll = itemView.findViewById(R.id.explore_playlist_see_all_button);
        }
    }
}
