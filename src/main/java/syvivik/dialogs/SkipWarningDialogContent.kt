/*
 * Wraps ActionDialogBody in a CoreUiSurface with the StringIds.save_without_configuration title.
 * It uses the theme's primary color for the header rule and forwards the dismiss and continue
 * callbacks unchanged.
 */
package syvivik.dialogs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ids.StringIds
import theme.CoreUiSurface

@Composable
fun SkipWarningDialogContent(
    onDismissRequest: () -> Unit,
    onContinueRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title = stringResource(StringIds.save_without_configuration)
    val primaryColor = MaterialTheme.colorScheme.primary
    // The caller's modifier is applied to the surface, not to the body inside it.
    CoreUiSurface(
        modifier = modifier,
    ) {
        ActionDialogBody(
            color = primaryColor,
            title = title,
            onDismiss = onDismissRequest,
            onContinue = onContinueRequest
        )
    }
}
