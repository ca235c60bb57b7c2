/*
 * Builds ObjectAnimators that turn a view about its top edge on the X axis while fading it;
 * callers must start them.
 */
package com.ttlock.hotel.tenant.ui.animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Unfolds a view downwards from its top edge (open) or folds it back up (close).
 */
public class AnimatorUtils {

    public static ObjectAnimator rotationOpenVertical(View view) {
        return rotate(view, -90f, 0f, 0f, 1f);
    }

    public static ObjectAnimator rotationCloseVertical(View view) {
        return rotate(view, 0f, -90f, 1f, 0f);
    }

    private static ObjectAnimator rotate(View view, float fromDeg, float toDeg, float fromAlpha, float toAlpha) {
        // Pivot at the top edge: at -90 degrees the view is edge-on and unseen, and at 0 it lies
        // flat.
        view.setPivotY(0);
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ROTATION_X, fromDeg, toDeg),
                PropertyValuesHolder.ofFloat(View.ALPHA, fromAlpha, toAlpha));
    }
}
