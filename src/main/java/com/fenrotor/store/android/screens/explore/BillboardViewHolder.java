/*
 * Fills one row of a list with an endlessly scrolling billboard carousel whose pages are buttons
 * that open a product detail screen. config turns each billboard item into an ItemConfig holding
 * product id, button image URL, button text and title, then puts a new pager adapter on the
 * ViewPager and starts it far from page zero so the user can swipe either way. The private Adapter
 * reports a huge page count and maps each pager position back to a real item by taking it modulo
 * the item count. Between calls the holder keeps only the previous item count, which decides
 * whether the scroll listener and page indicator count are set up again.
 */
package com.fenrotor.store.android.screens.explore;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.store.android.R;
import com.fenrotor.store.android.screens.pdp.PDPActivity;
import com.fenrotor.store.shared.glide.ImageLoader;
import com.fenrotor.store.shared.screens.explore.Billboard;
import com.fenrotor.store.shared.screens.explore.BillboardScrollListener;
import com.fenrotor.store.shared.screens.explore.InfinitePageIndicator;
import com.fenrotor.store.shared.views.BillboardButtonView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * imageLoader and adobeAnalytics are set by BillboardViewHolder_MembersInjector; adobeAnalytics is
 * handed to every pager adapter this holder creates.
 */
class BillboardViewHolder extends RecyclerView.ViewHolder {

    @Inject ImageLoader imageLoader;
    @Inject AdobeAnalytics adobeAnalytics;

    private final ViewPager emptyViewPager;
    private final LinearLayout indicatorContainer;
    /**
     * Item count from the previous config call; zero before the first call.
     */
    private int oldItemsCount;

    BillboardViewHolder(View itemView) {
        super(itemView);

        emptyViewPager = itemView.findViewById(R.id.billboard_pager);
        indicatorContainer = itemView.findViewById(R.id.billboard_page_indicator_container);
    }

    void config(Billboard billboard, BillboardScrollListener billboardScrollListener, boolean isPlaceholder) {
        List<Billboard.Item> items = billboard.getItems();

        List<ItemConfig> adapterItems = new ArrayList<>(items.size());
        for (Billboard.Item item : items) {
            ItemConfig config = new ItemConfig(
                    item.productID,
                    item.getImageUrlFor(Billboard.Item.ImageType.TT_BUTTON),
                    item.buttonText,
                    item.title);
            adapterItems.add(config);
        }

        // Compared before oldItemsCount is overwritten, so this reflects the prior bind.
        boolean sameSize = adapterItems.size() == oldItemsCount;

        oldItemsCount = adapterItems.size();

        // A fresh adapter and a fresh page indicator are created on every bind, including binds
        // that reuse the same item count.
        Adapter adapter = new Adapter(itemView.getContext(), adapterItems, isPlaceholder, adobeAnalytics);
        emptyViewPager.setAdapter(adapter);

        InfinitePageIndicator ipi = new InfinitePageIndicator(itemView.getContext(), indicatorContainer, emptyViewPager, R.drawable.bg_white_indicator);

        if (sameSize) {
            adapter.notifyDataSetChanged();
            // Starts at a multiple of the item count, so the carousel opens on the first item.
            // With 3 items it starts at page 15000, and 15000 % 3 = 0.
            emptyViewPager.setCurrentItem(adapterItems.size() * 5000);
        } else {
            // Only when the item count changes is the scroll listener pointed at this pager and
            // the indicator given the new count.
            billboardScrollListener.setFrom(emptyViewPager);
            emptyViewPager.setCurrentItem(adapterItems.size() * 5000);
            ipi.setPageCount(adapterItems.size());
        }

        ipi.show();
    }

    /**
     * Serves a virtual list of Integer.MAX_VALUE pages over a short item list and caches one
     * button view per real item index.
     */
    private static class Adapter extends PagerAdapter {
        Context context;
        List<ItemConfig> items;
        SparseArray<BillboardButtonView> views;
        private final boolean isPlaceholder;
        private AdobeAnalytics adobeAnalytics;

        Adapter(Context context, List<ItemConfig> items, boolean isPlaceholder, AdobeAnalytics adobeAnalytics) {
            this.context = context;
            this.items = items;
            this.isPlaceholder = isPlaceholder;
            this.adobeAnalytics = adobeAnalytics;
            this.views = new SparseArray<>(items.size());
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            // Pages that are a multiple of the item count apart share a cache slot. With 3 items,
            // pages 15000, 15003 and so on all use slot 0.
            BillboardButtonView target = views.get(position % items.size());
            final ItemConfig item = items.get(position % items.size());

            // A cached view that is still attached to a parent, such as a neighbouring page for
            // the same item, cannot be added again. In that case a new view is built and replaces
            // the cache entry.
            if (target == null || target.getParent() != null) {
                target = new BillboardButtonView(context);
                views.put(position % items.size(), target);
            }

            container.addView(target);

            // Tapping the button opens PDPActivity with the item's product id and title as extras.
            target.config(item.buttonText, item.ttUrl, isPlaceholder, (view) -> {
                Intent intent = new Intent(context, PDPActivity.class);
                intent.putExtra("PDPProductId", item.productId);
                intent.putExtra("PDPTitle", item.title);
                context.startActivity(intent);
            });
            return target;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((View) object));
        }

        public void triggerPageEventAnalytics(String event, String pageName) {
            // Sends the page name and a fixed link-click event type along with the given action
            // name.
            Map<String, Object> data = new HashMap<>(1);
            data.put("pagename", pageName);
            data.put("eventType", "web.webInteraction.linkClicks");
            adobeAnalytics.trackAction(event, data);
        }

        @Override
        public int getCount() {
            // Reports an effectively endless page count, which allows the carousel to wrap; pages
            // are bounded only by this value.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Holds the per-page values taken from a billboard item: product id, button image URL, button
     * text and title.
     */
    private static class ItemConfig {

        final int productId;
        final String ttUrl;
        final String buttonText;
        final String title;

        ItemConfig(int productId, String ttUrl, String buttonText, String title) {
            this.productId = productId;
            this.ttUrl = ttUrl;
            this.buttonText = buttonText;
            this.title = title;
        }
    }
}
