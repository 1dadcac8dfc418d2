/*
 * Builds a screen scaffold whose top bar holds a back button, a title and a menu button that opens
 * a dropdown. The body shows the scrollable or fixed form only when the navigation entry carries a
 * usable "mid" argument. One remembered expanded flag is shared by three places: the menu button
 * sets it true, and both dismissing the menu and the callback passed to the default menu items set
 * it false. The same viewModelStoreOwner is handed to both the menu items and the form.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.norvezo.syvivik.composable.GarsaRelScreen
import com.norvezo.syvivik.composable.MeterReadingScreenMenuItems
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.CoreUiTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleSyviVikContent3(onBack: () -> Unit, viewModelStoreOwner: ViewModelStoreOwner, backStackEntry: NavBackStackEntry) {
    // The flag is remembered, so the menu stays open or closed across recompositions. It starts
    // closed.
    val expanded = remember { mutableStateOf<Boolean>(false) }
    Scaffold(
        topBar = {
            CoreUiTheme {
                // CoreUiTheme wraps only the top bar. The body content is not inside it.
                TopAppBar(
                    title = { MeterDetailTitle() },
                    navigationIcon = {
                        IconButton(
                            onClick = onBack,
                            modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.SyviVikBack) }),
                            colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.surface),
                        ) {
                            // The iconButtonColors call sets the back icon's content color to the
                            // surface color, not the onPrimary used for the action icons.
                            BackIconContent()
                        }
                    },
                    actions = {
                        IconButton(
                            onClick = { expanded.value = true },
                            modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.MeterListMenu) }),
                        ) {
                            // The DropdownMenu is declared right after this button in the same
                            // actions slot, which places the menu beside the button that opens it.
                            TaggedMenuIcon()
                        }
                        DropdownMenu(
                            expanded = expanded.value,
                            onDismissRequest = { expanded.value = false },
                            modifier = Modifier.background(MaterialTheme.colorScheme.primary).widthIn(min = 200.dp),
                        ) {
                            // The trailing lambda closes the menu, so choosing any default item
                            // also dismisses the dropdown.
                            MeterReadingScreenMenuItems.DefaultMenuItems(viewModelStoreOwner) { expanded.value = false }
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        titleContentColor = MaterialTheme.colorScheme.onPrimary,
                        actionIconContentColor = MaterialTheme.colorScheme.onPrimary,
                    ),
                )
            }
        },
        content = { paddingValues ->
            Box(Modifier.padding(paddingValues).fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // A missing, non-numeric, zero or negative `{mid}` argument leaves the box empty;
                // the parsed value only gates the form, which shows the form view model's meter.
                val mid = backStackEntry.arguments?.getString("mid")?.toIntOrNull() ?: -1
                // For example, a "mid" of "42" parses to 42 and the form is shown, while "0"
                // parses to 0 and the box stays empty.
                if (mid > 0) {
                    // The form gets the same onBack as the navigation icon, so it can leave the
                    // screen the same way the back button does.
                    GarsaRelScreen.ScrollableOrFixedGarsaRel(viewModelStoreOwner, onBack)
                }
            }
        }
    )
}
