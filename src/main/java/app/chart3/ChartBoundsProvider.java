/*
 * Contract for reporting nullable minimum and maximum X and Y bounds from an untyped chart-values
 * object.
 */
package app.chart3;

public interface ChartBoundsProvider {
    ChartBoundsProviderCompanion Companion = ChartBoundsProviderCompanion.INSTANCE;

    Float getMaxX(Object chartValues);

    Float getMaxY(Object chartValues);

    Float getMinX(Object chartValues);

    Float getMinY(Object chartValues);
}
