/*
 * Draws a meter's text as small body text tagged with a debug semantics entry that carries the
 * meter's serial. The semantics lambda is remembered in the composition and rebuilt only when the
 * composer reports that the meter item changed. Recompositions with the same item therefore reuse
 * one instance.
 */
package app.bravarix.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.debugSemantics

class MeterSerialText(
    private val serial: MeterListItemData,
) : (AnnotatedString, Composer, Int) -> Unit {

    override fun invoke(annotatedString: AnnotatedString, composer: Composer, changed: Int) {

        composer.startReplaceGroup(-1826598284)
        val obj = this.serial
        val changed1 = composer.changed(obj)

        var block = composer.rememberedValue()

        // Composer.Empty marks the first composition, when nothing has been remembered yet.
        if (changed1 || block == Composer.Empty) {

            block = MeterSerialSemantics(obj)
            composer.updateRememberedValue(block)
        }

        @Suppress("UNCHECKED_CAST")
        CoreText.SmallBodyText(annotatedString, Modifier.debugSemantics(block as (SemanticsScope) -> Modifier), 0, 0L, composer, changed and 14 or 24576, 12)

        composer.endReplaceGroup()
    }

    /**
     * Reads the serial each time it is invoked, not when it is built.
     */
    class MeterSerialSemantics(
        val serial: MeterListItemData
    ) : (SemanticsScope) -> Modifier {

        override fun invoke(scope: SemanticsScope): Modifier {
            val serialValue = scope.addSemanticsKeyValue(SemanticsKeys.meterListItemSerial, this.serial.serial)
            return serialValue
        }
    }
}
