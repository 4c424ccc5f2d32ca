/*
 * Lets the settings presenter enable the delete-downloads button with counts, or disable it.
 */
package com.fenrotor.store.shared.screens.settings;

public interface SettingsView {

    void deleteButtonActive(int movieCount, int downloadSize);

    void deleteButtonDeactivate();
}
