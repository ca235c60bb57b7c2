/*
 * Float property that maps a fraction of a path's length to a point on the path and writes that
 * point into a wrapped PointF property. This lets a float animator move an object along any Path.
 * The path is measured once, at construction.
 */
package app.transition;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

public class PathProperty<T> extends Property<T, Float> {
    public final PathMeasure pathMeasure;
    public final float[] position = new float[2];
    public float fraction;
    public final PointF tempPoint = new PointF();
    public final float pathLength;
    public final Property<T, PointF> pointProperty;

    public PathProperty(Property<T, PointF> property, Path path) {
        super(Float.class, property.getName());
        this.pointProperty = property;
        // Passing false keeps an open path open, so the measured length includes no closing
        // segment.
        this.pathMeasure = new PathMeasure(path, false);
        this.pathLength = this.pathMeasure.getLength();
    }

    @Override
    public Float get(T object) {
        return this.fraction;
    }

    @Override
    public void set(T object, Float value) {
        this.fraction = value.floatValue();
        // Example: on a path 200 units long, 0.25 puts the point 50 units along. The same PointF
        // is reused on every call, and get returns the last fraction set.
        this.pathMeasure.getPosTan(this.pathLength * this.fraction, this.position, null);
        this.tempPoint.x = this.position[0];
        this.tempPoint.y = this.position[1];
        this.pointProperty.set(object, this.tempPoint);
    }
}
