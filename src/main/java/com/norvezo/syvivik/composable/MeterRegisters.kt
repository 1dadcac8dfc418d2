/*
 * Draws one sub-section per register dimension from the state's constants, passing each one to
 * FenroFenSectionContent with its index and the full list.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.Composable
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController
import com.norvezo.ui.containers.Sections
import java.text.DecimalFormatSymbols

@Composable
fun RenderMeterRegisters(
    syviVikContent: SyviVikState,
    formActionDispatch: MeterReadingController,
    readOnly: Boolean,
    decimalFormatSymbols: DecimalFormatSymbols
) {
    val registers = syviVikContent.syviVikConstants.registerDimensions
    // Computed once and passed to every section with that section's own index; if there are no
    // registers, the loop draws nothing.
    val lastIndex = registers.lastIndex
    val hideFlowAsYouType = syviVikContent.syviVikConstants.hideFlowAsYouType
    // The order of registerDimensions sets the order of the sections on screen.
    registers.forEachIndexed { index, regDim ->
        Sections.SubSection {
            FenroFenSectionContent(
                syviVikContent = syviVikContent,
                registerDimension = regDim,
                index = index,
                lastIndex = lastIndex,
                formActionDispatch = formActionDispatch,
                readOnly = readOnly,
                decimalFormatSymbols = decimalFormatSymbols,
                hideFlowAsYouType = hideFlowAsYouType,
                registers = registers
            )
        }
    }
}
