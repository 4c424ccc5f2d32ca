/*
 * Callback that the purchase options list uses to report which row was tapped, given by its
 * position.
 */
package com.fenrotor.store.android.screens.checkout;

public interface PurchaseOptionsAdapterListener {
    void onPurchaseOptionSelected(int position);
}
