/*
 * Holds the display state of a sync screen as one observable object: three flags say whether the
 * reads, photos and all-items uploads are enabled, and four info strings cover reads, photos,
 * route reload and route switch. Each setter stores its value and then calls notifyChange, which
 * signals that every property changed, so bound views re-read all getters after any single update.
 */
package com.norvezo.reader.screens.sync;

import androidx.databinding.BaseObservable;

/**
 * Communication between the view/view model and [[SyncActivity]]
 */

public class SyncData extends BaseObservable {

    /**
     * Flags start false, so upload controls bound to them read as disabled until a setter runs.
     */
    private boolean uploadReadsEnabled;
    private boolean uploadPhotosEnabled;
    private boolean uploadAllEnabled;

    /**
     * Info strings stay null until their setters are first called.
     */
    private String uploadReadsInfo;
    private String uploadPhotosInfo;

    private String reloadRouteInfo;
    private String switchRouteInfo;

    public String getUploadReadsInfo() {
        return uploadReadsInfo;
    }

    public void setUploadReadsInfo(String uploadReadsInfo) {
        this.uploadReadsInfo = uploadReadsInfo;
        // Notifies even when the new value equals the old one.
        notifyChange();
    }

    public boolean isUploadReadsEnabled() {
        return uploadReadsEnabled;
    }

    public void setUploadReadsEnabled(boolean uploadReadsEnabled) {
        this.uploadReadsEnabled = uploadReadsEnabled;
        notifyChange();
    }

    public String getUploadPhotosInfo() {
        return uploadPhotosInfo;
    }

    public void setUploadPhotosInfo(String uploadPhotosInfo) {
        this.uploadPhotosInfo = uploadPhotosInfo;
        notifyChange();
    }

    public boolean isUploadPhotosEnabled() {
        return uploadPhotosEnabled;
    }

    public void setUploadPhotosEnabled(boolean uploadPhotosEnabled) {
        this.uploadPhotosEnabled = uploadPhotosEnabled;
        notifyChange();
    }

    public boolean isUploadAllEnabled() {
        return uploadAllEnabled;
    }

    public void setUploadAllEnabled(boolean uploadAllEnabled) {
        this.uploadAllEnabled = uploadAllEnabled;
        notifyChange();
    }

    public String getReloadRouteInfo() {
        return reloadRouteInfo;
    }

    public void setReloadRouteInfo(String reloadRouteInfo) {
        this.reloadRouteInfo = reloadRouteInfo;
        notifyChange();
    }

    public String getSwitchRouteInfo() {
        return switchRouteInfo;
    }

    public void setSwitchRouteInfo(String switchRouteInfo) {
        this.switchRouteInfo = switchRouteInfo;
        notifyChange();
    }
}
