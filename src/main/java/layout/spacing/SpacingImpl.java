/*
 * Keeps five horizontal spacing values fixed at construction and returns them from the plain
 * getters; the derived totals and scaled copies come from SpacingUtils, which reads them back
 * through this object's own getters, so the stored fields are the only source for every figure it
 * reports.
 */
package layout.spacing;

public final class SpacingImpl implements Spacing {
	public final float scalableEndPadding;
	public final float scalableStartPadding;
	public final float unscalableEndPadding;
	public final float unscalableStartPadding;
	public final float xSpacing;

	/**
	 * Parameters follow the order xSpacing, scalable start, scalable end, unscalable start,
	 * unscalable end, matching the five-argument SpacingFactory call rather than the field
	 * declaration order.
	 */
	public SpacingImpl(float xSpacing, float scalableStartPadding, float scalableEndPadding,
			float unscalableStartPadding, float unscalableEndPadding) {
		this.xSpacing = xSpacing;
		this.scalableStartPadding = scalableStartPadding;
		this.scalableEndPadding = scalableEndPadding;
		this.unscalableStartPadding = unscalableStartPadding;
		this.unscalableEndPadding = unscalableEndPadding;
	}

	@Override
	public float getContentWidth(int items) {
		return SpacingUtils.getContentWidth(this, items);
	}

	@Override
	public float getEndPadding() {
		return SpacingUtils.getEndPadding(this);
	}

	@Override
	public float getPadding() {
		return SpacingUtils.getPadding(this);
	}

	@Override
	public float getUnscalableStartPadding() {
		return unscalableStartPadding;
	}

	@Override
	public float getStartPadding() {
		return SpacingUtils.getStartPadding(this);
	}

	@Override
	public float getScalableStartPadding() {
		return scalableStartPadding;
	}

	@Override
	public float getScalableEndPadding() {
		return scalableEndPadding;
	}

	@Override
	public float getUnscalableEndPadding() {
		return unscalableEndPadding;
	}

	@Override
	public float getXSpacing() {
		return xSpacing;
	}

	/**
	 * Returns a new object and leaves this one unchanged, since all its fields are final.
	 */
	@Override
	public Spacing scaled(float scale) {
		return SpacingUtils.scaled(this, scale);
	}
}
