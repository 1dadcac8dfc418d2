/*
 * Wraps a single-select item in a rounded, clickable surface. Every state, the focus requester,
 * both option lists and both callbacks pass unchanged to SingleSelectItemContent, which is built
 * and invoked in place on each composition.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.norvezo.domain.ISelectOption
import com.norvezo.syvivik.activity.DefaultValueSupplier

internal class SingleSelectOptionContent(
    private val selectedState: MutableState<ISelectOption?>,
    private val focusedState: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    private val option: ISelectOption,
    private val options: List<ISelectOption>,
    private val selectedOptions: List<ISelectOption>,
    private val onToggle: (Boolean) -> Unit,
    private val onSelect: (ISelectOption) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // All four corners get the same 12 dp radius.
        val shape = RoundedCornerShape(12.dp)
        // The Surface draws its background within the rounded shape. Its click handler is a
        // DefaultValueSupplier created once through remember, so the same instance survives
        // recompositions instead of being rebuilt.
        Surface(
            modifier = Modifier.clickable(
                onClick = remember { DefaultValueSupplier(15) },
            ),
            shape = shape,
            content = {
                SingleSelectItemContent(
                    selectedState = selectedState,
                    focusedState = focusedState,
                    focusRequester = focusRequester,
                    option = option,
                    options = options,
                    selectedOptions = selectedOptions,
                    onToggle = onToggle,
                    onSelect = onSelect
                )()
            }
        )
    }
}
