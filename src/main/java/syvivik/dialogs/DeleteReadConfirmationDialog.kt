/*
 * Shows a modal confirmation before a read is deleted. It has a title row with a warning icon and
 * an error-coloured underline, a question, and two action buttons. The composable holds no state
 * of its own and only forwards the caller's two callbacks, so closing the dialog or deleting the
 * read is left to the caller. A back press or outside tap, handled by Dialog's onDismissRequest,
 * calls the same callback as the Dismiss button. Only the Continue button calls
 * onContinueDeleteRequest.
 */
package syvivik.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ids.StringIds
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import theme.CoreUiSurface
import theme.LocalCoreUiTypography

/**
 * Neither callback runs during composition; each is called only in response to user input.
 */
@Composable
fun DeleteReadConfirmationDialog(
    onDismissRequest: () -> Unit,
    onContinueDeleteRequest: () -> Unit
) {
        // The dialog stays on screen for as long as this composable stays in composition, and
        // neither callback removes it here, so the caller must stop composing it to hide it.
        Dialog(onDismissRequest) {
            // The colour is read once and reused for the underline, while the icon reads the same
            // scheme value directly.
            val errorColor = MaterialTheme.colorScheme.error
            // The title string is resolved inside the dialog content and then passed to the title
            // Text below.
            val deleteTitleText = stringResource(StringIds.delete)

            // A bare Modifier adds no size or padding, so the surface's width and height come from
            // its children.
            CoreUiSurface(
                Modifier
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The header fills the width so that the fillMaxWidth underline below it can
                    // span the dialog; its 18dp top padding is the only gap above the title.
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(top = 18.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The row is fixed at 40dp high, so a title style taller than that would
                        // be clipped rather than grow the header.
                        Row(
                            modifier = Modifier
                                .wrapContentWidth()
                                .height(40.dp)
                                .padding(horizontal = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                            verticalAlignment = Alignment.CenterVertically,

                            ) {
                            Icon(
                                imageVector = Icons.Default.Warning,
                                contentDescription = "warning",
                                tint = MaterialTheme.colorScheme.error
                            )
                            Text(
                                text = deleteTitleText,
                                style = LocalCoreUiTypography.current.defaultDialogTitle,
                            )
                        }

                        // The 12dp start padding matches the title row's 12dp horizontal padding,
                        // so the line starts under the icon. The 50dp end inset stops it short of
                        // the right edge.
                        SpaceComposables.UnderlinedDelineationSpace(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, end = 50.dp),
                            thickness = 1.dp,
                            color = errorColor
                        )
                    }

                    // message
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.SpaceAround,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The explicit SemiBold weight overrides whatever weight
                            // topBannerMessageTextStyle carries.
                            Text(
                                text = stringResource(StringIds.are_you_sure_you_want_to_delete_this_read),
                                fontWeight = FontWeight.SemiBold,
                                style = LocalCoreUiTypography.current.topBannerMessageTextStyle
                            )
                        }
                    }

                    // buttons
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // spacedBy with Alignment.End packs both buttons against the right edge
                        // with 32dp between them. Because of the declaration order, Continue sits
                        // rightmost.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 26.dp),
                            horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // This button reuses onDismissRequest, so it behaves the same as a
                            // back press or outside tap.
                            Buttons.DialogActionButton(
                                onClick = onDismissRequest,
                                text = stringResource(StringIds.dismiss),
                            )
                            // The dialog does not close itself here; the caller must both delete
                            // and hide it.
                            Buttons.DialogActionButton(
                                onClick = onContinueDeleteRequest,
                                text = stringResource(StringIds.continue_button),
                            )
                        }
                        SpaceComposables.ColumnSpace(12.dp)
                    }
                }
            }
        }
}
