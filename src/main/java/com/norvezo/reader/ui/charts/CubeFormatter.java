/*
 * Formats chart values given in litres as cube amounts followed by the meter type's unit, and sets
 * decimals from the meter type.
 */
package com.norvezo.reader.ui.charts;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.norvezo.common.model.MeterType;
import com.norvezo.reader.db.utils.Conversion;

import java.text.NumberFormat;

public class CubeFormatter implements ValueFormatter, YAxisValueFormatter {

    final NumberFormat formatter = Conversion.getLocaleSpecificFormatter();
    final String units;

    public CubeFormatter(MeterType meterType, boolean removeCubePrefix) {
        // When removeCubePrefix is true, the maximum number of decimals is meterType.afterDecimal.
        // When it is false, the value is shown with no decimals.
        formatter.setMaximumFractionDigits(removeCubePrefix?(int) meterType.afterDecimal:0);
        units = meterType.unit;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Entry labels for zero are blank, unlike axis labels. A value is cut to whole litres
        // before conversion, so 1500.7 becomes 1500.
        return 0f==value?"":formatter.format(Conversion.litresToCubes((long)value)) + units;
    }

    @Override
    public String getFormattedValue(float v, YAxis yAxis) {
        return formatter.format(Conversion.litresToCubes((long)v)) + units;
    }
}
