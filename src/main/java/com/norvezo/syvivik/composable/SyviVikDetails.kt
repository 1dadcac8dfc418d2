package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.unit.dp
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography

// Label-and-value composables used to draw the rows of the reading form details.
internal object SyviVikDetails {
    /**
     * The label comes from a string resource, and the same resource id is reused as the debug
     * semantics value.
     */
    @Composable
    fun LabelValue(resId: Int, value: String,
                   debugSemanticKey: SemanticsPropertyKey<Int>) {
        // A blank or whitespace-only value hides the whole row, label included, so empty fields
        // take no space.
        if (value.isNotBlank()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                val colors = LocalCoreUiColors.current
                val typography = LocalCoreUiTypography.current
                Text(
                    text = stringResource(resId),
                    color = colors.detailsPrimaryBlue,
                    style = typography.entityInfoSectionTitle,
                )
                Text(
                    // tags the value text with its label resource so it can be found by the debug key
                    modifier = Modifier.debugSemantics(properties = { this[debugSemanticKey] = resId }),
                    text = value,
                    style = typography.entityInfoSectionValue,
                )
            }
        }
    }

    /**
     * This overload takes an already-resolved label and sets no debug semantics, so its rows can't
     * be found by a debug key.
     */
    @Composable
    fun LabelValue(label: String, value: String) {
        if (value.isNotBlank()) {
            Column (
                modifier = Modifier.padding(bottom = 5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = label,
                    color = LocalCoreUiColors.current.detailsPrimaryBlue,
                    style = LocalCoreUiTypography.current.detailsLabelPrimaryStyle,
                )
                // Uses the inherited default text style, unlike the resource-based overload.
                Text(
                    text = value
                )
            }
        }
    }
}
