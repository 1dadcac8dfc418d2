package app.dimensions;

public abstract class HorizontalDimensionsUtils {
    public static float getContentWidth(HorizontalDimensions $this, int width) {
        float xSpacing = $this.getXSpacing() * (width - 1);
        return $this.getPadding() + xSpacing;
    }

    public static float getEndPadding(HorizontalDimensions $this) {
        return $this.getScalableEndPadding() + $this.getUnscalableEndPadding();
    }

    public static float getPadding(HorizontalDimensions $this) {
        return $this.getStartPadding() + $this.getEndPadding();
    }

    public static float getStartPadding(HorizontalDimensions $this) {
        return $this.getScalableStartPadding() + $this.getUnscalableStartPadding();
    }

    public static HorizontalDimensions scaled(HorizontalDimensions $this, float factor) {
        return HorizontalDimensionsFactory.HorizontalDimensions(
            $this.getXSpacing() * factor,
            $this.getScalableStartPadding() * factor,
            $this.getScalableEndPadding() * factor,
            $this.getUnscalableStartPadding(),
            $this.getUnscalableEndPadding());
    }
}
