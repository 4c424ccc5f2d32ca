package com.fenrotor.store.shared.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A background picture that fills the view and is cropped from its top: the top of a marquee or genre
 * picture stays in sight, whatever the screen's ratio.
 */
public class CropImageView extends AppCompatImageView {

  public CropImageView(Context context) {
    super(context);
    init();
  }

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setScaleType(ScaleType.MATRIX);
  }

  @Override
  protected boolean setFrame(int l, int t, int r, int b) {
    boolean changed = super.setFrame(l, t, r, b);
    updateMatrix();
    return changed;
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    updateMatrix();
  }

  @Override
  public void setImageResource(int resId) {
    super.setImageResource(resId);
    updateMatrix();
  }

  private void updateMatrix() {
    Drawable drawable = getDrawable();
    int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
      return;
    }

    int drawableWidth = drawable.getIntrinsicWidth();
    int drawableHeight = drawable.getIntrinsicHeight();
    if (drawableWidth <= 0 || drawableHeight <= 0) {
      return;
    }

    float scale = Math.max((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
    Matrix matrix = new Matrix();
    matrix.setScale(scale, scale);
    matrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, 0f);
    setImageMatrix(matrix);
  }
}
