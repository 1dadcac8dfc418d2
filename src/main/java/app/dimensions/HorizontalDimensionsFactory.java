/*
 * Builds HorizontalDimensionsImpl instances; the three-argument overload sets scalable end padding
 * and unscalable start padding to zero.
 */
package app.dimensions;


public abstract class HorizontalDimensionsFactory {
    public static final HorizontalDimensions HorizontalDimensions(float xSpacing, float scalableStartPadding, float unscalableEndPadding) {
        // Example: (10, 4, 3) becomes spacing 10, scalable start 4, scalable end 0, unscalable
        // start 0 and unscalable end 3.
        return HorizontalDimensions(xSpacing, scalableStartPadding, 0.0f, 0.0f, unscalableEndPadding);
    }

    public static final HorizontalDimensions HorizontalDimensions(float xSpacing, float scalableStartPadding, float scalableEndPadding, float unscalableStartPadding, float unscalableEndPadding) {
        return new HorizontalDimensionsImpl(xSpacing, scalableStartPadding, scalableEndPadding, unscalableStartPadding, unscalableEndPadding);
    }
}
