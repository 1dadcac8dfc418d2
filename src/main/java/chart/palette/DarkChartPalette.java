/*
 * Stateless ChartPalette that returns a fixed long from each getter. getElevationOverlayColor and
 * getAxisLabelColor return the same constant.
 */
package chart.palette;

public final class DarkChartPalette implements ChartPalette {
    /**
     * Shared instance. The class holds no state, so one object serves every caller, though the
     * implicit public constructor still allows others.
     */
    public static final DarkChartPalette INSTANCE = new DarkChartPalette();

    @Override
    public long getElevationOverlayColor() {
        return 4294967295L;
    }

    @Override
    public long getAxisLineColor() {
        return 4283782485L;
    }

    @Override
    public long getAxisLabelColor() {
        return 4294967295L;
    }

    @Override
    public long getAxisGuidelineColor() {
        return 4282532418L;
    }

    @Override
    public long getLineColor() {
        return 4293914607L;
    }

    @Override
    public long getEntity1Color() {
        return 4291480266L;
    }

    @Override
    public long getEntity2Color() {
        return 4289243304L;
    }

    @Override
    public long getEntity3Color() {
        return 4287137928L;
    }
}
