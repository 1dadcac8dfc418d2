/*
 * Drives capturing, reviewing and editing meter photos over several activity-result round trips,
 * holding the state between them on one shared instance. takePhotoForMeter and selectPhotoForMeter
 * record the meter and target file, then start the camera or an image chooser;
 * reviewImageSelectResult copies a chosen image into the meter's photo file. reviewPhotoResult,
 * fed each result, opens ReviewPhotoActivity and on its OK calls checkPhotoResult to insert a
 * PhotoEntity; editPhoto opens the same screen for a stored Photo, and its OK runs
 * editPhotoAttributes. setPhotoReview must run before those results are handled, because its
 * values persist in fields.
 */
package com.norvezo.reader;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Photo;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.utils.ExtensionsKt;
import com.norvezo.common.utils.StreamUtils;
import app.db.PhotoEntity;
import com.norvezo.reader.db.utils.Conversion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.compress.utils.IOUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhotoHelper {
    private static final Logger log= LoggerFactory.getLogger(PhotoHelper.class);

    /**
     * This is the only instance, since the constructor is private, so the meter, file and review
     * values survive between launching an activity and handling its result.
     */
    public static final PhotoHelper instance = new PhotoHelper();
    private PhotoHelper() { }

    /**
     * Target image file: null after selectPhotoForMeter until reviewImageSelectResult has copied
     * the chosen image, and the review and store steps do not run while it is null.
     */
    private File photoFile;
    private Meter meter;
    private String comment;
    public int category;
    /**
     * Id of the stored photo to update; it is set only by setPhotoReview and read by
     * editPhotoAttributes.
     */
    private Integer photoId;
    private String newMeterSerial;
    /**
     * Set by createIntentForEditPhoto; the EDIT_PHOTO OK branch and the request-code-3 branch of
     * reviewPhotoResult run only while it is non-null.
     */
    private Photo photo;

    /**
     * Lets callers test whether a result belongs to this helper. The constants declared later are
     * compile-time constants, so their real values, not zero defaults, go into this immutable
     * list.
     */
    public static List<Integer> requestCodes = List.of(
            PhotoHelper.REQUEST_PHOTO,
            PhotoHelper.DELETE_PHOTO,
            PhotoHelper.REVIEW_PHOTO,
            PhotoHelper.EDIT_PHOTO,
            PhotoHelper.SELECT_REQUEST_PHOTO);
    /**
     * Also compared against the result code of an EDIT_PHOTO request, where it signals that the
     * caller should delete the photo.
     */
    public static final int DELETE_PHOTO = 100;
    public static final int REQUEST_PHOTO = 987;
    private static final int REVIEW_PHOTO = 626;
    private static final int EDIT_PHOTO = 525;
    /**
     * Also used for the storage and media-image permission requests, not only for the camera one.
     */
    public static final int PERMISSIONS_REQUEST_CAMERA_GRANTED = 232;
    public static final String INVALID_SERIAL_EXTRA = "invalidSerial";

    /**
     * Returns true only when a camera activity was started. When camera permission is missing, it
     * requests it and returns false, so the caller must call this again after the grant.
     */
    public boolean takePhotoForMeter(Activity source, Meter meter, boolean isReplacement) {
        //this ensures the app is setup to use the camera at runtime
        if (ActivityCompat.checkSelfPermission(source, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            log.debug("No camera permissions");
            ActivityCompat.requestPermissions(source, new String[] {Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA_GRANTED);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(source.getPackageManager()) != null) {
                File photoFile = meter.getPhotoFile(isReplacement);
                // Stored before launching, because the result arrives later in reviewPhotoResult,
                // which reads these fields rather than parameters.
                this.meter = meter;
                this.photoFile = photoFile;

                // Send photo to file, not just in extra.
                Uri photoURI = FileProvider.getUriForFile(source, "com.norvezo.fileprovider", photoFile);
                // The grant flags apply to the intent's data and clip-data URIs, not to extras, so
                // the URI is also set as clip data to let the camera app write the file.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setClipData(ClipData.newRawUri(null, photoURI));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                source.startActivityForResult(intent, REQUEST_PHOTO);

                return true;
            }
            else {
                Toast.makeText(source, R.string.unable_to_resolve_take_photo, Toast.LENGTH_SHORT).show();
            }
        }

        return false;
    }

    public boolean selectPhotoForMeter(Activity source, Meter meter) {
        // If the source is not resumed, the method returns true without launching, treating the
        // chooser as already open; sources that are not LifecycleOwners skip this check.
        if (source instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) source;
            Boolean canStartActivity = owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            if(!canStartActivity){
                log.debug("Activity not resumed, don't launch select photo intent as probably already launched");
                return true;
            }
        }

        log.debug("User requested to select photo from gallery");
        // From API 33 the media-image permission is requested, and below it external-storage
        // write; either way, a missing permission returns false after the request.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(source, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                log.debug("No files permissions OS 33 or higher");
                ActivityCompat.requestPermissions(source, new String[] {android.Manifest.permission.READ_MEDIA_IMAGES}, PERMISSIONS_REQUEST_CAMERA_GRANTED);
                return false; // if they pick yes here, we will have to reroute them to this intent again
            }
        } else {
            if (ActivityCompat.checkSelfPermission(source, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                log.debug("No files permissions");
                ActivityCompat.requestPermissions(source, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAMERA_GRANTED);
                return false; // if they pick yes here, we will have to reroute them to this intent again
            }
        }

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (intent.resolveActivity(source.getPackageManager()) != null) {
            photoFile = null; // Photo will be chosen later
            this.meter = meter;

            // Started with SELECT_REQUEST_PHOTO; the returned URI must go through
            // reviewImageSelectResult, which sets photoFile, before reviewPhotoResult can act on
            // it.
            source.startActivityForResult(Intent.createChooser(intent,"Select Picture"), SELECT_REQUEST_PHOTO);

            return true;
        }
        else {
            Toast.makeText(source, R.string.unable_to_resolve_select_photo, Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    public boolean reviewPhotoResult(Context context, Fragment source, int requestCode, int resultCode) {
        return reviewPhotoResult(context, source.getActivity(), requestCode, resultCode, null);
    }

    /**
     * Trace: a REQUEST_PHOTO result with RESULT_OK opens the review screen under REVIEW_PHOTO and
     * returns false, since nothing is stored yet. The review's RESULT_OK then returns whether the
     * insert succeeded. EDIT_PHOTO with result DELETE_PHOTO returns true; request code 3 with a
     * photo set returns true with no action here; anything else returns false.
     */
    public boolean reviewPhotoResult(Context context, Activity activity, int requestCode, int resultCode, Integer replacesMid) {
        if ((requestCode == REQUEST_PHOTO || requestCode == SELECT_REQUEST_PHOTO)
                && resultCode == Activity.RESULT_OK && meter != null && photoFile != null) {
            Intent intent = new Intent();
            intent.setClass(context, ReviewPhotoActivity.class);
            intent.putExtra("photoFile", photoFile);
            activity.startActivityForResult(intent, REVIEW_PHOTO);
            return false;
        }
        else if (requestCode == REVIEW_PHOTO && resultCode == Activity.RESULT_OK
                && meter != null && photoFile != null) {
            if (replacesMid == null) {
                return checkPhotoResult(requestCode, resultCode);
            }
            else {
                return checkPhotoResult(requestCode, resultCode, replacesMid);
            }
        }
        else if (requestCode == EDIT_PHOTO && resultCode == Activity.RESULT_OK && photo != null) {
            return editPhotoAttributes();
        }
        else if (requestCode == EDIT_PHOTO && resultCode == DELETE_PHOTO) {
            // the calling code should service the delete request
            return true;
        }
        else if(requestCode == 3 && photo!=null) {
            return true;
        }
        return false;
    }

    /**
     * Chooses the target file from meter.isMeterReplacement() and passes no replaced mid.
     */
    public boolean reviewImageSelectResult(Context context, Fragment fragment, int requestCode, int resultCode, Uri data, Meter meter) {
        return reviewImageSelectResult(
                context,
                fragment.requireActivity(),
                requestCode,
                resultCode,
                data,
                meter,
                meter.isMeterReplacement(),
                null);
    }

    /**
     * Copies the chosen content URI into the meter's photo file, records it as photoFile and
     * passes on to reviewPhotoResult. Only photoFile is set here: the meter field must already
     * hold the meter from selectPhotoForMeter, because reviewPhotoResult checks the field, not
     * this parameter.
     */
    public boolean reviewImageSelectResult(
            Context context,
            Activity activity,
            int requestCode,
            int resultCode,
            Uri data,
            Meter meter,
            boolean isReplacement,
            Integer replacesMid
    ) {
        File filename = meter.getPhotoFile(isReplacement);
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(data);
            // A null stream skips the copy and returns false with no message; an IOException,
            // including a URI that cannot be opened, shows a toast and also returns false.
            if (is != null) {
                // try-with-resources closes the output even if the copy fails; the input is closed
                // in the finally block.
                try (FileOutputStream out = new FileOutputStream(filename)) {
                    IOUtils.copy(is, out);
                }
                this.photoFile = filename;

                if (replacesMid == null) {
                    return reviewPhotoResult(context, activity, requestCode, resultCode, null);
                } else {
                    return reviewPhotoResult(context, activity, requestCode, resultCode, replacesMid);
                }
            }
        }
        catch (IOException ex){
            //copying to personal storage after taking a photo, if exception, should be handled
            log.error("Error copying file to norvezo : " + ex);
            ex.printStackTrace();
            Toast.makeText(context, R.string.cant_select_photo, Toast.LENGTH_SHORT).show();
        }
        finally {
            if (is != null) {
                StreamUtils.safeClose(is);
            }
        }
        return false;
    }

    /**
     * Follows the replacesMid chain back to the first meter whose own replacesMid is not positive
     * and returns that meter's mid. Example: C replaces 20, meter 20 replaces 10, and meter 10
     * replaces 0, so starting from C it returns 10. Every mid in the chain must resolve through
     * Route.getMeterByMid.
     */
    private int getMidForReplacedPhotoRecursively(Meter replacementMeter){
        int replacesMid = replacementMeter.getReplacesMid();
        Meter replacedMeter = Route.getMeterByMid(replacesMid);
        if(replacedMeter.getReplacesMid()>0){
            return getMidForReplacedPhotoRecursively(replacedMeter);
        }
        return replacesMid;
    }

    public boolean checkPhotoResult(int requestCode, int resultCode) {
        return checkPhotoResult(requestCode, resultCode, null);
    }

    /**
     * Stores only for an OK REVIEW_PHOTO result with meter and photoFile set; comment and category
     * come from the last setPhotoReview call. Returns true once the insert succeeds; a thrown
     * exception is logged and gives false.
     */
    public boolean checkPhotoResult(int requestCode, int resultCode, Integer replacesMid) {
        if (requestCode == REVIEW_PHOTO && resultCode == Activity.RESULT_OK
                && meter != null && photoFile != null) {
            PhotoEntity pe = new PhotoEntity();
            pe.setComment(comment);
            pe.setCategory(category);
            pe.setMid(meter.getMid());
            pe.setFilename(photoFile.getPath());
            pe.setPhototime(DateTime.now());
            pe.setMeterserial(meter.getSerial());
            pe.setNetworkCode(Route.getInstance().getNetworkCode());
            // With no mid passed and a meter whose replacesMid is not positive, the entity's
            // replacesMid is left unset.
            if (replacesMid == null) {
                //if it is null, it was called from the taking photos in the list,
                //we should only store the mid of the replaced meter if we are taking a photo of this meter
                //directly after issuing a replacement

                //however, in most cases if the replaced meter also replaced another meter,
                //then we want to use that real mid, not the fake mid of the meter we replaced
                if(meter.getReplacesMid() > 0) {
                    int realMid = getMidForReplacedPhotoRecursively(meter);
                    pe.setReplacesMid(realMid);
                }
            } else {
                //store the mid as instructed
                pe.setReplacesMid(replacesMid);
            }
            try {
                Route.getInstance().photoDao.addPhoto(pe);
                return true;
            }
            catch (Exception e) {
                log.error("Adding photo to db", e);
            }
        }

        return false;
    }

    /**
     * Values persist until the next call: checkPhotoResult reads comment and category, and
     * updatePhotoReview reads all four. A null newMeterSerial leaves the serial and the file name
     * alone.
     */
    public void setPhotoReview(Integer photoId, String comment, int category, String newMeterSerial) {
        this.comment = comment;
        this.category = category;
        this.photoId = photoId;
        this.newMeterSerial = newMeterSerial;
    }

    /**
     * Writes comment, category and the current time as ISO 8601 text. With a new serial, the path
     * is rebuilt by replacing every "/" plus the old safe serial with "/" plus the new one; if
     * both come out as ABC and XYZ, /p/ABC_1.jpg becomes /p/XYZ_1.jpg.
     */
    private void updatePhotoReview(Integer photoId) {
        String now = Conversion.ISO8601.print(new DateTime());
        Route.getInstance().photoDao.updatePhotoReview(photoId, comment, category, now);
        if (newMeterSerial != null) {
            //get current meter serial from db
            PhotoEntity pe = Route.getInstance().photoDao.getById(photoId);
            String filename = pe.getFilename();
            String serial = ExtensionsKt.toCharSafeSerial(pe.getMeterserial());
            String newSerial = ExtensionsKt.toCharSafeSerial(newMeterSerial);
            String newFilename = filename.replace("/" + serial, "/" + newSerial);
            //update meter serial
            File currFile = new File(filename);
            File newFile = new File(newFilename);
            // The stored file name changes only if the rename succeeds, so it keeps naming the old
            // file otherwise; the serial is updated either way.
            if (currFile.renameTo(newFile)) {
                Route.getInstance().photoDao.updatePhotoFilename(photoId, newFilename);
            }
            Route.getInstance().photoDao.updatePhotoMeterSerial(photoId, newMeterSerial);
        }
    }

    public void editPhoto(Fragment fragment, Photo photo) {
        editPhoto(fragment.requireActivity(), photo);
    }

    /**
     * Going through createIntentForEditPhoto stores the photo, which is what lets the later
     * EDIT_PHOTO result be handled.
     */
    public void editPhoto(Activity activity, Photo photo) {
        activity.startActivityForResult(createIntentForEditPhoto(activity, photo), EDIT_PHOTO);
    }

    public void editPhotoWithInvalidSerial(Context context, Activity activity, Photo photo){
        Intent intent = createIntentForEditPhoto(context, photo);
        intent.putExtra(INVALID_SERIAL_EXTRA, true);
        activity.startActivityForResult(intent, EDIT_PHOTO);
    }

    private Intent createIntentForEditPhoto(Context context, Photo photo){
        this.photo = photo;
        Intent intent = new Intent();
        intent.setClass(context, ReviewPhotoActivity.class);
        intent.putExtra("photoFile", photo.getFile());
        intent.putExtra("photo", photo);
        return intent;
    }

    private static final int SELECT_REQUEST_PHOTO = 8;

    /**
     * Updates the record named by the photoId from setPhotoReview; any exception from the database
     * or rename steps is logged and yields false.
     */
    public boolean editPhotoAttributes() {
        try {
            updatePhotoReview(photoId);
            return true;
        }
        catch (Exception e) {
            log.error("update photo", e);
        }
        return false;
    }


}
