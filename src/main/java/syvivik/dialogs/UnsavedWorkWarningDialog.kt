/*
 * Reads the theme's primary colour and the warning title string, then passes them with both
 * callbacks to UnsavedWorkWarningContent, drawn inside a CoreUiSurface.
 */
package syvivik.dialogs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ids.StringIds
import theme.CoreUiSurface

@Composable
internal fun UnsavedWorkWarningDialog(
    onKeep: () -> Unit,
    onDiscard: () -> Unit
) {
    val primary = MaterialTheme.colorScheme.primary
    val title = stringResource(StringIds.warning)
    CoreUiSurface(Modifier) {
        UnsavedWorkWarningContent(
            primary = primary,
            title = title,
            onKeep = onKeep,
            onDiscard = onDiscard
        )
    }
}
