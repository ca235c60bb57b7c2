package com.brirozo.custom;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Legacy graphics: text has no bounds or font metrics here, so sizes come from icons and paddings. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private static final int FREE = makeMeasureSpec(0, UNSPECIFIED);
    private static final int ROOMY = makeMeasureSpec(1000, AT_MOST);
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static void assertSameSizeUnbounded(View v) {
        v.measure(ROOMY, ROOMY);
        int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
        v.measure(FREE, FREE);
        assertEquals(w, v.getMeasuredWidth());
        assertEquals(h, v.getMeasuredHeight());
    }

    @Test
    public void wrapContentKeepsItsSizeInAnUnboundedParent() {
        CenterIconTextView left = new CenterIconTextView(ctx), right = new CenterIconTextView(ctx);
        left.setIconLeft("\ue600");
        right.setIconRight("\ue600");
        for (CenterIconTextView v : new CenterIconTextView[]{left, right}) {
            v.measure(FREE, FREE);
            assertEquals(40, v.getMeasuredWidth());
            assertEquals(40, v.getMeasuredHeight());
        }
        assertSameSizeUnbounded(new IconFontItemView(ctx));
    }
}
