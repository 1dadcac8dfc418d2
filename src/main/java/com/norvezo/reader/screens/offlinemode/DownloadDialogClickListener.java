package com.norvezo.reader.screens.offlinemode;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.norvezo.common.model.dao.PhotoDao;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.screens.transponders.TransponderListFragment;

import java.io.File;

/**
 * Shared dialog-button handler. When which is 0, it deletes downloaded photos and the fragment
 * must be a GeneralPreferenceFragment. Any other value opens a settings screen, and the fragment
 * must be a TransponderListFragment. A mismatch throws ClassCastException at the cast.
 */
public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final Fragment fragment;
    /**
     * In the delete case this flag means delete everything. In the settings case it picks location
     * settings over app details.
     */
    public final boolean locationSettings;
    public DownloadDialogClickListener(Fragment fragment, boolean isLocationSettingsAction, int which) {
        this.which = which;
        this.fragment = fragment;
        this.locationSettings = isLocationSettingsAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
        File downloadedPhotosDir;
        switch (this.which) {
            case 0:
                OfflineModeActivity.GeneralPreferenceFragment fragment = (OfflineModeActivity.GeneralPreferenceFragment) this.fragment;
                try {
                    // On API 32 and below, deleting needs the storage write permission, where 0
                    // means granted. Without it, only a toast is shown and nothing is deleted.
                    if (Build.VERSION.SDK_INT <= 32 && ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(fragment.requireActivity(), R.string.app_permission_required_storage_delete, Toast.LENGTH_LONG).show();
                    } else {
                        downloadedPhotosDir = new File(PhotoDao.getDownloadedPhotosDirectory());
                        int deleteCount = 0;
                        if (downloadedPhotosDir.isDirectory()) {
                            for (String str : fragment.downloadedFileNames) {
                                // With delete-all set, every listed file goes. Otherwise only
                                // files not belonging to the current route are deleted.
                                if (this.locationSettings || !fragment.routeDownloadedNames.contains(str)) {
                                    File file = new File(downloadedPhotosDir, str);
                                    // Only files that were actually deleted are counted and handed
                                    // to the gallery refresh.
                                    if (file.delete()) {
                                        deleteCount++;
                                        OfflineModeActivity.GeneralPreferenceFragment.refreshGallery(fragment.getActivity(), file);
                                    }
                                }
                            }
                        }
                        Toast.makeText(fragment.requireActivity(), StringUtils2.getQuantityString(fragment.getResources(), R.plurals.files_deleted, deleteCount, deleteCount), Toast.LENGTH_LONG).show();
                        // Rebuilds the lists from disk so the preference summaries reflect the
                        // deletion.
                        fragment.refreshCounters();
                    }
                } catch (Exception e) {
                    // Any failure shows an error toast, and the dialog is still dismissed below.
                    e.printStackTrace();
                    Toast.makeText(fragment.requireActivity(), R.string.error_deleting_photos, Toast.LENGTH_LONG).show();
                }
                dialogInterface.dismiss();
                return;
            default:
                TransponderListFragment fragment2 = (TransponderListFragment) this.fragment;
                Intent intent = new Intent(this.locationSettings ? "android.settings.LOCATION_SOURCE_SETTINGS" : "android.settings.APPLICATION_DETAILS_SETTINGS");
                // Only the app details screen needs the package URI to know which app to show.
                if ("android.settings.APPLICATION_DETAILS_SETTINGS".equals(intent.getAction())) {
                    intent.setData(Uri.parse("package:" + fragment2.requireContext().getPackageName()));
                }
                fragment2.startActivity(intent);
                return;
        }
    }
}
