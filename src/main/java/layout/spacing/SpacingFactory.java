package layout.spacing;


public abstract class SpacingFactory {
	/**
	 * @return Spacing representing the provided horizontal spacings
	 */
	public static final Spacing HorizontalDimensions(float xSpacing, float scalableStartPadding,
			float scalableEndPadding, float unscalableStartPadding, float unscalableEndPadding) {
		return new SpacingImpl(xSpacing, scalableStartPadding, scalableEndPadding, unscalableStartPadding,
				unscalableEndPadding);
	}

	/**
	 * @return Spacing representing the provided horizontal spacings
	 */
	public static final Spacing HorizontalDimensions(float xSpacing, float scalableStartPadding,
			float unscalableEndPadding) {
		// Scalable end and unscalable start are fixed at zero, so the start padding is wholly
		// scalable and the end padding wholly unscalable.
		return HorizontalDimensions(xSpacing, scalableStartPadding, 0.0f, 0.0f, unscalableEndPadding);
	}
}
