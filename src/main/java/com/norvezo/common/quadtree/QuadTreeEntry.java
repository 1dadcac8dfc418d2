package com.norvezo.common.quadtree;

/**
 * A value stored in the quad tree at a point.
 */
public class QuadTreeEntry<T> {
    public final Point point;
    public final T value;

    public QuadTreeEntry(Point point, T value) {
        this.point = point;
        this.value = value;
    }

    @Override
    public String toString() {
        return point + "=" + value;
    }
}
