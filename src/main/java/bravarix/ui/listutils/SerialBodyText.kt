/*
 * Shows a styled serial as small body text with no line limit, and tags it for debug semantics
 * with the item's full serial under the meter list item serial key.
 */
package bravarix.ui.listutils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.debugSemantics

internal class SerialBodyText(private val item: MeterListItemData) {

    @Composable
    operator fun invoke(annotatedString: AnnotatedString): Unit {
        CoreText.SmallBodyText(
            text = annotatedString,
            modifier = Modifier.debugSemantics(SerialKeySemantics(item)),
        )
    }

    /**
     * Passed to debugSemantics, it reads item.serial when invoked and adds that value to the given
     * scope.
     */
    class SerialKeySemantics(private val item: MeterListItemData) : (SemanticsScope) -> Modifier {
        override fun invoke(scope: SemanticsScope): Modifier =
            scope.addSemanticsKeyValue(SemanticsKeys.MeterListItemSerial, item.serial)
    }
}
