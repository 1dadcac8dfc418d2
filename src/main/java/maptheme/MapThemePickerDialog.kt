package maptheme

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.map.MapStyleItem
import com.norvezo.reader.R

/**
 * The offline maps' theme picker: while [show] is true, a dialog lists [themes] with a check box
 * each, and the close button hands the checked themes to [onClose] (the styles to download).
 * Dismissing the dialog calls [onDismissRequest] and then [toggleDialog].
 */
@Composable
fun MapThemePickerDialog(
    show: MutableState<Boolean>,
    themes: List<MapStyleItem>,
    onClose: (List<MapStyleItem>) -> Unit,
    context: Context,
    onDismissRequest: () -> Unit,
    toggleDialog: () -> Unit
) {
    val selected = remember { mutableStateListOf<MapStyleItem>() }
    if (!show.value) return
    Dialog(onDismissRequest = {
        onDismissRequest()
        toggleDialog()
    }) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(modifier = Modifier.padding(16.dp)) {
                themes.forEach { theme ->
                    val checked = theme in selected
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { if (checked) selected.remove(theme) else selected.add(theme) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Checkbox(
                            checked = checked,
                            onCheckedChange = { if (it) selected.add(theme) else selected.remove(theme) }
                        )
                        Text(theme.title)
                    }
                }
                TextButton(
                    onClick = { onClose(selected.toList()) },
                    modifier = Modifier.align(Alignment.End)
                ) {
                    Text(context.getString(R.string.label_close))
                }
            }
        }
    }
}
