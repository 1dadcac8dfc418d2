/*
 * Holds five fixed horizontal measurements and answers the derived questions by delegating to
 * HorizontalDimensionsUtils, which calls back into this object's plain getters. Totals are
 * recomputed on every call rather than stored. Scaling produces a new instance, so an existing
 * object never changes.
 */
package app.dimensions;

public final class HorizontalDimensionsImpl implements HorizontalDimensions {
    public final float xSpacing;
    public final float scalableStartPadding;
    public final float scalableEndPadding;
    public final float unscalableStartPadding;
    /**
     * Scaling keeps the unscalable paddings as given and multiplies the spacing and scalable
     * paddings.
     */
    public final float unscalableEndPadding;

    public HorizontalDimensionsImpl(float xSpacing, float scalableStartPadding, float scalableEndPadding, float unscalableStartPadding, float unscalableEndPadding) {
        this.xSpacing = xSpacing;
        this.scalableStartPadding = scalableStartPadding;
        this.scalableEndPadding = scalableEndPadding;
        this.unscalableStartPadding = unscalableStartPadding;
        this.unscalableEndPadding = unscalableEndPadding;
    }

    @Override
    public float getContentWidth(int width) {
        // The formula lives in HorizontalDimensionsUtils and reads only the getters, so the result
        // always follows the current fields.
        return HorizontalDimensionsUtils.getContentWidth(this, width);
    }

    @Override
    public float getEndPadding() {
        return HorizontalDimensionsUtils.getEndPadding(this);
    }

    @Override
    public float getPadding() {
        return HorizontalDimensionsUtils.getPadding(this);
    }

    @Override
    public float getScalableEndPadding() {
        return scalableEndPadding;
    }

    @Override
    public float getScalableStartPadding() {
        return scalableStartPadding;
    }

    @Override
    public float getStartPadding() {
        return HorizontalDimensionsUtils.getStartPadding(this);
    }

    @Override
    public float getUnscalableEndPadding() {
        return unscalableEndPadding;
    }

    @Override
    public float getUnscalableStartPadding() {
        return unscalableStartPadding;
    }

    @Override
    public float getXSpacing() {
        return xSpacing;
    }

    @Override
    public HorizontalDimensions scaled(float factor) {
        // Returns a fresh object built from this one's fields and leaves this instance unchanged.
        return HorizontalDimensionsUtils.scaled(this, factor);
    }
}
