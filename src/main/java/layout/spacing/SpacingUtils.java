/*
 * Computes totals for any Spacing only through its getters, so each implementation can delegate
 * here instead of repeating the arithmetic.
 */
package layout.spacing;

public abstract class SpacingUtils {
	/**
	 * Gaps sit between items only: xSpacing 10, padding 6 and count 3 give 10*2+6=26, while count
	 * 0 gives 6-10=-4.
	 */
	public static final float getContentWidth(Spacing $this, int count) {
		return $this.getXSpacing() * (count - 1) + $this.getPadding();
	}

	public static final float getEndPadding(Spacing $this) {
		return $this.getScalableEndPadding() + $this.getUnscalableEndPadding();
	}

	public static final float getPadding(Spacing $this) {
		return $this.getStartPadding() + $this.getEndPadding();
	}

	public static final float getStartPadding(Spacing $this) {
		return $this.getScalableStartPadding() + $this.getUnscalableStartPadding();
	}

	/**
	 * Multiplies xSpacing and the scalable paddings only; with scale 2, a scalable start of 4
	 * becomes 8 while an unscalable start of 3 stays 3.
	 */
	public static final Spacing scaled(Spacing $this, float scale) {
		return SpacingFactory.HorizontalDimensions($this.getXSpacing() * scale, $this.getScalableStartPadding() * scale,
				$this.getScalableEndPadding() * scale, $this.getUnscalableStartPadding(),
				$this.getUnscalableEndPadding());
	}

}
