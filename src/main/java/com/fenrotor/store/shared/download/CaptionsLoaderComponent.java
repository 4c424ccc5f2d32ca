/*
 * Builds caption playback parts for one caption file from CaptionsModule: a file data source, its
 * DataSpec, a SingleSampleMediaSource factory and the TTML text format, with the data source
 * shared within the component.
 */
package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = CaptionsModule.class
)
public interface CaptionsLoaderComponent {

    FileDataSource captionsDataSource();

    DataSpec captionsDataSpec();

    SingleSampleMediaSource.Factory captionsFactory();

    Format captionsFormat();
}
