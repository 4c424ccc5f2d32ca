/*
 * Converts text to and from arrays that hold one byte per character. Characters are cut to their
 * low eight bits, and bytes are widened back as unsigned values. Every method moves the shared
 * static counters branchState and branchCounter on, modulo 128, and the parity of each new value
 * picks which branch runs. Class loading sets decoderSeed, then a privileged action rebuilds a
 * property name from a table of deltas and reads that system property. Any exception there is
 * absorbed by a few framework calls.
 */
package app.tango.o;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * Converts between strings and arrays holding one byte per character.
 */
public final class ByteStrings {
    /**
     * Both counters stay in 0..127 because every update takes a sum modulo 128; their values only
     * steer branch choices.
     */
    private static int branchCounter;
    public static int decoderSeed;
    private static int branchState;

    static {
        branchState = 1;
        // Runs before the privileged read, so decoderSeed already holds 46 when the rest of the
        // initializer executes.
        initDecoderSeed();
        // The label lets the catch block leave the initializer early, which skips the final
        // counter update when the privileged action throws.
        propertyRead: {
            try {
                // AccessController.doPrivileged runs run() at once on this thread and returns its
                // value, so the property is read during class initialization.
                String systemProperty = (String) AccessController.doPrivileged(new PrivilegedAction() {
                    private static int readState = 1;
                    private static int readCounter;
                    // Offsets added to the decodeInto arguments: charOffset goes to the first
                    // character, indexOffset to table positions and lengthOffset to the string
                    // length.
                    public static int lengthOffset = 72;
                    // Only one of these tables is read per step: byteTable when it is non-null,
                    // otherwise shortTable.
                    public static short[] shortTable;
                    public static byte[] byteTable = {};
                    public static int charOffset = -615568548;
                    public static int indexOffset = 999502938;

                    @Override
                    public final Object run() {
                        int next = readState + 21;
                        readCounter = next % 128;
                        int parity = next % 2;
                        // readProperty also moves the counters on, so run reads readCounter only
                        // after it returns.
                        String property = readProperty();
                        int after = readCounter + 13;
                        readState = after % 128;
                        if ((after % 2 == 0 ? 48 : 27) != 27) {
                            try {
                                int trap = 44 / 0;
                                return property;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return property;
                    }

                    private static String readProperty() {
                        int next = readCounter + 63;
                        readState = next % 128;
                        int parity = next % 2;
                        // Each argument mixes a constant with the result of a View or
                        // ViewConfiguration static query; a different result from those queries
                        // would shift the decoded name.
                        int charBase = 615568656 - View.resolveSize(0, 0);
                        short shift = (short) View.MeasureSpec.getSize(0);
                        int tableStart = -999502938 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        byte mask = (byte) (View.combineMeasuredStates(0, 0) + 76);
                        int lengthBase = -58 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        Object[] out;
                        Object[] decoded = out = new Object[1];
                        // decodeInto passes its string back through the one-element array instead
                        // of returning it; decoded and out name the same array.
                        decodeInto(charBase, shift, tableStart, mask, lengthBase, out);
                        String property = System.getProperty(((String) decoded[0]).intern());
                        int after = readState + 55;
                        readCounter = after % 128;
                        if ((after % 2 == 0 ? 0 : 1) != 0) {
                            try {
                                int trap = 16 / 0;
                                return property;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return property;
                    }

                    private static void decodeInto(int charBase, short shift, int tableStart, byte mask, int lengthBase,
                            Object[] out) {
                        String text;
                        // The cursor fields of DecodeState are shared statics, so the lock keeps
                        // concurrent decodes from overwriting each other's position.
                        synchronized (DecodeState.lock) {
                            StringBuilder builder = new StringBuilder();
                            // The length is lengthBase plus lengthOffset. A sum of exactly -1
                            // means the real length is stored in the table itself, at indexOffset
                            // plus tableStart.
                            int offset = lengthOffset;
                            int length = lengthBase + offset;
                            int fromTable;
                            if (length == -1) {
                                fromTable = 1;
                            } else {
                                fromTable = 0;
                            }
                            if (fromTable != 0) {
                                byte[] bytes = byteTable;
                                if (bytes != null) {
                                    length = (byte) (bytes[indexOffset + tableStart] + offset);
                                } else {
                                    length = (short) (shortTable[indexOffset + tableStart] + offset);
                                }
                            }
                            // A length of zero or less yields an empty string.
                            if (length > 0) {
                                // Index of the last delta. There are length minus one deltas, read
                                // backwards; when the length came from the table they sit just
                                // after it, hence the extra 1.
                                DecodeState.index = tableStart + length - 2 + indexOffset + (fromTable != 0 ? 1 : 0);
                                // The first character comes straight from charBase plus
                                // charOffset. Each later one is the previous character plus
                                // ((value + shift) ^ mask), so for previous 'a' (97), value 3,
                                // shift 0 and mask 0 the next is 'd' (100).
                                DecodeState.current = (char) (charBase + charOffset);
                                builder.append(DecodeState.current);
                                DecodeState.previous = DecodeState.current;
                                DecodeState.count = 1;
                                while (DecodeState.count < length) {
                                    byte[] bytes = byteTable;
                                    if (bytes != null) {
                                        byte value = bytes[DecodeState.index--];
                                        DecodeState.current = (char) (DecodeState.previous
                                                + ((byte) (value + shift) ^ mask));
                                    } else {
                                        short value = shortTable[DecodeState.index--];
                                        DecodeState.current = (char) (DecodeState.previous
                                                + ((short) (value + shift) ^ mask));
                                    }
                                    builder.append(DecodeState.current);
                                    DecodeState.previous = DecodeState.current;
                                    DecodeState.count++;
                                }
                            }
                            text = builder.toString();
                        }
                        out[0] = text;
                    }
                });
            } catch (Exception e) {
                try {
                    TextUtils.getCapsMode("", 0, 0);
                    CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Drawable.resolveOpacity(0, 0);
                } catch (Exception inner) {
                    ExpandableListView.getPackedPositionType(0L);
                    SystemClock.currentThreadTimeMillis();
                    TextUtils.indexOf("", "");
                }
                break propertyRead;
            }
            int next = branchCounter + 59;
            branchState = next % 128;
            int parity = next % 2;
        }
    }

    /**
     * Each character is cast to byte, keeping only its low eight bits: "Az" gives {65, 122}, and
     * U+20AC gives (byte) 0xAC, which is -84.
     */
    public static byte[] toBytes(String text) {
        int next = branchCounter + 83;
        branchState = next % 128;
        byte[] bytes;
        int index;
        // The parity of the updated counter selects the starting index.
        if ((next % 2 == 0 ? 68 : 69) != 69) {
            bytes = new byte[text.length()];
            index = 1;
        } else {
            bytes = new byte[text.length()];
            index = 0;
        }
        while ((index != bytes.length ? 36 : 63) != 63) {
            int loopNext = branchCounter + 93;
            branchState = loopNext % 128;
            int loopParity = loopNext % 2;
            bytes[index] = (byte) text.charAt(index);
            index++;
            int after = branchState + 61;
            branchCounter = after % 128;
            int afterParity = after % 2;
        }
        int done = branchState + 53;
        branchCounter = done % 128;
        if (done % 2 != 0) {
            try {
                int trap = 10 / 0;
                return bytes;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bytes;
    }

    /**
     * Decodes with toChars and wraps the result in a String, so each byte maps to the character
     * with the same unsigned value.
     */
    public static String toText(byte[] bytes) {
        String text = new String(toChars(bytes));
        int next = branchState + 21;
        branchCounter = next % 128;
        int parity = next % 2;
        return text;
    }

    private static char[] toChars(byte[] bytes) {
        int next = branchCounter + 69;
        branchState = next % 128;
        int parity = next % 2;
        int length = bytes.length;
        char[] chars = new char[length];
        int index = 0;
        while ((index != length ? 54 : 80) != 80) {
            int loopNext = branchState + 43;
            branchCounter = loopNext % 128;
            if ((loopNext % 2 != 0 ? 1 : 0) != 1) {
                // Masking with 0xff undoes sign extension: byte -84 becomes char 172 rather than
                // 0xFFAC. This lets toText reverse toBytes for characters up to U+00FF.
                chars[index] = (char) (bytes[index] & 0xff);
                index++;
                continue;
            }
            chars[index] = (char) (bytes[index] | 0x7e3f);
            index += 92;
        }
        return chars;
    }

    /**
     * Called from the static initializer; decoderSeed is public, so other classes can read the
     * value set here.
     */
    static void initDecoderSeed() {
        decoderSeed = 46;
    }
}
