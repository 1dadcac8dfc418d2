/*
 * Keeps photo state across activity round trips in one shared static instance. Starting a camera
 * capture or gallery pick records the meter and target file; the returned result opens the review
 * screen with request 626, and the review result inserts a new photo row or, for request 525,
 * updates an existing one. Fields set before an activity is launched are read when its result
 * comes back, so the start call and the result call must use the same instance and happen in that
 * order. Every database write goes through the route's photo DAO.
 */
package com.norvezo.reader;

import app.db.PhotoEntity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Photo;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.utils.ExtensionsKt;
import com.norvezo.common.utils.StreamUtils;
import com.norvezo.reader.db.utils.Conversion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.compress.utils.IOUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PhotoCaptureManager {
    /**
     * State stored here must outlive the gap between starting an activity for result and handling
     * that result.
     */
    public static final PhotoCaptureManager instance = new PhotoCaptureManager();
    /**
     * comment, category, photoId and meterSerial are set by setPhotoReview; meter and photoFile
     * are set when a capture or pick starts; photo is set when an edit starts.
     */
    public int category;
    public String comment;
    public Meter meter;
    public File photoFile;
    public Photo photo;
    public Long photoId;
    public String meterSerial;
    public static final Logger LOG = LoggerFactory.getLogger(PhotoCaptureManager.class);
    public static List<Integer> requestCodes = Collections.unmodifiableList(Arrays.asList(987, 100, 626, 525, 8));

    /**
     * Writes the pending review fields to an existing row, stamped with the current time in ISO
     * 8601. When a new serial was given, the file is also moved so its path follows the new
     * serial.
     */
    public final void updatePhoto(Long id) {
        String print = Conversion.ISO8601.print(new DateTime());
        Route.getInstance().photoDao.updatePhotoReview(id, this.comment, this.category, print);
        if (this.meterSerial != null) {
            PhotoEntity photo = Route.getInstance().photoDao.getById(id);
            String filename = photo.getFilename();
            String charSafeSerial = ExtensionsKt.toCharSafeSerial(photo.getMeterserial());
            String charSafeSerial2 = ExtensionsKt.toCharSafeSerial(this.meterSerial);
            // Every "/oldSerial" in the path becomes "/newSerial" after both serials pass through
            // toCharSafeSerial; for example, photos/ABC/1.jpg with new serial XYZ becomes
            // photos/XYZ/1.jpg.
            String replace = filename.replace("/" + charSafeSerial, "/" + charSafeSerial2);
            // renameTo returns false rather than throwing, and the stored filename then keeps the
            // old path while the serial below is updated anyway.
            if (new File(filename).renameTo(new File(replace))) {
                Route.getInstance().photoDao.updatePhotoFilename(id, replace);
            }
            Route.getInstance().photoDao.updatePhotoMeterSerial(id, this.meterSerial);
        }
    }

    /**
     * Passing null lets the replaced meter be derived from the meter's replacement chain.
     */
    public final boolean checkPhotoResult(int requestCode, int resultCode) {
        return checkPhotoResult(requestCode, resultCode, null);
    }

    /**
     * Opens the review screen for an existing photo with request 525; reviewPhotoResult then saves
     * the edits through editPhotoAttributes.
     */
    public final void editPhoto(Activity activity, Photo photo) {
        this.photo = photo;
        Intent intent = new Intent();
        intent.setClass(activity, ReviewPhotoActivity.class);
        intent.putExtra("photoFile", photo.getFile());
        intent.putExtra("photo", photo);
        activity.startActivityForResult(intent, 525);
    }

    /**
     * Any exception from the update is logged and turned into false, so the caller gets a flag
     * instead of a crash.
     */
    public final boolean editPhotoAttributes() {
        try {
            updatePhoto(this.photoId);
            return true;
        } catch (Exception e) {
            LOG.error("update photo", e);
            return false;
        }
    }

    /**
     * Same as editPhoto, but it adds the invalidSerial flag and builds the intent from a separate
     * context.
     */
    public final void editPhotoWithInvalidSerial(Context context, Activity activity, Photo photo) {
        this.photo = photo;
        Intent intent = new Intent();
        intent.setClass(context, ReviewPhotoActivity.class);
        intent.putExtra("photoFile", photo.getFile());
        intent.putExtra("photo", photo);
        intent.putExtra("invalidSerial", true);
        activity.startActivityForResult(intent, 525);
    }

    /**
     * Returns true when the picker was launched or when the screen is not resumed, which is
     * treated as already launched. Returns false when a permission had to be requested or no app
     * can handle the intent.
     */
    public final boolean selectPhotoForMeter(Activity activity, Meter meter) {
        boolean isLifecycleOwner = activity instanceof LifecycleOwner;
        Logger logger = LOG;
        if (isLifecycleOwner && !((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            logger.debug("Activity not resumed, don't launch select photo intent as probably already launched");
            return true;
        }
        logger.debug("User requested to select photo from gallery");
        // API 33 and later need READ_MEDIA_IMAGES and older versions need WRITE_EXTERNAL_STORAGE.
        // Both are requested with code 232 and launch nothing, so another call is needed once
        // access is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                logger.debug("No files permissions OS 33 or higher");
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 232);
                return false;
            }
        } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            logger.debug("No files permissions");
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 232);
            return false;
        }
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // The file is cleared because a picked image is copied to a file only when the result
            // arrives, in reviewImageSelectResult.
            this.photoFile = null;
            this.meter = meter;
            activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 8);
            return true;
        }
        Toast.makeText(activity, 2131822249, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Holds values from the review screen for the next checkPhotoResult or updatePhoto. They stay
     * set until overwritten, so a later save reuses the last comment and category unless this is
     * called again.
     */
    public final void setPhotoReview(Long photoId, String comment, int category, String meterSerial) {
        this.comment = comment;
        this.category = category;
        this.photoId = photoId;
        this.meterSerial = meterSerial;
    }

    /**
     * Returns true only when the camera was launched. A missing permission triggers a request,
     * launches nothing and returns false.
     */
    public final boolean takePhotoForMeter(Activity activity, Meter meter, boolean isReplacement) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            LOG.debug("No camera permissions");
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, PhotoHelper.PERMISSIONS_REQUEST_CAMERA_GRANTED);
        } else {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                // The meter and target file are recorded before launch because the camera writes
                // the image to the output URI, and the result is matched to them afterwards.
                File photoFile = meter.getPhotoFile(isReplacement);
                this.meter = meter;
                this.photoFile = photoFile;
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // paths configured for that provider authority.
                Uri uriForFile = FileProvider.getUriForFile(activity, "com.norvezo.fileprovider", photoFile);
                // These flags grant write and read access to the URI. The ClipData carries that
                // grant to the camera app, which writes to the "output" URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setClipData(ClipData.newRawUri(null, uriForFile));
                intent.putExtra("output", uriForFile);
                activity.startActivityForResult(intent, 987);
                return true;
            }
            Toast.makeText(activity, 2131822250, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Inserts a new photo row only for a successful 626 result while a meter and file are pending.
     * Any other combination, or a DAO exception, returns false.
     */
    public final boolean checkPhotoResult(int requestCode, int resultCode, Integer replacedMid) {
        if (requestCode == 626 && resultCode == Activity.RESULT_OK && this.meter != null && this.photoFile != null) {
            PhotoEntity photoEntity = new PhotoEntity();
            photoEntity.setComment(this.comment);
            photoEntity.setCategory(this.category);
            photoEntity.setMid(this.meter.getMid());
            photoEntity.setFilename(this.photoFile.getPath());
            photoEntity.setPhototime(new DateTime());
            photoEntity.setMeterserial(this.meter.getSerial());
            photoEntity.setNetworkCode(Route.getInstance().getNetworkCode());
            // An explicit replacedMid wins; otherwise a replacement meter gets the root of its
            // chain, and a meter that replaces nothing leaves the field unset.
            if (replacedMid == null) {
                if (this.meter.getReplacesMid() > 0) {
                    photoEntity.setReplacesMid(resolveReplacedMid(this.meter));
                }
            } else {
                photoEntity.setReplacesMid(replacedMid);
            }
            try {
                Route.getInstance().photoDao.addPhoto(photoEntity);
                return true;
            } catch (Exception e) {
                LOG.error("Adding photo to db", e);
            }
        }
        return false;
    }

    // Follows the chain of replaced meters back to the first one that replaces nothing.
    public static int resolveReplacedMid(Meter meter) {
        // Example: meter 30 replaces 20, which replaces 10, which replaces nothing, so the result
        // is 10. If a mid in the chain has no meter on the route, that mid is returned as is.
        int replacesMid = meter.getReplacesMid();
        Meter meterByMid = Route.getMeterByMid(replacesMid);
        return meterByMid != null && meterByMid.getReplacesMid() > 0 ? resolveReplacedMid(meterByMid) : replacesMid;
    }

    public final boolean reviewImageSelectResult(Context context, Fragment fragment, int requestCode, int resultCode, Uri uri, Meter meter) {
        // Uses the meter's own replacement flag to choose the target file and passes no explicit
        // replaced mid.
        return reviewImageSelectResult(context, fragment.requireActivity(), requestCode, resultCode, uri, meter, meter.isMeterReplacement(), null);
    }

    public final boolean reviewPhotoResult(Context context, Fragment fragment, int requestCode, int resultCode) {
        // Passes no explicit replaced mid, so a new row's replaced meter comes from the meter's
        // chain.
        return reviewPhotoResult(context, fragment.getActivity(), requestCode, resultCode, null);
    }

    /**
     * Copies the picked content URI into the meter's photo file and then handles it like a capture
     * through reviewPhotoResult, which decides from the request code. Returns false when no stream
     * opens or when copying fails, in which case a toast is shown.
     */
    public final boolean reviewImageSelectResult(Context context, Activity activity, int requestCode, int resultCode, Uri uri, Meter meter, boolean isReplacement, Integer replacedMid) {
        File photoFile = meter.getPhotoFile(isReplacement);
        InputStream inputStream = null;
        try {
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                // A null stream leaves nothing to copy, so false is returned before any state
                // changes.
                if (inputStream == null) {
                    if (inputStream != null) {
                        StreamUtils.safeClose(inputStream);
                    }
                    return false;
                }
                // try-with-resources closes the output file before review starts. photoFile is
                // assigned only after a complete copy, so a failed copy keeps the previous value.
                try (FileOutputStream outputStream = new FileOutputStream(photoFile)) {
                    IOUtils.copy(inputStream, outputStream);
                }
                this.photoFile = photoFile;
                boolean reviewPhotoResult = replacedMid == null ? reviewPhotoResult(context, activity, requestCode, resultCode, null) : reviewPhotoResult(context, activity, requestCode, resultCode, replacedMid);
                StreamUtils.safeClose(inputStream);
                return reviewPhotoResult;
            } catch (IOException e) {
                Logger logger = LOG;
                logger.error("Error copying file to examplecorp : " + e);
                e.printStackTrace();
                Toast.makeText(context, R.string.cant_select_photo, Toast.LENGTH_SHORT).show();
                if (inputStream == null) {
                    return false;
                }
                StreamUtils.safeClose(inputStream);
                return false;
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                StreamUtils.safeClose(inputStream);
            }
            throw th;
        }
    }

    /**
     * Routes an activity result by request code. A successful 987 (camera) or 8 (gallery) result
     * with a meter and file pending opens the review screen with 626. A successful 626 saves a new
     * row, 525 with RESULT_OK and a photo being edited saves the edits, 525 with result code 100
     * counts as handled without saving, request 3 reports whether an edit is in progress, and
     * anything else gives false.
     */
    public final boolean reviewPhotoResult(Context context, Activity activity, int requestCode, int resultCode, Integer replacedMid) {
        boolean checkPhotoResult;
        // Trace: request 987 with RESULT_OK and both fields set makes this whole condition false,
        // so control skips to the review launch below.
        if ((requestCode != 987 && requestCode != 8) || resultCode != Activity.RESULT_OK || this.meter == null || this.photoFile == null) {
            if (requestCode == 626 && resultCode == Activity.RESULT_OK && this.meter != null && this.photoFile != null) {
                if (replacedMid == null) {
                    checkPhotoResult = checkPhotoResult(requestCode, resultCode);
                } else {
                    checkPhotoResult = checkPhotoResult(requestCode, resultCode, replacedMid);
                }
                return checkPhotoResult;
            } else if (requestCode == 525 && resultCode == Activity.RESULT_OK && this.photo != null) {
                return editPhotoAttributes();
            } else if (requestCode == 525 && resultCode == 100) {
                return true;
            } else {
                if (requestCode != 3) {
                    return false;
                }
                Photo photo = this.photo;
                return photo != null;
            }
        }
        Intent intent = new Intent();
        intent.setClass(context, ReviewPhotoActivity.class);
        intent.putExtra("photoFile", this.photoFile);
        activity.startActivityForResult(intent, 626);
        // False because nothing has been stored yet; the save happens when the 626 result returns.
        return false;
    }

    public final void editPhoto(Fragment fragment, Photo photo) {
        // requireActivity throws when the fragment is not attached to an activity.
        editPhoto(fragment.requireActivity(), photo);
    }
}
