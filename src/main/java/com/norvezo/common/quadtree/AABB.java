/*
 * Integer rectangles used as quad-tree node bounds and search areas, with left and top inclusive
 * and right and bottom exclusive. The Builder grows a box around points, or sets it from a center
 * and half size, and build turns the stored edges into left, top, width and height.
 */
package com.norvezo.common.quadtree;

    /**
     * Axis-aligned bounding box,
     * given by its top-left corner and its size
     */
    public class AABB {
        public final int left;
        public final int top;
        public final int width;
        public final int height;
        public final int right;
        public final int bottom;

        public AABB(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;

            // Right and bottom are exclusive: left 2 with width 3 gives right 5, so x = 2, 3 and 4
            // are inside and 5 is not.
            this.right = left + width;
            this.bottom = top + height;
        }

        public boolean contains(Point point) {
            return   point.x >= left && point.x < right
                && point.y >= top && point.y < bottom;
        }

        /**
         * Strict comparisons mean boxes that only share an edge do not intersect, e.g. one with
         * right 10 and another with left 10.
         */
        public boolean intersects(AABB other) {
            return other.left < right && other.top < bottom && other.bottom > top && other.right > left;
        }

        @Override
        public String toString() {
            return "("+ left +","+top+") -  ("+ right +","+bottom+")";
        }

        public static class Builder {
            private int x, y, right, bottom;
            private boolean initialised;

            /**
             * The first point gets a one-unit margin on each side: encapsulate(5,7) gives left 4,
             * right 6, top 6, bottom 8. Later points only move the edge they pass; right and bottom
             * are exclusive, so they move one past the point and the point stays inside.
             */
            public Builder encapsulate(int x, int y) {
                if (!initialised) {
                    this.x = x - 1;
                    this.right = x + 1;

                    this.y = y - 1;
                    this.bottom = y + 1;

                    initialised = true;
                } else {
                    if (x >= this.right) {
                        this.right = x + 1;
                    } else if (x < this.x) {
                        this.x = x;
                    }

                    if (y >= this.bottom) {
                        this.bottom = y + 1;
                    } else if (y < this.y) {
                        this.y = y;
                    }
                }

                return this;
            }

            /**
             * The box spans 2 × halfDimension: center (10,10) with half 3 gives left 7, right 13
             * and width 6, and the exclusive right edge leaves x = 13 outside.
             */
            public Builder fromCenter(int centerX, int centerY, int halfDimension) {
                x = centerX - halfDimension;
                right = centerX + halfDimension;
                y     = centerY - halfDimension;
                bottom  = centerY + halfDimension;

                initialised = true;

                return this;
            }

            public AABB build() {
                // A builder that was never given a point or center yields an empty box at the
                // origin, which contains no point.
                if (!initialised) {
                    return new AABB(0,0,0,0);
                }

                return new AABB(this.x, this.y, right - x, bottom - y);
            }

            /**
             * Each side moves out by distance, so width and height grow by twice that; on an
             * uninitialised builder the change is discarded, because build still returns the empty
             * box.
             */
            public Builder expand(int distance) {
                x -= distance;
                y -= distance;
                right += distance;
                bottom += distance;
                return this;
            }
        }
    }
