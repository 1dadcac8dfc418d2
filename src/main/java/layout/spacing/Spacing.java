package layout.spacing;

/**
 * Contains the spacing information needed to appropriately lay out a widget,
 * including the spacings between items and at the edges of the widget
 */
public interface Spacing {
	/**
	 * Item widths are excluded. Only the gaps between items and the edge padding are counted.
	 */
	public float getContentWidth(int items);

	public float getEndPadding();

	public float getPadding();

	public float getScalableEndPadding();

	public float getScalableStartPadding();

	public float getStartPadding();

	public float getUnscalableEndPadding();

	public float getUnscalableStartPadding();

	public float getXSpacing();

	/**
	 * Returns a new Spacing in which only the scalable parts are multiplied.
	 */
	public Spacing scaled(float scale);
}
