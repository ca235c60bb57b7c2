package com.ttlock.hotel.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.transition.TransitionImpl;

@RunWith(RobolectricTestRunner.class)
public class TransitionImplTest {
    final TransitionImpl impl = new TransitionImpl();

    static ArrayList<View> views(View... v) {
        return new ArrayList<>(Arrays.asList(v));
    }

    static View view() {
        return new View(RuntimeEnvironment.getApplication());
    }

    @Test
    public void mergesInSequenceAndTogether() {
        Fade a = new Fade();
        assertSame(a, impl.mergeTransitionsInSequence(a, null, null));
        Fade b = new Fade();
        assertSame(b, impl.mergeTransitionsInSequence(null, b, null));
        Fade c = new Fade();
        TransitionSet outer = (TransitionSet) impl.mergeTransitionsInSequence(a, b, c);
        TransitionSet inner = (TransitionSet) outer.getTransitionAt(0);
        assertEquals(TransitionSet.ORDERING_SEQUENTIAL, inner.getOrdering());
        assertEquals(Arrays.asList(a, b, c), Arrays.asList(inner.getTransitionAt(0), inner.getTransitionAt(1), outer.getTransitionAt(1)));
        outer = (TransitionSet) impl.mergeTransitionsInSequence(null, null, c);
        assertEquals(1, outer.getTransitionCount());
        assertSame(c, outer.getTransitionAt(0));

        TransitionSet together = (TransitionSet) impl.mergeTransitionsTogether(a, null, c);
        assertEquals(TransitionSet.ORDERING_TOGETHER, together.getOrdering());
        assertEquals(Arrays.asList(a, c), Arrays.asList(together.getTransitionAt(0), together.getTransitionAt(1)));
        assertEquals(0, ((TransitionSet) impl.mergeTransitionsTogether(null, null, null)).getTransitionCount());
        assertNull(impl.wrapTransitionInSet(null));
    }

    @Test
    public void targetsGoToUntargetedLeavesAndSwapOnlyWhenAllMatch() {
        View v1 = view(), v2 = view(), v3 = view();
        v1.setTransitionName("shared");
        Fade free = new Fade();
        Fade byId = new Fade();
        byId.addTarget(7);
        TransitionSet set = new TransitionSet().addTransition(free).addTransition(byId);
        impl.addTargets(set, views(v1, v2));
        impl.addTargets(set, views(v3));
        assertEquals(views(v1, v2), free.getTargets());
        assertTrue(byId.getTargets().isEmpty());
        impl.replaceTargets(set, views(v1), views(v3));
        assertEquals(views(v1, v2), free.getTargets());
        impl.replaceTargets(set, views(v2, v1), views(v3));
        assertEquals(views(v3), free.getTargets());

        // Shared elements: the set and its leaf target the shared views plus the stand-in view, then swap.
        Fade leaf = new Fade();
        TransitionSet shared = (TransitionSet) impl.wrapTransitionInSet(leaf);
        ArrayList<View> out = views(v1);
        impl.setSharedElementTargets(shared, v2, out);
        assertEquals(views(v1, v2), out);
        assertEquals(views(v1, v2), shared.getTargets());
        assertEquals(views(v1, v2), leaf.getTargets());
        impl.swapSharedElementTargets(shared, out, views(v3));
        assertEquals(views(v3), shared.getTargets());
        assertEquals(views(v3), leaf.getTargets());

        impl.setEpicenter(leaf, new Rect(1, 2, 3, 4));
        assertEquals(new Rect(1, 2, 3, 4), leaf.getEpicenter());
        impl.setEpicenter(leaf, new Rect());
        assertNull(leaf.getEpicenter());
    }

    @Test
    public void scheduledListenersActWhenTheTransitionRuns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View fragmentView = view(), exiting = view(), entering = view();
        root.addView(fragmentView);
        root.addView(exiting);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        Transition exit = new Fade();
        Fade enter = new Fade();
        impl.addTargets(exit, views(fragmentView));
        impl.addTargets(enter, views(entering));
        impl.scheduleHideFragmentView(exit, fragmentView, views(exiting));
        impl.scheduleRemoveTargets(exit, enter, views(entering), null, null, null, null);
        exiting.setVisibility(View.INVISIBLE);
        impl.beginDelayedTransition(root, exit);
        fragmentView.setAlpha(0.5f);
        assertEquals(views(entering), enter.getTargets());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(enter.getTargets().isEmpty());
        assertEquals(View.GONE, fragmentView.getVisibility());
        assertEquals(View.VISIBLE, exiting.getVisibility());
    }
}
