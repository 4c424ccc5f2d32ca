package com.fenrotor.store.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenrotor.store.shared.R;

/**
 * The product page's download button: download, downloading (with its progress) or downloaded.
 * Its click listener is the product page's.
 */
public class DownloadButtonView extends LinearLayout {

  private AppCompatImageView icon;
  private AppCompatTextView text;
  private ProgressBar progress;

  public DownloadButtonView(Context context) {
    super(context);
    init(context);
  }

  public DownloadButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public DownloadButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    inflate(context, R.layout.view_download_button, this);

    icon = findViewById(R.id.download_button_icon);
    text = findViewById(R.id.download_button_text);
    progress = findViewById(R.id.download_button_progress);
  }

  public void downloadStarted() {
    icon.setImageResource(R.drawable.ic_close);
    progress.setVisibility(View.VISIBLE);
    updateProgress(progress.getProgress());
  }

  public void updateProgress(int percentage) {
    progress.setProgress(percentage);
    text.setText(getResources().getString(R.string.download_button_progress, percentage));
  }

  public void downloadComplete() {
    icon.setImageResource(R.drawable.ic_completed);
    progress.setVisibility(View.GONE);
    text.setText(R.string.download_button_complete);
  }

  public void downloadRemoved() {
    icon.setImageResource(R.drawable.ic_download);
    progress.setVisibility(View.GONE);
    progress.setProgress(0);
    text.setText(R.string.download_button_download);
  }
}
