/*
 * Stateless ChartPalette with a fixed long per getter. getElevationOverlayColor returns 0, and
 * getAxisLineColor and getAxisGuidelineColor share one constant.
 */
package chart.palette;

public final class LightChartPalette implements ChartPalette {
    /**
     * Shared instance that callers can read instead of building their own, since the class holds
     * no state.
     */
    public static final LightChartPalette INSTANCE = new LightChartPalette();

    @Override
    public long getElevationOverlayColor() {
        return 0L;
    }

    @Override
    public long getAxisLineColor() {
        return 1191182336L;
    }

    @Override
    public long getAxisLabelColor() {
        return 3724541952L;
    }

    @Override
    public long getAxisGuidelineColor() {
        return 1191182336L;
    }

    @Override
    public long getLineColor() {
        return 4279900698L;
    }

    @Override
    public long getEntity1Color() {
        return 4286085240L;
    }

    @Override
    public long getEntity2Color() {
        return 4284111450L;
    }

    @Override
    public long getEntity3Color() {
        return 4281874488L;
    }
}
