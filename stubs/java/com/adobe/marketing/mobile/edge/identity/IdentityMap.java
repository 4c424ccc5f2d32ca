// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which is not served:
// only the members the app calls, with no network behind them.

package com.adobe.marketing.mobile.edge.identity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class IdentityMap {
    private final Map<String, List<IdentityItem>> items = new HashMap<>();

    public void addItem(IdentityItem item, String namespace) {
        List<IdentityItem> namespaceItems = items.get(namespace);
        if (namespaceItems == null) {
            namespaceItems = new ArrayList<>();
            items.put(namespace, namespaceItems);
        }
        namespaceItems.add(item);
    }

    public void removeItem(IdentityItem item, String namespace) {
        List<IdentityItem> namespaceItems = items.get(namespace);
        if (namespaceItems != null) {
            namespaceItems.remove(item);
        }
    }
}
