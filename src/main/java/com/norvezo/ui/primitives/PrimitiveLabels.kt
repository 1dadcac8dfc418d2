/*
 * Compose text primitives that wrap Material3 `Text` with fixed vertical padding, line limits and
 * overflow handling. Colors and text styles come from `MaterialTheme` or the `LocalCoreUiColors`
 * and `LocalCoreUiTypography` composition locals, read when each label is composed. Many labels
 * accept a `debugSemanticsFunction` and pass it to the `debugSemantics` modifier. The two
 * `LabelValue` overloads build a single `AnnotatedString` with separate title and value spans,
 * remembered across recompositions. One overload hands the string to `CoreText.SmallBodyText`; the
 * other hands it to a caller-supplied composable.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.NoSemanticsFunction
import com.norvezo.ui.theme.semantics.SemanticsScope
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography
import kotlinx.collections.immutable.persistentListOf

object PrimitiveLabels {

    /**
     * Shows one line, ellipsized at the end, stretched to full width. Vertical padding comes
     * before `fillMaxWidth`, and `debugSemantics` is applied last in the chain.
     */
    @Composable
    fun PrimaryLabel(
    text: String,
    color: Color = MaterialTheme.colorScheme.primary,
    style: TextStyle = MaterialTheme.typography.labelMedium,
    debugSemanticsFunction: SemanticsScope.() -> Modifier = NoSemanticsFunction
) {
    Text(
        text = text,
        color = color,
        style = style,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = Modifier
            .padding(vertical = 2.dp)
            .fillMaxWidth()
            .debugSemantics(debugSemanticsFunction)
    )
}

/**
 * Sets no `maxLines` or `overflow`, so long titles wrap onto as many lines as they need. Color
 * comes from the style or the surrounding content color.
 */
@Composable
fun FormTitle(
    text: String,
) {
    Text(
        text = text,
        style = MaterialTheme.typography.labelMedium,
        modifier = Modifier
            .padding(vertical = 4.dp),
    )
}

    /**
     * Shows up to two lines with an ellipsis. Here `debugSemantics` comes before `fillMaxWidth`,
     * which is the reverse of the order in `PrimaryLabel`. A null `textDecoration` adds no
     * decoration of its own.
     */
    @Composable
    fun LabelMedium(
    text: String,
    color: Color = MaterialTheme.colorScheme.onBackground,
    textDecoration: TextDecoration? = null,
    debugSemanticsFunction: SemanticsScope.() -> Modifier = NoSemanticsFunction
) {
    Text(
        text = text,
        color = color,
        style = MaterialTheme.typography.bodyMedium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        modifier = Modifier
            .padding(vertical = 2.dp)
            .debugSemantics(debugSemanticsFunction)
            .fillMaxWidth(),
        textDecoration = textDecoration
    )
}

/**
 * The caller's modifier is applied first and the 2dp vertical padding is added after it. The
 * explicit `fontWeight` overrides any weight set in `bodyLarge`.
 */
@Composable
fun LabelLarge(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colorScheme.onBackground,
    fontWeight: FontWeight = FontWeight.Normal,
) {
    Text(
        modifier = modifier
            .padding(vertical = 2.dp),
        text = text,
        style = MaterialTheme.typography.bodyLarge,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        fontWeight = fontWeight,
        color = color,
    )
}

/**
 * The `padding` argument replaces the default 1dp vertical padding; it does not add to it.
 * `fontSize` stays `Unspecified` unless given, which leaves the size from `style`; an explicit
 * size takes precedence over the style.
 */
@Composable
fun LabelSmall(
    text: String,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(vertical = 1.dp),
    debugSemanticsFunction: SemanticsScope.() -> Modifier = NoSemanticsFunction,
    color: Color = MaterialTheme.colorScheme.onBackground,
    fontWeight: FontWeight = FontWeight.Normal,
    style: TextStyle = MaterialTheme.typography.bodySmall,
    maxLines: Int = 2,
    fontSize: TextUnit = TextUnit.Unspecified,
    ) {
    Text(
        text = text,
        color = color,
        fontSize = fontSize,
        style = style,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        fontWeight = fontWeight,
        modifier = modifier
            .padding(padding)
            .debugSemantics(debugSemanticsFunction),
        )
}

/**
 * `softWrap = false` stops wrapping at word boundaries, so extra lines appear only at hard line
 * breaks, up to `maxLines`. Any line that is too wide is cut with an ellipsis. The text is drawn
 * in the subsection line color.
 */
