/*
 * Captures a title, the current text and three callbacks, then draws them as a dialog when
 * invoked, passing all five unchanged to SecureMeterInfoDialogContent inside a CoreUiSurface.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.CoreUiSurface

class TextFieldDialogContent(
    private val title: String,
    private val text: String,
    private val onValueChange: (String) -> Unit,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) {
    /**
     * As an operator, an instance is called like a function, for example content().
     */
    @Composable
    operator fun invoke() {
        // wrapContentHeight sizes the surface to the dialog content's measured height.
        CoreUiSurface(Modifier.wrapContentHeight()) {
            SecureMeterInfoDialogContent(
                title = title,
                text = text,
                onValueChange = onValueChange,
                onConfirm = onConfirm,
                onDismiss = onDismiss
            )
        }
    }
}
