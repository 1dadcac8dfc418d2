package com.norvezo.reader.bravarix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Buttons shown inside the reload route alert; both close the container
internal fun NetworkMessageButtonsContent(
    containerVisible: MutableState<Boolean>
): @Composable RowScope.() -> Unit = {
    ActionableNetworkMessageButtons(
        "Dismiss",
        { containerVisible.value = false },
        "Reload Route",
        { containerVisible.value = false },
    )
}
