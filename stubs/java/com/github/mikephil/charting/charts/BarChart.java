// Stand-in for the MPAndroidChart charting library, which no reachable registry serves: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * A bar chart view: one filled bar per entry, scaled to the left axis range, in the data set's
 * colours, with value labels, x labels, y axis labels, grid lines, limit lines and borders.
 */
public class BarChart extends View {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String description = "";
    private boolean drawBorders;
    private boolean drawValueAboveBar = true;
    private float visibleXRangeMaximum;
    private float viewX;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setDrawBorders(boolean drawBorders) {
        this.drawBorders = drawBorders;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean drawValueAboveBar) {
        this.drawValueAboveBar = drawValueAboveBar;
        invalidate();
    }

    /** At most this many x positions are shown at once. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Scrolls so the view starts at x, as far as the data reaches. */
    public void moveViewToX(float x) {
        viewX = x;
        invalidate();
    }

    /** Bars grow in from left to right over durationX ms and upwards over durationY ms. */
    public void animateXY(int durationX, int durationY) {
        ValueAnimator ax = ValueAnimator.ofFloat(0f, 1f).setDuration(durationX);
        ax.addUpdateListener(a -> { phaseX = (float) a.getAnimatedValue(); invalidate(); });
        ValueAnimator ay = ValueAnimator.ofFloat(0f, 1f).setDuration(durationY);
        ay.addUpdateListener(a -> { phaseY = (float) a.getAnimatedValue(); invalidate(); });
        ax.start();
        ay.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        BarDataSet set = data.getDataSet();
        List<BarEntry> entries = set.getEntries();
        List<String> xVals = data.getXVals();

        int slots = xVals.size();
        float dataMin = 0f, dataMax = 0f;
        for (BarEntry e : entries) {
            slots = Math.max(slots, e.getXIndex() + 1);
            dataMin = Math.min(dataMin, e.getVal());
            dataMax = Math.max(dataMax, e.getVal());
        }
        if (slots == 0) {
            return;
        }
        int visible = visibleXRangeMaximum > 0 ? Math.min(slots, (int) visibleXRangeMaximum) : slots;
        int start = Math.max(0, Math.min((int) viewX, slots - visible));

        float min = axisLeft.getAxisMinimum(dataMin), max = axisLeft.getAxisMaximum(dataMax);
        if (max <= min) max = min + 1f;
        float rMin = axisRight.getAxisMinimum(dataMin), rMax = axisRight.getAxisMaximum(dataMax);
        if (rMax <= rMin) rMax = rMin + 1f;

        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10f * dp);
        float axisTextH = textPaint.getFontSpacing();
        float pad = 6f * dp;
        float leftW = axisLeft.isDrawLabelsEnabled() ? widestLabel(axisLeft, min, max) + pad : 0f;
        float rightW = axisRight.isDrawLabelsEnabled() ? widestLabel(axisRight, rMin, rMax) + pad : 0f;
        boolean showLegend = legend.isEnabled() && set.getLabel() != null && !set.getLabel().isEmpty();
        float valueTextSize = set.getValueTextSize() * dp;
        float top = pad + (showLegend ? axisTextH + pad : 0f) + (drawValueAboveBar ? valueTextSize : 0f);
        RectF content = viewPortHandler.getContentRect();
        content.set(pad + leftW, top, getWidth() - pad - rightW, getHeight() - pad - axisTextH - pad);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        float slotW = content.width() / visible;

        // Y axis labels and grid lines
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f * dp);
        drawYAxis(canvas, axisLeft, min, max, content, true);
        drawYAxis(canvas, axisRight, rMin, rMax, content, false);

        // X labels and grid lines between the bars
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = start; i < start + visible; i++) {
            float left = content.left + (i - start) * slotW;
            if (xAxis.isDrawGridLinesEnabled() && i > start) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left, content.top, left, content.bottom, paint);
            }
            if (i < xVals.size()) {
                canvas.drawText(xVals.get(i), left + slotW / 2f, content.bottom + pad + axisTextH * 0.75f, textPaint);
            }
        }

        // Bars and their value labels
        int shown = (int) Math.ceil(visible * phaseX);
        float zeroY = yFor(Math.max(min, Math.min(max, 0f)), min, max, content);
        paint.setStyle(Paint.Style.FILL);
        Paint valuePaint = new Paint(textPaint);
        valuePaint.setTextSize(valueTextSize);
        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            int pos = e.getXIndex() - start;
            if (pos < 0 || pos >= shown) continue;
            float value = e.getVal() * phaseY;
            float cx = content.left + (pos + 0.5f) * slotW;
            float y = yFor(Math.max(min, Math.min(max, value)), min, max, content);
            paint.setColor(set.getColor(i));
            canvas.drawRect(cx - slotW * 0.4f, Math.min(y, zeroY), cx + slotW * 0.4f, Math.max(y, zeroY), paint);
            String label = set.getValueFormatter() == null ? String.valueOf(e.getVal())
                    : set.getValueFormatter().getFormattedValue(e.getVal(), e, 0, viewPortHandler);
            boolean up = value >= 0;
            float ly = drawValueAboveBar == up ? y - 2f * dp : y + valueTextSize;
            canvas.drawText(label, cx, ly, valuePaint);
        }

        // Limit lines, borders, description and legend
        paint.setStyle(Paint.Style.STROKE);
        for (LimitLine ll : axisLeft.getLimitLines()) {
            if (ll.getLimit() < min || ll.getLimit() > max) continue;
            paint.setColor(ll.getLineColor());
            float ly = yFor(ll.getLimit(), min, max, content);
            canvas.drawLine(content.left, ly, content.right, ly, paint);
        }
        if (drawBorders) {
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        if (!description.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - pad, getHeight() - pad, textPaint);
        }
        if (showLegend) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(0));
            canvas.drawRect(pad, pad, pad + axisTextH * 0.8f, pad + axisTextH * 0.8f, paint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(set.getLabel(), pad + axisTextH, pad + axisTextH * 0.75f, textPaint);
        }
    }

    private static float yFor(float value, float min, float max, RectF content) {
        return content.bottom - (value - min) / (max - min) * content.height();
    }

    /** Labelled values: the ends only, or six evenly spaced ones. */
    private static float[] axisValues(YAxis axis, float min, float max) {
        if (axis.isShowOnlyMinMaxEnabled()) return new float[] {min, max};
        float[] values = new float[6];
        for (int i = 0; i < values.length; i++) values[i] = min + (max - min) * i / (values.length - 1);
        return values;
    }

    private float widestLabel(YAxis axis, float min, float max) {
        float w = 0f;
        for (float v : axisValues(axis, min, max)) w = Math.max(w, textPaint.measureText(axis.getFormattedLabel(v)));
        return w;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float min, float max, RectF content, boolean left) {
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float pad = 3f * getResources().getDisplayMetrics().density;
        for (float v : axisValues(axis, min, max)) {
            float y = yFor(v, min, max, content);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = left ? content.left - pad : content.right + pad;
                canvas.drawText(axis.getFormattedLabel(v), x, y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
    }
}
