/*
 * Offers text composables that wrap Material3 Text with preset styles read from MaterialTheme at
 * composition time. The String BodyText overload only converts its text and forwards to the
 * AnnotatedString overload, which passes every argument straight to Text. SmallBodyText and
 * MediumBodyText set fontWeight from LocalCoreUiTypography's bodySmallNormalStyle. An explicit
 * fontWeight overrides the style's own weight, so MediumBodyText shows bodyMedium sizing with that
 * weight. The two SmallBodyText overloads differ beyond their text type: only the AnnotatedString
 * one takes color and maxLines and ellipsizes.
 */
package com.norvezo.ui.primitives

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import theme.LocalCoreUiTypography

/**
 * Holds no state. Defaults are evaluated on each call, so they follow whichever MaterialTheme is
 * in scope where the text is composed.
 */
object CoreText {

    // ─── Body (bodyMedium) ──────────────────────────────────────────────────

    @Composable
    fun BodyText(
        text: String,
        modifier: Modifier = Modifier,
        style: TextStyle = MaterialTheme.typography.bodyMedium,
        textAlign: TextAlign = TextAlign.Start,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Ellipsis,
        color: Color = MaterialTheme.colorScheme.onBackground,
    ) {
        // Wraps the string as an AnnotatedString with no spans and forwards every argument
        // unchanged. The defaults are repeated in both overloads, so changing them in one alone
        // makes plain-String callers render differently from AnnotatedString callers.
        BodyText(
            text = AnnotatedString(text),
            modifier = modifier,
            style = style,
            textAlign = textAlign,
            maxLines = maxLines,
            overflow = overflow,
            color = color
        )
    }

    /**
     * The Ellipsis default only shows once the text is cut, for example when a caller passes a
     * smaller maxLines than the Int.MAX_VALUE default.
     */
    @Composable
    fun BodyText(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        style: TextStyle = MaterialTheme.typography.bodyMedium,
        textAlign: TextAlign = TextAlign.Start,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Ellipsis,
        color: Color = MaterialTheme.colorScheme.onBackground,
    ) = Text(
        text = text,
        modifier = modifier,
        style = style,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        color = color
    )

    // ─── Small body (bodySmall) ─────────────────────────────────────────────

    @Composable
    fun SmallBodyText(
        text: String,
        modifier: Modifier = Modifier,
    ) = Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.bodySmall,
        fontWeight = LocalCoreUiTypography.current.bodySmallNormalStyle.fontWeight,
    )

    // ─── Medium body (onSurface + bodySmall weight) ──────────────────────────

    @Composable
    fun MediumBodyText(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        color: Color = MaterialTheme.colorScheme.onSurface,
    ) = Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = LocalCoreUiTypography.current.bodySmallNormalStyle.fontWeight,
        style = MaterialTheme.typography.bodyMedium
    )

    // ─── SmallFontSize body (bodySmall, ellipsis, custom color) ──

    @Composable
    fun SmallBodyText(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        maxLines: Int = Int.MAX_VALUE,
        color: Color = MaterialTheme.colorScheme.onSurface
    ) = Text(
        modifier = modifier,
        text = text,
        color = color,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        fontWeight = LocalCoreUiTypography.current.bodySmallNormalStyle.fontWeight,
        style = MaterialTheme.typography.bodySmall
    )
}
