/*
 * Declares the drawing context handed to chart code. It extends DrawContext and restates many of
 * that interface's members with @Override: canvas access, save and restore, clipping, unit
 * conversion, the keyed extras store and layout direction. It also adds getters for chart bounds,
 * horizontal dimensions, scroll, zoom and a marker touch point. It holds no state or logic, so the
 * implementing class supplies every behaviour.
 */
package app.chart;

import android.graphics.Canvas;
import android.graphics.RectF;

import app.chart3.ChartValuesManager;

import com.patrykandpatrick.vico.core.context.DrawContext;

import functions.SemanticsBlock;


import layout.HorizontalLayout;

import marker.MarkerTouchPoint;

import layout.spacing.Spacing;

public interface ChartDrawContext extends DrawContext {
    @Override
    void clearExtras();

    @Override
    void clipRect(float left, float top, float right, float bottom);

    @Override
    void clipRect(RectF rect);

    @Override
    Object consumeExtra(Object key);

    @Override
    float dpToPx(float dp);

    @Override
    Object get(Object key);

    @Override
    Canvas getCanvas();

    @Override
    RectF getCanvasBounds();

    /**
     * Added here rather than inherited, as are getHorizontalDimensions, getHorizontalScroll,
     * getMarkerTouchPoint_JO_aIrk and getZoom, so an implementer must supply these five on top of
     * DrawContext.
     */
    RectF getChartBounds();

    @Override
    ChartValuesManager getChartValuesManager();

    @Override
    float getDensity();

    @Override
    long getElevationOverlayColor();

    @Override
    Object getExtra(Object key);

    Spacing getHorizontalDimensions();

    @Override
    HorizontalLayout getHorizontalLayout();

    float getHorizontalScroll();

    @Override
    float getLayoutDirectionMultiplier();

    MarkerTouchPoint getMarkerTouchPoint_JO_aIrk();

    @Override
    float getPixels(float dp);

    @Override
    int getWholePixels(float dp);

    float getZoom();

    @Override
    boolean hasExtra(Object key);

    @Override
    boolean isHorizontalScrollEnabled();

    @Override
    boolean isLtr();

    @Override
    void putExtra(Object key, Object value);

    @Override
    void reset();

    @Override
    void restoreCanvas();

    @Override
    void restoreCanvasToCount(int count);

    /**
     * The returned int has the same type as the count parameter of restoreCanvasToCount, so a
     * caller can keep it and pair a save with a later unwind.
     */
    @Override
    int saveCanvas();

    @Override
    int saveLayer(float left, float top, float right, float bottom);

    @Override
    void set(Object key, Object value);

    @Override
    float spToPx(float sp);

    @Override
    float toFontSize(float sp);

    @Override
    float toPixels(float dp);

    @Override
    void withOtherCanvas(Canvas canvas, SemanticsBlock block);
}
