package com.norvezo.reader.bravarix.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

@Composable
fun SingleSyviVikContent3(onBack: () -> Unit, viewModelStoreOwner: ViewModelStoreOwner, backStackEntry: NavBackStackEntry) {
    // The menu starts collapsed and the flag survives recomposition. The top bar gets the state
    // holder rather than its value.
    val expanded = remember { mutableStateOf<Boolean>(false) }
    Scaffold(
        topBar = { SingleSyviVikContent(onBack, expanded, viewModelStoreOwner) },
        content = { SingleSyviVikContent2(backStackEntry, viewModelStoreOwner, onBack) }
    )
}
