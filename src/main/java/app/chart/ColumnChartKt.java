/*
 * Builds a Vico column chart for Compose and keeps one ColumnChart instance per call site across
 * recompositions. Both overloads first resolve their arguments against the defaults mask, taking
 * style-driven values from the current chart style's column chart and nulling the rest. They then
 * fetch or create the remembered chart and write every resolved setting onto it. The first
 * overload takes explicit X and Y bounds, the second an AxisValuesOverrider instead, which also
 * shifts which bit stands for which parameter. Each body is wrapped in a replaceable group whose
 * start and end calls must stay balanced.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.patrykandpatrick.vico.compose.style.ChartStyleKt;
import com.patrykandpatrick.vico.core.axis.AxisPosition;
import com.patrykandpatrick.vico.core.chart.column.ColumnChart;
import com.patrykandpatrick.vico.core.component.text.TextComponent;
import com.patrykandpatrick.vico.core.component.text.VerticalPosition;
import com.patrykandpatrick.vico.core.marker.Marker;

import axis.AxisValuesOverrider;

import component.ColumnComponent;

import ui.chart.ChartDecoration;

import formatter.ValueFormatter;

import java.util.List;
import java.util.Map;

import kotlin.f_2;

public abstract class ColumnChartKt {

    // Each set bit of defaults marks a parameter that falls back to the current chart style (or null).
    @f_2
    public static final ColumnChart columnChart_Yxb_xAU(List<? extends ColumnComponent> columns, float spacing,
            float innerSpacing, ColumnChart.MergeMode mergeMode, Float minX, Float maxX, Float minY, Float maxY,
            List<? extends ChartDecoration> list, Map<Float, ? extends Marker> map,
            AxisPosition.Vertical targetVerticalAxisPosition, TextComponent dataLabel,
            VerticalPosition verticalPosition, ValueFormatter valueFormatter, float rotationDegrees,
            Composer vico_star, int changed, int changed1, int defaults) {
        // Opens the group closed just before the return; any early exit added between them must
        // also end the group, or the composer's group stack is left unbalanced.
        vico_star.startReplaceableGroup(-1737786355);
        // Bit values follow parameter order: 1 columns, 2 spacing, 4 inner spacing, 8 merge mode,
        // 16 to 128 the four bounds, 256 decorations, 512 markers, 1024 axis position, 2048 to
        // 8192 the data label settings, 16384 rotation. For example defaults = 144 (16 + 128)
        // makes minX and maxY null while every other value comes from the arguments.
        List<? extends ColumnComponent> columns2 = (defaults & 1) != 0 ? ChartStyleKt.getCurrentChartStyle(vico_star, 0).getColumnChart().getColumns() : columns;
        float vico_star2 = (defaults & 2) != 0 ? ChartStyleKt.getCurrentChartStyle(vico_star, 0).getColumnChart().getOutsideSpacing_D9Ej5fM() : spacing;
        float vico_star3 = (defaults & 4) != 0 ? ChartStyleKt.getCurrentChartStyle(vico_star, 0).getColumnChart().getInnerSpacing_D9Ej5fM() : innerSpacing;
        ColumnChart.MergeMode vico_star4 = (defaults & 8) != 0 ? ChartStyleKt.getCurrentChartStyle(vico_star, 0).getColumnChart().getMergeMode() : mergeMode;
        // There is no style value for bounds, so a set bit writes null to the chart below,
        // clearing a bound left from an earlier composition.
        Float minX2 = (defaults & 16) != 0 ? null : minX;
        Float maxX2 = (defaults & 32) != 0 ? null : maxX;
        Float minY2 = (defaults & 64) != 0 ? null : minY;
        Float maxY2 = (defaults & 128) != 0 ? null : maxY;
        List<? extends ChartDecoration> list2 = (defaults & 256) != 0 ? null : list;
        Map<Float, ? extends Marker> map2 = (defaults & 512) != 0 ? null : map;
        AxisPosition.Vertical targetVerticalAxisPosition2 = (defaults & 1024) != 0 ? null : targetVerticalAxisPosition;
        TextComponent dataLabel2 = (defaults & 2048) != 0 ? ChartStyleKt.getCurrentChartStyle(vico_star, 0).getColumnChart().getDataLabel() : dataLabel;
        VerticalPosition vico_star5 = (defaults & 4096) != 0 ? ChartStyleKt.getCurrentChartStyle(vico_star, 0).getColumnChart().getDataLabelVerticalPosition() : verticalPosition;
        ValueFormatter dataLabelValueFormatter = (defaults & 8192) != 0 ? ChartStyleKt.getCurrentChartStyle(vico_star, 0).getColumnChart().getDataLabelValueFormatter() : valueFormatter;
        // The rotation parameter itself is overwritten here rather than copied to a new local, so
        // the passed argument is dropped once the bit is set.
        if ((defaults & 16384) != 0) {
            rotationDegrees = ChartStyleKt.getCurrentChartStyle(vico_star, 0).getColumnChart().getDataLabelRotationDegrees();
        }

        // Tracing only runs while a composition trace is active; the matching end call near the
        // return uses the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1737786355, changed, changed1, "com.patrykandpatrick.vico.compose.chart.column.columnChart (ColumnChart.kt:133)");
        }

        // Remember pattern: rememberedValue yields Composer.Empty the first time this slot is
        // reached, so a new ColumnChart is created and stored; on later recompositions the same
        // instance comes back and is only mutated.
        vico_star.startReplaceableGroup(-492369756);
        Object objRememberedValue = vico_star.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new ColumnChart();
            vico_star.updateRememberedValue(objRememberedValue);
        }
        vico_star.endReplaceableGroup();
        ColumnChart chart = (ColumnChart) objRememberedValue;
        // All setters run on every recomposition, so the chart reflects the latest arguments
        // rather than those of its first composition.
        chart.setColumns(columns2);
        chart.setSpacingDp(vico_star2);
        chart.setInnerSpacingDp(vico_star3);
        chart.setMergeMode(vico_star4);
        chart.setMinX(minX2);
        chart.setMaxX(maxX2);
        chart.setMinY(minY2);
        chart.setMaxY(maxY2);
        chart.setTargetVerticalAxisPosition(targetVerticalAxisPosition2);
        chart.setDataLabel(dataLabel2);
        chart.setDataLabelVerticalPosition(vico_star5);
        chart.setDataLabelValueFormatter(dataLabelValueFormatter);
        chart.setDataLabelRotationDegrees(rotationDegrees);
        // A null list skips the setter, so the chart keeps decorations set by an earlier call
        // instead of clearing them; the same holds for markers below.
        if (list2 != null) {
            chart.setDecorations(list2);
        }
        if (map2 != null) {
            chart.setPersistentMarkers(map2);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        vico_star.endReplaceableGroup();
        // Returns the remembered instance, so callers across recompositions receive the same
        // object.
        return chart;
    }

    public static final ColumnChart columnChart_H2JDbgA(List<? extends ColumnComponent> columns, float spacing,
            float innerSpacing, ColumnChart.MergeMode mergeMode, List<? extends ChartDecoration> list,
            Map<Float, ? extends Marker> map, AxisPosition.Vertical targetVerticalAxisPosition,
            TextComponent dataLabel, VerticalPosition verticalPosition, ValueFormatter valueFormatter,
            float rotationDegrees, AxisValuesOverrider axisValuesOverrider, Composer vico_star, int changed,
            int changed1, int defaults) {
        vico_star.startReplaceableGroup(-1817812746);
        // Without the four bound parameters, bits after 8 shift down: 16 decorations, 32 markers,
        // 64 axis position, 128 to 1024 data label settings and rotation, 2048 overrider. A mask
        // built for the other overload would default the wrong parameters here.
        List<? extends ColumnComponent> columns2 = (defaults & 1) != 0 ? ChartStyleKt.getCurrentChartStyle(vico_star, 0).getColumnChart().getColumns() : columns;
        float vico_star2 = (defaults & 2) != 0 ? ChartStyleKt.getCurrentChartStyle(vico_star, 0).getColumnChart().getOutsideSpacing_D9Ej5fM() : spacing;
        float vico_star3 = (defaults & 4) != 0 ? ChartStyleKt.getCurrentChartStyle(vico_star, 0).getColumnChart().getInnerSpacing_D9Ej5fM() : innerSpacing;
        ColumnChart.MergeMode vico_star4 = (defaults & 8) != 0 ? ChartStyleKt.getCurrentChartStyle(vico_star, 0).getColumnChart().getMergeMode() : mergeMode;
        List<? extends ChartDecoration> list2 = (defaults & 16) != 0 ? null : list;
        Map<Float, ? extends Marker> map2 = (defaults & 32) != 0 ? null : map;
        AxisPosition.Vertical targetVerticalAxisPosition2 = (defaults & 64) != 0 ? null : targetVerticalAxisPosition;

        Object objRememberedValue;

        TextComponent dataLabel2 = (defaults & 128) != 0 ? ChartStyleKt.getCurrentChartStyle(vico_star, 0).getColumnChart().getDataLabel() : dataLabel;
        VerticalPosition vico_star5 = (defaults & 256) != 0 ? ChartStyleKt.getCurrentChartStyle(vico_star, 0).getColumnChart().getDataLabelVerticalPosition() : verticalPosition;
        ValueFormatter dataLabelValueFormatter = (defaults & 512) != 0 ? ChartStyleKt.getCurrentChartStyle(vico_star, 0).getColumnChart().getDataLabelValueFormatter() : valueFormatter;
        float dataLabelRotationDegrees = (defaults & 1024) != 0 ? ChartStyleKt.getCurrentChartStyle(vico_star, 0).getColumnChart().getDataLabelRotationDegrees() : rotationDegrees;
        // With bit 2048 set the overrider becomes null, and since it is set unconditionally below,
        // this clears any overrider the chart held.
        if ((defaults & 2048) != 0) {
            axisValuesOverrider = null;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1817812746, changed, changed1, "com.patrykandpatrick.vico.compose.chart.column.columnChart (ColumnChart.kt:74)");
        }
        vico_star.startReplaceableGroup(-492369756);
        objRememberedValue = vico_star.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new ColumnChart();
            vico_star.updateRememberedValue(objRememberedValue);
        }
        vico_star.endReplaceableGroup();
        ColumnChart chart = (ColumnChart) objRememberedValue;
        chart.setColumns(columns2);
        chart.setSpacingDp(vico_star2);
        chart.setInnerSpacingDp(vico_star3);
        chart.setMergeMode(vico_star4);
        chart.setDataLabel(dataLabel2);
        chart.setDataLabelVerticalPosition(vico_star5);
        chart.setDataLabelValueFormatter(dataLabelValueFormatter);
        chart.setDataLabelRotationDegrees(dataLabelRotationDegrees);
        chart.setAxisValuesOverrider(axisValuesOverrider);
        chart.setTargetVerticalAxisPosition(targetVerticalAxisPosition2);
        if (list2 != null) {
            chart.setDecorations(list2);
        }
        if (map2 != null) {
            chart.setPersistentMarkers(map2);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        vico_star.endReplaceableGroup();
        return chart;
    }
}
