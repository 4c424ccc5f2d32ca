package com.fenrotor.store.shared.models.api.library;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LibraryContentData {

    @SerializedName("Purchases")
    private List<DigitalPurchaseInfo> purchases;

    @SerializedName("Rentals")
    private List<RentalInfo> rentals;

    public List<DigitalPurchaseInfo> getPurchases() {
        if (purchases == null) {
            return new ArrayList<>(0);
        }
        return new ArrayList<>(purchases);
    }

    public List<RentalInfo> getRentals() {
        if (rentals == null) {
            return new ArrayList<>(0);
        }
        return new ArrayList<>(rentals);
    }
}
