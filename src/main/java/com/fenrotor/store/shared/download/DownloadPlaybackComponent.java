package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public interface DownloadPlaybackComponent {
    DashMediaSource.Factory dashMediaSourceFactory();
}
