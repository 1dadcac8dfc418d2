/*
 * Draws one dropdown row as a large menu item, passing the held content through and the option,
 * selected, enabled and click arguments unchanged.
 */
package com.norvezo.ui.primitives

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvezo.domain.ISelectOption
import com.norvezo.ui.primitives.Select
import app.ids.StringIds

class SafetyFlagLambda(
    private val content: @Composable () -> Unit
){
    @Composable
    operator fun invoke(
        option: ISelectOption?, selected: Boolean, enabled: Boolean, onClick: () -> Unit
    ) {
        Select.LargeDropdownMenuItem(
            selectionId = option?.selectionId ?: "",
            text = option?.title?.takeIf { it.isNotBlank() }
                ?: stringResource(StringIds.unknown_titlecase),
            selected = selected,
            enabled = enabled,
            onClick = onClick,
            content = content
        )
    }
}
