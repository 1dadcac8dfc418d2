/*
 * Keeps the state of one photo workflow in a single shared instance, because each step returns
 * through an activity result. takePhotoForMeter or selectPhotoForMeter records the meter and
 * target file and starts the camera or a chooser. reviewPhotoResult, or reviewImageSelectResult
 * after copying the picked image, then opens ReviewPhotoActivity. When review succeeds,
 * checkPhotoResult stores a PhotoEntity. Editing stores the Photo, reopens the review screen and,
 * on OK, rewrites the record from the values that setPhotoReview set beforehand.
 */
package com.norvezo.reader;

import app.db.PhotoEntity;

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

public final class PhotoManager {
	private static final int CAPTURE_PHOTO_REQUEST = 987;
	private static final int SELECT_PHOTO_REQUEST = 8;
	private static final int REVIEW_PHOTO_REQUEST = 626;
	private static final int EDIT_PHOTO_REQUEST = 525;
	private static final int PHOTO_DELETED = 100;
	private static final int PHOTO_REQUEST_TAKE_PICTURE = 3;
	private static final int PERMISSION_REQUEST_CODE = 232;
	private static final String PHOTO_FILE = "photoFile";
	private static final String PHOTO = "photo";
	private static final String SHOW_INVALID_SERIAL_ERROR = "invalidSerial";

	/**
	 * Holds the codes that callers can match against this manager; PHOTO_REQUEST_TAKE_PICTURE and
	 * PERMISSION_REQUEST_CODE are not in it.
	 */
	public static List<Integer> requestCodes = Collections.unmodifiableList(Arrays.asList(
		CAPTURE_PHOTO_REQUEST, PHOTO_DELETED, REVIEW_PHOTO_REQUEST, EDIT_PHOTO_REQUEST, SELECT_PHOTO_REQUEST
	));

	public static final Logger LOG = LoggerFactory.getLogger(PhotoManager.class);
	/**
	 * The workflow fields below live on this one instance, so every caller shares the same meter,
	 * file and review values.
	 */
	public static final PhotoManager instance = new PhotoManager();
	/**
	 * Saves only after a successful review and only when meter and photoFile are both set. It
	 * returns true once the row is inserted, and false otherwise or when the insert throws, which
	 * is logged.
	 */
	public boolean checkPhotoResult(int requestCode, int resultCode, Integer replacesMid) {
		if (requestCode == REVIEW_PHOTO_REQUEST && resultCode == Activity.RESULT_OK) {
			if (meter != null && photoFile != null) {
				PhotoEntity photo = new PhotoEntity();
				photo.setComment(comment);
				photo.setCategory(category);
				photo.setMid(meter.getMid());
				photo.setFilename(photoFile.getPath());
				// The photo time is the moment of saving, not of capture.
				photo.setPhototime(DateTime.now());
				photo.setMeterserial(meter.getSerial());
				photo.setNetworkCode(Route.getInstance().getNetworkCode());
				// An explicit replacesMid wins; with null, the original mid is looked up only when
				// the meter replaces another one.
				if (replacesMid == null) {
					if (meter.getReplacesMid() > 0) {
						photo.setReplacesMid(findOriginalMid(meter));
					}
				} else {
					photo.setReplacesMid(replacesMid);
				}

				try {
					Route.getInstance().photoDao.addPhoto(photo);
					return true;
				} catch (Exception ex) {
					LOG.error("Adding photo to db", ex);
					return false;
				}
			}
		}
		return false;
	}

	public boolean checkPhotoResult(int requestCode, int resultCode) {
		return checkPhotoResult(requestCode, resultCode, null);
	}
	// returns mid of oldest meter irrespective of chain length
	public static int findOriginalMid(Meter meter) {

		// Example: the meter replaces 12, meter 12 replaces 5, and meter 5 has replacesMid 0, so
		// the second call returns 5. If a mid is not found in the route, that mid is returned as
		// it is.
		int mid = meter.getReplacesMid();
		Meter preMeter = Route.getMeterByMid(mid);
		if (preMeter != null && preMeter.getReplacesMid() > 0) {
			return findOriginalMid(preMeter);
		}
		return mid;
	}

	/**
	 * Uses the photoId stored by setPhotoReview; any exception is logged and reported as false.
	 */
	public boolean editPhotoAttributes() {
		try {
			updatePhotoRecord(photoId);
		} catch (Exception e) {
			LOG.error("update photo", e);
			return false;
		}
		return true;
	}

