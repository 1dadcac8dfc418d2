/*
 * Fills a Column with the default meter-reading menu items, passing through the
 * ViewModelStoreOwner and a setter for the menu's expanded flag.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStoreOwner
import com.norvezo.syvivik.composable.MeterReadingMenuItems
import syvivik.dialogs.MutableStateSetterLambda

@Composable
internal fun ColumnScope.SyviVikMenuContent(
    storeOwner: ViewModelStoreOwner,
    menuState: MutableState<Boolean>,
) {
    // The setter is remembered without a key, so it keeps wrapping the first menuState passed,
    // even if a later call passes a different one.
    MeterReadingMenuItems.DefaultMenuItems(
        viewModelStoreOwner = storeOwner,
        setExpanded = remember { MutableStateSetterLambda(menuState, 20) },
    )
}
