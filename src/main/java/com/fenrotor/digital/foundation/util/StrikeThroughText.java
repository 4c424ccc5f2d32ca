/*
 * Appends a string to a spannable builder and strikes through the first occurrence of a substring
 * within the newly appended part.
 */
package com.fenrotor.digital.foundation.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

public class StrikeThroughText {

    public void strike(SpannableStringBuilder ssb, String originalString, String replaceString) {

        // Span positions are shifted by this offset so that existing builder text is left alone;
        // e.g. with 3 chars present, original "abc" and replace "b", the span covers 4 to 5.
        int start = ssb.length();
        ssb.append(originalString);
        int strikeEndIndex = originalString.indexOf(replaceString);
        // indexOf gives -1 when the substring is absent; the text is still appended, just without
        // a strike.
        if (strikeEndIndex >= 0)
            ssb.setSpan(new StrikethroughSpan(), start + strikeEndIndex, start + strikeEndIndex + replaceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
