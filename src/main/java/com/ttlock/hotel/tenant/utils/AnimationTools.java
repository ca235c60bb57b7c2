package com.ttlock.hotel.tenant.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class AnimationTools {

    /**
     * Grows and fades the view in (show) or shrinks and fades it out, about its centre.
     */
    public static void ScaleAndAlpha(View view, boolean show) {
        float from = show ? 0.8f : 1f;
        float to = show ? 1f : 0.8f;
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(show ? 0f : 1f, show ? 1f : 0f));
        set.setDuration(200);
        set.setFillAfter(!show);
        view.startAnimation(set);
    }
}
