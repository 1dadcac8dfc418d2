/*
 * Renders one register's entry block as a stateless composable: optional label/value lines on top,
 * then a row with the register name and a decimal index input on the left, then the index error
 * text. Unless compact, the row's right side shows consumption, flow rate and a status icon. The
 * caller owns the index and error strings and only receives edits through onIndexChanged, so the
 * field shows whatever value the caller passes back. Each drawn element tags its semantics with
 * RegisterOrder(order), which lets several sections on one screen be told apart.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.reader.resources.R
import com.norvezo.syvivik.domain.formdata.RegisterConsumptionStatus
import com.norvezo.syvivik.domain.validation.VisualSummary
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.Labels
import theme.CoreUiSurface
import com.norvezo.ui.theme.semantics.RegisterOrder
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import java.text.DecimalFormatSymbols
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * A non-blank indexError both marks the input as in error and shows the message under the row,
 * while isLast only chooses the keyboard action of the input.
 */
@Composable
fun RegisterSection(
    index: String,
    indexError: String,
    enabled: Boolean = true,
    unit: String,
    decimalFormatSymbols: DecimalFormatSymbols,
    registerConsumptionStatus: RegisterConsumptionStatus,
    isLast: Boolean,
    order: Int,
    registerName: String,
    extraInfo: ImmutableList<Pair<String, String>>?,
    isCompact: Boolean,
    onIndexChanged: (String) -> Unit,
) {
    // The whole section carries its order in debug semantics so the elements inside it can be
    // matched to one register.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .debugSemantics(function = { addSemanticsKeyValue(SemanticsKeys.RegisterOrder, RegisterOrder(order)) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null or empty list skips this block and its trailing spacing, so no gap appears above
        // the input row.
        if (!extraInfo.isNullOrEmpty()) {
            // Each pair is drawn as "label: value", for example "Initial Index" to "0.05" gives
            // "Initial Index: 0.05". Its semantics value pairs the order with the label, so two
            // entries with the same label in one register would carry the same value.
            extraInfo.forEach { keyValue ->
                Labels.LabelValue(
                    label = keyValue.first,
                    separator = ": ",
                    value = keyValue.second,
                    debugSemanticsFunction = {
                        addSemanticsKeyValue(
                            SemanticsKeys.RegExtInfo,
                            RegisterOrder(order) to keyValue.first
                        )
                    }
                )
                Space.ColumnSpace(2.dp)
            }
            // Together with the 2dp after the last pair this leaves 4dp between the info lines and
            // the input row.
            Space.ColumnSpace(2.dp)
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            // Row weights are relative, so when the right half is left out in compact mode this
            // single weighted column takes the full width; otherwise each half gets 0.5 of it.
            Column(
                modifier = Modifier.weight(0.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A blank name draws nothing, so the input moves up to the top of the column.
                if (registerName.isNotBlank()) {
                    CoreText.SmallBodyText(
                        text = registerName,
                        modifier = Modifier.debugSemantics(function = {
                            addSemanticsKeyValue(SemanticsKeys.RegisterName, RegisterOrder(order))
                        })
                    )
                }
                // Next moves focus on to the following field, while the last register gets Done so
                // the keyboard offers to finish instead.
                FormInput.DecimalInput(
                    value = index,
                    label = stringResource(R.string.index),
                    debugSemantics = {
                        set(SemanticsKeys.RegisterInput, RegisterOrder(order))
                    },
                    isError = indexError.isNotBlank(),
                    enabled = enabled,
                    imeAction = if (isLast) ImeAction.Done else ImeAction.Next,
                    symbols = decimalFormatSymbols,
                    onValueChange = onIndexChanged
                )
            }
            // Consumption, flow rate and status icon are only shown in the full layout
            if (!isCompact) {
                Row(
                    modifier = Modifier.weight(0.5f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both inner children use weight 0.3, which splits the right half equally
                    // between the values column and the icon.
                    Column(
                        modifier = Modifier.weight(0.3f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        // The format string takes the unit first and the value second.
                        registerConsumptionStatus.consumption?.let {
                            Labels.PrimaryLabel(
                                stringResource(R.string.consumption_decimal_format, unit, it),
                                debugSemanticsFunction = {
                                    addSemanticsKeyValue(SemanticsKeys.RegisterConsumption, RegisterOrder(order))
                                })
                        } ?: run {
                            // An empty label stands in for a missing consumption so the flow rate
                            // keeps the second line and stays level across sections.
                            Labels.PrimaryLabel("")
                        }
                        registerConsumptionStatus.flowRate?.let {
                            Labels.PrimaryLabel(
                                stringResource(R.string.flow_rate_decimal_format, unit, it),
                                debugSemanticsFunction = {
                                    addSemanticsKeyValue(SemanticsKeys.RegisterFlowRate, RegisterOrder(order))
                                })
                        } ?: run {
                            // An empty label keeps the column's height the same whether or not a
                            // flow rate is known.
                            Labels.PrimaryLabel("")
                        }
                    }
                    Row(
                        modifier = Modifier.weight(0.3f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The when is exhaustive over the five summaries; None maps to null, so no
                        // image is drawn but the weighted row still keeps its share of the width.
                        val iconRes = when (registerConsumptionStatus.visualSummary) {
                            VisualSummary.RedHigh -> com.norvezo.ui.R.drawable.high_red
                            VisualSummary.RedLow -> com.norvezo.ui.R.drawable.low_red
                            VisualSummary.AmberHigh -> com.norvezo.ui.R.drawable.high_amber
                            VisualSummary.AmberLow -> com.norvezo.ui.R.drawable.low_amber
                            VisualSummary.None -> null
                        }
                        iconRes?.let {
                            // The vector is loaded from the resource id and drawn at a fixed 26dp
                            // width, so every status icon lines up the same way.
                            Image(
                                painter = rememberVectorPainter(ImageVector.vectorResource(it)),
                                contentDescription = "status",
                                modifier = Modifier.width(26.dp)
                            )
                        }
                    }
                }
            }

        }
        // The error is drawn below the whole row at 11sp in the theme's error color, wrapping to
        // at most two lines, and is tagged with the order so each register's message can be found.
        if (indexError.isNotBlank()) {
            Text(
                text = indexError,
                style = LocalTextStyle.current.merge(TextStyle(fontSize = 11.sp)),
                color = MaterialTheme.colorScheme.error,
                softWrap = true,
                maxLines = 2,
                modifier = Modifier.debugSemantics(function = {
                    addSemanticsKeyValue(SemanticsKeys.RegisterIndexError, RegisterOrder(order))
                })
            )
        }
    }
}

@Preview
@Composable
fun PreviewRegisterSection() {
    CoreUiSurface {
        val localIndex = remember { mutableStateOf(("12345")) }
        val error = remember { mutableStateOf("") }
        RegisterSection(
            index = localIndex,
            indexError = error,
            unit = "CY",
            decimalFormatSymbols = DecimalFormatSymbols(),
            registerConsumptionStatus = RegisterConsumptionStatus(VisualSummary.None, 0.0, null),
            isLast = true,
            registerId = R.id.dialer_container3,
            registerName = "Test register name",
            extendedInfo = persistentListOf(
                "Initial Index" to "0.05",
            ),
            comment = remember { mutableStateOf("Test comment") },
            commentError = remember { mutableStateOf("") },
            showKeyboard = true,
            hideConsumption = false,
            onIndexChanged = { localIndex.value = (it) },
            onCommentChanged = {}
        )
    }
}
