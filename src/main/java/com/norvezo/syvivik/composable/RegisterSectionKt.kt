/*
 * Composable that draws one entry of a form: optional styled info lines, a name label, a decimal
 * index field with consumption and flow-rate labels and a status icon beside it, the index error
 * text and an optional comment field. Values arrive as State objects and leave through the
 * onIndexChanged and onCommentChanged callbacks. The only state it keeps is two focus flags and
 * one FocusRequester. Those flags set the name label's colour. The requester links the index
 * field's Next key to the comment field, which is composed only when onCommentChanged is non-null.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.domain.validation.VisualSummary
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.PrimitiveLabels
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.noSemanticsFunction
import theme.LocalCoreUiInputConstraints
import theme.LocalCoreUiTypography
import ui.icons.DrawableIds
import app.ids.StringIds
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import com.norvezo.syvivik.domain.formdata.RegisterConsumptionStatus
import theme.CoreUiSurface
import java.text.DecimalFormatSymbols

/**
 * A blank string in indexError or commentError means no error, and a non-blank one marks that
 * field as in error. The three text values come in as State, so a read inside derivedStateOf below
 * is tracked when the value changes.
 */
@Composable
fun RegisterSection(
    index: State<String>,
    indexError: State<String>,
    editable: Boolean = true,
    unit: String,
    decimalFormatSymbols: DecimalFormatSymbols,
    registerConsumptionStatus: RegisterConsumptionStatus,
    isLast: Boolean,
    registerId: Int,
    registerName: String,
    extendedInfo: ImmutableList<Pair<String, String>>?,
    hideConsumption: Boolean,
    showKeyboard: Boolean,
    comment: State<String>,
    commentError: State<String>,
    onIndexChanged: (String) -> Unit,
    onCommentChanged: ((String) -> Unit)? = null
) {
    // Every tagged child reuses registerId in debugSemantics, so the whole section can be found by
    // that id.
    Column(
        Modifier
            .fillMaxWidth()
            .debugSemantics(properties = { registerId })
    ) {
        // True while the index field has focus; written only by its onFocusChanged callback and
        // read by the name colour derivation.
        var hasFocusIndex by remember { mutableStateOf(false) }
        // The same kind of flag, written by the comment field; it stays false when no comment
        // field is composed.
        var hasFocus by remember { mutableStateOf(false) }

        val focusManager = LocalFocusManager.current
        // Attached to the comment field further down; the index field's Next action only calls
        // requestFocus when that field exists.
        val focusRequester = remember { FocusRequester() }

        // Drawn only for a non-null, non-empty list. Each line is followed by a 2dp spacer, and
        // one more 2dp spacer after the loop puts 4dp below the last line.
        extendedInfo?.takeIf { it.isNotEmpty() }?.let { extendedInfo ->
            extendedInfo.forEach {
                val title = it.first
                val value = it.second
                val spanTitle = LocalCoreUiTypography.current.registerExtendedInfoSpanTitle
                val spanValue = LocalCoreUiTypography.current.registerExtendedInfoSpanValue
                // The colon is added only when the value has text, so a pair ("Serial", "") shows
                // just "Serial" with no trailing separator.
                val separator = if (value.isNotBlank()) ": " else ""
                // Title (with separator) and value are styled as separate spans
                val extendedInfoText = remember(title, value, spanTitle, spanValue) {
                    val text = title + separator + value
                    // The title span covers the title plus separator. For ("Serial", "42"),
                    // titleEnd is 6 + 2 = 8, the title style covers 0..8 and the value style
                    // covers 8..10; with an empty value the second range is empty.
                    val titleEnd = title.length + separator.length
                    AnnotatedString(
                        text,
                        persistentListOf(
                            AnnotatedString.Range(spanTitle, 0, titleEnd),
                            AnnotatedString.Range(spanValue, titleEnd, text.length)
                        )
                    )
                }
                CoreText.SmallBodyText(
                    extendedInfoText,
                    Modifier.debugSemantics(properties = { registerId })
                )
                SpaceComposables.ColumnSpace(2.dp)
            }
            SpaceComposables.ColumnSpace(2.dp)
        }

        // Holds the primary colour and is used for the focused case of the name label.
        val secondary = MaterialTheme.colorScheme.primary
        val onSurface = MaterialTheme.colorScheme.onSurface
        val errorColor = MaterialTheme.colorScheme.error
        if (registerName.isNotBlank()) {
            // Register name colour follows the error and focus state of the inputs
            val registerNameColor by remember {
                derivedStateOf {
                    when {
                        indexError.value.isNotBlank() || commentError.value.isNotBlank() -> errorColor
                        hasFocusIndex || hasFocus -> secondary
                        else -> onSurface
                    }
                }
            }
            // Drawn only for a non-blank name. Size and weight come from the extended-info title
            // span, and the colour comes from the derived state.
            Text(
                text = registerName,
                modifier = Modifier.debugSemantics(properties = { registerId }),
                style = TextStyle(
                    color = registerNameColor,
                    fontSize = LocalCoreUiTypography.current.registerExtendedInfoSpanTitle.fontSize,
                    fontWeight = LocalCoreUiTypography.current.registerExtendedInfoSpanTitle.fontWeight
                )
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // With weights 1 and 1.2, the index column gets about 45% of the row when consumption
            // is shown; when hideConsumption is true it is the only weighted child and takes the
            // whole width.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                FormInput.DecimalInput(
                    value = index.value,
                    modifier = Modifier
                        .onFocusChanged {
                            hasFocusIndex = it.isFocused
                        },
                    debugSemantics = { registerId },
                    label = stringResource(StringIds.index),
                    isError = indexError.value.isNotBlank(),
                    readOnly = false,
                    enabled = editable,
                    imeAction = if (onCommentChanged != null || !isLast) ImeAction.Next else ImeAction.Done,
                    symbols = decimalFormatSymbols,
                    keyboardActions = KeyboardActions(
                        onNext = {
                            if (onCommentChanged != null) {
                                // Goes straight to this section's comment field rather than
                                // relying on directional search.
                                focusRequester.requestFocus()
                            } else {
                                // With no comment field, focus moves downward, presumably into the
                                // next section's input.
                                focusManager.moveFocus(FocusDirection.Down)
                            }
                        }
                    ),
                    textStyle = LocalCoreUiTypography.current.indexInputTextStyle,
                    onValueChange = onIndexChanged
                )
            }

            if (!hideConsumption) {
                Row(
                    modifier = Modifier
                        .weight(1.2f),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Inside the 1.2-weight row, labels and icon share space 2.5 : 1.
                    Column(
                        modifier = Modifier.weight(2.5f),
                        horizontalAlignment = Alignment.End
                    ) {
                        // When consumption is null an empty label is still drawn, so the flow-rate
                        // label keeps its place as the second line.
                        registerConsumptionStatus.consumption?.let { consumption ->
                            PrimitiveLabels.PrimaryLabel(
                                text = stringResource(
                                    StringIds.consumption_decimal_format,
                                    unit,
                                    consumption
                                ),
                                style = LocalCoreUiTypography.current.registerConsumptionTextStyle
                            )
                        } ?: PrimitiveLabels.PrimaryLabel(text = "")

                        // Same placeholder rule for a null flow rate.
                        registerConsumptionStatus.flowRate?.let { flowRate ->
                            PrimitiveLabels.PrimaryLabel(
                                text = stringResource(
                                    StringIds.flow_rate_decimal_format,
                                    unit,
                                    flowRate
                                ),
                                style = LocalCoreUiTypography.current.registerConsumptionTextStyle
                            )
                        } ?: PrimitiveLabels.PrimaryLabel(text = "")
                    }

                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val registerVisual = registerConsumptionStatus.visualSummary
                        // The when covers every VisualSummary case. None maps to no drawable,
                        // which leaves the icon row empty but still holding its weighted space.
                        val registerVisualRes: Int? = when (registerVisual) {
                            VisualSummary.RedHigh -> DrawableIds.high_red
                            VisualSummary.RedLow -> DrawableIds.low_red
                            VisualSummary.AmberHigh -> DrawableIds.high_amber
                            VisualSummary.AmberLow -> DrawableIds.low_amber
                            VisualSummary.None -> null
                        }
                        if (registerVisualRes != null) {
                            // The icon is fixed at 30dp wide whatever its intrinsic size.
                            Image(
                                painter = rememberVectorPainter(ImageVector.vectorResource(registerVisualRes)),
                                contentDescription = "status",
                                modifier = Modifier
                                    .width(30.dp)
                                    .debugSemantics(properties = { registerId })
                            )
                        }
                    }
                }
            }
        }

        // The index error is shown as separate text below the row, wrapped to at most two lines,
        // with a 3dp gap. The comment error is instead passed into the comment field's own error
        // parameter.
        if (indexError.value.isNotBlank()) {
            SpaceComposables.ColumnSpace(3.dp)
            Text(
                text = indexError.value,
                modifier = Modifier.debugSemantics(properties = { registerId }),
                color = MaterialTheme.colorScheme.error,
                softWrap = true,
                maxLines = 2,
                style = LocalCoreUiTypography.current.indexErrorTextStyle
            )
        }
        // The comment field exists only when a callback is given, and that callback becomes its
        // onValueChange directly.
        onCommentChanged?.let {
            SpaceComposables.ColumnSpace(8.dp)
            val localComment = comment.value
            FormInput.TextInput(
                value = localComment,
                modifier = Modifier
                    .onFocusChanged {
                        // Feeds the name label's focus colour along with the index flag.
                        hasFocus = it.isFocused
                    }
                    .focusRequester(focusRequester),
                label = stringResource(StringIds.comment),
                readOnly = false,
                enabled = editable,
                textInputConstraint = LocalCoreUiInputConstraints.current.comment,
                error = commentError.value,
                isError = commentError.value.isNotBlank(),
                debugSemantics = { registerId },
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() },
                    onNext = { focusManager.moveFocus(FocusDirection.Down) }
                ),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = if (isLast) ImeAction.Done else ImeAction.Next
                ),
                textStyle = LocalCoreUiTypography.current.commentInputTextStyle,
                onValueChange = it
            )
        }
    }
}
