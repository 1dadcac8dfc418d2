/*
 * Shows snackbars through a SnackbarManager with one shared look. createBuilder starts each
 * builder with white text and action text, up to six lines and important(), and each public method
 * then adds a background color, a duration and, in some, action text, a click listener and a
 * notification type before calling show(). Action variants wrap the caller's listener in
 * SnackBarActionClickListener with kind 0, 1 or 2, and its onClick calls performAction on a
 * non-null listener the same way for every kind. Only the indefinite variant dismisses existing
 * snackbars first.
 */
package app.snackbar

import android.graphics.Color
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.norvezo.common.ui.notifications.ISnackBarActionListener
import com.norvezo.common.ui.notifications.NotificationType
import com.norvezo.reader.ui.notifications.SnackbarManager

class SnackBarPopups {
    companion object{

        /**
         * Returns the builder unshown, so callers must chain their own settings and end with
         * show(); settings they repeat, such as actionTextColor, are applied after these defaults.
         */
        private fun createBuilder(snackBarMgr:SnackbarManager, message:String):SnackbarManager.Builder{

            return snackBarMgr.create(message)
                .textColor(Color.WHITE)
                .actionTextColor(Color.WHITE)
                .maxLines(6)
                .important()
        }

        fun displayIndefiniteSuccessPopupWithAction(snackBarMgr:SnackbarManager, message: String,
                                                    actionMessage: String, listener: ISnackBarActionListener?, notificationType: NotificationType){

            // Runs before the new builder is made, so earlier snackbars are cleared ahead of this
            // LENGTH_INDEFINITE one, which has no timeout of its own.
            snackBarMgr.dismissAllSnackBar()
            createBuilder(snackBarMgr, message)
                .successBackgroundColor().duration(BaseTransientBottomBar.LENGTH_INDEFINITE).actionText(actionMessage)
                .action(SnackBarActionClickListener(listener, 0)).type(notificationType).show()
        }

        fun displayPersistentWarning(snackBarMgr:SnackbarManager, message: String){

            // Sets no action and no notification type, unlike most methods here, so only the
            // message is shown.
            createBuilder(snackBarMgr, message).warningBackgroundColor().duration(BaseTransientBottomBar.LENGTH_LONG).actionTextColor(Color.WHITE).show()
        }

        fun displaySuccessPopup(snackBarMgr:SnackbarManager, message: String){

            createBuilder(snackBarMgr, message)
                .successBackgroundColor().duration(BaseTransientBottomBar.LENGTH_LONG).show()
        }

        fun displaySuccessPopupWithAction(snackBarMgr:SnackbarManager, message: String, actionMessage: String,
                                          listener: ISnackBarActionListener?, notificationType: NotificationType){

            // Same shape as the indefinite variant but with LENGTH_SHORT, kind 1 and no dismissal
            // of earlier snackbars.
            createBuilder(snackBarMgr, message)
                .successBackgroundColor().duration(BaseTransientBottomBar.LENGTH_SHORT).actionText(actionMessage)
                .action(SnackBarActionClickListener(listener, 1)).type(notificationType).show()
        }

        fun displaySuccessPopupWithNotification(snackBarMgr:SnackbarManager, message: String, notificationType: NotificationType) {

            createBuilder(snackBarMgr, message).successBackgroundColor().duration(BaseTransientBottomBar.LENGTH_SHORT).type(notificationType).show()
        }

        fun displayTempInfo(snackBarMgr:SnackbarManager, message:String, notificationType: NotificationType) {

            createBuilder(snackBarMgr, message).duration(BaseTransientBottomBar.LENGTH_LONG)
                .neutralBackgroundColor().type(notificationType).show()
        }

        fun displayTempSuccess(snackBarMgr:SnackbarManager, message:String, notificationType: NotificationType) {

            createBuilder(snackBarMgr, message).duration(BaseTransientBottomBar.LENGTH_LONG)
                .successBackgroundColor().type(notificationType).show()
        }

        fun displayWarningPopupWithAction(snackBarMgr:SnackbarManager, message: String, actionMessage:String,
                                          listener: ISnackBarActionListener?, notificationType: NotificationType){

            // Kind 2 reaches the else branch of onClick, which calls performAction just as kinds 0
            // and 1 do.
            createBuilder(snackBarMgr, message)
                .warningBackgroundColor().duration(BaseTransientBottomBar.LENGTH_LONG)
                .actionText(actionMessage).action( SnackBarActionClickListener(listener, 2)).type(notificationType).show()
        }

        //region Notification Support

        fun displayWarningPopupWithNotification(snackBarMgr:SnackbarManager, message: String, notificationType: NotificationType) {

            createBuilder(snackBarMgr, message).warningBackgroundColor().duration(BaseTransientBottomBar.LENGTH_LONG).duration(BaseTransientBottomBar.LENGTH_SHORT).type(notificationType).show()
        }

        //endregion
    }
}
