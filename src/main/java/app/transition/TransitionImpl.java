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
    public boolean canHandle(Object o) {
        return o instanceof Transition;
    }

    @Override
    public Object cloneTransition(Object o) {
        // Null passes through, so callers need no null check of their own.
        return (o != null) ? ((Transition) o).clone() : null;
    }

    @Override
    public Object wrapTransitionInSet(Object o) {
        if (o == null) {
            return null;
        }
        // A single transition is wrapped in a new set. Null gives null, not an empty set.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) o);
        return transitionSet;
    }

    @Override
    public void addTargets(Object o, ArrayList<View> arrayList) {
        Transition transition = (Transition) o;
        if (transition == null) {
            return;
        }
        // Sets are walked recursively. A leaf gets the views only when it has no targets and
        // isNullOrEmpty holds for its getTargets() list.
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int count = transitionSet.getTransitionCount();
            for (int i = 0; i < count; i++) {
                addTargets(transitionSet.getTransitionAt(i), arrayList);
            }
        } else if (!hasTargets(transition)) {
            List<View> views = transition.getTargets();
            if (isNullOrEmpty(views)) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    transition.addTarget(arrayList.get(i));
                }
            }
        }
    }

    @Override
    public void setSharedElementTargets(Object o, View view, ArrayList<View> arrayList) {
        // There is no null check here, so o must be a TransitionSet.
        TransitionSet transitionSet = (TransitionSet) o;
        List<View> views = transitionSet.getTargets();
        // The getTargets() list is rebuilt from arrayList and then view is added. View is also appended to
        // the caller's list, so that list grows by one.
        views.clear();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            bfsAddViewChildren(views, arrayList.get(i));
        }
        views.add(view);
        arrayList.add(view);
        addTargets(transitionSet, arrayList);
    }

    @Override
    public void setEpicenter(Object o, View view) {
        if (view != null) {
            Transition transition = (Transition) o;
            Rect rect = new Rect();
            // The rect is filled before the callback captures it.
            getBoundsOnScreen(view, rect);
            transition.setEpicenterCallback(new RectEpicenterCallback(this, rect));
        }
    }

    @Override
    public Object mergeTransitionsTogether(Object o, Object obj, Object obj2) {
        // Always returns a new set, which is empty when all three arguments are null.
        TransitionSet transitionSet = new TransitionSet();
        if (o != null) {
            transitionSet.addTransition((Transition) o);
        }
        if (obj != null) {
            transitionSet.addTransition((Transition) obj);
        }
        if (obj2 != null) {
            transitionSet.addTransition((Transition) obj2);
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
    public void swapSharedElementTargets(Object o, final ArrayList<View> arrayList, final ArrayList<View> arrayList2) {
        TransitionSet transitionSet = (TransitionSet) o;
        // Null does nothing. The getTargets() list is replaced by arrayList2 before the recursive swap.
        if (transitionSet != null) {
            transitionSet.getTargets().clear();
            transitionSet.getTargets().addAll(arrayList2);
            replaceTargets(transitionSet, arrayList, arrayList2);
        }
    }

    @Override
    public void scheduleHideFragmentView(Object o, View view, ArrayList<View> arrayList) {
        ((Transition) o).addListener(new ViewSwapListener(this, view, arrayList));
    }

    @Override
    public Object mergeTransitionsInSequence(Object o, Object o2, Object obj) {
        Transition transition = (Transition) o;
        Transition transition2 = (Transition) o2;
        Transition transition3 = (Transition) obj;
        // When both of the first two are present, they are joined in a set with setOrdering(1); otherwise
        // the non-null one is used. A third transition wraps the result in an outer set. For
        // example, (A, null, null) returns A itself and (null, null, C) returns a set holding only
        // C.
        if (transition != null && transition2 != null) {
            transition2 = new TransitionSet().addTransition(transition).addTransition(transition2).setOrdering(1);
        } else if (transition != null) {
            transition2 = transition;
        } else if (transition2 == null) {
            transition2 = null;
        }
        if (transition3 == null) {
            return transition2;
        }
        TransitionSet transitionSet = new TransitionSet();
        if (transition2 != null) {
            transitionSet.addTransition(transition2);
        }
        transitionSet.addTransition(transition3);
        return transitionSet;
    }

    @Override
    public void removeTarget(Object o, View view) {
        if (o != null) {
            ((Transition) o).removeTarget(view);
        }
    }

    @Override
    public void beginDelayedTransition(ViewGroup viewGroup, Object obj) {
        TransitionManager.beginDelayedTransition(viewGroup, (Transition) obj);
    }

    @Override
    public void scheduleRemoveTargets(Object o, Object obj, ArrayList<View> arrayList, Object obj2, ArrayList<View> arrayList2, Object obj3, ArrayList<View> arrayList3) {
        ((Transition) o).addListener(new TransitionGroupListener(this, obj, arrayList, obj2, arrayList2, obj3, arrayList3));
    }

    @Override
    public void replaceTargets(Object o, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        Transition transition = (Transition) o;
        int i = 0;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int count = transitionSet.getTransitionCount();
            while (i < count) {
                replaceTargets(transitionSet.getTransitionAt(i), arrayList, arrayList2);
                i++;
            }
        } else if (!hasTargets(transition)) {
            List<View> targets = transition.getTargets();
            // The swap happens only when the leaf's getTargets() list has the same size as arrayList and
            // contains all of it; order does not matter.
            if (targets.size() == arrayList.size() && targets.containsAll(arrayList)) {
                // A null arrayList2 means views are only dropped, with none added.
                int size = arrayList2 == null ? 0 : arrayList2.size();
                for (int j = 0; j < size; j++) {
                    transition.addTarget(arrayList2.get(j));
                }
                // The removeTarget calls run after all additions, from the last view to the first.
                for (int k = arrayList.size() - 1; k >= 0; k--) {
                    transition.removeTarget(arrayList.get(k));
                }
            }
        }
    }

    @Override
    public void addTarget(Object o, View view) {
        if (o != null) {
            ((Transition) o).addTarget(view);
        }
    }

    @Override
    public void setEpicenter(Object o, Rect rect) {
        if (o != null) {
            ((Transition) o).setEpicenterCallback(new RectEpicenterCallback(this, rect));
        }
    }

}
