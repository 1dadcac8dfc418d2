/*
 * Renders one meter register as a padded, full-width row. Its reading, error, comment, comment
 * error and consumption status are observed from the shared state by register identifier. These
 * values, a computed title and the input handlers are passed to RegisterSection, which is followed
 * by a delineation spacer. The comment callback exists only on multi-register forms where register
 * comments are not disabled.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.a2_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import collections.FrozenList
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController
import com.norvezo.ui.containers.FormContainers
import resources.asStringRes
import com.norvezo.syvivik.domain.formdata.RegisterDimension
import resources.R
import java.text.DecimalFormatSymbols

/**
 * One instance is built per register. The row is marked selected when registerIndex equals
 * selectedIndex, and allRegisters is used only for its size when building the title.
 */
internal class RenderMeterRegisters(
    private val state: SyviVikState,
    private val register: RegisterDimension,
    private val registerIndex: Int,
    private val selectedIndex: Int,
    private val viewModel: MeterReadingController,
    private val isEditable: Boolean,
    private val decimalSymbols: DecimalFormatSymbols,
    private val showComments: Boolean,
    private val allRegisters: FrozenList<*>
) : @Composable a2_2.() -> Unit {

    @Composable
    override fun invoke(subSection: a2_2) {
        val register = register
        // These observed objects are passed to RegisterSection without their values being read
        // here.
        val index = state.observeRegisterIndexAsState(register.identifier)
        val error = state.observeRegisterErrorAsState(register.identifier)
        val comment = state.observeRegisterCommentAsState(register.identifier)
        val commentError = state.observeRegisterCommentErrorAsState(register.identifier)

        // Comment editing needs both a multi-register form and comments not disabled. This is
        // separate from the showComments constructor flag, which goes to RegisterSection
        // unchanged.
        val showRegisterComments = state.syviVikConstants.isMultiregister &&
            !state.syviVikConstants.registerCommentsDisabled
        val consumptionStatus = state.observeConsumptionStatusAsState(register.identifier)
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val allRegisters = allRegisters
            val context = LocalContext.current
            // The title depends on the register, its position and the register count, so it is recomputed when any of them changes
            val isMandatory = remember(register.identifier, register.name, register.mandatory, registerIndex, allRegisters.size) {
                // Example: the first register (index 0) with a blank name, in a list of three,
                // gets the first_register string as its name. With a single register, the blank
                // name is kept.
                val registerName = if (registerIndex == 0 && register.name.isBlank() && allRegisters.size > 1) {
                    R.string.first_register.asStringRes(context)
                } else register.name

                // The mandatory asterisk is added only when there are several registers, e.g. a
                // mandatory "Main" among two gives "Main *".
                if (register.mandatory && allRegisters.size > 1) "$registerName *" else registerName
            }
            val uom = register.unit
            // Unlike the other observed states, this one is read here, so RegisterSection gets the
            // plain value.
            val consumptionStatus = consumptionStatus.value
            val selected = registerIndex == selectedIndex
            val registerData = register.extInfos
            val rightToLeftIndex = state.syviVikConstants.rightToLeftIndex
            val viewModel = viewModel

            // Both handlers are remembered per view model and register, so recompositions reuse
            // the same instances. Without comment editing, onComment is null.
            val onComment = if (showRegisterComments) {
                remember(viewModel, register) { RegisterCommentChangeHandler(viewModel, register) }
            } else null
            val onChange = remember(viewModel, register) { RegisterTextHandler(viewModel, register) }

            RegisterSection(
                index = index,
                error = error,
                isEditable = isEditable,
                unitOfMeasure = uom,
                decimalSymbols = decimalSymbols,
                consumptionStatus = consumptionStatus,
                isSelected = selected,
                registerIndex = registerIndex,
                registerTitle = isMandatory,
                registerData = registerData,
                showComment = showComments,
                rightToLeftIndex = rightToLeftIndex,
                comment = comment,
                commentError = commentError,
                onChange = onChange,
                onComment = onComment
            )

            FormContainers.FormDelineationSpace()
        }
    }
}
