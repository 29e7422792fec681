/*
 * Builds a new 300 ms vertical slide on each call, measured in the view's own height, for a caller
 * to start on a panel.
 */
package com.elvarel.app.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a panel in from the bottom edge of its own height and back out.
 */
public class AnimationUtil {

    private static final long DURATION = 300;

    public static Animation showAnimalFromBottom() {
        return slide(1.0f, 0.0f);
    }

    public static Animation hideAnimalToBottom() {
        return slide(0.0f, 1.0f);
    }

    private static Animation slide(float fromY, float toY) {
        // RELATIVE_TO_SELF makes 1.0 one full height of the view: a 400 px panel being shown
        // starts 400 px down and ends at 0, while x stays at 0 throughout.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
