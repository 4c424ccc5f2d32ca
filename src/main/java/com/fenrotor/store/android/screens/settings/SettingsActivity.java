package com.fenrotor.store.android.screens.settings;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.store.android.R;
import com.fenrotor.store.android.application.MobileApplication;
import com.fenrotor.store.android.main.ToolbarActivity;
import com.fenrotor.store.android.screens.checkout.SingleTextOptionAdapter;
import com.fenrotor.store.shared.models.api.library.ScreenQualityType;
import com.fenrotor.store.shared.screens.checkout.SingleTextOption;
import com.fenrotor.store.shared.screens.settings.SettingsPresenter;
import com.fenrotor.store.shared.screens.settings.SettingsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The app settings: stream and download quality, use of cellular data, where downloads go, push
 * notifications, and deleting every downloaded movie.
 */
public class SettingsActivity extends ToolbarActivity implements SettingsView {

    private static final List<ScreenQualityType> QUALITIES =
            Arrays.asList(ScreenQualityType.SD, ScreenQualityType.HD, ScreenQualityType.UHD);

    @Inject SingleTextOptionAdapter streamQualityOptionsAdapter;
    @Inject SingleTextOptionAdapter downloadQualityOptionsAdapter;
    @Inject SingleTextOptionAdapter downloadLocationOptionsAdapter;
    @Inject SingleTextOptionAdapter deleteAllDownloadsOptionsAdapter;
    @Inject SettingsPresenter presenter;
    @Inject DialogHelper dialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((MobileApplication) getApplication())
                .getControllerSubcomponent(this)
                .inject(this);
        super.onCreate(savedInstanceState);
        lockOrientation();
        setContentView(R.layout.activity_settings);

        AppCompatTextView title = findViewById(R.id.top_bar_title);
        title.setText(R.string.settings_title);
        findViewById(R.id.top_bar_back_button).setOnClickListener(v -> onBackPressed());

        setupQualityOptions(R.id.settings_stream_quality, streamQualityOptionsAdapter,
                presenter.getStreamQuality(), true);
        setupQualityOptions(R.id.settings_download_quality, downloadQualityOptionsAdapter,
                presenter.getDownloadQuality(), false);

        setupSwitch(R.id.settings_stream_over_cellular, presenter.isStreamOverCellular(),
                presenter::setStreamOverCellular);
        setupSwitch(R.id.settings_download_over_cellular, presenter.isDownloadOverCellular(),
                presenter::setDownloadOverCellular);
        setupSwitch(R.id.settings_push_notifications, presenter.doesAllowPushNotifications(),
                presenter::setAllowsPushNotifications);

        setupDownloadLocationOptions();

        setupRecycler(R.id.settings_delete_downloads, deleteAllDownloadsOptionsAdapter);
        presenter.updateDeleteButtonWithMovieCount();
    }

    private void setupRecycler(int id, SingleTextOptionAdapter adapter) {
        RecyclerView recycler = findViewById(id);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
    }

    private void setupQualityOptions(int id, SingleTextOptionAdapter adapter, ScreenQualityType selected,
                                     boolean isStream) {
        List<SingleTextOption> options = new ArrayList<>(QUALITIES.size());
        options.add(new SingleTextOption(getString(R.string.sd)));
        options.add(new SingleTextOption(getString(R.string.hd)));
        options.add(new SingleTextOption(getString(R.string.fourk)));

        setupRecycler(id, adapter);
        adapter.setup(options, QUALITIES.indexOf(selected), position -> {
            if (isStream) {
                presenter.setStreamQuality(QUALITIES.get(position));
            } else {
                presenter.setDownloadQuality(QUALITIES.get(position));
            }
        });
    }

    private interface OnChecked {
        void set(boolean checked);
    }

    private void setupSwitch(int id, boolean checked, OnChecked onChecked) {
        SwitchCompat toggle = findViewById(id);
        toggle.setChecked(checked);
        toggle.setOnCheckedChangeListener((button, isChecked) -> onChecked.set(isChecked));
    }

    private void setupDownloadLocationOptions() {
        SettingsPresenter.DownloadLocationInfo info = presenter.getDownloadLocationInfo();
        List<SingleTextOption> options = new ArrayList<>(2);
        options.add(new SingleTextOption(getString(R.string.settings_built_in_storage),
                getString(R.string.settings_free_space, info.getFreeGBBuiltIn())));
        options.add(new SingleTextOption(getString(R.string.settings_sd_card),
                info.isExternalAvailable() ? getString(R.string.settings_free_space, info.getFreeGBExternal()) : "",
                info.isExternalAvailable()));

        setupRecycler(R.id.settings_download_location, downloadLocationOptionsAdapter);
        downloadLocationOptionsAdapter.setup(options, info.isDownloadToInternalStorage() ? 0 : 1,
                position -> presenter.setDownloadLocation(position == 0));
    }

    @Override
    public void deleteButtonActive(int movieCount, int downloadSize) {
        SingleTextOption option = new SingleTextOption(getString(R.string.settings_delete_downloads),
                getResources().getQuantityString(R.plurals.settings_downloaded_movies, movieCount, movieCount, downloadSize));
        deleteAllDownloadsOptionsAdapter.setup(Collections.singletonList(option), -1, position -> confirmDeleteDownloads());
    }

    @Override
    public void deleteButtonDeactivate() {
        SingleTextOption option = new SingleTextOption(getString(R.string.settings_delete_downloads),
                getString(R.string.settings_no_downloads), false);
        deleteAllDownloadsOptionsAdapter.setup(Collections.singletonList(option), -1, position -> { });
    }

    private void confirmDeleteDownloads() {
        DialogHelper.ButtonConfig delete = new DialogHelper.ButtonConfig(
                DialogHelper.ButtonConfig.Type.POSITIVE, R.string.settings_delete,
                (dialog, which) -> presenter.deleteDownloadedMovies());
        DialogHelper.ButtonConfig cancel = new DialogHelper.ButtonConfig(
                DialogHelper.ButtonConfig.Type.NEGATIVE, R.string.cancel, null);
        dialogHelper.display(this, R.string.settings_delete_downloads, R.string.settings_delete_downloads_message,
                delete, cancel);
    }
}
