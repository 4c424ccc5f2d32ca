/*
 * Shows a text description clipped to three lines, ending in an ellipsis plus a placeholder whose
 * characters keep their space but are drawn transparent, under a top-to-bottom colour gradient.
 * After updateTextWithEllipses sets the full text, a posted updateText reads the laid-out line
 * count. While the count exceeds three, it shortens the text and posts itself again, at most three
 * times, telling the delegate on each pass. unfold drops the line limit and the fade.
 */
package com.fenrotor.store.android.screens.pdp;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenrotor.store.android.R;

import java.lang.ref.WeakReference;

public class DescriptionView extends AppCompatTextView {

    private static final int MAX_ADJUSTMENT_LIMIT = 3;
    private static final int MAX_LINES = 3;
    /**
     * Held weakly so the view does not keep its delegate alive; once the delegate is collected,
     * notifications are skipped.
     */
    private WeakReference<DescriptionViewDelegate> delegateRef;
    private boolean truncateEnds = true;
    private final SpannableStringBuilder ssb = new SpannableStringBuilder();
    private String content;
    private String ellipsis;
    private String placeholder;
    private String displaying;
    private int start, end;
    /**
     * Offset just past the last visible character of the third line of the full text; -1 means it
     * has not been measured yet.
     */
    int indexAtEndOfLine3 = -1;
    private int counter;
    private ForegroundColorSpan transparent;

    public DescriptionView(Context context) {
        super(context);
    }

    public DescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setup(int start,
                      int end,
                      DescriptionViewDelegate delegate) {
        this.start = start;
        this.end = end;
        delegateRef = new WeakReference<>(delegate);
        // start and end are colours used by getGradient; updateText dereferences delegateRef and
        // adjustTextWithinMaxLines applies this span, so this call has to come first.
        transparent = new ForegroundColorSpan(getResources().getColor(R.color.transparent));
    }

    public void updateTextWithEllipses(String content, String ellipsis, String placeholder) {
        this.content = content;
        this.ellipsis = ellipsis;
        this.placeholder = placeholder;
        counter = 0;
        indexAtEndOfLine3 = -1;
        setText(content);
        // Posting waits until the new text has been laid out, so the line count read in updateText
        // belongs to it.
        post(this::updateText);
    }

    public void unfold() {
        truncateEnds = false;
        setMaxLines(Integer.MAX_VALUE);
        displaying = content;
        ssb.delete(0, ssb.length());
        ssb.append(content);
        setText(ssb);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        getPaint().setShader(getGradient());
    }

    private LinearGradient getGradient() {
        // Blends from start at the top to end at the view's bottom edge; after unfold both colours
        // are start, giving flat text.
        return new LinearGradient(0, 0, 0, getHeight(),
                start, truncateEnds ? end : start, Shader.TileMode.CLAMP);
    }

    private void updateText() {
        boolean truncated = getLineCount() > MAX_LINES;
        boolean textChanged = !getText().toString().equals(displaying);
        if (truncated || textChanged) {
            if (counter < MAX_ADJUSTMENT_LIMIT && truncated) {
                adjustTextWithinMaxLines();
            }
            displaying = getText().toString();
            DescriptionViewDelegate delegate = delegateRef.get();
            if (delegate != null) {
                delegate.onDescriptionViewLayoutComplete(this, truncated);
            }
        }
    }

    private void adjustTextWithinMaxLines() {
        ssb.delete(0, ssb.length());
        counter++;
        if (indexAtEndOfLine3 < 0) {
            // Measured only on the first pass, against the full content, and then reused, because
            // later passes lay out shortened text whose line ends no longer index into content.
            indexAtEndOfLine3 = getLayout().getLineVisibleEnd(MAX_LINES - 1);
        }
        String ellipsisText = ellipsis + "  " + placeholder;
        // Each further attempt cuts a decreasing extra share of the suffix length.
        int subtract = 0;
        for (int i = 0; i < counter; i++) {
            // With a 3-char ellipsis and a 4-char placeholder the suffix is 9 chars, so subtract
            // is 9, then 9+4=13, then 9+4+3=16 on the third try; with the line end at 120, the
            // kept text ends at 111, 107, then 104.
            subtract += ellipsisText.length() / (i + 1);
        }
        setMaxLines(MAX_LINES);
        if (subtract > indexAtEndOfLine3) { // something wrong; bail.
            return;
        }
        String truncated = content.substring(0, indexAtEndOfLine3 - subtract) + ellipsisText;
        ssb.append(truncated);
        if (truncated.length() > placeholder.length()) {
            ssb.setSpan(transparent, truncated.length() - placeholder.length(), truncated.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(ssb);
        post(this::updateText);
    }

    @FunctionalInterface
    public interface DescriptionViewDelegate {
        void onDescriptionViewLayoutComplete(DescriptionView view, boolean truncated);
    }
}
