package app.transition;

import android.graphics.Rect;

import androidx.transition.Transition;

/**
 * Keeps the owning TransitionImpl and a Rect, which it gives as the epicenter (null when empty).
 */
public class RectEpicenterCallback extends Transition.EpicenterCallback {

    public final TransitionImpl impl;
    public final Rect rect;

    public RectEpicenterCallback(TransitionImpl impl, Rect rect) {
        this.impl = impl;
        this.rect = rect;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        return rect == null || rect.isEmpty() ? null : rect;
    }
}
