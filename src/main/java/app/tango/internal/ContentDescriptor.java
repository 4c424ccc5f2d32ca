/*
 * Carries a count and a limit plus six optional text fields, all fixed at construction, and hands
 * them out through getters. The two-argument constructor leaves every text field null, so any text
 * getter may return null. Each getter returns its field unchanged while stepping the static
 * flowIndex and flowValue pair, and what one getter writes is what the next getter reads.
 */
package app.tango.internal;

public class ContentDescriptor {

    // Control-flow counters; they carry no data.
    private static int flowIndex = 1;
    private static int flowValue;
    private final int count;
    private final int limit;
    private final String rawTitle;
    private final String title;
    private final String subtitle;
    private final String caption;
    private final String description;
    private final String note;

    /**
     * Counts-only form: every text field is null here.
     */
    public ContentDescriptor(int count, int limit) {
        this.count = count;
        this.limit = limit;
        this.rawTitle = null;
        this.title = null;
        this.subtitle = null;
        this.caption = null;
        this.description = null;
        this.note = null;
    }

    /**
     * Stores each argument as given; any of the strings may be null.
     */
    public ContentDescriptor(int count, int limit, String rawTitle, String title, String subtitle, String caption, String description, String note) {
        this.count = count;
        this.limit = limit;
        this.rawTitle = rawTitle;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.description = description;
        this.note = note;
    }

    public int getCount() {
        int next = flowValue + 47;
        int reduced = next % 128;
        flowIndex = reduced;
        int result;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            result = this.count;
        } else {
            result = this.count;
            int length = ((Object[]) null).length;
        }
        // (x ^ 0x69) + ((x & 0x69) << 1) equals x + 0x69 (105); with reduced at 47 that is 152,
        // stored as 24 after modulo 128.
        int step = (reduced ^ 0x69) + ((reduced & 0x69) << 1);
        flowValue = step % 128;
        int parity = step % 2;
        return result;
    }

    public int getLimit() {
        int current = flowIndex;
        // ((c | 0x33) << 1) - (c ^ 0x33) equals c + 0x33; for c = 1 that is 102 - 50 = 52.
        int next = ((current | 0x33) << 1) - (current ^ 0x33);
        flowValue = next % 128;
        int branch = next % 2 != 0 ? 0 : 1;
        int result = this.limit;
        if (branch == 0) {
            ((ContentDescriptor) null).superHashCode();
        }
        return result;
    }

    public String readTitle() {
        int current = flowIndex;
        // Same addition identity as getLimit, here adding 0x27 (39) to flowIndex.
        int next = ((current | 0x27) << 1) - (current ^ 0x27);
        flowValue = next % 128;
        int branch = next % 2 == 0 ? 0 : 1;
        // Returns rawTitle, a field separate from the one getTitle returns.
        String str = this.rawTitle;
        if (branch != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public String getTitle() {
        int current = flowValue;
        // Adds 0x77 (119) to flowValue; the result modulo 128 becomes flowIndex and also seeds the
        // second step below.
        int next = ((current | 0x77) << 1) - (current ^ 0x77);
        int reduced = next % 128;
        flowIndex = reduced;
        int parity = next % 2;
        String str = this.title;
        // Adds 0x45 (69) to the reduced value; for example, reduced 119 gives 188, leaving
        // flowValue at 60.
        int step = (reduced ^ 0x45) + ((reduced & 0x45) << 1);
        flowValue = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            int trap = 34 / 0;
            return str;
        }
        return str;
    }

    public String getSubtitle() {
        int current = flowValue;
        int next = ((current | 7) << 1) - (current ^ 7);
        flowIndex = next % 128;
        String str;
        if ((next % 2 == 0 ? 32 : 9) != 32) {
            str = this.subtitle;
        } else {
            str = this.subtitle;
            ((ContentDescriptor) null).superHashCode();
        }
        // flowIndex + 46 - 1 is simply flowIndex + 45, reduced modulo 128.
        int step = flowIndex + 46 - 1;
        flowValue = step % 128;
        int parity = step % 2;
        return str;
    }

    public String getCaption() {
        int current = flowIndex;
        int next = ((current | 0x2d) << 1) - (current ^ 0x2d);
        int reduced = next % 128;
        flowValue = reduced;
        int parity = next % 2;
        String str = this.caption;
        // (x & 0x6f) + (x | 0x6f) equals x + 0x6f (111), reduced modulo 128 into flowIndex.
        int step = (reduced & 0x6f) + (reduced | 0x6f);
        flowIndex = step % 128;
        int stepParity = step % 2;
        return str;
    }

    public String getDescription() {
        // flowValue + 89 modulo 128; from 0 this sets flowIndex to 89.
        int next = flowValue + 90 - 1;
        flowIndex = next % 128;
        int branch = next % 2 != 0 ? 0 : 1;
        String str = this.description;
        if (branch != 0) {
            ((ContentDescriptor) null).superHashCode();
        }
        int current = flowIndex;
        // Adds 0x29 (41) to the flowIndex just written; from 89 that is 130, so flowValue becomes
        // 2.
        int step = (current & 0x29) + (current | 0x29);
        flowValue = step % 128;
        int parity = step % 2;
        return str;
    }

    public String getNote() {
        int next = flowValue + 24 - 1;
        flowIndex = next % 128;
        String str;
        if ((next % 2 == 0 ? 46 : 17) != 46) {
            str = this.note;
        } else {
            str = this.note;
            ((ContentDescriptor) null).superHashCode();
        }
        int current = flowValue;
        // Adds 0x79 (121) to flowValue and reduces modulo 128 into flowIndex, overwriting the
        // value set earlier in this method.
        int step = ((current | 0x79) << 1) - (current ^ 0x79);
        flowIndex = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            ((ContentDescriptor) null).superHashCode();
            return str;
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