	/**
	 * Stores the reviewed comment and category, and moves the photo to the new meter serial if one was set.
	 */
	public final void updatePhotoRecord(Integer photoId) {

		DateTime d = new DateTime();
		// The review time is written as an ISO8601 string formatted by Conversion.
		String now = Conversion.ISO8601.print(d);
		Route.getInstance().photoDao.updatePhotoReview(photoId, comment, category, now);

		// update filename
		if (meterSerial != null) {
			// The record is read before the serial update below, so getMeterserial still returns
			// the old serial for the filename rewrite.
			PhotoEntity p = Route.getInstance().photoDao.getById(photoId);
			String oldFilename = p.getFilename();
			// Replaces every occurrence of "/" plus the char-safe old serial with "/" plus the
			// char-safe new serial in the path.
			String newFilename = oldFilename.replace("/"+ExtensionsKt.toCharSafeSerial(p.getMeterserial()), "/"+ExtensionsKt.toCharSafeSerial(meterSerial));
			File oldPath = new File(oldFilename);
			File newPath = new File(newFilename);
			// The stored filename changes only if the file was actually renamed, but the serial is
			// updated either way.
			if (oldPath.renameTo(newPath)) {
				Route.getInstance().photoDao.updatePhotoFilename(photoId, newFilename);
			}
			Route.getInstance().photoDao.updatePhotoMeterSerial(photoId, meterSerial);
		}
	}

	/**
	 * Stores the photo so that the edit result branch in reviewPhotoResult finds it non-null.
	 */
	public void editPhoto(Activity activity, Photo photo) {

		this.photo = photo;
		Intent intent = new Intent();
		intent.setClass(activity, ReviewPhotoActivity.class);
		intent.putExtra(PHOTO_FILE, photo.getFile());
		intent.putExtra(PHOTO, photo);
		activity.startActivityForResult(intent, EDIT_PHOTO_REQUEST);
	}

	public void editPhoto(androidx.fragment.app.Fragment fragment, Photo photo) {
		editPhoto(fragment.requireActivity(), photo);
	}

	/**
	 * The same as editPhoto, plus a flag that asks the review screen to show the invalid-serial
	 * error.
	 */
	public void editPhotoWithInvalidSerial(Context context, Activity activity, Photo photo) {
		this.photo = photo;
		Intent intent = new Intent();
		intent.setClass(context, ReviewPhotoActivity.class);
		intent.putExtra(PHOTO_FILE, photo.getFile());
		intent.putExtra(PHOTO, photo);
		intent.putExtra(SHOW_INVALID_SERIAL_ERROR, true);
		activity.startActivityForResult(intent, EDIT_PHOTO_REQUEST);
	}

	/**
	 * Copies the picked content into the meter's photo file and then continues as a selection
	 * result. The meter used for review is this.meter, which selectPhotoForMeter set, not the
	 * meter passed here.
	 */
	public boolean reviewImageSelectResult(
		Context context, Activity activity, int requestCode, int resultCode, Uri data, Meter meter, boolean replacementMeter, Integer savedReplacesMID
	) {
		File targetFile = meter.getPhotoFile(replacementMeter);

		InputStream inputStream = null;
		try {
			inputStream = context.getContentResolver().openInputStream(data);
			// With no stream, it returns before photoFile is set, so no review is started.
			if (inputStream == null) {
				return false;
			}

			try (FileOutputStream fileOutStream = new FileOutputStream(targetFile)) {
				IOUtils.copy(inputStream, fileOutStream);
			}
			// photoFile is set only after the copy has finished, which keeps the null photoFile
			// set by selectPhotoForMeter until then.
			this.photoFile = targetFile;
			if (savedReplacesMID == null) {
				return reviewPhotoResult(context, activity, requestCode, resultCode, null);
			}
			return reviewPhotoResult(context, activity, requestCode, resultCode, savedReplacesMID);
		} catch (IOException e) {
			// On a copy failure the user gets a toast and the result is false.
			LOG.error("Error copying file to meterly : " + e);
			e.printStackTrace();
			Toast.makeText(context, R.string.cant_select_photo, Toast.LENGTH_SHORT).show();
			return false;
		} finally {
			// To close inputStream if not null.
			if (inputStream != null)
				StreamUtils.safeClose(inputStream);
		}
	}

