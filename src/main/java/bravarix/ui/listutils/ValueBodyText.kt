/*
 * Shows an annotated string as small body text, with no modifier, semantics or line limit.
 */
package bravarix.ui.listutils

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.norvezo.ui.primitives.CoreText

object ValueBodyText {

    @Composable
    operator fun invoke(it: AnnotatedString): Unit {
        CoreText.SmallBodyText(text = it)
    }
}
