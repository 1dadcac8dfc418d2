/*
 * Wraps Material3 Text in a set of fixed label kinds, each with its own padding, typography role,
 * line limit and overflow handling, so callers pick a kind instead of styling Text each time.
 * Several of them take a debugSemanticsFunction and pass it to debugSemantics on the modifier,
 * with NoSemanticsFunction as the default. The two error labels draw nothing for null or blank
 * text. LabelValue joins a label, separator and value into one styled AnnotatedString, caches it
 * with remember and hands it to a content lambda. The non-inline LabelValue overload calls the
 * inline one, passing a content lambda that adds the debug semantics.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.NoSemanticsFunction
import kotlinx.collections.immutable.persistentListOf

@Suppress("MatchingDeclarationName")
object Labels {
    /**
     * Draws the title in titleLarge on one line by default. No overflow or softWrap is set, so
     * text past maxLines follows Text's own defaults rather than ending in an ellipsis.
     */
    @Composable
    fun MainTitle(
        text: String,
        color: Color = MaterialTheme.colorScheme.primary,
        textAlign: TextAlign = TextAlign.Start,
        debugSemanticsFunction: SemanticsScope.() -> Modifier = NoSemanticsFunction,
        maxLines: Int = 1,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 4.dp, horizontal = 0.dp)
                .debugSemantics(debugSemanticsFunction),
            color = color,
            textAlign = textAlign,
            style = MaterialTheme.typography.titleLarge,
            maxLines = maxLines
        )
    }

    /**
     * softWrap = false stops wrapping at soft breaks, so a maxLines above 1 only matters when the
     * text holds explicit newlines. A long single line is cut with an ellipsis.
     */
    @Composable
    fun InfoLabelLarge(
        text: String,
        weight: FontWeight = FontWeight.Normal,
        maxLines: Int = 1
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 4.dp, horizontal = 0.dp),
            style = MaterialTheme.typography.labelLarge
                .copy(fontWeight = weight),
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            softWrap = false
        )
    }

    /**
     * Has no line limit or overflow setting, so long form titles wrap over as many lines as they
     * need.
     */
    @Composable
    fun FormTitle(
        text: String
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 4.dp, horizontal = 0.dp),
            style = MaterialTheme.typography.labelMedium
        )
    }

    @Composable
    fun ErrorText(text: String?, debugSemanticsFunction: SemanticsScope.() -> Modifier = NoSemanticsFunction) {
        // Null, "" and "   " all skip the Text entirely, so no padded space is reserved when there
        // is no error. The check also smart-casts text to String for the call below.
        if (!text.isNullOrBlank()) {
            // Merging onto LocalTextStyle.current replaces only the font size with 11 sp. Every
            // other attribute comes from the surrounding text style.
            Text(
                text = text,
                modifier = Modifier
                    .padding(vertical = 2.dp, horizontal = 0.dp)
                    .debugSemantics(debugSemanticsFunction),
                color = MaterialTheme.colorScheme.error,
                style = LocalTextStyle.current
                    .merge(TextStyle(fontSize = 11.sp)),
            )
        }
    }

    @Composable
    fun LargeErrorText(text: String?, debugSemanticsFunction: SemanticsScope.() -> Modifier = NoSemanticsFunction) {
        // Same rules as ErrorText, but the merged font size is 16 sp.
        if (!text.isNullOrBlank()) {
            Text(
                text = text,
                modifier = Modifier
                    .padding(vertical = 2.dp, horizontal = 0.dp)
                    .debugSemantics(debugSemanticsFunction),
                color = MaterialTheme.colorScheme.error,
                style = LocalTextStyle.current
                    .merge(TextStyle(fontSize = 16.sp)),
            )
        }
    }

    @Composable
    fun PrimaryLabel(text: String, color: Color = MaterialTheme.colorScheme.primary, debugSemanticsFunction: SemanticsScope.() -> Modifier = NoSemanticsFunction) {
        // fillMaxWidth is applied after the padding, so the label takes the full row width and the
        // ellipsis falls at that width.
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 2.dp, horizontal = 0.dp)
                .fillMaxWidth()
                .debugSemantics(debugSemanticsFunction),
            color = color,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            style = MaterialTheme.typography.labelMedium
        )
    }

    @Composable
    fun LabelMedium(
        text: String,
        color: Color = MaterialTheme.colorScheme.onBackground,
        decoration: TextDecoration? = null,
        debugSemanticsFunction: SemanticsScope.() -> Modifier = NoSemanticsFunction
    ) {
        // maxLines = 2 with softWrap = false gives a second line only when the text holds a
        // newline. Here debugSemantics comes before fillMaxWidth in the chain.
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 2.dp, horizontal = 0.dp)
                .debugSemantics(debugSemanticsFunction)
                .fillMaxWidth(),
            color = color,
            textDecoration = decoration,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    @Composable
    fun LabelLarge(
        modifier: Modifier = Modifier,
        text: String,
        color: Color = MaterialTheme.colorScheme.onBackground,
        weight: FontWeight = FontWeight.Normal
    ) {
        // The caller's modifier comes first and the vertical padding is appended to it. The weight
        // argument overrides whatever weight bodyLarge carries.
        Text(
            text = text,
            modifier = modifier
                .padding(vertical = 2.dp, horizontal = 0.dp),
            color = color,
            fontWeight = weight,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    @Composable
    fun LabelSmall(
        text: String,
        modifier: Modifier = Modifier,
        values: PaddingValues = PaddingValues(vertical = 1.dp),
        debugSemanticsFunction: SemanticsScope.() -> Modifier = NoSemanticsFunction,
        color: Color = MaterialTheme.colorScheme.onBackground,
        weight: FontWeight = FontWeight.Normal,
        style: TextStyle = MaterialTheme.typography.bodySmall
    ) {
        // The caller can replace style entirely, while color and weight passed to Text still apply
        // over it. Padding comes from values, 1 dp vertically by default.
        Text(
            text = text,
            modifier = modifier
                .padding(values)
                .debugSemantics(debugSemanticsFunction),
            color = color,
            fontWeight = weight,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            style = style
        )
    }

    /**
     * These hold the defaults used by the non-inline LabelValue. The Large pair adds a 14 sp size
     * to the same Black/Normal weights.
     */
    object LabelValueConsts {
        val titleSpanStyleDefault = SpanStyle(fontWeight = FontWeight.Black)
        val valueSpanStyleDefault = SpanStyle(fontWeight = FontWeight.Normal)
        val titleSpanStyleDefaultLarge = SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Black)
        val valueSpanStyleDefaultLarge = SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    }

    @Composable
    inline fun LabelValue(
        label: String,
        labelStyle: SpanStyle = SpanStyle(fontWeight = FontWeight.Black),
        separator: String = ": ",
        value: String,
        valueStyle: SpanStyle = SpanStyle(fontWeight = FontWeight.Normal),
        alwaysShow: Boolean = true,
        content: @Composable (annotatedString: AnnotatedString) -> Unit = { annotatedString ->
            CoreText.SmallBodyText(text = annotatedString)
        },
    ) {
        // With alwaysShow = false, the string is skipped only when both parts are blank. A blank
        // label with value "5" still shows ": 5".
        if (alwaysShow || !label.isBlank() || !value.isBlank()) {
            // The label, separator, value and both span styles key this cache, so a change to any
            // of them rebuilds the string.
            val annotatedString = remember(label, separator, value, labelStyle, valueStyle) {
                // The separator is drawn in the label's style
                val labelEnd = label.length + separator.length
                // For label "Size", separator ": " and value "XL", text is "Size: XL" and labelEnd
                // is 6. The label style covers 0..6 and the value style covers 6..8. An empty
                // value leaves an empty 8..8 range.
                val text = label + separator + value
                AnnotatedString(
                    text,
                    persistentListOf(
                        AnnotatedString.Range(labelStyle, 0, labelEnd),
                        AnnotatedString.Range(valueStyle, labelEnd, text.length)
                    )
                )
            }
            // content gets the cached string. The default lambda passes it to
            // CoreText.SmallBodyText with no modifier.
            content(annotatedString)
        }
    }

    /**
     * debugSemanticsFunction has no default here, which is what sets this overload's call
     * signature apart from the inline one. The style defaults match the inline version's values.
     */
    @Composable
    fun LabelValue(
        label: String,
        labelStyle: SpanStyle = LabelValueConsts.titleSpanStyleDefault,
        separator: String = ": ",
        value: String,
        valueStyle: SpanStyle = LabelValueConsts.valueSpanStyleDefault,
        alwaysShow: Boolean = true,
        debugSemanticsFunction: SemanticsScope.() -> Modifier,
    ) {
        // All other arguments are passed through unchanged. Only the content lambda differs,
        // attaching the debug semantics modifier to the SmallBodyText it draws.
        LabelValue(
            label = label,
            labelStyle = labelStyle,
            separator = separator,
            value = value,
            valueStyle = valueStyle,
            alwaysShow = alwaysShow,
            content = { annotatedString ->
                CoreText.SmallBodyText(text = annotatedString, modifier = Modifier.debugSemantics(debugSemanticsFunction))
            }
        )
    }
}
