/*
 * Bindable state for the sync screen's action rows: for reload, switch route, upload reads, upload
 * photos, upload all and photo recovery it holds info texts and enabled or visible flags. Each
 * setter stores its value and calls notifyChange, which tells bound views that every property may
 * have changed, so any one setter refreshes all bindings on this object.
 */
package com.norvezo.reader.screens.sync;

import androidx.databinding.BaseObservable;

public class SyncStatusState extends BaseObservable {
   /**
    * The fields are public, so assigning them directly skips notifyChange and bound views keep
    * showing the old values until some setter runs.
    */
   public boolean recoverPhotosEnabled;
   public String recoverPhotosInfo;
   public boolean recoverPhotosVisible;
   public String reloadRouteInfo;
   public String switchRouteInfo;
   public boolean uploadAllEnabled;
   public boolean uploadPhotosEnabled;
   public String uploadPhotosInfo;
   public boolean uploadReadsEnabled;
   public String uploadReadsInfo;

   /**
    * Data binding reads these through the get and is accessors, so renaming an accessor changes
    * the property name a layout expression must use.
    */
   public String getRecoverPhotosInfo() {
      return this.recoverPhotosInfo;
   }

   public String getReloadRouteInfo() {
      return this.reloadRouteInfo;
   }

   public String getSwitchRouteInfo() {
      return this.switchRouteInfo;
   }

   public String getUploadPhotosInfo() {
      return this.uploadPhotosInfo;
   }

   public String getUploadReadsInfo() {
      return this.uploadReadsInfo;
   }

   public boolean isRecoverPhotosEnabled() {
      return this.recoverPhotosEnabled;
   }

   public boolean isRecoverPhotosVisible() {
      return this.recoverPhotosVisible;
   }

   public boolean isUploadAllEnabled() {
      return this.uploadAllEnabled;
   }

   public boolean isUploadPhotosEnabled() {
      return this.uploadPhotosEnabled;
   }

   public boolean isUploadReadsEnabled() {
      return this.uploadReadsEnabled;
   }

   public void setRecoverPhotosEnabled(boolean recoverPhotosEnabled) {
      this.recoverPhotosEnabled = recoverPhotosEnabled;
      // notifyChange runs on every call, even when the new value equals the old one.
      this.notifyChange();
   }

   public void setRecoverPhotosInfo(String recoverPhotosInfo) {
      this.recoverPhotosInfo = recoverPhotosInfo;
      this.notifyChange();
   }

   public void setRecoverPhotosVisible(boolean recoverPhotosVisible) {
      this.recoverPhotosVisible = recoverPhotosVisible;
      this.notifyChange();
   }

   public void setReloadRouteInfo(String reloadRouteInfo) {
      this.reloadRouteInfo = reloadRouteInfo;
      this.notifyChange();
   }

   public void setSwitchRouteInfo(String switchRouteInfo) {
      this.switchRouteInfo = switchRouteInfo;
      this.notifyChange();
   }

   public void setUploadAllEnabled(boolean uploadAllEnabled) {
      this.uploadAllEnabled = uploadAllEnabled;
      this.notifyChange();
   }

   public void setUploadPhotosEnabled(boolean uploadPhotosEnabled) {
      this.uploadPhotosEnabled = uploadPhotosEnabled;
      this.notifyChange();
   }

   public void setUploadPhotosInfo(String uploadPhotosInfo) {
      this.uploadPhotosInfo = uploadPhotosInfo;
      this.notifyChange();
   }

   public void setUploadReadsEnabled(boolean uploadReadsEnabled) {
      this.uploadReadsEnabled = uploadReadsEnabled;
      this.notifyChange();
   }

   /**
    * As with the other text setters, null is stored as given and later returned by the matching
    * getter.
    */
   public void setUploadReadsInfo(String uploadReadsInfo) {
      this.uploadReadsInfo = uploadReadsInfo;
      this.notifyChange();
   }
}