	/**
	 * Routes each request and result pair. It returns true only when a photo was saved, edited or
	 * deleted, or when a Photo is held for PHOTO_REQUEST_TAKE_PICTURE.
	 */
	public boolean reviewPhotoResult(Context context, Activity activity, int requestCode, int resultCode, Integer savedReplacesMID) {
		if (requestCode == CAPTURE_PHOTO_REQUEST && resultCode == Activity.RESULT_OK ||
			requestCode == SELECT_PHOTO_REQUEST && resultCode == Activity.RESULT_OK
		) {
			if (meter != null && photoFile != null) {

				Intent intent = new Intent();
				intent.setClass(context, ReviewPhotoActivity.class);
				intent.putExtra(PHOTO_FILE, photoFile);
				activity.startActivityForResult(intent, REVIEW_PHOTO_REQUEST);
				// Starting the review returns false because nothing has been saved yet; the
				// REVIEW_PHOTO_REQUEST result does the saving.
				return false;
			}
		} else if (requestCode == REVIEW_PHOTO_REQUEST && resultCode == Activity.RESULT_OK) {
			if (meter != null && photoFile != null) {
				if (savedReplacesMID == null) {
					return checkPhotoResult(requestCode, resultCode);
				}
				return checkPhotoResult(requestCode, resultCode, savedReplacesMID);
			}
		} else if (requestCode == EDIT_PHOTO_REQUEST && resultCode == Activity.RESULT_OK) {
			if (photo != null) {
				return editPhotoAttributes();
			}
		} else if (requestCode == EDIT_PHOTO_REQUEST && resultCode == PHOTO_DELETED) {
			return true;
		} else if (requestCode == PHOTO_REQUEST_TAKE_PICTURE) {
			return photo != null;
		}

		return false;
	}
	public boolean reviewPhotoResult(Context context, Fragment fragment, int requestCode, int resultCode) {
		// Passes null, so the saved photo takes its replacesMid from the meter's replacement
		// chain.
		return reviewPhotoResult(context, (Activity)fragment.getActivity(), requestCode, resultCode, null);
	}
	public boolean reviewImageSelectResult(Context context, Fragment fragment, int requestCode, int resultCode, Uri data, Meter meter) {
		// The target file is chosen by whether the meter itself is a replacement.
		return reviewImageSelectResult(context, fragment.requireActivity(), requestCode, resultCode, data, meter, meter.isMeterReplacement(), null);
	}

	public Meter meter;
	/**
	 * The file the camera writes to, or the copy of a picked image; it is null after a selection
	 * starts until the copy succeeds.
	 */
	public File photoFile;
	public String comment;
	public int category;
	public Integer photoId;
	public String meterSerial;

	public Photo photo;
	/**
	 * Must be called before the review or edit result is handled, since those steps read these
	 * fields.
	 */
	public void setPhotoReview(Integer photoId, String comment, int category, String meterSerial) {
		this.comment = comment;
        this.category = category;
		this.photoId = photoId;
		this.meterSerial = meterSerial;
	}

	/**
	 * This function starts an activity to take a photo of a meter.
	 *
	 * @return true if successful, false if unhandled
	 */
	public boolean takePhotoForMeter(Activity activity, Meter meter, boolean isReplacement) {
		// Without camera permission it only requests it and returns false, so the capture starts
		// on a later call after the grant.
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			LOG.debug("No camera permissions");
			ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
			return false;
		}

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// meter and photoFile are replaced only when a camera app exists, so a failed launch keeps
		// the earlier state.
		if (intent.resolveActivity(activity.getPackageManager()) != null) {
			File photoFile = meter.getPhotoFile(isReplacement);
			this.meter = meter;
			this.photoFile = photoFile;
			// The FileProvider authority must match a provider declared in the manifest, or
			// getUriForFile throws.
			Uri photoUri = FileProvider.getUriForFile(activity, "com.norvezo.fileprovider", photoFile);
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// Setting the URI as ClipData along with the grant flags lets the camera app write to
			// the file.
			intent.setClipData(ClipData.newRawUri(null, photoUri));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			activity.startActivityForResult(intent, CAPTURE_PHOTO_REQUEST);
			return true;
		} else {
			Toast.makeText(activity, R.string.cant_take_photo, Toast.LENGTH_SHORT).show();
		}
		return false;
	}

	/**
	 * This function starts an activity to select a saved photo of a meter.
	 *
	 * @return true if successful or already launched, false if unhandled
	 */

	public boolean selectPhotoForMeter(Activity activity, Meter meter) {
		// An activity that is not resumed is taken to have already launched the chooser, so it
		// reports true without a second launch.
		if (activity instanceof LifecycleOwner) {
			LifecycleOwner pa = (LifecycleOwner) activity;
			if (!pa.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
				LOG.debug("Activity not resumed, don't launch select photo intent as probably already launched");
				return true;
			}
		}

		LOG.debug("User requested to select photo from gallery");

		// API 33 and later need READ_MEDIA_IMAGES; older versions check WRITE_EXTERNAL_STORAGE.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
				LOG.debug("No files permissions OS 33 or higher");
				ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, PERMISSION_REQUEST_CODE);
				return false;
			}
		} else {
			if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				LOG.debug("No files permissions");
				ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
				return false;
			}
		}

		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		if (intent.resolveActivity(activity.getPackageManager()) != null) {

			// Clearing photoFile stops an earlier capture's file from being saved for this
			// selection.
			this.photoFile = null;
			this.meter = meter;

			activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PHOTO_REQUEST);
			return true;
		} else {
			Toast.makeText(activity, R.string.cant_select_photo, Toast.LENGTH_SHORT).show();
		}

		return false;
	}
}
