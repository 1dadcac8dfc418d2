package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.FormInput
import theme.CoreUiSurface
import theme.LocalCoreUiInputConstraints
import theme.LocalCoreUiTypography

/**
 * Body of the max-attempts skip dialog on a surface: the "max reads attempted" title over an
 * amber underline, the comment input (edits go to onMaxAttemptsCommentUpdate; the caller holds the
 * text) and a Save button that calls onSaveMaxAttemptsSkip.
 */
@Composable
fun MaxAttemptsSkipDialogContent(
    maxAttemptsComment: String,
    onMaxAttemptsCommentUpdate: (String) -> Unit,
    onSaveMaxAttemptsSkip: () -> Unit,
) {
    val delineationColor = Color(0xFFFFA000)
    val title = stringResource(StringIds.max_reads_attempted)
    CoreUiSurface {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.wrapContentHeight().padding(top = 18.dp).fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center,
            ) {
                Row(
                    Modifier.wrapContentWidth().height(40.dp).padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = title, style = LocalCoreUiTypography.current.defaultDialogTitle)
                }
                Space.UnderlinedDelineationSpace(
                    modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 50.dp),
                    1.dp,
                    color = delineationColor,
                )
            }
            Row(
                Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FormInput.TextInput(
                    value = maxAttemptsComment,
                    textInputConstraint = LocalCoreUiInputConstraints.current.comment,
                    textStyle = LocalCoreUiTypography.current.commentInputTextStyle,
                    onValueChange = onMaxAttemptsCommentUpdate,
                )
            }
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 26.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Buttons.DialogActionButton(
                    text = stringResource(StringIds.save),
                    onClick = onSaveMaxAttemptsSkip,
                )
            }
            Space.VerticalSpace(12.dp)
        }
    }
}
