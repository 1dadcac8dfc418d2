/*
 * Declares a layout's horizontal spacing and padding values, the totals derived from them, and a
 * copy scaled by a factor.
 */
package app.dimensions;

public interface HorizontalDimensions {
    float getContentWidth(int width);

    float getEndPadding();

    float getPadding();

    float getScalableEndPadding();

    float getScalableStartPadding();

    float getStartPadding();

    float getUnscalableEndPadding();

    float getUnscalableStartPadding();

    float getXSpacing();

    HorizontalDimensions scaled(float factor);
}
