/*
 * Provides the ExoPlayer objects needed to play one local caption file, all tied to the path given
 * at construction. The singleton FileDataSource is wrapped by a DataSource.Factory that hands back
 * that same instance, and this factory feeds the SingleSampleMediaSource.Factory. The DataSpec and
 * Format describe which file to read and how to decode it.
 */
package com.fenrotor.store.shared.download;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.MimeTypes;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

@dagger.Module
public class CaptionsModule {

    private final Uri captionsUri;

    public CaptionsModule(String captionsFilePath) {
        captionsUri = Uri.fromFile(new File(captionsFilePath));
    }

    @Provides
    DataSpec providesDataSpec() {
        return new DataSpec(captionsUri);
    }

    @Singleton
    @Provides
    FileDataSource providesFileData() {
        return new FileDataSource();
    }

    @Provides
    DataSource.Factory providesFileDataSourceFactory(FileDataSource fileDataSource) {
        // Every createDataSource call returns the same FileDataSource, so all sources built from
        // this factory share one instance.
        return () -> fileDataSource;
    }

    @Provides
    SingleSampleMediaSource.Factory providesCaptionsFactory(DataSource.Factory captionsDataSourceFactory) {
        return new SingleSampleMediaSource.Factory(captionsDataSourceFactory);
    }

    @Provides
    Format providesCaptionsFormat() {
        // TTML matches the .dfxp files that CaptionsDownloader writes. The format id is null and
        // the language is fixed to en-CA.
        return Format.createTextSampleFormat(null, MimeTypes.APPLICATION_TTML, C.SELECTION_FLAG_DEFAULT, "en-CA");
    }
}
