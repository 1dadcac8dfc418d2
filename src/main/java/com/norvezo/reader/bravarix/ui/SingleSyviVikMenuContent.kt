/*
 * Renders the single reading form's top bar menu in one of two modes, picked by which public
 * constructor is called. Mode 0 draws a button and a dropdown that both work on one shared
 * expanded state. The dropdown's content builds a second instance in mode 1 with the same owner
 * and state, so the items act on that state too.
 */
package com.norvezo.reader.bravarix.ui

import syvivik.dialogs.BooleanStateAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import com.norvezo.syvivik.composable.MeterReadingScreenMenuItems
import com.norvezo.ui.theme.semantics.debugSemantics

/**
 * Composable content for the single reading form top bar menu.
 * Mode 0 shows the menu button with its dropdown, mode 1 the dropdown's items.
 */
class SingleSyviVikMenuContent private constructor(
    val mode: Int,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val expandedState: MutableState<Boolean>
) {
    constructor(expandedState: MutableState<Boolean>, viewModelStoreOwner: ViewModelStoreOwner) :
        this(0, viewModelStoreOwner, expandedState)

    /**
     * The two public constructors differ only in argument order: state first gives mode 0, owner
     * first gives mode 1.
     */
    constructor(viewModelStoreOwner: ViewModelStoreOwner, expandedState: MutableState<Boolean>) :
        this(1, viewModelStoreOwner, expandedState)

    @Composable
    operator fun invoke() {
        // Any mode other than 0, not only 1, falls to the items branch.
        when (mode) {
            0 -> {
                // Each action is wrapped in remember, so the same object is kept across
                // recompositions instead of being rebuilt.
                IconButton(
                    modifier = Modifier.debugSemantics(remember { SemanticsActions(21) }),
                    onClick = remember { BooleanStateAction(expandedState, 20) },
                    content = BravaRixComposableSingletons.topBarLambda
                )

                // Whether the menu shows is read from expandedState.value, so any change to that
                // state by the button or dismiss action takes effect on the next recomposition.
                DropdownMenu(
                    expanded = expandedState.value,
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary)
                        .widthIn(min = 200.dp),
                    onDismissRequest = remember { BooleanStateAction(expandedState, 21) },
                    content = {
                        SingleSyviVikMenuContent(viewModelStoreOwner, expandedState).invoke()
                    }
                )
            }
            else -> {
                // The items get their own remembered action on the same expandedState that the
                // button and dropdown use.
                MeterReadingScreenMenuItems.DefaultMenuItems(
                    viewModelStoreOwner,
                    remember { BooleanStateAction(expandedState, 22) }
                )
            }
        }
    }
}
