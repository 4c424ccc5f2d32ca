package com.fenrotor.store.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenrotor.store.shared.R;

/**
 * The empty library: a message and the button (empty_state_button) that leads to Explore.
 */
public class EmptyStateView extends FrameLayout {

  public EmptyStateView(Context context) {
    super(context);
    init(context);
  }

  public EmptyStateView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public EmptyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    inflate(context, R.layout.view_empty_state, this);
  }
}
