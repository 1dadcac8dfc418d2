/*
 * Wraps form content in fixed layouts: each composable passes its content lambda into a Row or
 * Column with a set arrangement and alignment. The two private padding values are the shared
 * spacing for the rows and are exposed read-only at the end.
 */
package composable.primitives

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Applied to the top and bottom of padded rows, so padding(horizontal, vertical) adds 36dp to a
 * row's height.
 */
private val formVerticalPadding: Dp  = 18.dp
private val formHorizontalPadding: Dp  = 12.dp

@Composable
fun AlignCenterHz(content: @Composable () -> Unit) {
    return Row(Modifier
        .fillMaxWidth()
        .padding(formHorizontalPadding, formVerticalPadding),
        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
    , content = { content() }
    )
}


@Composable
fun AlignStartHz(content: @Composable () -> Unit) {
    return Row(
        Modifier
            .fillMaxWidth()
            .padding(formHorizontalPadding, formVerticalPadding),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        , content = { content() }
    )

}

/**
 * A call that passes only content resolves to the one-parameter overload above, because Kotlin
 * prefers a candidate that needs no default arguments; both give the same layout.
 */
@Composable
fun AlignStartHz(horizontal : Dp = formHorizontalPadding
                 , vertical:Dp = formVerticalPadding
                 , content: @Composable () -> Unit) {

    return Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal, vertical),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        , content = { content() }
    )
}

@Composable
fun AlignStartVl(modifier: Modifier = Modifier ,  content: @Composable () -> Unit) {
    // The caller's modifier is used as given, so unlike the rows this column fills the width only
    // if the modifier asks for it.
    return Column(modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
        , content = { content() }
    )
}

@Composable
fun AlignedDividerHz(content: @Composable () -> Unit) {
    // Arguments are start, top, end, bottom: 8dp above and 1dp below.
    return  Row(Modifier
        .fillMaxWidth()
        .padding(formHorizontalPadding, 8.dp, formHorizontalPadding, 1.dp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        , content = { content() }
    )
}

@Composable
fun InlineCenterHz( content: @Composable () -> Unit) {
    // Only the sides are padded; top and bottom get none.
    return Row(Modifier
        .fillMaxWidth()
        .padding(horizontal = formHorizontalPadding),
        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
        , content = { content() }
    )
}


val FORM_HORIZONTAL : Dp
    get() = formHorizontalPadding
val FORM_VERTICAL : Dp
    get() = formVerticalPadding
