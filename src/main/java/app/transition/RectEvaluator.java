/*
 * Moves each edge of a Rect linearly from its start value to its end value for animators. While
 * reusableRect is null, each call returns a new Rect. Once it is set, that one instance is
 * overwritten and returned.
 */
package app.transition;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator<Rect> {
    public Rect reusableRect;

    @Override
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        // Example: left going from 0 to 100 at fraction 0.255 gives 25, because the int cast
        // truncates toward zero.
        int left = startValue.left + (int)((endValue.left - startValue.left) * fraction);
        int top = startValue.top + (int)((endValue.top - startValue.top) * fraction);
        int right = startValue.right + (int)((endValue.right - startValue.right) * fraction);
        int bottom = startValue.bottom + (int)((endValue.bottom - startValue.bottom) * fraction);
        if (this.reusableRect == null) {
            return new Rect(left, top, right, bottom);
        }
        this.reusableRect.set(left, top, right, bottom);
        return this.reusableRect;
    }
}
