/*
 * Preview layout that stacks three layers in one full-size Box: a text pinned to the top, a
 * centred button, and a downward expanding container. The container is declared last, so it is
 * drawn over the other two. The button flips a remembered visibility flag. The container reads
 * that flag. The reload route alert content gets the same MutableState, so the button and the
 * alert share one visibility value.
 */
package com.norvezo.reader.bravarix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norvezo.ui.containers.DownwardExpandingContainer

internal val NetworkMessagesPreviewContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Kept in remember so the flag survives recomposition; the container starts hidden.
        val containerVisible = remember { mutableStateOf(false) }

        // lower layer content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "This content is at the top and appears under the container")
        }

        // upper layer content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The button flips the flag, so a second tap hides the container again.
            Button(
                onClick = { containerVisible.value = !containerVisible.value },
                content = ShowContainerButtonContent
            )
        }

        // component1() reads the current Boolean during composition, so any change to the flag
        // recomposes this container.
        DownwardExpandingContainer(
            containerVisible = containerVisible.component1(),
            expandingContent = ReloadRouteAlertContent(containerVisible)
        )
    }
}
