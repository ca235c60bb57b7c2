/*
 * Eases progress along a cubic centered at 0.5, slowing near midpoint: 0→0, 0.5→0.5, 1→1.
 */
package com.ttlock.hotel.tenant.ui.animation;

import android.view.animation.Interpolator;

public class HesitateInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return 0.5f * ((2 * input - 1) * (2 * input - 1) * (2 * input - 1) + 1);
    }
}
