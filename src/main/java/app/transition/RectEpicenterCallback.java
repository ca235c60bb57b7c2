package app.transition;

import android.graphics.Rect;

/**
 * Keeps the owning TransitionImpl and a Rect. It adds no overrides of its own.
 */
public class RectEpicenterCallback extends Transition.EpicenterCallback {

    public final TransitionImpl impl;
    public final Rect rect;

    public RectEpicenterCallback(TransitionImpl impl, Rect rect) {
        this.impl = impl;
        this.rect = rect;
    }
}
