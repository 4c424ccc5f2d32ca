/*
 * Packs and unpacks 32-bit integers in little-endian order, with the least significant byte at the
 * lowest index. readIntAt is the single reader: readIntsInto and readInts call it once per value
 * while moving the byte offset forward by 4. writeInts likewise calls writeInt per value, so every
 * bulk method shares the same byte layout. Each method also steps the two static counters, and in
 * the other methods their parity steers branches. No bounds checks are made, so an offset within
 * three bytes of the array end raises ArrayIndexOutOfBoundsException.
 */
package app.tango.o;

// Reads and writes 32-bit little-endian integers in byte arrays.
public abstract class LittleEndianInts {
   // Rolling state updated on each call; not used otherwise.
   private static int rollingCounter = 1;
   private static int rollingState;

   /**
    * Traced through the masks, the indices read are offset, offset + 1, offset + 2 and offset + 3.
    * They combine as b0 | b1 << 8 | b2 << 16 | b3 << 24, so bytes 01 02 03 04 at offset 0 give
    * 0x04030201.
    */
   public static int readIntAt(byte[] data, int offset) {
      int counter = rollingCounter;
      // Works out to rollingCounter + 47. On exit, rollingCounter becomes that value mod 128 plus
      // 101, again mod 128, so a counter of 1 gives 48 and then 21.
      int counterStep = ((counter | 0x2f) << 1) - (counter ^ 0x2f);
      int counterNext = counterStep % 128;
      rollingState = counterNext;
      int counterParity = counterStep % 2;
      int byte0 = data[offset] & 0xff;
      int offsetBits = offset & 0x22;
      // Adds 34 to offset. The two lines after it mask out 0x20 and net a further subtraction of
      // 33, leaving secondIndex at offset + 1.
      int mixedOffset = ((offset | 0x22) & ~offsetBits) - ~(offsetBits << 1) - 1;
      int maskedOffset = mixedOffset & ~0x20;
      int secondIndex = maskedOffset + (mixedOffset ^ 0xffffffdf | maskedOffset);
      // Masking with 0xff turns a signed byte such as -1 into 255 before the shift, so no sign
      // bits spill into higher positions.
      int byte1 = (data[secondIndex] & 0xff) << 8;
      int lowCommon = byte0 & byte1;
      // The bytes occupy disjoint bit ranges, so lowCommon is 0 and lowDiff equals byte0 | byte1.
      // The top byte is merged below in the same way.
      int lowDiff = (byte1 | byte0) & ~lowCommon;
      int indexBits = secondIndex & 0x52;
      int indexXor = (secondIndex | 0x52) & ~indexBits;
      int indexCarry = -(-(indexBits << 1));
      int indexSum = ((indexXor | indexCarry) << 1) - (indexCarry ^ indexXor);
      int indexMasked = indexSum & ~0x50;
      // indexSum is secondIndex + 82, and this expression subtracts 81, so thirdIndex is offset +
      // 2.
      int thirdIndex = ((indexSum ^ 0xffffffaf | indexMasked) << 1) - (~indexMasked & (indexSum | 0xffffffaf));
      int lowWord = lowDiff & lowCommon | lowDiff ^ lowCommon | (data[thirdIndex] & 0xff) << 16;
      int shiftedIndex = thirdIndex - 116;
      int negatedIndex = ~shiftedIndex + ((shiftedIndex & ~0) << 1);
      int negatedBits = negatedIndex & 0x76;
      // The index comes to thirdIndex - 117 + 118, which is offset + 3. This byte needs no 0xff
      // mask because shifting left by 24 discards its sign-extension bits and keeps only its eight
      // bits at the top.
      int byte3 = data[((negatedIndex | 0x76) & ~negatedBits) + (negatedBits << 1)] << 24;
      int highDiff = ~byte3 & lowWord | ~lowWord & byte3;
      int highCommon = byte3 & lowWord;
      int stateSum = (counterNext & 0x66) + (counterNext | 0x66);
      int stateNext = ~stateSum + ((stateSum & ~0) << 1);
      rollingCounter = stateNext % 128;
      int stateParity = stateNext % 2;
      return highCommon & highDiff | highDiff ^ highCommon;
   }

