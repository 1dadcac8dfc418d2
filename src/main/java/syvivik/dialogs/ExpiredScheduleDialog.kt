/*
 * Shows a red expired-schedule dialog when the schedule data reports expiry, keeping the shown
 * flag as local state so a dismissal hides it. ScheduleExpiredDialog owns that flag, and
 * ShowExpiredScheduleDialog sends both outside dismissal and OK through one callback.
 */
package syvivik.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.ids.StringIds
import com.norvezo.syvivik.state.SyviVikState

@Composable
fun ScheduleExpiredDialog(syviVikContent: SyviVikState) {
    // Recomputed whenever the meter id changes
    var isExpired by remember(key1 = syviVikContent.syviVikConstants.mid) {
        // The value is read only when the key changes, so a later expiry change under the same key
        // does not reopen the dialog.
        mutableStateOf(
            value = syviVikContent.syviVikConstants.scheduleDetailsData.isExpired,
        )
    }
    if (isExpired) {
        // This runs only while the flag is true, so the toggle always sets it to false.
        ShowExpiredScheduleDialog { isExpired = !isExpired }
    }
}

@Composable
fun ShowExpiredScheduleDialog(onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        ActionDialogContent(
            color = Color(0xFFFF0000),
            message = stringResource(StringIds.meter_expired_message),
            onOK = { onDismiss() },
        )
    }
}
