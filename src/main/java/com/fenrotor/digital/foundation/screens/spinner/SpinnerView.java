/*
 * Inflates the spinner layout into itself and starts its animations once it is attached to a
 * window. The animations are an optional 300 ms fade-in of the background and an endless rotation
 * of the image. setup must run before the view is attached, because onAttachedToWindow uses the
 * views that setup looks up.
 */
package com.fenrotor.digital.foundation.screens.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenrotor.digital.foundation.R;

public class SpinnerView extends LinearLayout {

    private AppCompatImageView spinner;
    private View background;
    private boolean showBackground;

    public SpinnerView(Context context) {
        super(context);
    }

    public void setup(boolean showBackground) {
        this.showBackground = showBackground;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // Inflating with this as the root puts the layout's children directly inside this
            // LinearLayout, so the findViewById calls below can find them.
            inflater.inflate(R.layout.screen_spinner, this);

            background = findViewById(R.id.spinner_background);
            spinner = findViewById(R.id.spinner_image);
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (showBackground) {
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            // setFillAfter keeps the background fully opaque after the fade ends instead of
            // letting it return to its starting alpha.
            fadeIn.setFillAfter(true);
            fadeIn.setDuration(300);
            background.setVisibility(View.VISIBLE);
            background.startAnimation(fadeIn);
        }

        // Pivots of 0.5 relative to the image itself make it turn about its own centre. With a
        // 1000 ms duration, a linear interpolator and infinite repeats, it turns at a steady 360
        // degrees per second.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        spinner.startAnimation(rotate);
    }
}
