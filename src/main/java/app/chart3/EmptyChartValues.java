/*
 * Data set with no entries, where every bound and stacked total is zero and the x GCD is one, so
 * callers can read a chart with no data without special cases.
 */
package app.chart3;

import java.util.List;

import chartmodel.ChartDataSet;
import chartmodel.ChartEntry;
import kotlin.collections.CollectionsKt;

public final class EmptyChartValues implements ChartDataSet {
    public final List entries;
    public final float xGcd;

    public EmptyChartValues() {
        // Kotlin's empty list is immutable, so the entries cannot be added to.
        this.entries = CollectionsKt.emptyList();
        // Fixed at one, unlike the zero returned by every bound getter.
        this.xGcd = 1.0f;
    }

    @Override
    public List<List<ChartEntry>> getEntries() {
        return this.entries;
    }

    @Override
    public int getId() {
        // The id is not stored here; it comes from the shared default in ChartDataSetDefaults.
        return chartmodel.ChartDataSetDefaults.getId(this);
    }

    @Override
    public float getMaxX() {
        return 0.0f;
    }

    @Override
    public float getMaxY() {
        return 0.0f;
    }

    @Override
    public float getMinX() {
        return 0.0f;
    }

    @Override
    public float getMinY() {
        return 0.0f;
    }

    @Override
    public float getStackedNegativeY() {
        return 0.0f;
    }

    @Override
    public float getStackedPositiveY() {
        return 0.0f;
    }

    @Override
    public float getXGcd() {
        return this.xGcd;
    }
}
