/*
 * Shows related products as a horizontal strip of box art tiles inside a RecyclerView. Tapping a
 * tile opens a new product detail screen for that product. setRelatedTitles stores a copy of the
 * list and sets how many tiles fit across the strip: 4 on tablets, 3 otherwise. setContentWidth
 * must also be called before any holder is created, because tile size is computed from both
 * values.
 */
package com.fenrotor.store.android.screens.pdp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.store.android.R;
import com.fenrotor.store.shared.models.domain.movie.RelatedProduct;
import com.fenrotor.store.shared.views.BoxArtView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RelatedTitlesAdapter extends RecyclerView.Adapter<RelatedTitlesAdapter.ViewHolder> {

  @Inject
  RelatedTitlesAdapter() {}

  private int itemWidth;
  private int itemHeight;
  private int contentWidth;
  private int visibleItemCount;
  private int itemCount;
  private List<RelatedProduct> products;

  @Override
  public RelatedTitlesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final View view = inflater.inflate(R.layout.pdp_related_title, parent, false);
    // Tile width is an equal share of the content width, for example 1080 / 3 = 360 and height 360
    // * 1.5 = 540. visibleItemCount must be non-zero here, so setRelatedTitles has to run first.
    itemWidth = contentWidth / visibleItemCount;
    itemHeight = (int) (itemWidth * 1.5F);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RelatedTitlesAdapter.ViewHolder holder, int position) {
    // Positions past the stored list are left unbound.
    if (position < products.size()) {
      final RelatedProduct product = products.get(position);
      holder.boxArt.setTitle(product.getName());
      holder.boxArt.setImageUrl(product.getThumbnailUrl());
      // Each tap starts a new PDPActivity, passing the id, name and thumbnail as extras under
      // fixed keys.
      holder.boxArt.setOnClickListener(view -> {
        final Context context = holder.boxArt.getContext();
        final Intent intent = new Intent(context, PDPActivity.class);
        intent.putExtra("PDPProductId", product.getId());
        intent.putExtra("PDPTitle", product.getName());
        intent.putExtra("PDPImageUrl", product.getThumbnailUrl());
        context.startActivity(intent);
      });
      holder.boxArt.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, itemHeight));
    }
  }

  @Override
  public void onViewRecycled(ViewHolder holder) {
    super.onViewRecycled(holder);
    // Clears the tile so a recycled holder does not briefly show the previous product.
    holder.boxArt.clear();
  }

  public void setContentWidth(int width) {
    this.contentWidth = width;
  }

  @Override
  public int getItemCount() {
    return itemCount;
  }

  public void setRelatedTitles(List<RelatedProduct> products, Context context) {
    final boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
    this.visibleItemCount = isTablet ? 4 : 3;
    this.itemCount = products.size();
    // Copies the list so that later changes to the caller's list do not change the positions
    // shown.
    this.products = new ArrayList<>(products);
    notifyDataSetChanged();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    final BoxArtView boxArt;

    ViewHolder(View itemView) {
      super(itemView);
      // The inflated layout's root must be a BoxArtView, or this cast throws.
      this.boxArt = (BoxArtView) itemView;
    }
  }
}
