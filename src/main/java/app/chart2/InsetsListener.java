/*
 * Declares callbacks that report horizontal insets to a FloatValueSink and full insets into a
 * Spacing.
 */
package app.chart2;

import com.patrykandpatrick.vico.core.context.g_2;

import layout.spacing.Spacing;

public interface InsetsListener {

    void getHorizontalInsets(g_2 context, float maxWidth, FloatValueSink output);

    void getInsets(g_2 context, DialogsKt bounds, Spacing output);
}
