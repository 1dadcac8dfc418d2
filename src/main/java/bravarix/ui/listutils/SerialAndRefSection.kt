/*
 * Builds the serial and account-reference labels of a meter list item inside a flow row. Each
 * enabled label joins a localized title, an optional ": " and the item value cut to a set length.
 * The title is styled grey and the value in the theme primary color. The result goes to one-line
 * small body text, and only the serial line is tagged for debug semantics.
 */
package bravarix.ui.listutils

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.CoreUiColors
import theme.CoreUiTypography
import kotlinx.collections.immutable.persistentListOf
import bravarix.R

/**
 * The two flags are checked separately, so either label, both or neither is emitted, with the
 * serial first.
 */
class SerialAndRefSection(
    private val showSerial: Boolean,
    private val item: MeterListItemData,
    private val spans: CoreUiTypography,
    private val colors: CoreUiColors,
    private val showRef: Boolean,
) {
    @Composable
    operator fun FlowRowScope.invoke(): Unit {
        //SERIAL
        if (showSerial) {
            val serialTextId = R.string.serial
            val serialText = stringResource(serialTextId)
            val itemSerial = item.serial
            //Limit the maximum displayed serial length to 15 chars.
            val serialDotDot = "...".takeIf { itemSerial.length > 15 } ?: ""
            // An 18-character serial shows as its first 15 characters plus "...", 18 in all, while
            // a serial of 15 characters or fewer passes unchanged.
            val cappedSerial = itemSerial.take(15) + serialDotDot
            val serialTitleSpan = spans.serialRefTitleSpan.copy(color = colors.lightGrayText)
            val serialValueSpan = spans.serialRefValueSpan.copy(color = MaterialTheme.colorScheme.primary)
            // A blank serial drops the separator, so the line shows the bare title followed by an
            // empty value range.
            val colonSpace = ": ".takeIf { cappedSerial.isNotBlank() } ?: ""
            // Keyed on the title, value and both spans, the string is rebuilt only when one of
            // them changes; colonSpace is derived from cappedSerial, so it needs no key of its
            // own.
            val annotatedSerial = remember(serialText, cappedSerial, serialTitleSpan, serialValueSpan) {
                val text = serialText + colonSpace + cappedSerial
                // The title span covers the title and separator, and the value span runs from
                // there to the end; a 6-character title plus ": " gives titleEnd 8.
                val titleEnd = serialText.length + colonSpace.length
                AnnotatedString(
                    text,
                    persistentListOf(
                        AnnotatedString.Range(serialTitleSpan, 0, titleEnd),
                        AnnotatedString.Range(serialValueSpan, titleEnd, text.length),
                    ),
                )
            }
            // The semantics use the full serial from the item, not the shortened text on screen.
            SerialTextContent(item)(annotatedSerial)
        }

        //REF
        if (showRef) {
            val accountRefTextId = R.string.ref
            val accountRefText = stringResource(accountRefTextId)
            val itemAccountRef = item.accountRef
            //Limit the maximum displayed account ref length to 20 chars.
            val accountRefDotDot = "...".takeIf { itemAccountRef.length > 20 } ?: ""
            // Same capping as the serial but at 20 characters, so a 23-character reference shows
            // as 20 characters plus "...".
            val cappedAccountRef = itemAccountRef.take(20) + accountRefDotDot
            val refTitleSpan = spans.serialRefTitleSpan.copy(color = colors.lightGrayText)
            val refValueSpan = spans.serialRefValueSpan.copy(color = MaterialTheme.colorScheme.primary)
            val colonSpace = ": ".takeIf { cappedAccountRef.isNotBlank() } ?: ""
            val annotatedRef = remember(accountRefText, cappedAccountRef, refTitleSpan, refValueSpan) {
                val text = accountRefText + colonSpace + cappedAccountRef
                val titleEnd = accountRefText.length + colonSpace.length
                AnnotatedString(
                    text,
                    persistentListOf(
                        AnnotatedString.Range(refTitleSpan, 0, titleEnd),
                        AnnotatedString.Range(refValueSpan, titleEnd, text.length),
                    ),
                )
            }
            // Unlike the serial line, the reference line adds no debug semantics key.
            RefBodyText(annotatedRef)
        }
    }

    /**
     * Renders the styled serial on a single line and attaches the item's serial under the serial
     * semantics key.
     */
    class SerialTextContent(private val item: MeterListItemData) {
        @Composable
        operator fun invoke(annotatedString: AnnotatedString): Unit {
            CoreText.SmallBodyText(
                text = annotatedString,
                modifier = Modifier.debugSemantics(MeterSerialSemantics(item)),
                maxLines = 1,
            )
        }

        class MeterSerialSemantics(private val item: MeterListItemData) : (SemanticsScope) -> Modifier {
            override fun invoke(scope: SemanticsScope): Modifier =
                scope.addSemanticsKeyValue(SemanticsKeys.MeterListItemSerial, item.serial)
        }
    }

    object RefBodyText {
        @Composable
        operator fun invoke(it: AnnotatedString): Unit {
            CoreText.SmallBodyText(it, maxLines = 1)
        }
    }
}
