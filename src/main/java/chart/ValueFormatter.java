/*
 * Declares turning a float, with a g_2 argument, into CharSequence text.
 */
package chart;

import app.chart3.g_2;

public interface ValueFormatter {
    CharSequence formatValue(float f, g_2 chartValues);
}
