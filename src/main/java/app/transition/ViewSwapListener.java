package app.transition;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;

/**
 * Swaps visibility when onTransitionEnd fires: the one view is hidden and each view in the list is
 * shown. The other four callbacks do nothing.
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
    public void onTransitionStart(Transition transition) {
    }

    // Removes this listener, hides the view and shows the given views.
    @Override
    public void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        this.view.setVisibility(View.GONE);
        // The size is read once, so the list must not change length while the loop runs.
        int size = this.views.size();

        for(int i = 0; i < size; ++i) {
            View shownView = (View)this.views.get(i);
            shownView.setVisibility(View.VISIBLE);
        }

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
