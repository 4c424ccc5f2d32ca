package com.fenrotor.store.shared.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A text field with a clear button at its end while it holds text; clearing it tells the delegate.
 */
public class TextEditWithClear extends AppCompatEditText {

  public interface TextEditWithClearDelegate {
    void textDidClear();
  }

  private final TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      updateClearButton();
    }
  };

  private Drawable clearDrawable;
  private TextEditWithClearDelegate delegate;

  public TextEditWithClear(Context context) {
    super(context);
  }

  public TextEditWithClear(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TextEditWithClear(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @SuppressLint("ClickableViewAccessibility")
  public void setup(@DrawableRes int clearDrawableId, TextEditWithClearDelegate delegate) {
    this.delegate = delegate;
    this.clearDrawable = ContextCompat.getDrawable(getContext(), clearDrawableId);

    removeTextChangedListener(textWatcher);
    addTextChangedListener(textWatcher);
    updateClearButton();

    setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_UP && isOnClearButton(event.getX())) {
        setText("");
        this.delegate.textDidClear();
        return true;
      }
      return false;
    });
  }

  private boolean isOnClearButton(float x) {
    Drawable end = getCompoundDrawables()[2];
    return end != null && x >= getWidth() - getPaddingRight() - end.getIntrinsicWidth();
  }

  private void updateClearButton() {
    Drawable end = getText() != null && getText().length() > 0 ? clearDrawable : null;
    setCompoundDrawablesWithIntrinsicBounds(null, null, end, null);
  }
}