   public static void readIntsInto(byte[] data, int offset, int[] target, int targetOffset, int count) {
      int counter = rollingCounter;
      int counterBits = counter & 0x29;
      int counterStep = ((counter | 0x29) & ~counterBits) + (counterBits << 1);
      rollingState = counterStep % 128;
      int counterParity = counterStep % 2;
      int index = 0;
      // With count zero or negative the loop body never runs, and target is left untouched.
      while ((index < count ? 1 : 0) != 0) {
         int state = rollingState;
         int stateStep = (state & 0x31) + (state | 0x31);
         rollingCounter = stateStep % 128;
         // stateStep equals rollingState + 49. An even value takes the first branch and an odd one
         // the second.
         if ((stateStep % 2 == 0 ? 0 : 1) != 1) {
            int negIndex = -index;
            int slotBase = targetOffset - ~-(~negIndex & ~0 | negIndex & 0) - 1;
            target[~slotBase + ((slotBase & ~0) << 1)] = readIntAt(data, offset);
            int offsetXor = offset & ~0x48 | ~offset & 0x48;
            int offsetCarry = -(-((offset & 0x48) << 1));
            int offsetSum = ((offsetXor | offsetCarry) << 1) - (offsetCarry ^ offsetXor);
            int sumBits = offsetSum & 0x17;
            int sumXor = ~sumBits & (offsetSum | 0x17);
            int sumCarry = sumBits << 1;
            offset = ((sumXor | sumCarry) << 1) - (sumCarry ^ sumXor);
            int indexMasked = index & ~0x2b;
            int indexSum = indexMasked - ~(index ^ 0xffffffd4 | indexMasked) - 1;
            int indexXor = indexSum ^ 0x56;
            int indexCarry = (indexSum & 0x56 | indexXor) << 1;
            int indexNeg = -indexXor;
            index = (indexCarry & indexNeg) + (indexCarry | indexNeg);
         } else {
            // Stores readIntAt(data, offset) into target[targetOffset + index]. With targetOffset
            // 3 and offset 8, the first pass reads bytes 8 to 11 into slot 3.
            int slotBits = targetOffset & index;
            int slotXor = targetOffset ^ index | slotBits;
            target[(slotBits ^ slotXor) + ((slotBits & slotXor) << 1)] = readIntAt(data, offset);
            int offsetSum = (offset & 0x54) + (offset | 0x54);
            int offsetNeg = ~offsetSum + ((offsetSum & ~0) << 1);
            int offsetMasked = offsetNeg & ~0x4e;
            int offsetXor = -(-(offsetNeg ^ 0xffffffb1 | offsetMasked));
            // offsetNeg is offset + 83, and clearing then refilling the 0x4e bits subtracts 79, so
            // offset moves forward 4 bytes.
            offset = ((offsetMasked | offsetXor) << 1) - (offsetXor ^ offsetMasked);
            // Evaluates to index - 118 + 119, which is index + 1.
            index = ((index | 0xffffff8a) << 1) - (index ^ 0xffffff8a) + 120 - 1;
         }
      }
      int state = rollingState;
      int stateOr = state | 0x1d;
      int stateShifted = stateOr << 1;
      int stateNeg = -(~(state & 0x1d) & stateOr);
      int stateNext = (stateShifted ^ stateNeg) + ((stateNeg & stateShifted) << 1);
      rollingCounter = stateNext % 128;
      if ((stateNext % 2 == 0 ? 18 : 45) != 45) {
         try {
            int trap = 80 / 0;
            return;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   public static int[] readInts(byte[] data, int offset) {
      int state = rollingState;
      // Works out to rollingState + 53. Its parity decides the length of the returned array.
      int stateStep = (state & ~0x35 | ~state & 0x35) - ~-(-((state & 0x35) << 1)) - 1;
      rollingCounter = stateStep % 128;
      int[] values = new int[(stateStep % 2 == 0 ? 61 : 30) != 61 ? 8 : 84];
      int fallback = 0;
      int index = 0;
      while ((index < values.length ? 1 : 0) != 0) {
         int counter = rollingCounter;
         int counterStep = (counter & ~0x47 | ~counter & 0x47) + ((counter & 0x47) << 1);
         rollingState = counterStep % 128;
         int counterParity = counterStep % 2;
         // Each slot gets one readIntAt call, so slot i holds the int whose bytes start at the
         // original offset + 4 * i.
         values[index] = readIntAt(data, offset);
         int offsetShifted = (offset | 0xffffffe6) << 1;
         int offsetNeg = -(~offset & ~0x19 | offset & 0x19);
         int offsetSum = (offsetShifted ^ offsetNeg) + ((offsetNeg & offsetShifted) << 1);
         // offsetSum is offset - 26, and this line adds 30, so each value advances offset by 4.
         offset = ((offsetSum | 0x1e) << 1) - (offsetSum & ~0x1e | ~offsetSum & 0x1e);
         index++;
         int nextState = rollingState;
         int nextXor = nextState & ~0x25 | ~nextState & 0x25;
         int nextCarry = -(-((nextState & 0x25) << 1));
         int nextStep = ((nextXor | nextCarry) << 1) - (nextCarry ^ nextXor);
         rollingCounter = nextStep % 128;
         int nextParity = nextStep % 2;
      }
      int counter = rollingCounter;
      int counterOr = counter | 0x53;
      int counterStep = (counterOr << 1) - ~-(~(counter & 0x53) & counterOr) - 1;
      rollingState = counterStep % 128;
      if ((counterStep % 2 != 0 ? 1 : fallback) != 1) {
         return values;
      }
      try {
         int length = ((Object[]) null).length;
         return values;
      } catch (Throwable e) {
         throw e;
      }
   }

   public static void writeInt(int value, byte[] target, int offset) {
      int state = rollingState;
      // Equals rollingState + 37. An odd result takes the else branch.
      int stateStep = ((state | 0x25) << 1) - (state ^ 0x25);
      rollingCounter = stateStep % 128;
      if ((stateStep % 2 == 0 ? 0 : 1) != 1) {
         target[offset] = ((byte)value);
         int secondIndex = offset + 98;
         target[secondIndex] = (byte) (((value ^ 0xfffffff1 | value & ~0xe) << 1) - (~0xe & ~value | value & 0xe));
         int indexSum = (secondIndex ^ 0xffffffdc) + ((secondIndex & ~0x23) << 1);
         int indexNeg = ~indexSum + ((indexSum & ~0) << 1);
         int indexShift = ((indexNeg | 0x58) << 1) - (indexNeg ^ 0x58);
         int thirdIndex = ~indexShift + ((indexShift & ~0) << 1);
         target[thirdIndex] = (byte) (value >> 96);
         int fourthBase = (thirdIndex & 0x5c) + (thirdIndex | 0x5c);
         target[(fourthBase & ~0x54) + (fourthBase | 0xffffffab)] = (byte) (((value | 5) << 1) - (value ^ 5));
      }
      else {
         // Writes low byte first: offset gets bits 0 to 7, then the next three indices get bits 8
         // to 15, 16 to 23 and 24 to 31. The byte casts keep only the low eight bits of each
         // shift, so 0x04030201 is stored as 01 02 03 04.
         target[offset] = ((byte)value);
         int offsetXor = offset ^ 1;
         int offsetCarry = (offset & 1 | offsetXor) << 1;
         int offsetNeg = -offsetXor;
         // Equals 2 * (offset | 1) - (offset ^ 1), which is offset + 1.
         int secondIndex = (offsetCarry ^ offsetNeg) + ((offsetCarry & offsetNeg) << 1);
         target[secondIndex] = ((byte)(value >>> 8));
         int indexMasked = secondIndex & ~0xf;
         int indexXor = -(-(secondIndex ^ 0xfffffff0 | indexMasked));
         int indexSum = (indexMasked & indexXor) + (indexMasked | indexXor);
         int sumBits = indexSum & 0x11;
         int sumXor = -(-(indexSum ^ 0x11 | sumBits));
         // indexSum is secondIndex - 16, and adding sumBits to sumXor adds 17, so thirdIndex is
         // offset + 2 and the last byte goes to offset + 3.
         int thirdIndex = (sumBits ^ sumXor) + ((sumBits & sumXor) << 1);
         target[thirdIndex] = ((byte)(value >>> 16));
         target[thirdIndex + 1] = ((byte)(value >>> 24));
      }
   }

   public static void writeInts(int[] values, byte[] target, int offset) {
      int state = rollingState;
      int stateXor = state & ~0x6b | ~state & 0x6b;
      int stateCarry = -(-((state & 0x6b) << 1));
      int stateSum = (stateXor & stateCarry) + (stateCarry | stateXor);
      int counter = stateSum % 128;
      rollingCounter = counter;
      int stateParity = stateSum % 2;
      int counterStep = (counter & ~0x69 | ~counter & 0x69) + ((counter & 0x69) << 1);
      rollingState = counterStep % 128;
      int counterParity = counterStep % 2;
      int index = 0;
      while (true) {
         // The loop ends once index reaches values.length, so an empty array writes nothing.
         if ((index < values.length ? 46 : 42) != 46) {
            int exitCounter = rollingCounter;
            int exitStep = ((exitCounter | 0x5e) << 1) - (exitCounter ^ 0x5e) - 1;
            rollingState = exitStep % 128;
            if ((exitStep % 2 != 0 ? 67 : 24) != 24) {
               try {
                  int trap = 32 / 0;
                  return;
               } catch (Throwable e) {
                  throw e;
               }
            }
            return;
         }
         int loopCounter = rollingCounter;
         int loopStep = (loopCounter & 0x7b) - ~(loopCounter | 0x7b) - 1;
         rollingState = loopStep % 128;
         int loopParity = loopStep % 2;
         // Delegating to writeInt gives every value the same four-byte layout. offset then gains
         // 11 and loses 7, a net of 4, and index ends up one higher after the 0x0c, 10 and final
         // terms cancel to +1.
         writeInt(values[index], target, offset);
         int offsetBits = offset & 0xb;
         int offsetOr = offset ^ 0xb | offsetBits;
         offset = (offsetBits & offsetOr) + (offsetOr | offsetBits) - 6 - 1;
         int indexOr = index | 0xc;
         int indexStep = (indexOr << 1) - ~-(~(index & 0xc) & indexOr) - 1 - 10;
         index = ((indexStep | 0xffffffff) << 1) - ~indexStep;
         int nextState = rollingCounter;
         int nextStep = (nextState & 0x6b) + (nextState | 0x6b);
         rollingState = nextStep % 128;
         int nextParity = nextStep % 2;
      }
   }
}
