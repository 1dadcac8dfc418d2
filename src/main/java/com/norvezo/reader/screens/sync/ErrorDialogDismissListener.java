/*
 * Dismiss callback for the sync error dialog that passes the shown ErrorMessage back to
 * SyncActivity.clearErrorAndNotify, which clears the view model error and runs the message's
 * callback.
 */
package com.norvezo.reader.screens.sync;

import com.norvezo.common.utils.ErrorMessage;
import com.norvezo.reader.DismissListener;

public final class ErrorDialogDismissListener implements DismissListener {
   public final SyncActivity activity;
   public final ErrorMessage message;

   public ErrorDialogDismissListener(SyncActivity activity, ErrorMessage message) {
      this.activity = activity;
      this.message = message;
   }

   @Override
   public final void onDismiss() {
      this.activity.clearErrorAndNotify(this.message);
   }
}
