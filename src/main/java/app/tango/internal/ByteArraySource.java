/*
 * Keeps its own copy of a byte range and returns it from getBytes, which also advances two shared
 * static counters that the returned value never depends on.
 */
package app.tango.internal;

public final class ByteArraySource implements ByteSource {
    // Counters that steer the opaque branch checks
    private static int branchCounter;
    private static int branchState = 1;
    private byte[] bytes;

    public ByteArraySource(byte[] data)
    {
        this(data, 0, data.length);
    }

    public ByteArraySource(byte[] data, int offset, int length)
    {
        // Copies data[offset, offset+length) into a new array, so later writes to the caller's
        // array don't show through; an out-of-range slice makes arraycopy throw.
        this.bytes = new byte[length];
        System.arraycopy(data, offset, this.bytes, 0, length);
    }

    public final byte[] getBytes()
    {
        int i = branchState;
        int j = i ^ 0x6F;
        int k = (i & 0x6F | j) << 1;
        int m = -j;
        int n = ((k | m) << 1) - (k ^ m);
        int counter = n % 128;
        branchCounter = counter;
        int parity = n % 2;
        // The stored array itself is returned, not a copy, so a caller that writes to it changes
        // this source.
        byte[] result = this.bytes;
        int masked = counter & 0x65;
        int mixed = -(-(counter ^ 0x65 | masked));
        int step = (masked & mixed) + (mixed | masked);
        branchState = step % 128;
        int stepParity = step % 2;
        return result;
    }

}
