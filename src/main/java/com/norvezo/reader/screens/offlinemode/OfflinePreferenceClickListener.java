/*
 * Maps offline-mode preference clicks to fragment actions by the type fixed at construction: 0
 * downloads route photos, 1 and 2 call showDeleteConfirmation with false and true, 3 opens
 * OfflineMapsActivity and any other value opens KeyRequestActivity.
 */
package com.norvezo.reader.screens.offlinemode;

import preference.PreferenceClickListener;

import android.content.Intent;

import androidx.preference.Preference;

public final class OfflinePreferenceClickListener implements PreferenceClickListener {
    public final OfflineModeActivity.GeneralPreferenceFragment fragment;
    public final int type;

    public OfflinePreferenceClickListener(OfflineModeActivity.GeneralPreferenceFragment generalPreferenceFragment, int type) {
        this.type = type;
        this.fragment = generalPreferenceFragment;
    }

    @Override // preference.PreferenceClickListener
    public final boolean onPreferenceClick(Preference it) {
        // Every branch returns true, marking the click as handled.
        switch (this.type) {
            case 0:
                this.fragment.downloadRoutePhotos();
                return true;
            case 1:
                this.fragment.showDeleteConfirmation(false);
                return true;
            case 2:
                this.fragment.showDeleteConfirmation(true);
                return true;
            case 3:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), OfflineMapsActivity.class));
                return true;
            default:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), KeyRequestActivity.class));
                return true;
        }
    }
}
