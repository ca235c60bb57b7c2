package app.transition;

import androidx.transition.Transition;

import java.util.ArrayList;

/**
 * Holds up to three transitions, each paired with its own view list. Only onTransitionStart
 * acts, and any of the three transitions may be null.
 */
public class TransitionGroupListener implements Transition.TransitionListener {

    public final Object secondTransition;
    public final ArrayList secondViews;
    public final TransitionImpl impl;
    public final Object firstTransition;
    public final ArrayList firstViews;
    public final Object thirdTransition;
    public final ArrayList thirdViews;

    public TransitionGroupListener(TransitionImpl impl, Object firstTransition, ArrayList firstViews, Object secondTransition, ArrayList secondViews, Object thirdTransition, ArrayList thirdViews) {
        this.impl = impl;
        this.firstTransition = firstTransition;
        this.firstViews = firstViews;
        this.secondTransition = secondTransition;
        this.secondViews = secondViews;
        this.thirdTransition = thirdTransition;
        this.thirdViews = thirdViews;
    }

    // Removes the given views from the targets of each non-null transition.
    @Override
    public void onTransitionStart(Transition transition) {
        // Null is passed as the third argument, so replaceTargets adds no views and only removes
        // the listed views.
        if (this.firstTransition != null) {
            this.impl.replaceTargets(this.firstTransition, this.firstViews, null);
        }

        if (this.secondTransition != null) {
            this.impl.replaceTargets(this.secondTransition, this.secondViews, null);
        }

        if (this.thirdTransition != null) {
            this.impl.replaceTargets(this.thirdTransition, this.thirdViews, null);
        }

    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
