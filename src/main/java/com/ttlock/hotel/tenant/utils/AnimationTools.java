package com.ttlock.hotel.tenant.utils;

import android.view.View;

public class AnimationTools {

    /**
     * Grows and fades the view in (show) or shrinks and fades it out, about its centre (a property animation, so it works on a window's decor view too).
     */
    public static void ScaleAndAlpha(View view, boolean show) {
        float from = show ? 0.8f : 1f;
        float to = show ? 1f : 0.8f;
        view.setScaleX(from);
        view.setScaleY(from);
        view.setAlpha(show ? 0f : 1f);
        view.animate().scaleX(to).scaleY(to).alpha(show ? 1f : 0f).setDuration(200);
    }
}
