package app.tango.internal;

/**
 * The four S-boxes of the Blowfish-style round function shared by the string decoders.
 * The SDK's tables were emptied in this copy: the boxes hold no words.
 */
public final class BlowfishBoxes {
    public static final BlowfishBoxes instance = new BlowfishBoxes();

    public final int[][] sBoxes = {};

    private BlowfishBoxes() {
    }
}
