/*
 * Immutable holder pairing one asset path string with its owner.
 */
package app.tango.o;

public final class AssetPath {
    public final String path;
    
    public AssetPath(final String assetPath) {
        this.path = assetPath;
    }
}
