/*
 * A FrameLayout that clips its whole drawing to a rounded rectangle rebuilt on every size change.
 */
package com.ttlock.hotel.tenant.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose background and children are clipped to corners rounded by 8 dp.
 */
public class RoundAngleFrameLayout extends FrameLayout {

    private final Path path = new Path();
    private final float radius;

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp converted to pixels: at density 2.0 the radius is 16 px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
        // A ViewGroup that will not draw skips draw() and calls dispatchDraw directly, so the clip
        // below would never apply.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        path.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring keeps the clip from leaking into later drawing on the same canvas.
        int count = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(count);
    }
}
