package com.fenrotor.store.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.application.ComponentProvider;

import javax.inject.Inject;

/**
 * What a tab shows when nobody is logged in: a message, the log in button (log_in_button) and the
 * create account link (switch_action). On a tablet it keeps to the middle of the screen.
 */
public class LoggedOutView extends FrameLayout {

  @Inject DeviceInfo deviceInfo;

  public LoggedOutView(Context context) {
    super(context);
    init(context);
  }

  public LoggedOutView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public LoggedOutView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    inflate(context, R.layout.view_logged_out, this);

    ComponentProvider componentProvider = (ComponentProvider) getContext().getApplicationContext();
    componentProvider.getUtilComponent().inject(this);

    if (deviceInfo.isTablet()) {
      int padding = getResources().getDimensionPixelSize(R.dimen.logged_out_tablet_side_padding);
      View content = getChildAt(0);
      content.setPadding(padding, content.getPaddingTop(), padding, content.getPaddingBottom());
    }
  }
}
