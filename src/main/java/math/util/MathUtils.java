package math.util;

public abstract class MathUtils {
    /**
     * Casting to int truncates toward zero. When the signs differ and the division is not exact,
     * the quotient steps down one so the result takes the divisor's sign. A zero dividend skips
     * the step.
     */
    public static float floorMod(float dividend, int divisor) {
        int quotient = (int) (dividend / divisor);
        if (Math.signum(dividend) * divisor < 0.0f && quotient * divisor != dividend) {
            quotient--;
        }
        return dividend - (divisor * quotient);
    }

    /**
     * Worked example with -7 and 3: -7/3 is -2, so the quotient becomes -3. The result is
     * -7 - (-9) = 2.
     */
    public static int floorMod(int dividend, int divisor) {
        int quotient = dividend / divisor;
        if ((dividend ^ divisor) < 0 && quotient * divisor != dividend) {
            quotient--;
        }
        return dividend - (divisor * quotient);
    }

    public static float dist(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static float distanceToFurthestCorner(float pointX, float pointY, float left, float top, float right, float bottom) {
        float topLeft = dist(pointX, pointY, left, top);
        float topRight = dist(pointX, pointY, right, top);
        float bottomRight = dist(pointX, pointY, right, bottom);
        float bottomLeft = dist(pointX, pointY, left, bottom);
        // The comparisons are strict, so on a tie the later corner wins. The distance returned is
        // still the largest.
        if (topLeft > topRight && topLeft > bottomRight && topLeft > bottomLeft) {
            return topLeft;
        }
        if (topRight > bottomRight && topRight > bottomLeft) {
            return topRight;
        }
        if (bottomRight > bottomLeft) {
            return bottomRight;
        }
        return bottomLeft;
    }

    /**
     * True when a is at least b, allowing a shortfall of up to epsilon.
     */
    public static boolean geq(float a, float b, float epsilon) {
        return a + epsilon >= b;
    }

    /**
     * An amount of 0 gives start and 1 gives stop. The amount is not clamped, so values outside 0
     * to 1 extrapolate.
     */
    public static float lerp(float start, float stop, float amount) {
        return amount * stop + (1.0f - amount) * start;
    }
}
