package com.norvezo.common.quadtree;

/** Structure representing integral points {@code (x, y)} in space. */
public class Point {
    public final int x, y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int distanceTo(Point other) {
        // Rounded to the nearest integer: (0,0) to (1,1) is 1.414, returned as 1.
        double dist = Math.sqrt(Math.pow((this.x - other.x), 2) + Math.pow((this.y - other.y), 2));
        return (int)Math.round(dist);
    }

    @Override
    public String toString() {
        return "( " + this.x + ", " + this.y + ")";
    }

    /**
     * Moves the point by one unit at an angle of {@code distance * direction} degrees
     * @param distance
     * @param direction
     * @return translated point
     */
    public Point translate(int distance, int direction) {
        // Each coordinate is rounded after the move, so a 45 degree step from (0,0) lands on
        // (1,1).
        int x1 = (int)Math.round(this.x + Math.cos(distance * (java.lang.Math.PI/180) * direction));
        int y1 = (int)Math.round(this.y + Math.sin(distance * (java.lang.Math.PI/180) * direction));
        return new Point(x1, y1);
    }
}
