/*
 * Single Observer class for the sync screen's LiveData streams: observerType, fixed at
 * construction, chooses which SyncActivity handler receives each new value, after casting it to
 * the type that handler expects.
 */
package com.norvezo.reader.screens.sync;

import androidx.lifecycle.Observer;

import com.norvezo.common.utils.ErrorMessage;

import java.util.List;

public final class SyncObserver implements Observer {
   public final int observerType;
   public final SyncActivity activity;

   public SyncObserver(SyncActivity activity, int observerType) {
      this.observerType = observerType;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.observerType) {
         case 0:
            this.activity.onUploadedPhotosReady((List)value);
            return;
         case 1:
            this.activity.showErrorDialog((ErrorMessage)value);
            return;
         case 2:
            this.activity.onRouteSwitchRequested((Integer)value);
            return;
         case 3:
            this.activity.openOfflineMode((Boolean)value);
            return;
         case 4:
            this.activity.openInvalidPhotos((Boolean)value);
            return;
         case 5:
            this.activity.showLogSender((Boolean)value);
            return;
         // Type 6 and any unlisted type go to hideCancelButton, so a new observer type needs its
         // own case above.
         default:
            this.activity.hideCancelButton((Boolean)value);
      }
   }
}
