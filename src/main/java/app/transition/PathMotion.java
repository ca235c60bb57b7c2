/*
 * Base for strategies that turn a start point and an end point into the Path an animated object
 * follows. Neither constructor stores anything here.
 */
package app.transition;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

public abstract class PathMotion {
    public PathMotion() {
    }

    public PathMotion(Context context, AttributeSet attrs) {
    }

    public abstract Path getPath(float startX, float startY, float endX, float endY);
}
