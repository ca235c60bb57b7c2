package app.transition;

import android.view.View;

import java.util.ArrayList;

/**
 * Swaps visibility when callback c fires: the one view is hidden and each view in the list is
 * shown. The other three callbacks do nothing.
 */
public class ViewSwapListener implements Transition.TransitionListener {
    public final ArrayList views;
    public final TransitionImpl impl;
    public final View view;

    public ViewSwapListener(TransitionImpl impl, View view, ArrayList views) {
        this.impl = impl;
        this.view = view;
        this.views = views;
    }

    @Override
    public void a(Transition transition) {
    }

    // Removes this listener, hides the view and shows the given views.
    @Override
    public void c(Transition transition) {
        transition.b(this);
        this.view.setVisibility(View.GONE);
        // The size is read once, so the list must not change length while the loop runs.
        int size = this.views.size();

        for(int i = 0; i < size; ++i) {
            View shownView = (View)this.views.get(i);
            shownView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void b(Transition transition) {
    }

    @Override
    public void d(Transition transition) {
    }
}
