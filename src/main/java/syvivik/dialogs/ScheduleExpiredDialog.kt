/*
 * Shows an expired-schedule dialog when the schedule details report expiry, until the user
 * dismisses it.
 */
package syvivik.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import com.norvezo.syvivik.state.SyviVikContent

@Composable
fun ScheduleExpiredDialog(syviVikContent: SyviVikContent) {
    // Keyed on mid, so a different mid re-reads isExpired and can show the dialog again after a
    // dismissal.
    val isExpired = remember(syviVikContent.syviVikConstants.mid) {
        mutableStateOf(syviVikContent.syviVikConstants.scheduleDetailsData.isExpired)
    }
    if (isExpired.value) {
        // Remembered so the dismiss lambda stays stable.
        val dismissExpired = remember(isExpired) { { isExpired.value = false } }
        ShowExpiredScheduleDialog(dismissExpired)
    }
}

@Composable
fun ShowExpiredScheduleDialog(onDismiss: () -> Unit) {
    Dialog(
        onDismissRequest = onDismiss,
        content = {
            ExpiredScheduleDialogContent(onConfirm = onDismiss)
        }
    )
}
