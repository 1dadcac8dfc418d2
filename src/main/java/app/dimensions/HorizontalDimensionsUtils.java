/*
 * Computes padding totals and content width from any HorizontalDimensions through its getters, and
 * builds scaled copies through the factory.
 */
package app.dimensions;

public abstract class HorizontalDimensionsUtils {
    public static float getContentWidth(HorizontalDimensions dimensions, int width) {
        // Spacing is counted once per gap between items, one fewer than width. With spacing 10,
        // width 5 and total padding 6 the result is 6 + 10 × 4 = 46; width 1 gives the padding
        // alone.
        float xSpacing = dimensions.getXSpacing() * (width - 1);
        return dimensions.getPadding() + xSpacing;
    }

    public static float getEndPadding(HorizontalDimensions dimensions) {
        return dimensions.getScalableEndPadding() + dimensions.getUnscalableEndPadding();
    }

    public static float getPadding(HorizontalDimensions dimensions) {
        return dimensions.getStartPadding() + dimensions.getEndPadding();
    }

    public static float getStartPadding(HorizontalDimensions dimensions) {
        return dimensions.getScalableStartPadding() + dimensions.getUnscalableStartPadding();
    }

    /**
     * With factor 2, spacing 10 and scalable start 4 become 20 and 8, while an unscalable end of 3
     * stays 3.
     */
    public static HorizontalDimensions scaled(HorizontalDimensions dimensions, float factor) {
        return HorizontalDimensionsFactory.HorizontalDimensions(
            dimensions.getXSpacing() * factor,
            dimensions.getScalableStartPadding() * factor,
            dimensions.getScalableEndPadding() * factor,
            dimensions.getUnscalableStartPadding(),
            dimensions.getUnscalableEndPadding());
    }
}
