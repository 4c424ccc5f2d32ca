/*
 * Fades views in and out with view alpha animations and animates a color through given values, all
 * over 300 ms, with the fade-in and tint delayed by 250 ms. show and hide each build one Animation
 * and start that same instance on every view passed. hide can also run a callback when the last
 * view's fade ends. No state is kept between calls, so one injected instance serves any number of
 * callers.
 */
package com.fenrotor.digital.foundation.util;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import javax.inject.Inject;

public class AnimationHelper {

    private static final long DURATION = 300;
    private static final long START_OFFSET = 250;

    @Inject
    AnimationHelper() {
    }

    /**
     * Fill-after keeps the view at full alpha once the animation ends instead of reverting; the
     * start offset holds the fade back 250 ms.
     */
    private AlphaAnimation createAppearAnimation(float startAlpha) {
        AlphaAnimation panelAnim = new AlphaAnimation(startAlpha, 1.0f);
        panelAnim.setStartOffset(START_OFFSET);
        panelAnim.setDuration(DURATION);
        panelAnim.setFillAfter(true);
        return panelAnim;
    }

    /**
     * No start offset, so hiding starts at once; fill-after holds alpha at 0 afterwards, while the
     * view's visibility is left as it was.
     */
    private AlphaAnimation createDisappearAnimation() {
        AlphaAnimation disappearAnimation = new AlphaAnimation(1.0f, 0.0f);
        disappearAnimation.setDuration(DURATION);
        disappearAnimation.setFillAfter(true);

        return disappearAnimation;
    }

    /**
     * ArgbEvaluator blends each color channel between successive colors in order; the listener
     * receives the intermediate int color and must apply it itself.
     */
    public void startTintAnimator(ValueAnimator.AnimatorUpdateListener listener, int ... colors) {
        ValueAnimator bgAnimator = new ValueAnimator();
        bgAnimator.setIntValues(colors);
        bgAnimator.setEvaluator(new ArgbEvaluator());
        bgAnimator.addUpdateListener(listener);
        bgAnimator.setDuration(DURATION);
        bgAnimator.setStartDelay(START_OFFSET);
        bgAnimator.start();
    }

    public void show(float startAlpha, View ...views) {
        Animation anim = createAppearAnimation(startAlpha);

        for (View view : views) {
            // Visibility is set first so a GONE or INVISIBLE view is drawn while it fades in.
            view.setVisibility(View.VISIBLE);
            view.startAnimation(anim);
        }
    }

    public void show(View ... views) {
        show(0.0f, views);
    }

    public void hide(View ...views) {
        hide(null, views);
    }

    public void hide(Runnable onAllComplete, View ...views) {
        Animation anim = createDisappearAnimation();
        // A second animation lets only the last view carry the completion listener.
        Animation onCompleteAnim = createDisappearAnimation();

        if (onAllComplete != null) {
            onCompleteAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onAllComplete.run();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        for (View view : views) {
            // Identity against the last array element picks the view that gets the listener; with
            // no views the loop never runs and onAllComplete is never called.
            if (view == views[views.length - 1]) {
                view.startAnimation(onCompleteAnim);
            }
            else {
                view.startAnimation(anim);
            }
        }
    }
}