@Composable
fun SectionTitleBlendedWithLine(
    text: String,
    maxLines: Int,
    modifier: Modifier = Modifier,
) {
    val coreUiColors = LocalCoreUiColors.current
    val coreUiTypography = LocalCoreUiTypography.current
    Text(
        text = text,
        color = coreUiColors.formSubsectionLineColor,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = maxLines,
        style = coreUiTypography.formSectionTitleTextStyle,
        modifier = modifier
            .padding(vertical = 4.dp),
    )
}

/**
 * Places the title and value side by side with an 8dp gap, centered vertically. The row wraps its
 * content unless the caller's modifier sizes it. Neither text has a line limit.
 */
@Composable
fun EntityLabelKeyValueRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    val coreUiColors = LocalCoreUiColors.current
    val coreUiTypography = LocalCoreUiTypography.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = title,
            style = coreUiTypography.progressTrackingItemTitle,
            color = coreUiColors.lightGrayText
        )
        Text(
            text = value,
            style = coreUiTypography.progressTrackingItemValue,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * Same layout as `EntityLabelKeyValueRow`, but `fillMaxWidth` is appended after the caller's
 * modifier and the title uses `detailsIconGray`.
 */
@Composable
fun EntityLabelKeyValueBlock(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    val coreUiColors = LocalCoreUiColors.current
    val coreUiTypography = LocalCoreUiTypography.current
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = title,
            color = coreUiColors.detailsIconGray,
            style = coreUiTypography.progressTrackingItemTitle,
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurface,
            style = coreUiTypography.progressTrackingItemValue,
        )
    }
}

/**
 * No `overflow` is passed, so text beyond `maxLines` (default 1) is clipped by `Text`'s default
 * rather than ellipsized.
 */
@Composable
fun MainTitle(
    text: String,
    color: Color = MaterialTheme.colorScheme.primary,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    textAlign: TextAlign = TextAlign.Start,
    debugSemanticsFunction: SemanticsScope.() -> Modifier = NoSemanticsFunction,
    maxLines: Int = 1
) {
    Text(
        text = text,
        color = color,
        style = style,
        textAlign = textAlign,
        maxLines = maxLines,
        modifier = Modifier
            .padding(vertical = 4.dp)
            .debugSemantics(debugSemanticsFunction),
    )
}

/**
 * Same truncation as `SectionTitleBlendedWithLine`, but drawn in the primary color.
 */
@Composable
fun SectionTitleLabel(
    text: String,
    maxLines: Int,
    modifier: Modifier = Modifier,
) {
    val coreUiTypography = LocalCoreUiTypography.current
    Text(
        text = text,
        color = MaterialTheme.colorScheme.primary,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = maxLines,
        style = coreUiTypography.formSectionTitleTextStyle,
        modifier = modifier
            .padding(vertical = 4.dp),
    )
}

/**
 * Takes no modifier, so callers cannot size or place it beyond the fixed 4dp vertical padding.
 * Color comes from `meterInfoText` or the surrounding content color.
 */
@Composable
fun MeterInfoLabel(text: String, maxLines: Int) {
    val coreUiTypography = LocalCoreUiTypography.current
    Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = maxLines,
        style = coreUiTypography.meterInfoText,
        modifier = Modifier
            .padding(vertical = 4.dp),
    )
}

/**
 * Uses the section title style with `onSurface` color, on a single unwrapped line per hard break.
 */
@Composable
fun InfoLabelOnSurface(text: String, maxLines: Int, modifier: Modifier = Modifier) {
    val coreUiTypography = LocalCoreUiTypography.current
    Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = maxLines,
        color = MaterialTheme.colorScheme.onSurface,
        style = coreUiTypography.formSectionTitleTextStyle,
        modifier = modifier
            .padding(vertical = 4.dp),
    )
}

/**
 * The weight is merged into a copy of `labelLarge`, so all other properties of that style are
 * kept.
 */
@Composable
fun InfoLabelLarge(text: String, fontWeight: FontWeight = FontWeight.Normal, maxLines: Int = 1) {
    Text(
        text = text,
        style = MaterialTheme.typography.labelLarge.copy(fontWeight = fontWeight),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = maxLines,
        modifier = Modifier.padding(vertical = 4.dp),
    )
}

/**
 * Composes nothing for null, empty or whitespace-only text, so no space or padding is reserved
 * when there is no error.
 */
