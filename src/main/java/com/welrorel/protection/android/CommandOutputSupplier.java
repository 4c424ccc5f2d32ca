/*
 * Runs an external command and supplies its standard output as encoded text. get() calls
 * readCommandOutput, which builds the command string with decodeString, runs it through
 * Runtime.exec, waits for the process to exit, then reads and encodes the whole output stream. If
 * running or waiting fails with IOException or interruption, the result is an empty string rather
 * than an exception. decodeString uses the static fields of PairCipherState as scratch space, so
 * it holds PairCipherState.lock for the whole decode to keep concurrent callers from overwriting
 * each other's intermediate values.
 */
package com.welrorel.protection.android;

import android.view.ViewConfiguration;

import app.tango.util.ByteEncoding;
import app.tango.util.PairCipherState;
import app.tango.util.Streams;

import com.welrorel.protection.functional.ValueSupplier;

import java.io.IOException;
import java.io.InputStream;

public final class CommandOutputSupplier implements ValueSupplier {
    /**
     * Factory method, and the only way to get an instance because the constructor is private.
     */
    static CommandOutputSupplier create() {
        CommandOutputSupplier token = new CommandOutputSupplier();
        int i = currentState + 47;
        previousState = i % 128;
        return token;
    }

    
    private CommandOutputSupplier() {

    }

    @Override
    public final Object get() {
        int i = previousState + 55;
        currentState = i % 128;
        String output;
        if (i % 2 == 0) {
            output = readCommandOutput();
            int failure = 85 / 0;
        } else {
            output = readCommandOutput();
        }
        int j = currentState + 7;
        previousState = j % 128;
        if (j % 2 == 0) {
            return output;
        }
        ((CommandOutputSupplier) null).superHashCode();
        return output;
    }

    /**
     * Blocks until the process exits, then reads all of its output, so the call lasts as long as
     * the command runs.
     */
    private static String readCommandOutput() {
        int i = currentState + 3;
        previousState = i % 128;
        try {
            Runtime runtime = Runtime.getRuntime();
            byte key = (byte) (9 - android.os.Process.getGidForName(""));
            // For any long-press timeout below 65536 ms the shift gives 0, so the decoded command
            // is 16 characters long.
            int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 16;
            Object[] result = new Object[1];
            decodeString(key, "", length, result);
            // Runtime.exec(String) splits the command on whitespace into program and arguments.
            Process exec = runtime.exec(((String) result[0]).intern());
            InputStream input = exec.getInputStream();

            String output;
            try {
                // An InterruptedException from here reaches the outer catch, and the method
                // returns an empty string.
                exec.waitFor();
                output = ByteEncoding.encode(Streams.Reader.readFully(input));
            } catch (Throwable failure) {
                if (input != null) {
                    int j = currentState + 37;
                    previousState = j % 128;
                    try {
                        input.close();
                        if (j % 2 != 0) {
                            int crash = 51 / 0;
                        }
                    } catch (Throwable closeFailure) {
                        failure.addSuppressed(closeFailure);
                    }
                }
                throw failure;
            }
            if (input != null) {
                input.close();
                int j = currentState + 119;
                previousState = j % 128;
            }
            return output;
        } catch (InterruptedException | IOException ignored) { }
        return "";
    }
    /**
     * Grid width for decodeString: each character code is split into a row and a column of this
     * width.
     */
    public static char cipherKeyChar = 4;
    private static int currentState = 1;
    /**
     * Grid that decodeString reads row by row; an index is row * width + column.
     */
    public static char[] cipherTable = new char[]{};
    private static int previousState;

    // Pairwise table decoding of an obfuscated literal; the result is stored in data[0].
    private static void decodeString(byte key, String str, int length, Object[] data) {
        // A decoded value is stored in data[0] because the method returns nothing.
        char[] charArray = str == null ? null : str.toCharArray();
        String decoded;
        synchronized (PairCipherState.lock) {
            char[] table = cipherTable;
            char width = cipherKeyChar;
            char[] array2 = new char[length];
            int pairedLength;
            // An odd length leaves the last character without a partner, so only the key is
            // subtracted from it. With length 5, pairs are 0-1 and 2-3, and index 4 is handled
            // here.
            if (length % 2 != 0) {
                pairedLength = length - 1;
                array2[pairedLength] = (char)(charArray[pairedLength] - key);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < pairedLength) {
                    PairCipherState.first = charArray[PairCipherState.index];
                    PairCipherState.second = charArray[PairCipherState.index + 1];
                    // A pair of identical characters is not looked up in the grid; each character
                    // just has the key subtracted.
                    if (PairCipherState.first == PairCipherState.second) {
                        array2[PairCipherState.index] = (char)(PairCipherState.first - key);
                        array2[PairCipherState.index + 1] = (char)(PairCipherState.second - key);
                    } else {
                        // Locates each character in the grid. With width 4, character 9 is at row
                        // 2, column 1.
                        PairCipherState.firstRow = PairCipherState.first / width;
                        PairCipherState.firstColumn = PairCipherState.first % width;
                        PairCipherState.secondRow = PairCipherState.second / width;
                        PairCipherState.secondColumn = PairCipherState.second % width;
                        // Both characters are in the same column, so each moves up one row and row
                        // 0 wraps to row width-1. Wrapping modulo width treats the grid as width
                        // by width.
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + width - 1) % width;
                            PairCipherState.secondRow = (PairCipherState.secondRow + width - 1) % width;
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            array2[PairCipherState.index] = table[firstIndex];
                            array2[PairCipherState.index + 1] = table[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + width - 1) % width;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + width - 1) % width;
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            array2[PairCipherState.index] = table[firstIndex];
                            array2[PairCipherState.index + 1] = table[secondIndex];
                        } else {
                            // Otherwise the two characters swap columns. With width 4, (1,3) and
                            // (2,0) become (1,0) and (2,3).
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.secondColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.firstColumn;
                            array2[PairCipherState.index] = table[firstIndex];
                            array2[PairCipherState.index + 1] = table[secondIndex];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            // Every position, including an unpaired last character, is XORed with the same
            // constant after the grid step.
            for (int position = 0; position < length; position++) {
                array2[position] = (char)(array2[position] ^ 13722);
            }
            decoded = new String(array2);
        }
        data[0] = decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
