/*
 * Renders RegisterSection with fixed sample data inside a 400 dp tall, full-width column that
 * scrolls vertically. The sample text states are created with remember, so values the section
 * writes into them survive recomposition. The object is called like a function through its
 * operator invoke.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.domain.formdata.RegisterConsumptionStatus
import com.norvezo.syvivik.activity.hardware.SemanticsKeyCallback
import com.norvezo.syvivik.domain.validation.VisualSummary
import com.norvezo.ui.theme.semantics.SemanticsScope
import kotlinx.collections.immutable.persistentListOf
import java.text.DecimalFormatSymbols

private object RegisterSectionPreviewContent {
    @Composable
    operator fun invoke() {
        // The fixed 400 dp height bounds the column, so content taller than that, such as the long
        // third attribute, scrolls inside it instead of growing the layout.
        Column(
            modifier =
                Modifier
                    .height(400.dp)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The reading starts as a sample value and the error as empty; both sit in remembered
            // state so the section can update them across recompositions.
            val readingText = remember { mutableStateOf("48.176") }
            val errorText = remember { mutableStateOf("") }
            // Symbols come from the default locale, so the decimal separator the section uses
            // follows the device settings.
            val numberFormat: DecimalFormatSymbols = DecimalFormatSymbols.getInstance()
            // Sample consumption with a high-red visual summary, where the monthly figure of 20.00
            // is 2.5 times the average of 8.00.
            val consumptionStatus =
                RegisterConsumptionStatus(
                    visual = VisualSummary.RedHigh,
                    monthlyConsumption = 20.00,
                    averageConsumption = 8.00,
                )
            // The third value is long enough to wrap across several lines, showing how the section
            // lays out multi-line attribute text.
            val attributes =
                persistentListOf(
                    Pair("Key1", "Title1"),
                    Pair("Key2", "Title2"),
                    Pair(
                        "Key3",
                        "Long values that may result in line breaks are supported so this should be completely visible " +
                            "otherwise someone on the field might encounter an issue" +
                            ". This is so they can insert arbitrary instructions or data etc on a register by register basis",
                    ),
                )
            val altKeyTextState = remember { mutableStateOf("") }
            val flashKeyTextState = remember { mutableStateOf("") }

            // Built once inside remember, so RegisterSection receives the same callback instance
            // on every recomposition.
            val previewSemantics: (SemanticsScope) -> Modifier =
                remember {
                    SemanticsKeyCallback(8)
                }
            // Arguments are positional, so their order must match the RegisterSection parameter
            // list exactly.
            RegisterSection(
                readingText,
                errorText,
                true,
                "kL",
                numberFormat,
                consumptionStatus,
                true,
                1,
                "Register Name",
                attributes,
                false,
                false,
                altKeyTextState,
                flashKeyTextState,
                previewSemantics,
                null,
            )
        }
    }
}
