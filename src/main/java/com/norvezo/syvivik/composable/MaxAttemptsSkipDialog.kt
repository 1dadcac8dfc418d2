/*
 * Wraps the max-attempts skip form in a Compose dialog and gives it a preview on the core surface.
 * The comment text and all three callbacks pass straight through, so the caller owns the comment
 * state and decides when the dialog is shown.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import theme.CoreUiSurface

@Composable
fun MaxAttemptsSkipDialog(
    maxAttemptsComment: String,
    onDismissRequest: () -> Unit,
    onMaxAttemptsCommentUpdate: (String) -> Unit,
    onSaveMaxAttemptsSkip: () -> Unit
){
    // onDismissRequest goes only to the Dialog, not to the content, so saving cannot close the
    // dialog from here and the caller must hide it.
    Dialog(
        onDismissRequest = onDismissRequest,
        content = {
            MaxAttemptsSkipDialogContent(
                maxAttemptsComment = maxAttemptsComment,
                onMaxAttemptsCommentUpdate = onMaxAttemptsCommentUpdate,
                onSaveMaxAttemptsSkip = onSaveMaxAttemptsSkip,
            )
        }
    )
}

@Preview
@Composable
fun Preview_Max_Attempts_Dialog() {
    CoreUiSurface {
        MaxAttemptsSkipDialog(
            maxAttemptsComment = "Temporarily Inaccessible",
            onDismissRequest = {},
            onMaxAttemptsCommentUpdate = {},
            onSaveMaxAttemptsSkip = {},
        )
    }
}
