/*
 * Eight getters, each returning a long for one chart element; DarkChartPalette and
 * LightChartPalette implement it.
 */
package chart.palette;

public interface ChartPalette {
    long getAxisGuidelineColor();

    long getAxisLabelColor();

    long getAxisLineColor();

    long getElevationOverlayColor();

    long getEntity1Color();

    long getEntity2Color();

    long getEntity3Color();

    long getLineColor();
}
