package app.transition;

import java.util.ArrayList;

/**
 * Holds up to three transitions, each paired with its own view list. Only callback a acts, and any
 * of the three transitions may be null.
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
    public void a(Transition transition) {
        // Null is passed as the third argument, so impl.a adds no views and only runs its d calls
        // for the listed views.
        if (this.firstTransition != null) {
            this.impl.a(this.firstTransition, this.firstViews, (ArrayList)null);
        }

        if (this.secondTransition != null) {
            this.impl.a(this.secondTransition, this.secondViews, (ArrayList)null);
        }

        if (this.thirdTransition != null) {
            this.impl.a(this.thirdTransition, this.thirdViews, (ArrayList)null);
        }

    }

    @Override
    public void c(Transition transition) {
    }

    @Override
    public void b(Transition transition) {
    }

    @Override
    public void d(Transition transition) {
    }
}
