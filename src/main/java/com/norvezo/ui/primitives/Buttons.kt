/*
 * Provides the app's shared Material 3 button composables as functions on one object, each pulling
 * default colors and text styles from the core UI color and typography locals or the Material
 * color scheme. BlockTextButtonPrimary is the filled base that SaveReadButton and DeleteButton
 * call with preset colors and styles, while the inline, dialog and outlined variants each build
 * their own Material button directly. AddPhotoButton fills SplitButton with photo-specific colors,
 * text and icon. Each function names its width parameters freely, but every one that sets a width
 * bound feeds its pair to widthIn as minimum then maximum.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.norvezo.ui.theme.semantics.NoSemanticsFunction
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.noSemanticsFunction
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography
import ui.icons.DrawableIds
import app.ids.StringIds

/**
 * Shared button composables. Colors and text styles come from [LocalCoreUiColors],
 * [LocalCoreUiTypography] and the Material color scheme.
 */
object Buttons {

    // ── BlockTextButtonPrimary ────────────────────────────────────────────────

    /** Filled text button with configurable colors, width bounds and text style. */
    @Composable
    fun BlockTextButtonPrimary(
        modifier: Modifier = Modifier,
        text: String,
        testTag: String = "",
        containerColor: Color = MaterialTheme.colorScheme.primary,
        contentColor: Color = MaterialTheme.colorScheme.onPrimary,
        enabled: Boolean = true,
        horizontalPadding: Dp = 180.dp,
        verticalPadding: Dp = 290.dp,
        textStyle: TextStyle = LocalCoreUiTypography.current.blockTextButtonPrimaryTextStyle,
        onClick: () -> Unit
    ) {
        // The caller's modifier comes first, so its own size constraints are applied before the
        // 180dp to 290dp default width window. The trailing background paints containerColor over
        // the whole constrained area even when enabled is false, while the button's own container
        // switches to the default disabled colors.
        TextButton(
            onClick = onClick,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor,
            ),
            modifier = modifier
                .testTag(testTag)
                .widthIn(horizontalPadding, verticalPadding)
                .background(containerColor),
            contentPadding = PaddingValues(8.dp),
        ) {
            // The style's color, if set, wins over the content color that TextButton provides, so
            // contentColor only shows through a style with no color of its own.
            Text(text, style = textStyle)
        }
    }

    // ── SaveReadButton ────────────────────────────────────────────────────────

    @Composable
    fun SaveReadButton(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        containerColor: Color = MaterialTheme.colorScheme.primary,
        contentColor: Color = MaterialTheme.colorScheme.onPrimary,
        testTag: String = "",
        onClick: () -> Unit
    ) = BlockTextButtonPrimary(
        text = text,
        testTag = testTag,
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        enabled = enabled,
        textStyle = LocalCoreUiTypography.current.saveReadButtonTextStyle.copy(
            color = contentColor,
            background = containerColor,
        ),
        onClick = onClick
    )

    /**
     * Fixed error-colored variant of BlockTextButtonPrimary with a localized label. It keeps the
     * base defaults for test tag and width, so it is always between 180dp and 290dp wide.
     */
    @Composable
    fun DeleteButton(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        onClick: () -> Unit
    ) = BlockTextButtonPrimary(
        modifier = modifier.debugSemantics(noSemanticsFunction),
        text = stringResource(StringIds.delete),
        containerColor = MaterialTheme.colorScheme.error,
        contentColor = MaterialTheme.colorScheme.onError,
        enabled = enabled,
        textStyle = LocalCoreUiTypography.current.deleteButtonTextStyle,
        onClick = onClick
    )

    // ── TextButtonPrimary ─────────────────────────────────────────────────────

    /** Text button without a modifier parameter; the container is transparent by default. */
    @Composable
    fun TextButtonPrimaryInline(
        text: String,
        enabled: Boolean = true,
        horizontalPadding: Dp = 80.dp,
        verticalPadding: Dp = 180.dp,
        onValueChange: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        containerColor: Color = LocalCoreUiColors.current.transparentColor,
        wrapHeight: Boolean = false,
        shape: Shape = RectangleShape,
        textStyle: TextStyle = LocalCoreUiTypography.current.dialogButtonTextStyle.copy(
            color = MaterialTheme.colorScheme.primary
        ),
        onClick: () -> Unit
    ) {
        // Starts from a fresh Modifier, so callers cannot add layout or test tags. Only
        // containerColor is overridden, so the content color stays the library default, but the
        // default textStyle sets primary explicitly and therefore still decides the text color.
        TextButton(
            onClick = onClick,
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
            ),
            modifier = Modifier
                .debugSemantics(onValueChange)
                .widthIn(horizontalPadding, verticalPadding)
                .then(if (wrapHeight) Modifier.wrapContentHeight() else Modifier),
            contentPadding = PaddingValues(8.dp),
        ) {
            // With the default style this text is primary-colored; a caller style without a color
            // falls back to the button's default content color instead.
            Text(text, style = textStyle)
        }
    }

    /** Text button for dialog actions on a transparent container with primary-colored content. */
    @Composable
    fun DialogActionButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        semantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        minWidth: Dp = 80.dp,
        maxWidth: Dp = 180.dp,
        wrapHeight: Boolean = false,
        shape: Shape = RectangleShape,
        textStyle: TextStyle = LocalCoreUiTypography.current.dialogButtonTextStyle
    ) {
        // Fixed rather than a parameter, so every dialog action has a transparent container.
        val containerColor = LocalCoreUiColors.current.transparentColor
        // Passed as the button's content color, which the default dialog style relies on because
        // that style sets no color of its own.
        val contentColor = MaterialTheme.colorScheme.primary
        // Order matters: caller modifier, then semantics, then the width window, so a caller's
        // width or padding is applied before the 80dp to 180dp bounds.
        var buttonModifier = modifier
            .debugSemantics(semantics)
            .widthIn(minWidth, maxWidth)
        // Height wrapping is appended only on request, leaving the button's own minimum height in
        // force otherwise.
        if (wrapHeight) {
            buttonModifier = buttonModifier.wrapContentHeight()
        }
        // Unlike TextButtonPrimaryInline, both colors are set here and the caller's modifier is
        // kept.
        TextButton(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor,
            ),
            contentPadding = PaddingValues(8.dp),
        ) {
            // Any color in textStyle overrides the primary content color set above.
            Text(text, style = textStyle)
        }
    }

    /**
     * Outlined, square-cornered button with a 1dp border. It takes two semantics lambdas of
     * different receiver types and applies both in turn after the test tag; the width window
     * defaults to 180dp through 280dp, and the text color comes from the style, which defaults to
     * primary.
     */
    @Composable
    fun OutlinedButtonPrimary(
        text: String,
        testTag: String = "",
        enabled: Boolean = true,
        horizontalPadding: Dp = 180.dp,
        verticalPadding: Dp = 280.dp,
        onValueChange: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        semanticsBlock: SemanticsScope.() -> Modifier = NoSemanticsFunction,
        borderColor: Color = MaterialTheme.colorScheme.primary,
        contentPadding: PaddingValues = PaddingValues(8.dp),
        textStyle: TextStyle = LocalCoreUiTypography.current.outlinedButtonPrimaryTextStyle.copy(
            color = MaterialTheme.colorScheme.primary
        ),
        onClick: () -> Unit
    ) {
        // The container colors are left at the OutlinedButton defaults; only the border and the
        // text style carry borderColor and primary.
        OutlinedButton(
            onClick = onClick,
            enabled = enabled,
            shape = RectangleShape,
            modifier = Modifier
                .testTag(testTag)
                .debugSemantics(onValueChange)
                .debugSemantics(semanticsBlock)
                .widthIn(horizontalPadding, verticalPadding),
            border = BorderStroke(width = 1.dp, color = borderColor),
            contentPadding = contentPadding
        ) { Text(text, style = textStyle) }
    }

    // ── AddPhotoButton ────────────────────────────────────────────────────────

    /** Split button for adding a photo; [splitButtonOnClick] handles the icon part. */
    @Composable
    fun AddPhotoButton(onClick: () -> Unit, splitButtonOnClick: () -> Unit) {
        // Read from the local once and reused below as the main part's container color and as the
        // base of the split-part color.
        val containerColor = LocalCoreUiColors.current.addPhotoButtonBackground
        // Only the main part uses this; the icon part takes onTertiary from the color scheme
        // instead.
        val contentColor = LocalCoreUiColors.current.addPhotoButtonContent
        // The split color adds 0.12 to each RGB channel of the main background, so a channel at
        // 0.30 becomes 0.42. SplitButton's default width and empty test tag are kept, and enabled
        // is hard-wired to true.
        SplitButton(
            modifier = Modifier.debugSemantics(noSemanticsFunction),
            text = stringResource(StringIds.add_photo),
            containerColor = containerColor,
            contentColor = contentColor,
            enabled = true,
            textStyle = LocalCoreUiTypography.current.addPhotoButtonTextStyle,
            onClick = onClick,
            splitButtonIcon = ImageVector.vectorResource(DrawableIds.image_select),
            containerColorSplit = LocalCoreUiColors.current.addPhotoButtonBackground.let { background ->
                // Slightly lighter shade of the main background
                background.copy(
                    red = background.red + 0.12f,
                    green = background.green + 0.12f,
                    blue = background.blue + 0.12f,
                )
            },
            contentColorSplit = MaterialTheme.colorScheme.onTertiary,
            splitButtonOnClick = splitButtonOnClick
        )
    }

    /**
     * A ConstraintLayout-backed button: the main part shows [text] and triggers [onClick],
     * the side part shows [splitButtonIcon] on [containerColorSplit] and triggers [splitButtonOnClick].
     */
    @Composable
    fun SplitButton(
        modifier: Modifier = Modifier,
        text: String,
        testTag: String = "",
        containerColor: Color = MaterialTheme.colorScheme.primary,
        contentColor: Color = MaterialTheme.colorScheme.onPrimary,
        enabled: Boolean = true,
        width: Dp = 290.dp,
        textStyle: TextStyle = LocalCoreUiTypography.current.splitButtonTextStyle.copy(
            color = contentColor,
            background = containerColor,
        ),
        onClick: () -> Unit,
        splitButtonIcon: ImageVector,
        containerColorSplit: Color = MaterialTheme.colorScheme.secondary,
        contentColorSplit: Color = MaterialTheme.colorScheme.onSecondary,
        splitButtonOnClick: () -> Unit
    ) {
        // Width is fixed (290dp by default) while height wraps to the taller child. The background
        // fills the whole layout with containerColor, including any space the two buttons leave
        // uncovered.
        ConstraintLayout(
            modifier = modifier
                .width(width)
                .wrapContentHeight()
                .background(containerColor)
                .testTag(testTag)
        ) {
            // References tie the two buttons together: the text part is laid out relative to the
            // icon part's start edge.
            val (mainButton, splitButton) = createRefs()
            // The text part is square-cornered so its edge meets the icon part without a rounded
            // gap.
            TextButton(
                onClick = onClick,
                enabled = enabled,
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = containerColor,
                    contentColor = contentColor,
                ),
                modifier = Modifier.constrainAs(mainButton) {
                    // The text part spans from the layout's start to wherever the icon part
                    // begins.
                    start.linkTo(parent.start)
                    // Linking to the icon's start rather than the parent end keeps the text part
                    // from sliding under the icon.
                    end.linkTo(splitButton.start)
                    // Linking both top and bottom to the parent centers the part vertically within
                    // the wrapped height.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The text part takes whatever width the icon part leaves: with the default
                    // 290dp and an icon part of width w, it gets 290dp minus w.
                    this.width = Dimension.fillToConstraints
                },
            ) {
                // With the default style, both color and background follow the contentColor and
                // containerColor passed in, since default values may refer to earlier parameters.
                Text(text, style = textStyle)
            }
            // Shares enabled with the text part, so both halves are enabled or disabled together.
            IconButton(
                onClick = splitButtonOnClick,
                enabled = enabled,
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = containerColorSplit,
                    contentColor = contentColorSplit,
                ),
                modifier = Modifier.constrainAs(splitButton) {
                    // Only the end edge is pinned horizontally, so the icon part keeps its own
                    // intrinsic width.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            ) {
                // A null content description leaves the icon without an accessibility label of its
                // own.
                Icon(splitButtonIcon, contentDescription = null)
            }
        }
    }
}
