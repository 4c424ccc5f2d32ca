package app.tango.o;

import com.welrorel.protection.functional.SafeFunction;

/**
 * Joins the text form of elements with a separator.
 */
public final class TextJoiner {
    public static <T> String join(String separator, SafeFunction<? super T, ? extends CharSequence> toText, Iterable<T> elements) {
        StringBuilder builder = new StringBuilder();
        for (T element : elements) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(toText.apply(element));
        }
        return builder.toString();
    }

    private TextJoiner() {
    }
}
