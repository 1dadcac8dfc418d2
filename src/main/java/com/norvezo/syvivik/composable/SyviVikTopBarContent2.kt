/*
 * Builds the top-bar actions: an icon button that opens a dropdown menu, and the menu itself,
 * which SyviVikMenuContent fills. All of them share one MutableState<Boolean>. The button sets it
 * to true, and either the menu's dismiss request or the items' dismiss callback sets it back to
 * false.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.activity.hardware.SemanticsKeyCallback
import com.norvezo.ui.theme.semantics.debugSemantics

internal class SyviVikTopBarContent2(
    private val menuExpanded: MutableState<Boolean>,
    private val activity: SyviVikActivity
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // The SemanticsKeyCallback is remembered so that the same instance is reused across
        // recompositions.
        val modifier = Modifier.debugSemantics(remember { SemanticsKeyCallback(28) })
        IconButton(
            onClick = remember(menuExpanded) { { menuExpanded.value = true } },
            modifier = modifier,
            content = {}
        )

        // Reading the state through the delegate makes this composable recompose whenever the
        // state flips.
        val menu by menuExpanded
        val menuModifier = Modifier
            .background(MaterialTheme.colorScheme.primary)
            .widthIn(min = 200.dp)
        DropdownMenu(
            expanded = menu,
            onDismissRequest = remember(menuExpanded) { { menuExpanded.value = false } },
            modifier = menuModifier,
            content = SyviVikMenuContent(menuExpanded, activity)
        )
    }

}
