/*
 * Reacts to DownloadManager completion broadcasts by matching finished downloads against the route
 * photos that the offline-mode fragment still lists as missing. Each match is moved out of the
 * fragment's missing list and into both of its downloaded-name lists. If anything matched, the
 * fragment's preference summaries are refreshed and its route summary is shown in a toast. All of
 * this state belongs to the fragment; the receiver keeps only a reference to it.
 */
package com.norvezo.reader.screens.offlinemode;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Toast;

import com.norvezo.reader.db.utils.IntParser;

import java.util.regex.Matcher;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final OfflineModeActivity.GeneralPreferenceFragment fragment;

    public DownloadCompleteReceiver(OfflineModeActivity.GeneralPreferenceFragment generalPreferenceFragment) {
        this.fragment = generalPreferenceFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            // The query returns every successful download the system still knows about, not just
            // the one that triggered the broadcast. Photos handled earlier are no longer in
            // missingPhotos, so they are not counted again.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cursor = manager.query(query);
            int receivedCount = 0;
            while (cursor.moveToNext()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    String path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    // For a local URI ending in "photoId-42.jpg", group 1 is the file name
                    // "photoId-42.jpg" and group 2 is the id text "42".
                    Matcher matcher = this.fragment.photoIdPattern.matcher(path);
                    if (matcher.find() && matcher.groupCount() >= 1) {
                        String filename = matcher.group(1);
                        int id = IntParser.parseInt(matcher.group(2));
                        // Ids that are zero or negative are skipped without touching the lists.
                        if (id > 0) {
                            synchronized (this) {
                                // Only the first missing photo with this id is removed, then the
                                // search stops. Removing at i and breaking at once avoids skipping
                                // the element that shifts into index i.
                                for (int i=0; i<fragment.missingPhotos.size(); i++) {
                                    if (fragment.missingPhotos.get((i)).getPhotoid().longValue() == id) {
                                        fragment.missingPhotos.remove(i);
                                        fragment.routeDownloadedNames.add(filename);
                                        fragment.downloadedFileNames.add(filename);
                                        OfflineModeActivity.LOG.debug ("Received photo " + id);
                                        receivedCount++;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            cursor.close();
            // The display and toast are updated only when at least one photo moved, so unrelated
            // downloads cause no UI change.
            if (receivedCount > 0) {
                fragment.updateDisplay();
                // One toast is kept on the fragment and its text is updated, so a burst of
                // broadcasts reuses it instead of stacking new toasts.
                if (fragment.toast == null) {
                    fragment.toast = Toast.makeText(fragment.requireActivity(), fragment.routePhotosPref.getSummary(), Toast.LENGTH_SHORT);
                } else {
                    fragment.toast.setText(fragment.routePhotosPref.getSummary());
                }
                fragment.toast.show();
            }
        } catch (Exception e) {
            // Any failure, including a null cursor or a detached fragment, ends up here and only
            // its message is logged.
            OfflineModeActivity.LOG.error(e.getMessage());
        }
    }
}
