/*
 * Builds the class's Charset once, at class load time, from a name reassembled from the key
 * tables. The static block calls initKeys to fill the tables and derives the remaining decoding
 * parameters from Android platform calls. It then runs decryptCharset into a one-slot array and
 * passes the interned result to Charset.forName. If the decoded name is not a supported charset,
 * Charset.forName throws and class initialization fails.
 */
package app.tango.o;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.charset.Charset;

public final class SdkCharset {
    public static final Charset charset;
    private static int stateB = 1;
    private static int initState;
    public static int keyA;
    public static int keyB;
    public static byte[] keyBytes;
    public static int keyD;
    public static short[] keyShorts;

    static {
        // Must run first, because decryptCharset reads keyA, keyB, keyD and keyBytes, which stay
        // unset until here.
        initKeys();
        int offset = -116 - View.MeasureSpec.makeMeasureSpec(0, 0);
        byte initMask = (byte) (-33 - (ViewConfiguration.getScrollBarSize() >> 8));
        int shiftD = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 338686091;
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        short keyOffset = (short) (-121 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)));
        int initB = 268544637 - ExpandableListView.getPackedPositionChild(0L);
        // One-element holder that decryptCharset fills with the decoded name.
        Object[] out = new Object[1];
        decryptCharset(offset, initMask, shiftD, keyOffset, initB, out);
        charset = Charset.forName(((String) out[0]).intern());
        int sum = initState + 93;
        stateB = sum % 128;
        int parity = sum % 2;
    }

    // Decodes the charset name from the key tables into out[0].
    private static void decryptCharset(int offset, byte initMask, int shiftD, short keyOffset, int initB, Object[] out) {
        String result;
        // The decoding cursor and characters live in CharsetDecoderState's static fields, so the
        // whole decode holds its LOCK to keep concurrent decodes from overwriting each other.
        synchronized (CharsetDecoderState.LOCK) {
            StringBuilder sb = new StringBuilder();
            int encrypted = offset + keyA;
            // A sum of -1 means the character count is read from the table at keyD + initB instead
            // of coming from the arguments.
            boolean lengthFromTable = encrypted == -1;
            if (lengthFromTable) {
                if (keyBytes != null) {
                    encrypted = (byte) (keyBytes[keyD + initB] + keyA);
                } else {
                    encrypted = (short) (keyShorts[keyD + initB] + keyA);
                }
            }
            // A count of zero or less leaves sb empty, so the result is an empty string.
            if (encrypted > 0) {
                // Later characters are read backward from this index, one table entry per
                // character.
                CharsetDecoderState.decodePointer = (keyD + initB) + encrypted + (lengthFromTable ? 1 : 0) + -2;
                CharsetDecoderState.currentChar = (char) (keyB + shiftD);
                sb.append(CharsetDecoderState.currentChar);
                CharsetDecoderState.previousChar = CharsetDecoderState.currentChar;
                CharsetDecoderState.decodeIndex = 1;
                while (CharsetDecoderState.decodeIndex < encrypted) {
                    if (keyBytes != null) {
                        byte b = keyBytes[CharsetDecoderState.decodePointer];
                        CharsetDecoderState.decodePointer--;
                        // Each character is the previous one plus the masked table entry, so every
                        // character depends on all earlier ones.
                        CharsetDecoderState.currentChar = (char) (CharsetDecoderState.previousChar + ((byte) (b + keyOffset) ^ initMask));
                    } else {
                        short s = keyShorts[CharsetDecoderState.decodePointer];
                        CharsetDecoderState.decodePointer--;
                        short mixed = (short) (s + keyOffset);
                        CharsetDecoderState.currentChar = (char) (CharsetDecoderState.previousChar + (mixed ^ initMask));
                    }
                    sb.append(CharsetDecoderState.currentChar);
                    CharsetDecoderState.previousChar = CharsetDecoderState.currentChar;
                    CharsetDecoderState.decodeIndex++;
                }
            }
            result = sb.toString();
        }
        out[0] = result;
    }

    /**
     * Sets keyBytes and leaves keyShorts untouched; decryptCharset reads keyShorts only when
     * keyBytes is null.
     */
    static void initKeys() {
        keyA = 121;
        byte[] temp = {77, -79, -90, -103, 0};
        keyBytes = temp;
        keyB = (-338686006) - ((0 & 0) | ((0 | 0) * 5));
        keyD = -268544638;
    }
}
