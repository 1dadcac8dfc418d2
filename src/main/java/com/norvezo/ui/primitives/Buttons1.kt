package com.norvezo.ui.primitives

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * A button which has two regions which can be interacted with: the left part showing [text] and the right part
 * showing [splitButtonIcon], each with its own click handler.
 */
@Composable
fun SplitButton(
    modifier: Modifier = Modifier,
    backgroundColour: Color = Color(0xFF0070a5),
    onBackgroundColour: Color = Color.White,
    onClick: () -> Unit,
    enabled: Boolean = true,
    splitButtonOnClick: () -> Unit = {},
    splitButtonBackgroundColour: Color = Color(0xFFddddfd),
    splitButtonOnBackgroundColour: Color = Color(0xFF0070a5),
    splitButtonIcon: ImageVector = Icons.Filled.List,
    text: String,
    textStyle: TextStyle,
) {
    ConstraintLayout(
        modifier = modifier,
    ) {

        // Layout the two main elements
        val (leftPart, rightPart) = createRefs()

        // Left part: a Material TextButton showing the text.
        TextButton(
            modifier = Modifier
                .constrainAs(leftPart) {
                    // Linked on all four sides, with its end linked to the icon part's start, so
                    // the text part sits beside the icon part.
                    bottom.linkTo(parent.bottom)
                    end.linkTo(rightPart.start)
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // Both percentages resolve against the ConstraintLayout's width. For example,
                    // at 300dp the text part is about 200dp and the icon part 99dp (0.666 + 0.33 =
                    // 0.996 of the width).
                    width = Dimension.percent(0.666f)
                }
                .wrapContentHeight()
                .background(color = backgroundColour),
            onClick = onClick,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColour,
                contentColor = onBackgroundColour,
            ),
            contentPadding = PaddingValues(8.dp),
            content = {
                SplitButtonTextContent(
                    text = text,
                    textStyle = textStyle,
                )
            },
        )

        // Thin vertical bar to 'divide' the left and right parts, in the same colour as the text.
        Spacer(
            modifier = Modifier
                .width(1.dp)
                .background(
                    color = onBackgroundColour,
                )
                .constrainAs(createRef()) {
                    // The divider has its own ref that nothing else links to. Its end meets the
                    // right part's start, so it sits on that part's left edge. fillToConstraints
                    // stretches it from the right part's top to its bottom, so it always matches
                    // that part's height.
                    bottom.linkTo(rightPart.bottom)
                    height = Dimension.fillToConstraints
                    end.linkTo(rightPart.start)
                    top.linkTo(rightPart.top)
                },
        )

        // Right part: a TextButton showing the icon.
        TextButton(
            modifier = Modifier
                .constrainAs(rightPart) {
                    // The icon part has no start link, so only its end, pinned to the parent's
                    // end, places it horizontally.
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    width = Dimension.percent(0.33f)
                }
                .background(color = splitButtonBackgroundColour)
                .width(44.dp),
            onClick = splitButtonOnClick,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = splitButtonBackgroundColour,
                contentColor = splitButtonOnBackgroundColour,
            ),
            contentPadding = PaddingValues(2.dp),
            content = {
                Icon(
                    modifier = Modifier
                        .padding(2.dp),
                    imageVector = splitButtonIcon,
                    contentDescription = null, // Re-use the description of the text content? Should be OK to have the text read out.
                    tint = splitButtonOnBackgroundColour,
                )
            },
        )
    }
}

/**
 * This padding adds to the button's own 8dp contentPadding, giving 16dp between each side edge and
 * the text.
 */
@Composable
private fun SplitButtonTextContent(
    text: String,
    textStyle: TextStyle,
) {
    Text(
        modifier = Modifier
            .padding(
                start = 8.dp,
                end = 8.dp,
                top = 0.dp,
                bottom = 0.dp,
            ),
        text = text,
        style = textStyle,
    )
}
