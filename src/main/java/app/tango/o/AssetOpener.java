package app.tango.o;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the stream of an asset for the asset-serving web view clients.
 */
public interface AssetOpener {
    InputStream open(AssetManager assets, String assetPath) throws IOException;
}
