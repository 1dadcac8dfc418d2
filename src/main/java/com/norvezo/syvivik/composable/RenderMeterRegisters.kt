/*
 * Draws one subsection for each register dimension in the form constants, each a padded row
 * holding a RegisterSection followed by a delineation space. For each register, the index, error,
 * comment, comment error and consumption status are observed from SyviVikState by the dimension
 * identifier, and edits flow back through formActionDispatch. Labels and callbacks are remembered,
 * so recomposition reuses them while their keys stay unchanged.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import resources.asStringRes
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.SyviVikField
import com.norvezo.ui.containers.Sections
import com.norvezo.ui.containers.SpaceComposables
import java.text.DecimalFormatSymbols

@Composable
internal fun RenderMeterRegisters(
    syviVikContent: SyviVikState,
    formActionDispatch: IFormActionDispatch,
    isEnabled: Boolean,
    decimalFormatSymbols: DecimalFormatSymbols
) {
    val dimensions = syviVikContent.syviVikConstants.registerDimensions
    val hideFlowAsYouType = syviVikContent.syviVikConstants.hideFlowAsYouType
    // The size is read once and used for isLast, so with three dimensions only index 2 is treated
    // as last.
    val dimensionsSize = dimensions.size
    dimensions.forEachIndexed { index, registerDimension ->
        Sections.SubSection {
            // Every lookup is keyed by the dimension identifier, so two dimensions that share an
            // identifier read the same state.
            val registerIndexAsState = syviVikContent.observeRegisterIndexAsState(registerDimension.identifier)
            val registerErrorAsState = syviVikContent.observeRegisterErrorAsState(registerDimension.identifier)
            val registerCommentAsState = syviVikContent.observeRegisterCommentAsState(registerDimension.identifier)
            val registerCommentErrorAsState = syviVikContent.observeRegisterCommentErrorAsState(registerDimension.identifier)
            // Comment editing is offered only for multiregister forms where register comments
            // aren't disabled; otherwise onCommentChanged is null.
            val commentsRequested =  syviVikContent.syviVikConstants.isMultiregister
                && !syviVikContent.syviVikConstants.registerCommentsDisabled
            val consumptionStatusAsState = syviVikContent.observeConsumptionStatusAsState(registerDimension.identifier)
            Row(
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The context is read here so that remember can resolve the localized
                // first-register label.
                val context = LocalContext.current
                // Keyed on everything the label reads, so it is recomputed when any of them changes.
                val name = remember(registerDimension.identifier, registerDimension.name, registerDimension.mandatory, index, dimensions.size) {
                    // Example: a first register with a blank name among three dimensions gets the
                    // localized first-register string, while a sole register keeps its blank name.
                    val labelName = if (index == 0 && registerDimension.name.isBlank() && dimensions.size > 1) {
                        StringIds.first_register.asStringRes(context)
                    } else {
                        registerDimension.name
                    }
                    // The asterisk marks mandatory registers only when there are several; with a
                    // single dimension it is never added.
                    if (registerDimension.mandatory && dimensions.size > 1) "$labelName *" else labelName
                }
                // registerId receives the list position, not the identifier, and showKeyboard
                // receives the rightToLeftIndex constant. Index edits are written synchronously to
                // the RegisterIndex field of this dimension's identifier.
                RegisterSection(
                    index = registerIndexAsState,
                    indexError = registerErrorAsState,
                    editable = isEnabled,
                    decimalFormatSymbols = decimalFormatSymbols,
                    unit = registerDimension.unit,
                    registerConsumptionStatus = consumptionStatusAsState.value,
                    isLast = (dimensionsSize - 1) == index,
                    registerId = index,
                    registerName = name,
                    extendedInfo = registerDimension.extInfos,
                    hideConsumption = hideFlowAsYouType,
                    showKeyboard = syviVikContent.syviVikConstants.rightToLeftIndex,
                    comment = registerCommentAsState,
                    commentError = registerCommentErrorAsState,
                    onCommentChanged =if (commentsRequested) remember(formActionDispatch, registerDimension) {
                        // Remembered per dispatcher and dimension, so the handler instance stays
                        // the same across recompositions.
                        RegisterCommentChangeHandler(formActionDispatch, registerDimension)
                    } else null,
                    onIndexChanged = remember(formActionDispatch, registerDimension) {
                        { text: String ->
                            formActionDispatch.synchronouslyModifyRegister(registerDimension.identifier, SyviVikField.RegisterIndex, text)
                        }
                    }
                )

                SpaceComposables.FormDelineationSpace()
            }
        }
    }
}
