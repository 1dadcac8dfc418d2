/*
 * Declares what a chart host must provide: bounds handling from BoundsAware, inset reporting from
 * ChartInsetter, and drawing split into scrollable and non-scrollable passes. It also manages
 * decorations, persistent markers keyed by an x value, nullable axis limits and an axis values
 * overrider. Implementations decide how updateChartValues, getHorizontalDimensions and the two
 * draw methods relate.
 */
package app.chart2;

import android.graphics.RectF;

import com.patrykandpatrick.vico.core.context.g_2;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import bounds.BoundsAware;
import ui.chart.ChartDecoration;
import app.dimensions.HorizontalDimensions;
import draw.ChartDrawContext;
import insets.ChartInsetter;
import insets.HorizontalInsets;
import insets.Insets;
import values.AxisValuesOverrider;
import values.CompleteAction;

public interface ChartHost extends BoundsAware, ChartInsetter {
    boolean addDecoration(ChartDecoration chartDecoration);

    /**
     * A persistent marker is identified by the float x passed here, and removePersistentMarker
     * takes that same value to drop it.
     */
    void addPersistentMarker(float entryX, com.patrykandpatrick.vico.core.marker.b_2 marker);

    void drawNonScrollableContent(ChartDrawContext context, Object model);

    void drawScrollableContent(ChartDrawContext context, Object model);

    AxisValuesOverrider getAxisValuesOverrider();

    @Override
    RectF getBounds();

    Collection<ChartInsetter> getChartInsetters();

    /**
     * Keys are boxed Float x positions, and each maps to a list of entries rather than a single
     * one.
     */
    Map<Float, List<com.patrykandpatrick.vico.core.marker.a_2>> getEntryLocationMap();

    HorizontalDimensions getHorizontalDimensions(g_2 context, Object model);

    @Override
    void getHorizontalInsets(g_2 context, float availableWidth, HorizontalInsets horizontalInsets);

    @Override
    void getInsets(g_2 context, Insets outInsets, HorizontalDimensions horizontalDimensions);

    /**
     * The axis limits are boxed Float in both getters and setters, so null is an allowed value.
     */
    Float getMaxX();

    Float getMaxY();

    Float getMinX();

    Float getMinY();

    boolean removeDecoration(ChartDecoration chartDecoration);

    boolean removeDecorations(List<? extends ChartDecoration> decorations);

    void removePersistentMarker(float entryX);

    void setAxisValuesOverrider(AxisValuesOverrider axisValuesOverrider);

    @Override
    void setBounds(Number left, Number top, Number right, Number bottom);

    void setDecorations(List<? extends ChartDecoration> decorations);

    void setMaxX(Float maxX);

    void setMaxY(Float maxY);

    void setMinX(Float minX);

    void setMinY(Float minY);

    void setPersistentMarkers(Map<Float, ? extends com.patrykandpatrick.vico.core.marker.b_2> markers);

    /**
     * Takes the new model and a boxed x step, which may be null, together with a CompleteAction.
     */
    void updateChartValues(CompleteAction updateAction, Object newModel, Float xStep);
}
