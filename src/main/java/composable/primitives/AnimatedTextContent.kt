/*
 * Renders a nullable result string as start-aligned text inside an AnimatedContent scope. The font
 * size is read from shared mutable state, so a caller can change it between recompositions.
 */
package composable.primitives

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedContentScope.AnimatedTextContent(
    fontSize: MutableState<TextUnit>,
    result: String?,
    target: MutableState<*>
) {
    val modifier = Modifier.padding(vertical = 6.dp)
    // A null result shows as empty text rather than being skipped, so the vertical padding is
    // still laid out.
    val text = result ?: ""
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            fontSize = TextUnit(fontSize.value.value, TextUnitType.Sp),
            textAlign = TextAlign.Start
        )
    )
}
