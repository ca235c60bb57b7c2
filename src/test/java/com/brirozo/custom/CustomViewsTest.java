/*
 * Measures and draws three custom views at fixed sizes and checks their wrap sizes, the points
 * where text is drawn, drawable bounds, shortened text, and which setters request a new layout.
 * Draw positions come from the drawText events that Robolectric's shadow canvas records. drawn()
 * runs measure, layout and draw in that order, so a test can read the positions and bounds the
 * last draw left.
 */
package com.brirozo.custom;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

/** Legacy graphics: text has no bounds or font metrics here, so sizes come from icons and paddings. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    /**
     * FREE sets no limit and ROOMY an upper limit of 1000, so a wrap-content size can be compared
     * under both.
     */
    private static final int FREE = makeMeasureSpec(0, UNSPECIFIED);
    private static final int ROOMY = makeMeasureSpec(1000, AT_MOST);
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * A wrap-content view must report the same size with no limit as with a limit it does not
     * reach.
     */
    private static void assertSameSizeUnbounded(View v) {
        v.measure(ROOMY, ROOMY);
        int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
        v.measure(FREE, FREE);
        assertEquals(w, v.getMeasuredWidth());
        assertEquals(h, v.getMeasuredHeight());
    }

    private static ShadowCanvas drawn(View v, int w, int h) {
        v.measure(makeMeasureSpec(w, EXACTLY), makeMeasureSpec(h, EXACTLY));
        v.layout(0, 0, w, h);
        Canvas canvas = new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        v.draw(canvas);
        return shadowOf(canvas);
    }

    private static void assertTextAt(ShadowCanvas c, int i, float x, float y) {
        // A delta of 0 means positions must match exactly.
        assertEquals(x, c.getDrawnTextEvent(i).x, 0);
        assertEquals(y, c.getDrawnTextEvent(i).y, 0);
    }

    /** Sets the text bounds that real metrics would give a text 100 px wide. */
    private static TwoPartTextView wide(TwoPartTextView v) {
        v.mFirstTextBound.set(0, 0, 100, 10);
        v.mSecondTextBound.set(0, 0, 100, 10);
        return v;
    }

    private CenterIconTextView padded(String text) {
        CenterIconTextView v = new CenterIconTextView(ctx);
        v.setText(text);
        // Left padding 3 and top padding 10 shift the area that content is centered in.
        v.setPadding(3, 10, 0, 0);
        return v;
    }

    /**
     * A full draw leaves no layout pending, so a pending one afterwards comes from the change.
     */
    private static void assertRelayout(View v, Runnable change) {
        drawn(v, 100, 100);
        assertFalse(v.isLayoutRequested());
        change.run();
        assertTrue(v.isLayoutRequested());
    }

    @Test
    public void wrapContentKeepsItsSizeInAnUnboundedParent() {
        CenterIconTextView left = new CenterIconTextView(ctx), right = new CenterIconTextView(ctx);
        left.setIconLeft("\ue600");
        right.setIconRight("\ue600");
        for (CenterIconTextView v : new CenterIconTextView[]{left, right}) {
            v.measure(FREE, FREE);
            // An icon alone, on either side, measures 40 by 40 with no limit.
            assertEquals(40, v.getMeasuredWidth());
            assertEquals(40, v.getMeasuredHeight());
        }
        assertSameSizeUnbounded(new IconFontItemView(ctx));
        assertSameSizeUnbounded(new TwoPartTextView(ctx));
    }

    @Test
    public void iconAndTextAreCenteredInsideThePadding() {
        IconFontItemView item = new IconFontItemView(ctx);
        item.setLeftIconText("\ue600");
        item.setText("Item");
        item.setPadding(3, 10, 0, 0);
        ShadowCanvas c = drawn(item, 100, 60);
        // The vertical center is 10 + (60 - 10) / 2 = 35. The icon starts at the left padding 3
        // and the text at 47 = 3 + 40 + 4: the padding, the icon box, and the 4 that the wrap size
        // also adds.
        assertTextAt(c, 0, 3, 35);
        assertTextAt(c, 1, 47, 35);

        CenterIconTextView v = padded("");
        v.setIconCenter("\ue600");
        // A centered icon lands at 3 + (100 - 3) / 2 = 51 in integer math.
        assertTextAt(drawn(v, 100, 60), 0, 51, 35);
        v = padded("About");
        v.setIconTop("\ue600");
        c = drawn(v, 100, 60);
        assertTextAt(c, 0, 51, 35);
        // With a top icon, the text keeps the same horizontal center and is drawn 20 px below the
        // icon.
        assertTextAt(c, 1, 51, 55);
        v = padded("About");
        v.setIconLeft("\ue600");
        c = drawn(v, 100, 60);
        assertTextAt(c, 0, 3, 35);
        // With a left icon, the text starts at 43 = 3 + 40, right after the icon box.
        assertTextAt(c, 1, 43, 35);
        v = padded("About");
        v.setIconRight("\ue600");
        c = drawn(v, 100, 60);
        assertTextAt(c, 0, 3, 35);
        // With a right icon, both draw calls start at the left padding 3.
        assertTextAt(c, 1, 3, 35);
    }

    @Test
    public void shortenedTextsComeBackWhenTheViewWidens() {
        TwoPartTextView v = new TwoPartTextView(ctx);
        v.setFirstText("First part");
        v.setSecondText("Second part");
        // Squeezed into 5 px, the second text shortens to empty.
        assertEquals("", drawn(wide(v), 5, 20).getDrawnTextEvent(1).text);
        // Widening the same view to 400 brings both full texts back, so a shortened text is not
        // kept as the new text.
        ShadowCanvas c = drawn(v, 400, 20);
        assertEquals("First part", c.getDrawnTextEvent(0).text);
        assertEquals("Second part", c.getDrawnTextEvent(1).text);
    }

    @Test
    public void wrapSizeCountsTheIconBox() {
        IconFontItemView item = new IconFontItemView(ctx);
        item.setLeftIconText("\ue600");
        item.measure(ROOMY, ROOMY);
        // The icon box of 40 plus 4 gives the wrap width.
        assertEquals(40 + 4, item.getMeasuredWidth());
        CenterIconTextView top = new CenterIconTextView(ctx);
        top.setIconTop("\ue600");
        // For a top icon, mIconPadding adds to the wrap height: 40 + 8 = 48.
        top.mIconPadding = 8;
        top.measure(ROOMY, ROOMY);
        assertEquals(40 + 8, top.getMeasuredHeight());
    }

    @Test
    public void whatFollowsTheFirstTextStartsWhereItsDrawnTextEnds() {
        TwoPartTextView v = new TwoPartTextView(ctx);
        v.setFirstText("word ".repeat(12));
        v.setFirstRightDrawable(new ColorDrawable());
        v.mFirstRightDrawableWidth = 10;
        String shown = drawn(wide(v), 60, 20).getDrawnTextEvent(0).text;
        // The drawable's left edge is the width of the text actually drawn, after shortening, plus
        // 4, not the 100 px bound that wide() set.
        assertEquals((int) v.mFirstTextPaint.measureText(shown) + 4, v.mFirstRightDrawable.getBounds().left);
    }

    @Test
    public void secondDrawableFollowsTheSecondText() {
        TwoPartTextView v = new TwoPartTextView(ctx);
        v.setSecondText("Second");
        v.setSecondDrawable(new ColorDrawable());
        v.mSecondDrawableWidth = v.mSecondDrawableHeight = 10;
        v.mSecondTextBound.set(0, 0, 30, 10);
        drawn(v, 200, 20);
        // Horizontally, 4 before the text, its 30 px width and a 4 px gap put the drawable at 38,
        // and its 10 px width ends it at 48. Vertically, (20 - 10) / 2 = 5 centers it, from 5 to
        // 15.
        assertEquals(new Rect(4 + 30 + 4, 5, 48, 15), v.mSecondDrawable.getBounds());
    }

    @Test
    public void changesThatResizeAViewAskForALayout() {
        TwoPartTextView two = new TwoPartTextView(ctx);
        // Each of these setters can change the view's size, so each must leave a layout pending.
        assertRelayout(two, () -> two.setFirstDrawable(new ColorDrawable()));
        assertRelayout(two, () -> two.setFirstRightDrawable(new ColorDrawable()));
        assertRelayout(two, () -> two.setSecondDrawable(new ColorDrawable()));
        assertRelayout(two, () -> two.setFirstText("First"));
        assertRelayout(two, () -> two.setSecondText("Second"));
        CenterIconTextView center = new CenterIconTextView(ctx);
        assertRelayout(center, () -> center.setIconSize(20));
        assertRelayout(center, () -> center.setIconLeft("\ue600"));
        assertRelayout(center, () -> center.setIconTop("\ue600"));
        IconFontItemView item = new IconFontItemView(ctx);
        assertRelayout(item, () -> item.setLeftIconSize(20));
        assertRelayout(item, () -> item.setLeftIconText("\ue600"));
    }

    @Test
    public void secondTextFollowsAFirstDrawableWithoutFirstText() {
        TwoPartTextView v = new TwoPartTextView(ctx);
        v.mLeftPadding = 6;
        v.setFirstDrawable(new ColorDrawable());
        v.mFirstDrawableWidth = v.mFirstDrawableHeight = 10;
        v.setSecondText("Second");
        // The second text starts after left padding 6, the 10 px drawable and two 4 px gaps: 6 +
        // 10 + 4 + 4 = 24.
        assertTextAt(drawn(v, 200, 20), 0, 6 + 10 + 4 + 4, 10);
    }
}
