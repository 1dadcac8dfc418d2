/*
 * Builds styled snackbars through a given SnackbarManager and queues them for display. Every entry
 * point starts from one base style, adds a background, duration, optional action and notification
 * type, then calls show(), which only posts the builder to the manager's handler. Setters on the
 * builder overwrite earlier ones, so a later duration() replaces the one a preset helper chose.
 * The type passed in lets the manager skip a snackbar whose type the user has already swiped away.
 */
package com.norvezo.reader.ui.notifications

import android.graphics.Color
import com.google.android.material.snackbar.Snackbar
import com.norvezo.common.ui.notifications.ISnackBarActionListener
import com.norvezo.common.ui.notifications.NotificationType

/**
 * Factory for displaying snackbar notifications with consistent styling.
 */
class SnackBarFactory {

    companion object {

        /**
         * important(true) makes the manager send its dismissed message to the handler whenever one
         * of these snackbars closes; text is capped at six lines instead of the builder's default
         * of one.
         */
        private fun createBaseSnackBar(snackBarMgr: SnackbarManager, messsage: String): SnackbarManager.Builder {
            return snackBarMgr.create(messsage)
                // Set consistent default automatically
                .textColor(Color.WHITE)
                .actionTextColor(Color.WHITE)
                .maxLines(6)
                .important(true)
        }

        private fun createWarningSnackBar(snackBarMgr: SnackbarManager, messsage: String, actionMessage: String): SnackbarManager.Builder {
            return createBaseSnackBar(snackBarMgr, messsage)
                .warningBackgroundColor()
                .duration(Snackbar.LENGTH_LONG)
                .actionText(actionMessage)
        }

        /**
         * Same preset without action text; the builder's action text stays empty.
         */
        private fun createWarningSnackBar(snackBarMgr: SnackbarManager, messsage: String): SnackbarManager.Builder {
            return createBaseSnackBar(snackBarMgr, messsage)
                .warningBackgroundColor()
                .duration(Snackbar.LENGTH_LONG)

        }

        private fun createSuccessSnackBar(snackBarMgr: SnackbarManager, messsage: String): SnackbarManager.Builder {
            return createBaseSnackBar(snackBarMgr, messsage)
                .successBackgroundColor()
        }

        fun displayWarningPopupWithAction(
            snackBarMgr: SnackbarManager,
            messsage: String,
            actionMessage: String,
            callback: ISnackBarActionListener?,
            notificationType: NotificationType) {

            // The lambda is never null, so the manager always adds the action button, even when
            // callback is null; tapping it then does nothing.
            createWarningSnackBar(snackBarMgr, messsage, actionMessage)
                .action { view -> callback?.performAction(view) }
                .type(notificationType)
                .show()
        }

        fun displaySuccessPopupWithAction(
            snackBarMgr: SnackbarManager,
            messsage: String,
            actionMessage: String,
            callback: ISnackBarActionListener?,
            notificationType: NotificationType) {

            // LENGTH_SHORT overrides nothing here, because the success preset sets no duration.
            createSuccessSnackBar(snackBarMgr, messsage)
                .duration(Snackbar.LENGTH_SHORT)
                .actionText(actionMessage)
                .action { view -> callback?.performAction(view) }
                .type(notificationType)
                .show()
        }

        fun displayIndefiniteSuccessPopupWithAction(
            snackBarMgr: SnackbarManager,
            messsage: String,
            actionMessage: String,
            callback: ISnackBarActionListener?,
            notificationType: NotificationType) {

            // The current snackbar is dismissed and a clear-queue message is sent before the new
            // snackbar is queued, so the snackbars that were pending are cleared rather than shown
            // ahead of this one.
            snackBarMgr.dismissAllSnackBar()
            // LENGTH_INDEFINITE keeps it visible until it is dismissed or swiped.
            createSuccessSnackBar(snackBarMgr, messsage)
                .duration(Snackbar.LENGTH_INDEFINITE)
                .actionText(actionMessage)
                .action { view -> callback?.performAction(view) }
                .type(notificationType)
                .show()
        }

        fun displaySuccessPopupWithNotification(
            snackBarMgr: SnackbarManager,
            message: String,
            notificationType: NotificationType) {

            createSuccessSnackBar(snackBarMgr, message)
                .duration(Snackbar.LENGTH_SHORT)
                .type(notificationType)
                .show()
        }

        fun displayWarningPopupWithNotification(
            snackBarMgr: SnackbarManager,
            message: String,
            notificationType: NotificationType) {

            // LENGTH_SHORT replaces the preset's LENGTH_LONG because the last setter wins.
            createWarningSnackBar(snackBarMgr, message)
                .duration(Snackbar.LENGTH_SHORT)
                .type(notificationType)
                .show()
        }

        fun displaySuccessPopup(snackBarMgr: SnackbarManager, messsage: String) {
            createSuccessSnackBar(snackBarMgr, messsage)
                .duration(Snackbar.LENGTH_LONG)
                .show()
        }

        fun displayPersistentWarning(snackBarMgr: SnackbarManager, messsage: String) {
            // No type is set, so a swipe dismissal is not recorded as ignored, and the warning can
            // be shown again on a later call.
            createWarningSnackBar(snackBarMgr, messsage)
                .actionTextColor(Color.WHITE)
                .show()
        }

        fun displayTempInfo(snackBarMgr: SnackbarManager, messsage: String, notificationType: NotificationType) {
            // Uses the base style with the neutral background, so it looks like the builder's
            // default.
            createBaseSnackBar(snackBarMgr, messsage)
                .duration(Snackbar.LENGTH_LONG)
                .neutralBackgroundColor()
                .type(notificationType)
                .show()
        }

        /**
         * This matches displaySuccessPopup but also passes a type, so a snackbar of that type is
         * suppressed once the user has swiped one away.
         */
        fun displayTempSuccess(snackBarMgr: SnackbarManager, messsage: String, notificationType: NotificationType) {
            createBaseSnackBar(snackBarMgr, messsage)
                    .duration(Snackbar.LENGTH_LONG)
                    .successBackgroundColor()
                    .type(notificationType)
                    .show()
        }

    }

}
