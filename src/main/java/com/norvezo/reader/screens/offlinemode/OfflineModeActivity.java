/*
 * Hosts the offline-mode preference screen. It counts downloaded photos, downloads missing route
 * photos through DownloadManager, deletes photos, and opens the offline maps and key request
 * screens. GeneralPreferenceFragment keeps three lists: every file in the download directory,
 * route photos already on disk, and route photos not yet on disk. refreshCounters rebuilds these
 * lists on every resume and after deletions. Each enqueued download registers
 * DownloadCompleteReceiver, which shifts finished photos from missing to downloaded. updateDisplay
 * turns the list sizes into preference summaries and enabled states. The receiver is unregistered
 * on pause.
 */
package com.norvezo.reader.screens.offlinemode;

import app.db.RouteItem;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.norvezo.common.ReaderApplication;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Photo;
import com.norvezo.common.model.dao.PhotoDao;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.remote.UriAndCredentials;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.MeterFlags;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Credentials;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OfflineModeActivity extends AppCompatActivity {
    public static final Logger LOG = LoggerFactory.getLogger(OfflineModeActivity.class);
    public GeneralPreferenceFragment generalFragment;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_mode);
        setSupportActionBar(findViewById(R.id.toolbar));
        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.offlineModeFragment), false);
        // A fresh fragment is added only on first creation. After recreation, the fragment manager
        // has already restored it, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            generalFragment = new GeneralPreferenceFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.offlineModeFragment, generalFragment)
                    .commit();
        } else {
            generalFragment = (GeneralPreferenceFragment) getSupportFragmentManager().findFragmentById(R.id.offlineModeFragment);
        }
    }

    public static class GeneralPreferenceFragment extends PreferenceFragmentCompat {
        public Preference deleteNonRoutePref;
        public Preference deleteAllPref;
        public Preference routePhotosPref;
        /**
         * Files in the download directory that are not route photos, set in refreshCounters as
         * total files minus route files found.
         */
        public int nonRouteCount = 0;
        public final ArrayList<String> downloadedFileNames = new ArrayList<>();
        public final ArrayList<Photo> missingPhotos = new ArrayList<>();
        public final ArrayList<String> routeDownloadedNames = new ArrayList<>();
        /**
         * One receiver per fragment, registered when downloads are enqueued and unregistered in
         * onPause.
         */
        public final DownloadCompleteReceiver downloadReceiver = new DownloadCompleteReceiver(this);
        /**
         * Group 1 captures the whole file name and group 2 captures the numeric id, as
         * DownloadCompleteReceiver expects.
         */
        public final Pattern photoIdPattern = Pattern.compile("(photoId-([0-9]+)\\.jpg)", Pattern.MULTILINE);
        public Toast toast = null;
        /**
         * Click codes shared with PreferenceClickListener. The maps and key request preferences
         * use the next two values, 3 and 4.
         */
        private static final int DOWNLOAD_PHOTOS = 0;
        private static final int DELETE_NON_ROUTE_PHOTOS = 1;
        private static final int DELETE_ALL_PHOTOS = 2;
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // PreferenceFragmentCompat.onCreate runs onCreatePreferences, so the preferences exist
            // only after the super call above. Moving these lookups earlier would return null.
            routePhotosPref = findPreference("routePhotos");
            routePhotosPref.setOnPreferenceClickListener(new PreferenceClickListener(this, DOWNLOAD_PHOTOS));
            deleteNonRoutePref = findPreference("deleteNonRoutePhotos");
            deleteNonRoutePref.setOnPreferenceClickListener(new PreferenceClickListener(this, DELETE_NON_ROUTE_PHOTOS));
            deleteAllPref = findPreference("deleteAllPhotos");
            deleteAllPref.setOnPreferenceClickListener(new PreferenceClickListener(this, DELETE_ALL_PHOTOS));
            findPreference("offlineMaps").setOnPreferenceClickListener(new PreferenceClickListener(this, DELETE_ALL_PHOTOS+1));
            findPreference("keyRequest").setOnPreferenceClickListener(new PreferenceClickListener(this, DELETE_ALL_PHOTOS+2));
        }

        @Override
        public void onResume() {
            super.onResume();
            // Counts are rebuilt on every resume, because files may have been added or removed
            // while the screen was away.
            refreshCounters();
        }

        @Override
        public void onPause() {
            super.onPause();
            Activity activity = getActivity();
            if (activity != null) {
                try {
                    // unregisterReceiver throws IllegalArgumentException when nothing was
                    // registered, for example when no download was enqueued this session. That
                    // case is ignored here.
                    activity.unregisterReceiver(downloadReceiver);
                } catch (IllegalArgumentException ignored) {
                }
            }
        }

        public final void confirmDeletePhotos(boolean deleteAll)
        {
            // No dialog is built while the fragment is detached.
            if (getActivity() == null) return;
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.service_requests_delete_photos_title)
                    .setMessage(deleteAll ? R.string.dlg_delete_all_photos : R.string.dlg_delete_unused_photos)
                    .setPositiveButton(R.string.ok_delete, new DownloadDialogClickListener(this, deleteAll, 0))
                    .setNegativeButton(R.string.app_cancel, (dialogInterface, which) -> dialogInterface.dismiss())
                    .create();
            dialog.show();
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.offline_mode_preferences);
        }

        public void refreshCounters ()
        {
            int non_route_downloaded;
            // The list is cleared first, so repeated refreshes replace the names instead of
            // accumulating duplicates.
            downloadedFileNames.clear();
            File downloadedPhotosDir = new File(PhotoDao.getDownloadedPhotosDirectory());
            if (downloadedPhotosDir.isDirectory()) {
                String[] list = downloadedPhotosDir.list();
                // File.list returns null on an I/O error, in which case the directory counts as
                // empty.
                if (list != null) {
                    downloadedFileNames.addAll(Arrays.asList(list));
                }
            }
            // Locks on the fragment, the same monitor as downloadRoutePhotos, so a download pass
            // never iterates missingPhotos while it is being rebuilt.
            synchronized (this) {
                try {
                    routeDownloadedNames.clear();
                    missingPhotos.clear();
                    Iterable<RouteItem> route = Route.getInstance().filteredRouteItems;
                    for (RouteItem routeItem : route) {
                        // Only route items flagged as having photos are looked up. Each of their
                        // photos is sorted by whether its downloaded file already exists.
                        if (routeItem.hasMeterFlag(MeterFlags.isHasPhotos)) {
                            Meter meter = Meter.Companion.getMeterFromDb(routeItem);
                            List<Photo> photos = Route.getInstance().photoDao.getPhotosFromWebForMeter(meter);
                            int count = photos.size();
                            if (count > 0) {
                                for (int i = 0; i < count; i++) {
                                    Photo photo = photos.get(i);
                                    int id = photo.getPhotoid().intValue();
                                    File dlFile = PhotoDao.fileForDownloadedPhoto(id);
                                    if (dlFile.exists()) {
                                        routeDownloadedNames.add(PhotoDao.fileNameForDownloadedPhoto(id));
                                    } else {
                                        missingPhotos.add(photo);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception stops the scan part-way. The counts below are then computed
                    // from whatever was gathered before it.
                    LOG.error("Error finding number of photos for route", e);
                }
                // For example, 10 files in the directory of which 4 are route photos gives
                // nonRouteCount 6.
                non_route_downloaded = downloadedFileNames.size() - routeDownloadedNames.size();
                nonRouteCount = non_route_downloaded;
            }
            updateDisplay();
        }
        public void updateDisplay() {
            int downloaded_route_items = routeDownloadedNames.size();
            // For example, 4 route photos on disk and 3 missing gives a total of 7, shown as "4 of
            // 7" with downloading enabled.
            int total_route_items = downloaded_route_items + missingPhotos.size();
            if (nonRouteCount > 0) {
                deleteNonRoutePref.setEnabled(true);
                deleteNonRoutePref.setSummary (ResourceUtils.getQuantityString(R.plurals.remote_photos_unused_downloaded, nonRouteCount, nonRouteCount));
            } else {
                deleteNonRoutePref.setEnabled(false);
                deleteNonRoutePref.setSummary (ResourceUtils.getString(R.string.remote_photos_unused_n_a));
            }
            // True whenever nothing is missing, including a route with no photos, which shows "0
            // of 0". Downloading is then disabled.
            if (total_route_items == routeDownloadedNames.size()) {
                routePhotosPref.setEnabled(false);
                routePhotosPref.setSummary(getString(R.string.downloaded_x_of_y, Integer.toString(routeDownloadedNames.size()), Integer.toString(total_route_items)));
            } else if (total_route_items > 0) {
                routePhotosPref.setSummary(getString(R.string.downloaded_x_of_y, Integer.toString(routeDownloadedNames.size()), Integer.toString(total_route_items)));
                routePhotosPref.setEnabled(true);
            } else {
                routePhotosPref.setSummary(ResourceUtils.getString(R.string.route_photos_n_a));
                routePhotosPref.setEnabled(false);
            }
            deleteAllPref.setSummary (ResourceUtils.getQuantityString(R.plurals.remote_photos_unused_downloaded, downloadedFileNames.size(), downloadedFileNames.size()));
            // Enabled when any file or route photo is known to be on disk.
            deleteAllPref.setEnabled(downloadedFileNames.size() > 0 || routeDownloadedNames.size() > 0);
        }

        /**
         * Synchronized on the fragment, sharing its lock with the rebuild in refreshCounters.
         */
        public synchronized void downloadRoutePhotos ()
        {
            try {
                NorvezoApi api = new NorvezoApi(ReaderApplication.getInstance());
                String message;
                int downloadCount = 0;
                if (missingPhotos.size() > 0) {

                    // Use photos found above to get list of downloads outstanding
                    for (int i = 0; i < missingPhotos.size(); i++) {
                        int photoid = missingPhotos.get(i).getPhotoid().intValue();
                        File dlFile = PhotoDao.fileForDownloadedPhoto(photoid);
                        // Files that appeared since the last refresh are skipped. For example, 5
                        // missing with 2 now on disk enqueues 3, and the toast reports 3.
                        if (!dlFile.exists()) {
                            UriAndCredentials uri = api.getResizedPhotoUri(photoid, -1, -1);
                            enqueuePhotoDownload(uri, photoid);
                            downloadCount++;
                        }
                    }
                    message = StringUtils2.getQuantityString(getResources(), R.plurals.photos_in_downloads_queue, downloadCount, downloadCount);
                } else if (missingPhotos.size() == 0) {
                    message = getString(R.string.photos_in_downloads_queue_none_required);
                } else {
                    message = getString(R.string.message_error);
                }
                Toast toast = Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT);
                toast.show();
            } catch (Exception e) {
                // Downloads enqueued before the failure stay queued. Only the error toast is
                // shown.
                Toast toast = Toast.makeText(requireActivity(), R.string.message_error_getting_photos_list, Toast.LENGTH_LONG);
                toast.show();
            }
        }

        public final void enqueuePhotoDownload(UriAndCredentials uri, int photoId) {
            File directory = new File(PhotoDao.getDownloadedPhotosDirectory());
            // The directory is created before enqueuing, so the download has a place to land.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            DownloadManager manager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            Uri dlUri = uri.uri;
            final String fileName = PhotoDao.fileNameForDownloadedPhoto(photoId);
            DownloadManager.Request request = new DownloadManager.Request(dlUri);
            // A user name with a token takes precedence and sends a user header plus a Bearer
            // token. A user name with a password falls back to Basic auth. Otherwise no auth
            // header is added.
            if (!StringUtils2.nullOrEmpty(uri.username) && !StringUtils2.nullOrEmpty(uri.ssoToken)) {
                request.addRequestHeader("norvezo-reader-user", uri.username);
                request.addRequestHeader("Authorization", "Bearer " + uri.ssoToken);
            } else if (!StringUtils2.nullOrEmpty(uri.username) && !StringUtils2.nullOrEmpty(uri.password)) {
                request.addRequestHeader("Authorization", Credentials.basic(uri.username, uri.password));
            }
            // Allowed over Wi-Fi or mobile data but not while roaming. The file lands in the app's
            // external Pictures directory under the photo folder, and DownloadCompleteReceiver
            // matches its local URI against photoIdPattern.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle(getString(R.string.downloading_photos))
                    .setDestinationInExternalFilesDir(getContext(), Environment.DIRECTORY_PICTURES, PhotoDao.getDownloadedPhotoFolderName() + "/" + fileName);
            manager.enqueue(request);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Registration happens on
                // each enqueue while the activity is attached.
                ContextCompat.registerReceiver(activity, downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
            }
        }

        // Encourage Android to check for a new photo
        public static void refreshGallery(Context context, File file) {
            // Asks the media scanner to rescan this path. Used after deleting a file, so the
            // gallery drops it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        }
    }
}
