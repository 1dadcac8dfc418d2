/*
 * Renders the body of an exposed dropdown box: a read-only text field anchored to the menu, and
 * below it the dropdown menu that holds the option rows. invoke receives the
 * ExposedDropdownMenuBoxScope from the box and calls that scope's menuAnchor and
 * ExposedDropdownMenu, so it only works when invoked inside such a box. The shared expandedState
 * feeds the trailing icon, decides whether the menu is shown and is captured by the dismiss
 * callback and the menu rows. Callbacks are cached in the composer's remembered slots, read in a
 * fixed order that must stay the same on every recomposition.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import com.norvezo.domain.ISelectOption
import com.norvezo.syvivik.composable.SyviVikLambda
import com.norvezo.reader.bravarix.screens.map.BravaRixMapLambda
import dropdown.DropdownSelectState

/**
 * The instance is itself the box content function; each constructor value is captured when the box
 * content is built and read on every invoke.
 */
class DropdownSelectContent(
    val selectedOption: ISelectOption?,
    val enabled: Boolean,
    val label: String?,
    val readOnly: Boolean,
    val placeholder: String?,
    val onValueChange: Function1<*, *>,
    val expandedState: MutableState<Boolean>,
    val options: List<ISelectOption>,
    val focusManager: FocusManager,
    val itemsState: MutableState<*>,
    val onSelect: t9.t_2,
    val onDismiss: Function1<*, *>,
    val items: List<ISelectOption>,
) : Function3<ExposedDropdownMenuBoxScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        exposedDropdownMenuBoxScope: ExposedDropdownMenuBoxScope,
        composer: Composer,
        n: Int,
    ) {
        // Starts from the caller's flags; when they say nothing about the scope, asks the composer
        // whether it changed, by equality or by instance depending on bit 8, and ORs in the
        // answer.
        var value = n
        if ((n and 6) == 0) {
            value = value or if (
                if ((n and 8) == 0) composer.changed(exposedDropdownMenuBoxScope)
                else composer.changedInstance(exposedDropdownMenuBoxScope)
            ) 4 else 2
        }
        // Skips straight to the group end when the flags show no input change and the composer
        // allows skipping.
        if (!composer.shouldExecute((value and 19) != 18, (value and 1))) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                127102778, value, -1,
                "com.norvezo.ui.primitives.Select.DropdownSelect.<anonymous> (Select.kt:200)",
            )
        }
        // A null selection, or a null title, shows as an empty field instead of failing.
        val displayText = selectedOption?.title ?: ""
        // menuAnchor is only reachable inside the box scope, hence the with block; enabled is
        // passed through to the anchor.
        val fieldModifier = with(exposedDropdownMenuBoxScope) {
            Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled)
        }.fillMaxWidth()
        // Created only when the slot is still empty on first composition, so the same callback
        // instance is reused afterwards.
        var onTextLayout = composer.rememberedValue()
        if (onTextLayout === Composer.Empty) {
            onTextLayout = SyviVikLambda(17)
            composer.updateRememberedValue(onTextLayout)
        }
        // The trailing icon is a remembered composable lambda built around expandedState.
        val trailingIcon =
            ComposableLambdaKt.rememberComposableLambda(897863537, true, DropdownSelectState(expandedState, 4), composer, 54)
        var onFocusChanged = composer.rememberedValue()
        if (onFocusChanged === Composer.Empty) {
            onFocusChanged = SyviVikLambda(18)
            composer.updateRememberedValue(onFocusChanged)
        }
        FormInput.TextInput(
            displayText,
            fieldModifier,
            label,
            true,
            readOnly,
            0,
            null,
            placeholder,
            false,
            onValueChange,
            onTextLayout as Function1<*, *>,
            null,
            null,
            null,
            trailingIcon,
            null,
            null,
            onFocusChanged as Function1<*, *>,
            composer,
            3072,
            113270790,
            112992,
        )
        // The menu is shown only when expanded and at least one option exists; expanded true with
        // an empty options list still gives false.
        val dropdownEnabled = expandedState.value && options.isNotEmpty()
        // The dismiss callback captures expandedState and focusManager, so it is rebuilt when
        // either changes; a non-short-circuit or keeps both changed calls running in order.
        val dismissInvalid = composer.changed(expandedState) or composer.changedInstance(focusManager)
        var clearFocusCallback = composer.rememberedValue()
        if (dismissInvalid || clearFocusCallback === Composer.Empty) {
            clearFocusCallback = DismissDropdownAction(expandedState, focusManager, 2)
            composer.updateRememberedValue(clearFocusCallback)
        }
        // Caps the menu height at 280 dp.
        val heightModifier = Modifier.heightIn(max = 280.dp)
        val dismiss = onDismiss
        val menuItems = items
        val currentValue = itemsState
        val select = onSelect
        // The menu rows capture the selection, both state holders, both callbacks and both option
        // lists.
        val menuContent = ComposableLambdaKt.rememberComposableLambda(
            507108984,
            true,
            BravaRixMapLambda(selectedOption, currentValue, select, dismiss, expandedState, focusManager, menuItems, options, 1),
            composer,
            54
        )
        // The final flag argument forwards the caller's scope-change bits, shifted into the next
        // parameter position.
        exposedDropdownMenuBoxScope.ExposedDropdownMenu_vNxi1II(
            dropdownEnabled,
            clearFocusCallback as () -> Unit,
            heightModifier,
            null,
            false,
            null,
            0L,
            0.0f,
            0.0f,
            null,
            menuContent,
            composer,
            384,
            (ExposedDropdownMenuBoxScope.`$stable` shl 3) or 6 or ((value shl 3) and 0x70),
            1016
        )
        // Closes the trace section opened at the start; both checks must stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
