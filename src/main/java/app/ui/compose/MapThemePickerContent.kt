/*
 * Builds the map theme picker card: MapThemeList is bound to a shared SnapshotStateList of
 * selections, and a confirm button then hands that list to onConfirm. Toggles edit the state list
 * in place, so the list recomposes as themes change.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.data.preferences.MapTheme

// Card body of the map theme picker dialog: the theme list followed by a single action button.
@Composable
internal fun MapThemePickerContent(
    themes: List<MapTheme>,
    selectedThemes: SnapshotStateList<MapTheme>,
    onThemeClick: (MapTheme) -> Unit,
    onConfirm: (List<MapTheme>) -> Unit,
    context: Context,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = Color.White,
    ) {
        Column(verticalArrangement = Arrangement.Center) {
            // The first callback adds a theme when it is absent and removes it when present, so a
            // second tap undoes the first.
            MapThemeList(
                themes,
                selectedThemes,
                { theme ->
                    if (selectedThemes.contains(theme)) selectedThemes.remove(theme) else selectedThemes.add(theme)
                },
                { onThemeClick(it) },
            )
            // The label comes from a raw string resource id.
            DialogButton(context.getString(2131821006)) { onConfirm(selectedThemes) }
        }
    }
}
