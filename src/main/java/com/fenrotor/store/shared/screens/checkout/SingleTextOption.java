/*
 * Immutable row model for the checkout pickers: a string resource id or a literal name, plus
 * optional secondary text and an availability flag.
 */
package com.fenrotor.store.shared.screens.checkout;

/**
 * Represents a row that you can see on the screen.
 */
public class SingleTextOption {

    /**
     * 0 means no resource. The string constructors set it to 0, while the resource constructor
     * leaves the name null.
     */
    private final int nameRes;
    private final String name;
    private final String secondary;

    private final boolean available;

    /**
     * Rows built from a resource id are always available.
     */
    public SingleTextOption(int nameRes) {
        this(nameRes, null, null, true);
    }

    public SingleTextOption(String name) {
        this(name, null);
    }

    public SingleTextOption(String name, String secondary) {
        this(0, name, secondary, true);
    }

    public SingleTextOption(String name, String secondary, boolean available) {
        this(0, name, secondary, available);
    }

    public SingleTextOption(int nameRes, String name, String secondary, boolean available) {
        this.nameRes = nameRes;
        this.name = name;
        this.secondary = secondary;
        this.available = available;
    }

    public int getNameRes() {
        return nameRes;
    }

    public String getName() {
        return name;
    }

    /**
     * Null secondary text comes back as an empty string.
     */
    public String getSecondary() {
        return secondary == null ? "" : secondary;
    }

    public boolean isAvailable() {
        return available;
    }
}