@Composable
fun ErrorText(text: String?, style: TextStyle = LocalCoreUiTypography.current.indexErrorTextStyle, debugSemanticsFunction: SemanticsScope.() -> Modifier = NoSemanticsFunction) {
    if (!text.isNullOrBlank()) {
        // Inside this branch the text is non-blank, so the text itself is what gets shown.
        Text(
            text = if (text.isNullOrBlank()) "" else text,
            color = MaterialTheme.colorScheme.error,
            style = style,
            modifier = Modifier
                .padding(vertical = 2.dp)
                .debugSemantics(debugSemanticsFunction)
        )
    }
}

@Composable
fun LargeErrorText(text: String?, debugSemanticsFunction: SemanticsScope.() -> Modifier = NoSemanticsFunction) {
    if (!text.isNullOrBlank()) {
        // Starts from the inherited `LocalTextStyle` and changes only the font size to 16sp.
        val style = LocalTextStyle.current.merge(TextStyle(fontSize = 16.sp))
        Text(
            text = if (text.isNullOrBlank()) "" else text,
            modifier = Modifier
                .padding(vertical = 2.dp)
                .debugSemantics(debugSemanticsFunction),
            color = MaterialTheme.colorScheme.error,
            style = style
        )
    }
}

/**
 * The separator appears only when the value is non-blank. For example, label "Name" with value ""
 * gives "Name". This overload has no default for `debugSemanticsFunction`, so a call that omits it
 * resolves to the content-lambda overload below.
 */
@Composable
fun LabelValue(
    label: String,
    titleSpanStyle: SpanStyle = LocalCoreUiTypography.current.labelTitleSpan,
    separator: String = ": ",
    value: String,
    valueSpanStyle: SpanStyle = LocalCoreUiTypography.current.labelValueSpan,
    visible: Boolean = true,
    debugSemanticsFunction: SemanticsScope.() -> Modifier,
) {
    val linkValue = if (value.isNotBlank()) separator else ""
    // With `visible` true (the default), the label is composed even when both strings are blank.
    // `visible = false` hides it only when both the label and the value are blank.
    if (visible || (label.isNotBlank() || value.isNotBlank())) {
        // The string is rebuilt only when one of these five inputs changes.
        // `debugSemanticsFunction` is not used inside the block.
        val annotatedString = remember(
            label,
            value,
            separator,
            titleSpanStyle,
            valueSpanStyle
        ) {
            var annotatedStringBuffer = buildString { append(label) }
            annotatedStringBuffer += linkValue
            // The value span starts after the label and separator. For "Name" + ": " + "Ann", it
            // starts at 6 and ends at 9; the title span covers 0 to 6.
            val descriptionStart = annotatedStringBuffer.length
            annotatedStringBuffer += value
            AnnotatedString(
                text = annotatedStringBuffer,
                spanStyles = persistentListOf(
                    AnnotatedString.Range(titleSpanStyle, 0, descriptionStart),
                    AnnotatedString.Range(valueSpanStyle, descriptionStart, annotatedStringBuffer.length),
                ),
            )
        }
        CoreText.SmallBodyText(annotatedString, modifier = Modifier.debugSemantics(debugSemanticsFunction))
    }
}

/**
 * Builds the same styled string as the overload above but passes it to `content`. By default
 * `content` renders it with `CoreText.SmallBodyText` and no semantics modifier.
 */
@Composable
fun LabelValue(
    label: String,
    titleSpanStyle: SpanStyle = LocalCoreUiTypography.current.labelTitleSpan,
    separator: String = ": ",
    value: String,
    valueSpanStyle: SpanStyle = LocalCoreUiTypography.current.labelValueSpan,
    visible: Boolean = true,
    content: @Composable (AnnotatedString) -> Unit = { CoreText.SmallBodyText(it) },
) {
    val linkValue = if (value.isNotBlank()) separator else ""
    if (visible || (label.isNotBlank() || value.isNotBlank())) {
        val annotatedString = remember(
            label,
            value,
            separator,
            titleSpanStyle,
            valueSpanStyle
        ) {
            // Concatenation gives the same result as the buffer version. For label "Qty" with
            // value "", the text is "Qty", `descriptionStart` is 3, and the value span is the
            // empty range 3 to 3.
            val fullText = label + linkValue + value
            val descriptionStart = label.length + linkValue.length
            AnnotatedString(
                text = fullText,
                spanStyles = persistentListOf(
                    AnnotatedString.Range(titleSpanStyle, 0, descriptionStart),
                    AnnotatedString.Range(valueSpanStyle, descriptionStart, fullText.length),
                ),
            )
        }
        // `content` receives the remembered string, so it keeps the same instance until one of the
        // remember keys changes.
        content(annotatedString)
    }
}

}
