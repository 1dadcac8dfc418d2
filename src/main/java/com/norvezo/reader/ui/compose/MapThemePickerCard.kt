/*
 * Draws a white card that lists map themes and has a close button, packaged as a composable
 * function object. The current choice lives in slot 0 of a shared SnapshotStateList, so writing
 * there recomposes anything reading it. Row taps store the theme at the tapped index, and
 * onThemeChange is handed to MapSettingItemRow. Closing rewrites the slot from themes before
 * calling onDismiss.
 */
package com.norvezo.reader.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.norvezo.reader.R

class MapThemePickerCard(
    val themes: List<MENTORMapTheme>,
    val selectedTheme: SnapshotStateList<MENTORMapTheme>,
    val onThemeChange: (MENTORMapTheme) -> Unit,
    val onDismiss: () -> Unit,
    val context: Context
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Card(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = Color.White
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                MapSettingItemRow(
                    themes,
                    selectedTheme,
                    remember { { index -> selectedTheme[0] = themes[index] } },
                    remember(onThemeChange) { { onThemeChange(it) } }
                )
                CenteredButton(
                    action = remember(onDismiss) { {
                        // The theme's type is used as an index into themes, e.g. type 2 stores
                        // themes[2]. Each theme's type must therefore match its position in the
                        // list.
                        selectedTheme[0] = themes[selectedTheme[0].type]
                        onDismiss()
                    } },
                    btnText = context.getString(R.string.label_close)
                )
            }
        }
    }
}
