package app.transition;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Works on transitions passed as Object and casts each one to Transition. Most methods treat a
 * null transition as doing nothing.
 */
public class TransitionImpl extends U.K_2{
    @Override
    public boolean a(Object o) {
        return o instanceof Transition;
    }

    @Override
    public Object b(Object o) {
        // Null passes through, so callers need no null check of their own.
        return (o != null) ? ((Transition) o).clone() : null;
    }

    @Override
    public Object c(Object o) {
        if (o == null) {
            return null;
        }
        // A single transition is wrapped in a new set. Null gives null, not an empty set.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.a((Transition) o);
        return transitionSet;
    }

    @Override
    public void a(Object o, ArrayList<View> arrayList) {
        Transition transition = (Transition) o;
        if (transition == null) {
            return;
        }
        // Sets are walked recursively. A leaf gets the views only when it has no targets and
        // U.K_2.a holds for its n() list.
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int count = transitionSet.r();
            for (int i = 0; i < count; i++) {
                a(transitionSet.b(i), arrayList);
            }
        } else if (!hasTargets(transition)) {
            List<View> views = transition.n();
            if (U.K_2.a(views)) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    transition.a(arrayList.get(i));
                }
            }
        }
    }

    @Override
    public void b(Object o, View view, ArrayList<View> arrayList) {
        // There is no null check here, so o must be a TransitionSet.
        TransitionSet transitionSet = (TransitionSet) o;
        List<View> views = transitionSet.n();
        // The n() list is rebuilt from arrayList and then view is added. View is also appended to
        // the caller's list, so that list grows by one.
        views.clear();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            U.K_2.a(views, arrayList.get(i));
        }
        views.add(view);
        arrayList.add(view);
        a(transitionSet, arrayList);
    }

    @Override
    public void c(Object o, View view) {
        if (view != null) {
            Transition transition = (Transition) o;
            Rect rect = new Rect();
            // The rect is filled before the callback captures it.
            a(view, rect);
            transition.a(new ViewEpicenterCallback(this, rect));
        }
    }

    @Override
    public Object b(Object o, Object obj, Object obj2) {
        // Always returns a new set, which is empty when all three arguments are null.
        TransitionSet transitionSet = new TransitionSet();
        if (o != null) {
            transitionSet.a((Transition) o);
        }
        if (obj != null) {
            transitionSet.a((Transition) obj);
        }
        if (obj2 != null) {
            transitionSet.a((Transition) obj2);
        }
        return transitionSet;
    }

    /**
     * Returns false only when U.K_2.a holds for all three of k(), l() and m().
     */
    public static boolean hasTargets(Transition transition) {
        if (U.K_2.a(transition.k()) && U.K_2.a(transition.l()) && U.K_2.a(transition.m())) {
            return false;
        }
        return true;
    }

    @Override
    public void b(Object o, final ArrayList<View> arrayList, final ArrayList<View> arrayList2) {
        TransitionSet transitionSet = (TransitionSet) o;
        // Null does nothing. The n() list is replaced by arrayList2 before the recursive swap.
        if (transitionSet != null) {
            transitionSet.n().clear();
            transitionSet.n().addAll(arrayList2);
            a(transitionSet, arrayList, arrayList2);
        }
    }

    @Override
    public void a(Object o, View view, ArrayList<View> arrayList) {
        ((Transition) o).a(new ViewSwapListener(this, view, arrayList));
    }

    @Override
    public Object a(Object o, Object o2, Object obj) {
        Transition transition = (Transition) o;
        Transition transition2 = (Transition) o2;
        Transition transition3 = (Transition) obj;
        // When both of the first two are present, they are joined in a set with c(1); otherwise
        // the non-null one is used. A third transition wraps the result in an outer set. For
        // example, (A, null, null) returns A itself and (null, null, C) returns a set holding only
        // C.
        if (transition != null && transition2 != null) {
            transition2 = new TransitionSet().a(transition).a(transition2).c(1);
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
            transitionSet.a(transition2);
        }
        transitionSet.a(transition3);
        return transitionSet;
    }

    @Override
    public void b(Object o, View view) {
        if (o != null) {
            ((Transition) o).d(view);
        }
    }

    @Override
    public void a(ViewGroup viewGroup, Object obj) {
        TransitionManager.a(viewGroup, (Transition) obj);
    }

    @Override
    public void a(Object o, Object obj, ArrayList<View> arrayList, Object obj2, ArrayList<View> arrayList2, Object obj3, ArrayList<View> arrayList3) {
        ((Transition) o).a(new TransitionGroupListener(this, obj, arrayList, obj2, arrayList2, obj3, arrayList3));
    }

    @Override
    public void a(Object o, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        Transition transition = (Transition) o;
        int i = 0;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int count = transitionSet.r();
            while (i < count) {
                a(transitionSet.b(i), arrayList, arrayList2);
                i++;
            }
        } else if (!hasTargets(transition)) {
            List<View> targets = transition.n();
            // The swap happens only when the leaf's n() list has the same size as arrayList and
            // contains all of it; order does not matter.
            if (targets.size() == arrayList.size() && targets.containsAll(arrayList)) {
                // A null arrayList2 means views are only dropped, with none added.
                int size = arrayList2 == null ? 0 : arrayList2.size();
                for (int j = 0; j < size; j++) {
                    transition.a(arrayList2.get(j));
                }
                // The d calls run after all additions, from the last view to the first.
                for (int k = arrayList.size() - 1; k >= 0; k--) {
                    transition.d(arrayList.get(k));
                }
            }
        }
    }

    @Override
    public void a(Object o, View view) {
        if (o != null) {
            ((Transition) o).a(view);
        }
    }

    @Override
    public void a(Object o, Rect rect) {
        if (o != null) {
            ((Transition) o).a(new RectEpicenterCallback(this, rect));
        }
    }

}
