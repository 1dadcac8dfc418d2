package com.norvezo.common.quadtree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The route's quad tree is built over the bounds that AABB.Builder gathers from its meters: every
 * meter must fall inside them, the ones on the east and north edges too (right and bottom are
 * exclusive).
 */
public class QuadTreeBoundsTest {
    @Test
    public void boundsGatheredFromPointsHoldEveryPoint() {
        int[][] points = {{698429, 5709415}, {698313, 5709500}, {698400, 5709450}};
        AABB.Builder builder = new AABB.Builder();
        for (int[] p : points)
            builder.encapsulate(p[0], p[1]);
        AABB bounds = builder.build();
        QuadTree<String> tree = new QuadTree<>(bounds);
        for (int[] p : points)
            assertTrue(p[0] + "," + p[1] + " outside " + bounds, tree.insert(p[0], p[1], p[0] + "," + p[1]));
        assertEquals(points.length, tree.search(bounds).size());
    }
}
