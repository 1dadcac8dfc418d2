/*
 * Routes clicks on the offline-mode preferences by the code given at construction. Code 0 asks for
 * confirmation before downloading missing route photos. Codes 1 and 2 open the delete confirmation
 * for non-route photos or for all photos. Code 3 opens OfflineMapsActivity, and any other code
 * opens KeyRequestActivity. Every branch returns true, so the click is always treated as handled.
 */
package com.norvezo.reader.screens.offlinemode;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.norvezo.reader.R;
import com.norvezo.reader.screens.meterconfiguration.ConfirmDialogClickListener;

public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final int which;
    public final OfflineModeActivity.GeneralPreferenceFragment fragment;

    public PreferenceClickListener(OfflineModeActivity.GeneralPreferenceFragment generalPreferenceFragment, int which) {
        this.which = which;
        this.fragment = generalPreferenceFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.which) {
            case 0:
                OfflineModeActivity.GeneralPreferenceFragment fragment = this.fragment;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                builder.setTitle(R.string.remote_server_downloads_title);
                // The warning is pluralised by the number of missing photos found at the last
                // refresh.
                builder.setMessage(fragment.getResources().getQuantityString(R.plurals.remote_photos_download_warning, fragment.missingPhotos.size(), new Object[]{Integer.valueOf(fragment.missingPhotos.size())}));
                // The confirm action is delegated to ConfirmDialogClickListener with code 3.
                builder.setPositiveButton(android.R.string.ok, new ConfirmDialogClickListener(fragment, 3));
                // With no listener, Cancel only closes the dialog.
                builder.setNegativeButton(R.string.dlg_cancel, (DialogInterface.OnClickListener) null);
                builder.show();
                return true;
            case 1:
                this.fragment.confirmDeletePhotos(false);
                return true;
            case 2:
                this.fragment.confirmDeletePhotos(true);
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
