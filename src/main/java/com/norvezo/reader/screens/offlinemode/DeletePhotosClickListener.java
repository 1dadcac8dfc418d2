/*
 * Handles a click in the delete-photos confirmation dialog. If storage access is allowed, it walks
 * the fragment's downloaded file names and deletes each one from the downloaded photos directory.
 * It refreshes the gallery for each file removed, then shows the count in a toast and refreshes
 * the fragment's counters. deleteAll decides whether names also listed in downloadedPhotoNames are
 * deleted.
 */
package com.norvezo.reader.screens.offlinemode;

import android.content.DialogInterface;
import android.os.Build;
import android.widget.Toast;

import com.norvezo.common.model.dao.PhotoDao;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.StringUtils2;

import compat.ColorResources;

import java.io.File;
import java.util.Iterator;

public final class DeletePhotosClickListener implements DialogInterface.OnClickListener {
    public final OfflineModeActivity.GeneralPreferenceFragment fragment;
    public final boolean deleteAll;

    public DeletePhotosClickListener(OfflineModeActivity.GeneralPreferenceFragment generalPreferenceFragment, boolean deleteAll) {
        this.fragment = generalPreferenceFragment;
        this.deleteAll = deleteAll;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        OfflineModeActivity.GeneralPreferenceFragment fragment = this.fragment;
        try {
            // From API level 33 up the write-storage check is skipped; below that the result must
            // be 0, Android's granted value, or only a permission-denied toast is shown.
            if (Build.VERSION.SDK_INT > 32 || ColorResources.checkSelfPermission(fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                File directory = new File(PhotoDao.getDownloadedPhotosDirectory());
                int deletedCount = 0;
                // If the path is missing or not a directory, nothing is deleted and the toast
                // reports zero.
                if (directory.isDirectory()) {
                    Iterator<String> it = fragment.downloadedFileNames.iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        // unless everything is deleted, photos of the current route are kept
                        if (!deleteAll && fragment.downloadedPhotoNames.contains(next)) {
                            continue;
                        }
                        File file = new File(directory, next);
                        // Only files actually removed are counted and passed to the gallery
                        // refresh; failed deletes are skipped silently.
                        if (file.delete()) {
                            deletedCount++;
                            OfflineModeActivity.GeneralPreferenceFragment.refreshGallery(fragment.getActivity(), file);
                        }
                    }
                }
                // The count serves as both plural selector and format argument, e.g. 3 removed
                // files picks the form for 3 and inserts 3.
                String quantityString = StringUtils2.getQuantityString(fragment.getResources(), R.plurals.offline_mode_button_summary_delete_photos_none_complete, deletedCount, deletedCount);
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(fragment.requireActivity(), quantityString, 1).show();
                fragment.refreshCounters();
            } else {
                Toast.makeText(fragment.requireActivity(), R.string.offline_mode_error_permission_denied, 1).show();
            }
        } catch (Exception e) {
            // Any exception during the check or deletion shows an error toast instead; the dialog
            // is then dismissed as on the other paths.
            e.printStackTrace();
            Toast.makeText(fragment.requireActivity(), R.string.offline_mode_error_deleting_photos, 1).show();
        }
        dialogInterface.dismiss();
    }
}
