/*
 * Formats chart values and Y-axis labels as whole numbers in the locale's style, adding a suffix.
 * The constructor flag chooses between the formatter with digit grouping and the one without it.
 */
package com.norvezo.reader.ui.charts;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.norvezo.reader.db.utils.Conversion;

import java.text.NumberFormat;

public class IntegerFormatter implements ValueFormatter, YAxisValueFormatter {

    private final boolean useSeparator;
    private final String suffix;

    public IntegerFormatter(boolean useSeparator) {
        this(useSeparator, "");
    }
    public IntegerFormatter(boolean useSeparator, String suffix) {
        this.useSeparator = useSeparator;
        this.suffix = suffix;
    }

    /**
     * The formatter is fetched on each call rather than kept, so each label follows whatever
     * Conversion returns at that moment.
     */
    private NumberFormat getFormat() {
        return useSeparator
                ? Conversion.getLocaleSpecificFormatter()
                : Conversion.getLocaleSpecificFormatterNoDivider();
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The cast to long cuts toward zero, so 12.9 shows as 12 and -3.7 shows as -3, followed by
        // the suffix.
        return getFormat().format((long)value) + suffix;
    }

    @Override
    public String getFormattedValue(float v, YAxis yAxis) {
        return getFormat().format((long)v) + suffix;
    }

    /**
     * These shared instances have an empty suffix: one uses grouping separators and one does not.
     */
    public static final IntegerFormatter INSTANCE_DIVIDERS = new IntegerFormatter(true);
    public static final IntegerFormatter INSTANCE_NODIVIDERS = new IntegerFormatter(false);
}
