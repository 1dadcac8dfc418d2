package com.norvezo.reader.viewmodel;

import android.content.pm.ActivityInfo;

import androidx.databinding.Observable;

public final class OrientationCallback extends Observable.OnPropertyChangedCallback {

    public OrientationCallback(NorvezoActivity norvezoActivity) {
        this.activity = norvezoActivity;
    }

    public final NorvezoActivity activity;

    /**
     * Runs on every property change and rereads the loading flag each time.
     */
    @Override // androidx.databinding.Observable.OnPropertyChangedCallback
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Lock the orientation while loading, release it afterwards
        activity.setRequestedOrientation(activity.getVm().isLoading() ? ActivityInfo.SCREEN_ORIENTATION_LOCKED : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
