package com.fenrotor.store.android.screens.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.main.ToolbarActivity;
import com.fenrotor.store.android.screens.pdp.PDPActivity;
import com.fenrotor.store.shared.playlist.PlaylistContentItems;
import com.fenrotor.store.shared.screens.explore.Playlist;
import com.fenrotor.store.shared.views.BoxArtView;
import com.fenrotor.store.shared.views.GridItemDecoration;

import java.util.List;

/**
 * A whole explore playlist (the "PlaylistExtraContent" extra) as a grid of box art; a tap opens the product page.
 */
public class PlaylistActivity extends ToolbarActivity {

    public static final String CONTENT = "PlaylistExtraContent";

    private static final int GRID_SPAN_COUNT_ITEMS_TABLET = 5;
    private static final int GRID_SPAN_COUNT_ITEMS_PHONE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lockOrientation();
        setContentView(R.layout.activity_playlist);

        PlaylistContentItems content = (PlaylistContentItems) getIntent().getSerializableExtra(CONTENT);

        AppCompatTextView title = findViewById(R.id.top_bar_title);
        title.setText(content.getName());
        findViewById(R.id.top_bar_back_button).setOnClickListener(v -> onBackPressed());

        int spanCount = getResources().getBoolean(R.bool.isTablet) ? GRID_SPAN_COUNT_ITEMS_TABLET : GRID_SPAN_COUNT_ITEMS_PHONE;
        int spacing = getResources().getDimensionPixelSize(R.dimen.search_spacing);
        RecyclerView recycler = findViewById(R.id.playlist_items);
        recycler.setLayoutManager(new GridLayoutManager(this, spanCount));
        recycler.addItemDecoration(new GridItemDecoration(spacing, spacing, spanCount));
        recycler.setAdapter(new ItemsAdapter(content.getItems(), spanCount, spacing));
    }

    private static class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ItemViewHolder> {
        private final List<Playlist.Item> items;
        private final int spanCount;
        private final int spacing;

        ItemsAdapter(List<Playlist.Item> items, int spanCount, int spacing) {
            this.items = items;
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BoxArtView view = new BoxArtView(parent.getContext());
            int width = (parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight() - spacing) / spanCount;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (width * 1.5f)));
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            Playlist.Item item = items.get(position);
            holder.boxArt.clear();
            holder.boxArt.setTitle(item.getTitle());
            if (item.getThumbnailUrl() != null && !item.getThumbnailUrl().isEmpty()) {
                holder.boxArt.setImageUrl(item.getThumbnailUrl());
            }
            holder.boxArt.setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(), PDPActivity.class);
                intent.putExtra("PDPProductId", item.getContentID());
                intent.putExtra("PDPTitle", item.getTitle());
                intent.putExtra("PDPImageUrl", item.getThumbnailUrl());
                view.getContext().startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class ItemViewHolder extends RecyclerView.ViewHolder {
            final BoxArtView boxArt;

            ItemViewHolder(BoxArtView view) {
                super(view);
                boxArt = view;
            }
        }
    }
}
