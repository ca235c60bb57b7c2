package app.transition;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Works on transitions passed as Object and casts each one to Transition. Most methods treat a
 * null transition as doing nothing.
 */
public class TransitionImpl extends androidx.fragment.app.FragmentTransitionImpl{
    @Override
    public boolean canHandle(Object transition) {
        return transition instanceof Transition;
    }

    @Override
    public Object cloneTransition(Object transition) {
        // Null passes through, so callers need no null check of their own.
        return (transition != null) ? ((Transition) transition).clone() : null;
    }

    @Override
    public Object wrapTransitionInSet(Object transition) {
        if (transition == null) {
            return null;
        }
        // A single transition is wrapped in a new set. Null gives null, not an empty set.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) transition);
        return transitionSet;
    }

    @Override
    public void addTargets(Object transitionObj, ArrayList<View> views) {
        Transition transition = (Transition) transitionObj;
        if (transition == null) {
            return;
        }
        // Sets are walked recursively. A leaf gets the views only when it has no targets and
        // isNullOrEmpty holds for its getTargets() list.
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int count = transitionSet.getTransitionCount();
            for (int i = 0; i < count; i++) {
                addTargets(transitionSet.getTransitionAt(i), views);
            }
        } else if (!hasTargets(transition)) {
            List<View> targets = transition.getTargets();
            if (isNullOrEmpty(targets)) {
                int size = views.size();
                for (int i = 0; i < size; i++) {
                    transition.addTarget(views.get(i));
                }
            }
        }
    }

    @Override
    public void setSharedElementTargets(Object transitionObj, View view, ArrayList<View> sharedViews) {
        // There is no null check here, so transitionObj must be a TransitionSet.
        TransitionSet transitionSet = (TransitionSet) transitionObj;
        List<View> views = transitionSet.getTargets();
        // The getTargets() list is rebuilt from sharedViews and then view is added. View is also appended to
        // the caller's list, so that list grows by one.
        views.clear();
        int size = sharedViews.size();
        for (int i = 0; i < size; i++) {
            bfsAddViewChildren(views, sharedViews.get(i));
        }
        views.add(view);
        sharedViews.add(view);
        addTargets(transitionSet, sharedViews);
    }

    @Override
    public void setEpicenter(Object transitionObj, View view) {
        if (view != null) {
            Transition transition = (Transition) transitionObj;
            Rect rect = new Rect();
            // The rect is filled before the callback captures it.
            getBoundsOnScreen(view, rect);
            transition.setEpicenterCallback(new RectEpicenterCallback(this, rect));
        }
    }

    @Override
    public Object mergeTransitionsTogether(Object transition1, Object transition2, Object transition3) {
        // Always returns a new set, which is empty when all three arguments are null.
        TransitionSet transitionSet = new TransitionSet();
        if (transition1 != null) {
            transitionSet.addTransition((Transition) transition1);
        }
        if (transition2 != null) {
            transitionSet.addTransition((Transition) transition2);
        }
        if (transition3 != null) {
            transitionSet.addTransition((Transition) transition3);
        }
        return transitionSet;
    }

    /**
     * Returns false only when all three target lists (ids, names and types) are null or empty.
     */
    public static boolean hasTargets(Transition transition) {
        if (isNullOrEmpty(transition.getTargetIds()) && isNullOrEmpty(transition.getTargetNames()) && isNullOrEmpty(transition.getTargetTypes())) {
            return false;
        }
        return true;
    }

    @Override
    public void swapSharedElementTargets(Object sharedElementTransitionObj, final ArrayList<View> sharedElementsOut, final ArrayList<View> sharedElementsIn) {
        TransitionSet transitionSet = (TransitionSet) sharedElementTransitionObj;
        // Null does nothing. The getTargets() list is replaced by sharedElementsIn before the recursive swap.
        if (transitionSet != null) {
            transitionSet.getTargets().clear();
            transitionSet.getTargets().addAll(sharedElementsIn);
            replaceTargets(transitionSet, sharedElementsOut, sharedElementsIn);
        }
    }

    @Override
    public void scheduleHideFragmentView(Object exitTransitionObj, View view, ArrayList<View> exitingViews) {
        ((Transition) exitTransitionObj).addListener(new ViewSwapListener(this, view, exitingViews));
    }

    @Override
    public Object mergeTransitionsInSequence(Object exitTransitionObj, Object enterTransitionObj, Object sharedElementTransitionObj) {
        Transition exitTransition = (Transition) exitTransitionObj;
        Transition staggered = (Transition) enterTransitionObj;
        Transition sharedElementTransition = (Transition) sharedElementTransitionObj;
        // When both of the first two are present, they are joined in a set with setOrdering(ORDERING_SEQUENTIAL); otherwise
        // the non-null one is used. A third transition wraps the result in an outer set. For
        // example, (A, null, null) returns A itself and (null, null, C) returns a set holding only
        // C.
        if (exitTransition != null && staggered != null) {
            staggered = new TransitionSet().addTransition(exitTransition).addTransition(staggered).setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
        } else if (exitTransition != null) {
            staggered = exitTransition;
        }
        if (sharedElementTransition == null) {
            return staggered;
        }
        TransitionSet transitionSet = new TransitionSet();
        if (staggered != null) {
            transitionSet.addTransition(staggered);
        }
        transitionSet.addTransition(sharedElementTransition);
        return transitionSet;
    }

    @Override
    public void removeTarget(Object transitionObj, View view) {
        if (transitionObj != null) {
            ((Transition) transitionObj).removeTarget(view);
        }
    }

    @Override
    public void beginDelayedTransition(ViewGroup sceneRoot, Object transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transition);
    }

    @Override
    public void scheduleRemoveTargets(Object overallTransitionObj, Object enterTransition, ArrayList<View> enteringViews, Object exitTransition, ArrayList<View> exitingViews, Object sharedElementTransition, ArrayList<View> sharedElementsIn) {
        ((Transition) overallTransitionObj).addListener(new TransitionGroupListener(this, enterTransition, enteringViews, exitTransition, exitingViews, sharedElementTransition, sharedElementsIn));
    }

    @Override
    public void replaceTargets(Object transitionObj, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        Transition transition = (Transition) transitionObj;
        int i = 0;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int count = transitionSet.getTransitionCount();
            while (i < count) {
                replaceTargets(transitionSet.getTransitionAt(i), oldTargets, newTargets);
                i++;
            }
        } else if (!hasTargets(transition)) {
            List<View> targets = transition.getTargets();
            // The swap happens only when the leaf's getTargets() list has the same size as oldTargets and
            // contains all of it; order does not matter.
            if (targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
                // A null newTargets means views are only dropped, with none added.
                int size = newTargets == null ? 0 : newTargets.size();
                for (int j = 0; j < size; j++) {
                    transition.addTarget(newTargets.get(j));
                }
                // The removeTarget calls run after all additions, from the last view to the first.
                for (int k = oldTargets.size() - 1; k >= 0; k--) {
                    transition.removeTarget(oldTargets.get(k));
                }
            }
        }
    }

    @Override
    public void addTarget(Object transitionObj, View view) {
        if (transitionObj != null) {
            ((Transition) transitionObj).addTarget(view);
        }
    }

    @Override
    public void setEpicenter(Object transitionObj, Rect rect) {
        if (transitionObj != null) {
            ((Transition) transitionObj).setEpicenterCallback(new RectEpicenterCallback(this, rect));
        }
    }

}
