/*
 * Holds the status texts and button-enabled flags that the sync screen reads through data binding.
 * Each setter stores its value and then calls notifyChange. That call tells observers that every
 * property may have changed, so bound views refresh all fields, not only the one that was set.
 */
package com.norvezo.reader.screens.sync;

import androidx.databinding.BaseObservable;

public class SyncBindingState extends BaseObservable {

    /**
     * These fields are public, but assigning them directly skips notifyChange, and bound views
     * stay stale until some setter runs.
     */
    public String reloadRouteInfo;

    public String switchRouteInfo;

    public String uploadPhotosInfo;

    public String uploadReadsInfo;
    /**
     * The flags start as false, so the upload controls stay disabled until a setter enables them.
     */
    public boolean uploadAllEnabled;
    public boolean uploadPhotosEnabled;
    public boolean uploadReadsEnabled;


    /**
     * The getter names follow the get/is bean pattern that binding expressions resolve property
     * names against.
     */
    public String getReloadRouteInfo() {
        return reloadRouteInfo;
    }

    public String getSwitchRouteInfo() {
        return switchRouteInfo;
    }

    public String getUploadPhotosInfo() {
        return uploadPhotosInfo;
    }

    public String getUploadReadsInfo() {
        return uploadReadsInfo;
    }

    public boolean isUploadAllEnabled() {
        return uploadAllEnabled;
    }

    public boolean isUploadPhotosEnabled() {
        return uploadPhotosEnabled;
    }

    public boolean isUploadReadsEnabled() {
        return uploadReadsEnabled;
    }

    public void setReloadRouteInfo(String reloadRouteInfo) {
        this.reloadRouteInfo = reloadRouteInfo;
        notifyChange();
    }

    public void setSwitchRouteInfo(String switchRouteInfo) {
        this.switchRouteInfo = switchRouteInfo;
        notifyChange();
    }

    public void setUploadAllEnabled(boolean uploadAllEnabled) {
        this.uploadAllEnabled = uploadAllEnabled;
        notifyChange();
    }

    public void setUploadPhotosEnabled(boolean uploadPhotosEnabled) {
        this.uploadPhotosEnabled = uploadPhotosEnabled;
        notifyChange();
    }

    public void setUploadPhotosInfo(String uploadPhotosInfo) {
        this.uploadPhotosInfo = uploadPhotosInfo;
        notifyChange();
    }

    public void setUploadReadsEnabled(boolean uploadReadsEnabled) {
        this.uploadReadsEnabled = uploadReadsEnabled;
        notifyChange();
    }

    public void setUploadReadsInfo(String uploadReadsInfo) {
        this.uploadReadsInfo = uploadReadsInfo;
        notifyChange();
    }

}
