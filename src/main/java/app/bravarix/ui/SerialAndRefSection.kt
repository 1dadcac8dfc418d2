/*
 * Composes the serial and account reference of a meter list item inside a flow row, each shown as
 * a styled title followed by a value. Each part is optional: code turns on the serial and showRef
 * turns on the reference. A part that is switched off still opens and closes an empty group under
 * its own key, so the group structure stays stable between recompositions. For each part the
 * annotated string is remembered and rebuilt only when the title, the value or either style
 * changes.
 */
package app.bravarix.ui

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.ids.StringIds
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.debugSemantics
import kotlinx.collections.immutable.persistentListOf
import theme.CoreUiColors
import theme.CoreUiTypography

class SerialAndRefSection(
    val code: Boolean,
    private val meterItem: MeterListItemData,
    private val serialRefSpans: CoreUiTypography,
    private val serialRefColors: CoreUiColors,
    private val showRef: Boolean,
) : (FlowRowScope, Composer, Int) -> Unit {

    override fun invoke(flowRowScope: FlowRowScope, composer: Composer, changed: Int) {

        // Runs the body unless the composer decides it may skip; when it skips, skipToGroupEnd
        // keeps the content emitted before.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {

            // Trace events are emitted only while a composition trace is being recorded; the start
            // here is paired with the end after both parts.
            if (isTraceInProgress()) {
                traceEventStart(745574066, changed, -1, "com.norvezo.reader.bravarix.ui.listutils.SerialAndRefSection.<anonymous> (SerialAndRefSection.kt:48)")
            }
            if (code) {

                composer.startReplaceGroup(2121212598)
                val string = stringResource(StringIds.serial, composer, 0)
                val serial = meterItem.serial
                // Serials longer than 15 characters are cut to 15 and get "..." appended, so a
                // 20-character serial shows as 18 characters.
                val str = if (serial.length > 15) serial.take(15) + "..." else serial

                // The title takes the light gray color from serialRefColors, and the value takes
                // the primary color of the current Material color scheme.
                val titleStyle = serialRefSpans.serialRefTitleSpan.copy(color = serialRefColors.lightGrayText)
                val valueStyle = serialRefSpans.serialRefValueSpan.copy(color = MaterialTheme.getColorScheme(composer, 6).primary)

                val serialText = SerialRefTextWithSemantics(meterItem)

                // The separator is dropped when the shown serial is blank; the value range then
                // starts right at the end of the title.
                val str2 = if (str.isBlank()) "" else ": "

                // Title and value styled separately, kept until any of them changes
                composer.startReplaceGroup(-953738741)
                // Uses or rather than || so that changed is called for all four inputs every time;
                // the composer records each input in order, and short-circuiting would leave later
                // slots unread.
                val inputsChanged = composer.changed(string) or composer.changed(str) or
                    composer.changed(titleStyle) or composer.changed(valueStyle)
                var annotated = composer.rememberedValue()
                if (inputsChanged || annotated == Composer.Empty) {

                    val obj = N_2.D(string, str2, str)

                    // The title style covers the title and separator, and the value style runs
                    // from there to the end. Example: a six-character title plus ": " gives 8, so
                    // characters 0 to 8 get the title style.
                    val length = string.length + str2.length

                    annotated = AnnotatedString(obj, persistentListOf(AnnotatedString.Range(titleStyle, 0, length), AnnotatedString.Range(valueStyle, length, obj.length)))
                    composer.updateRememberedValue(annotated)
                }

                serialText(annotated as AnnotatedString, composer, 0)

                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else {

                composer.startReplaceGroup(2122301008)
                composer.endReplaceGroup()
            }
            if (showRef) {

                composer.startReplaceGroup(2122386506)
                val stringRes = stringResource(StringIds.ref, composer, 0)
                val accountRef = meterItem.accountRef
                // References longer than 20 characters are cut to 20 plus "...", a looser limit
                // than the serial's 15.
                val str3 = if (accountRef.length > 20) accountRef.take(20) + "..." else accountRef

                val refTitleStyle = serialRefSpans.serialRefTitleSpan.copy(color = serialRefColors.lightGrayText)
                val refValueStyle = serialRefSpans.serialRefValueSpan.copy(color = MaterialTheme.getColorScheme(composer, 6).primary)

                // Unlike the serial, the reference text carries no semantics entry.
                val refText = PlainSmallBodyText

                val str4 = if (str3.isBlank()) "" else ": "

                // Uses the same key as the serial's remember group; the two sit under parent
                // groups with different keys, so their remembered strings do not collide.
                composer.startReplaceGroup(-953738741)
                val refInputsChanged = composer.changed(stringRes) or composer.changed(str3) or
                    composer.changed(refTitleStyle) or composer.changed(refValueStyle)
                var refAnnotated = composer.rememberedValue()
                if (refInputsChanged || refAnnotated == Composer.Empty) {

                    val obj2 = N_2.D(stringRes, str4, str3)

                    val length2 = stringRes.length + str4.length

                    refAnnotated = AnnotatedString(obj2, persistentListOf(AnnotatedString.Range(refTitleStyle, 0, length2), AnnotatedString.Range(refValueStyle, length2, obj2.length)))
                    composer.updateRememberedValue(refAnnotated)
                }

                refText(refAnnotated as AnnotatedString, composer, 0)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2123117424)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Draws the serial line with a debug semantics entry holding the item's serial; the semantics
     * lambda is remembered and rebuilt only when the item changes.
     */
    class SerialRefTextWithSemantics(
        private val serialAndRef: MeterListItemData
    ) : (AnnotatedString, Composer, Int) -> Unit {

        override fun invoke(annotatedString: AnnotatedString, composer: Composer, changed: Int) {

            composer.startReplaceGroup(796002570)
            val obj = serialAndRef
            val changed1 = composer.changed(obj)

            var block = composer.rememberedValue()
            if (changed1 || block == Composer.Empty) {

                block = SerialSemanticsModifier(obj)
                composer.updateRememberedValue(block)
            }

            @Suppress("UNCHECKED_CAST")
            CoreText.SmallBodyText(annotatedString, Modifier.debugSemantics(block as (SemanticsScope) -> Modifier), 1, 0L, composer, changed and 14 or 24960, 8)
            composer.endReplaceGroup()
        }

        class SerialSemanticsModifier(
            val serialAndRef: MeterListItemData
        ) : (SemanticsScope) -> Modifier {

            override fun invoke(scope: SemanticsScope): Modifier {

                return scope.addSemanticsKeyValue(SemanticsKeys.meterListItemSerial, serialAndRef.serial)
            }
        }
    }

    /**
     * A stateless drawer for the reference line that passes no modifier.
     */
    object PlainSmallBodyText : (AnnotatedString, Composer, Int) -> Unit {

        override fun invoke(text: AnnotatedString, composer: Composer, changed: Int) {

            composer.startReplaceGroup(1611437621)
            CoreText.SmallBodyText(text, null, 1, 0L, composer, changed and 14 or 24960, 10)
            composer.endReplaceGroup()
        }
    }
}
