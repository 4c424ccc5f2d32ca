/*
 * Encodes bytes as pairs of alphabet symbols, high nibble first. On construction it builds a
 * 128-entry reverse table from symbol to nibble value, filled in three ordered stages. Every slot
 * is first set to -1, then each alphabet symbol's slot gets its position, and last the upper-case
 * letter slots copy the lower-case ones. Both methods move the static counters on, modulo 128, and
 * their parity chooses between alternative branches.
 */
package app.tango.o;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes each byte as two characters from the alphabet and keeps a reverse lookup table.
 */
public final class HexEncoder implements Encoder {
    private static int branchState = 1;
    private static int branchCounter;
    /**
     * Symbols are used as table indices, so each must be below 128; encode reads at most the first
     * sixteen, one per nibble value.
     */
    private byte[] alphabet = {};
    /**
     * Indexed by the byte value of a symbol; -1 marks a byte that is not a symbol.
     */
    private byte[] table = new byte[128];

    public HexEncoder() {
        buildTable();
    }

    private void buildTable() {
        int counter = branchCounter;
        int sum = counter | 3;
        int next = (sum << 1) - (sum & ~(counter & 3));
        branchState = next % 128;
        int parity = next % 2;
        int alphabetIndex = 0;
        int tableIndex;
        if ((parity == 0 ? 1 : 0) != 1) {
            tableIndex = 0;
        } else {
            tableIndex = 1;
        }
        int nextState = counter + 97;
        branchState = nextState % 128;
        int nextParity = nextState % 2;
        // The outer loop ends only through the return inside the alphabet loop. That return is
        // reached once every table slot is reset and every symbol is mapped.
        while (true) {
            byte[] decoding = table;
            if ((tableIndex < decoding.length ? 11 : 32) != 11) {
                int loopCounter = branchCounter;
                int loopNext = (loopCounter & 0x22) + (loopCounter | 0x22) - 1;
                branchState = loopNext % 128;
                int loopParity = loopNext % 2;
                while (true) {
                    byte[] symbols = alphabet;
                    if ((alphabetIndex < symbols.length ? 5 : 77) != 5) {
                        byte[] filled = table;
                        // Upper-case hex letters decode like the lower-case ones.
                        filled[65] = filled[97];
                        filled[66] = filled[98];
                        filled[67] = filled[99];
                        filled[68] = filled[100];
                        filled[69] = filled[101];
                        filled[70] = filled[102];
                        int state = branchState;
                        int masked = state & 0x2d;
                        int result = masked + (state ^ 0x2d | masked);
                        branchCounter = result % 128;
                        int resultParity = result % 2;
                        return;
                    }
                    int state = branchState;
                    int shifted = (state ^ 0x40) + ((state & 0x40) << 1);
                    int result = (shifted & ~0) + (shifted | 0xffffffff);
                    branchCounter = result % 128;
                    if ((result % 2 != 0 ? 95 : 54) != 54) {
                        table[symbols[alphabetIndex]] = (byte) alphabetIndex;
                        alphabetIndex = (alphabetIndex ^ 0x66) + ((alphabetIndex & 0x66) << 1);
                        continue;
                    }
                    // A symbol listed twice keeps the position of its last occurrence.
                    table[symbols[alphabetIndex]] = (byte) alphabetIndex;
                    alphabetIndex++;
                }
            }
            int current = branchCounter;
            int doubled = (current | 0x73) << 1;
            int negated = -(current ^ 0x73);
            int advanced = ((doubled | negated) << 1) - (doubled ^ negated);
            branchState = advanced % 128;
            int advancedParity = advanced % 2;
            // Slots are reset before any symbol is mapped, so a byte that is not a symbol never
            // keeps an older value.
            decoding[tableIndex] = -1;
            int lowBit = tableIndex | 1;
            int lowBitDoubled = lowBit << 1;
            int lowBitNegated = -(lowBit & ~(tableIndex & 1));
            // Evaluates to tableIndex + 1: with tableIndex 4, lowBit is 5 and lowBitNegated is -5,
            // and the expression gives -10 - (-15) = 5.
            tableIndex = ((lowBitDoubled | lowBitNegated) << 1) - (lowBitNegated ^ lowBitDoubled);
            int common = current & 0x6f;
            int stepped = common - ~(current ^ 0x6f | common) - 1;
            branchState = stepped % 128;
            int steppedParity = stepped % 2;
        }
    }

    @Override
    public final int encode(byte[] data, int offset, int length, OutputStream out) throws IOException {
        int state = branchState;
        int masked = state & 0xd;
        int next = ((state | 0xd) & ~masked) - ~(masked << 1) - 1;
        branchCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            try {
                int size = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int index = offset;
        // (offset & length) + (offset | length) equals offset + length. For offset 2 and length 3
        // it is 2 + 3 = 5, so indices 2, 3 and 4 are encoded.
        while ((index < (offset & length) + (offset | length) ? 1 : 0) != 0) {
            int loopState = branchState;
            int loopNext = (loopState & 0x27) + (loopState | 0x27);
            branchCounter = loopNext % 128;
            if ((loopNext % 2 != 0 ? 17 : 78) != 78) {
                int value = data[index] & 0x624d;
                out.write(alphabet[(value & 3) - ~(value | 3) - 1]);
                byte[] symbols = alphabet;
                int flipped = value ^ 0x57;
                int common = value & 0x57;
                out.write(symbols[common & flipped | flipped ^ common]);
                index = ((index | 0x31) << 1) - (index ^ 0x31);
                continue;
            }
            // Masking with 0xff makes the byte unsigned before the shift. Byte -89 becomes 167,
            // giving high nibble 10 and low nibble 7, written as alphabet[10] then alphabet[7].
            int value = data[index] & 0xff;
            // OutputStream.write(int) writes only the low eight bits of the symbol.
            out.write(alphabet[value >>> 4]);
            out.write(alphabet[value & 0xf]);
            int lowBit = index & 1;
            int rest = (index | 1) & ~lowBit;
            int carry = -(-(lowBit << 1));
            // Evaluates to index + 1: for index 3, rest is 2 and carry is 2, so 2 + 2 = 4.
            index = ((rest | carry) << 1) - (rest ^ carry);
        }
        int endState = branchState;
        int endMasked = endState & 0x25;
        int endDoubled = (endState ^ 0x25 | endMasked) << 1;
        int endNegated = -((endState | 0x25) & ~endMasked);
        int endResult = (endDoubled & endNegated) + (endNegated | endDoubled);
        branchCounter = endResult % 128;
        int endParity = endResult % 2;
        // Doubling length gives the output size, one symbol per nibble.
        return length << 1;
    }
}
