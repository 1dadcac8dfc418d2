/*
 * Installs an APK bundled in the app's assets and reads or compares package versions.
 * installAPKfromAssets finds an asset by name prefix, copies it into the external cache directory,
 * and passes a FileProvider content URI to the system installer. It starts the installer either as
 * a plain activity or, with a nonzero request code, for a result. The version helpers build a
 * Version from a file name or from an installed package's versionName, and isVersionNewer compares
 * two of them.
 */
package com.norvezo.common.packageinstaller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.norvezo.common.utils.Version;
import com.norvezo.reader.db.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("FieldCanBeLocal")
public class PackageInstallerHelper {

	private final static Logger log = LoggerFactory.getLogger(PackageInstallerHelper.class);
	/**
	 * Group 1 is greedy, so it takes everything up to the last underscore and group 2 keeps only
	 * the text after it.
	 */
	private static String patternDriverFilename = "(\\p{ASCII}+)_(.*)";
	private static String driverFileExtension = "apk";

	public static Version extractVersionFromFilename(String fileName)
	{
		if (fileName == null) {
			return null;
		}

		// Removes every occurrence of the extension text, not only a trailing one, and leaves the
		// dot: "driver_1.2.3.apk" becomes "driver_1.2.3.", whose group 2 is "1.2.3.".
		String p = fileName.replace(driverFileExtension, "");

		if(!p.matches(patternDriverFilename)){
			return null;
		}

		String version = p.replaceAll(patternDriverFilename,"$2");
		//noinspection ConstantConditions
		return version != null && Version.VersionPattern.matcher(version).find() ? new Version(version) : null;
	}

	/**
	 * Returns the first listed name that starts with assetName, so with several matches the
	 * listing order decides; null when nothing matches or listing throws.
	 */
	public static String getAPKFileNameFromAssets(Context context, String assetFolder, String assetName) {
		try {
			String[] fileNames = context.getAssets().list(assetFolder);
			for(String currFileName : fileNames) {
				if(currFileName.startsWith(assetName)) {
					return  currFileName;
				}
			}
		} catch (IOException e) {
			log.error("PackageInstaller::Error while searching APK file", e);
		}
		return null;
	}

	public static Version getServiceVersion(Context context, String packageName) throws PackageManager.NameNotFoundException {
		PackageManager manager = context.getPackageManager();
		PackageInfo info = manager.getPackageInfo(
			packageName, 0);

		return new Version(info.versionName);
	}

	public static boolean installAPKfromAssets(Context context, String assetFolder, String assetName, int requestCode)
	{
		try {
			// copy file
			File cacheDir = context.getExternalCacheDir();
			if (cacheDir == null || !cacheDir.exists()) {
				log.warn("Error creating "+cacheDir);
				return false;
			}

			String apkFileNameFromAssets = getAPKFileNameFromAssets(context, assetFolder, assetName);
			if(apkFileNameFromAssets != null) {
				File destinationFile = new File(cacheDir, apkFileNameFromAssets);

				// Copy the APK from the assets to the external cache dir
				FileUtils.assetToFile(context.getAssets(), assetFolder + "/" + apkFileNameFromAssets, destinationFile.getPath());

				// A request code of 0 means no result is wanted; any other value requires context
				// to be an Activity, because it is cast for startActivityForResult.
				if (requestCode == 0) {
					installUsingFileProvider(context, destinationFile);
				} else {
					startInstallerForResult((Activity) context, destinationFile, requestCode);
				}

				// True means only that the installer was launched, not that the package was
				// installed; with a nonzero request code the outcome arrives later through the
				// activity's onActivityResult.
				return true;
			}

		} catch (IOException e) {
			log.error("While installing driver", e);
		}

		return false;
	}

	private static void installUsingFileProvider(Context context, File destinationFile) {
		Uri apkUri = FileProvider.getUriForFile(context, "com.norvezo.fileprovider", destinationFile);
		Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
		intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(intent);
	}

	/**
	 * False if either version is null; otherwise true only when next is strictly greater, so equal
	 * versions never count as newer.
	 */
	public static boolean isVersionNewer(Version installed, Version next) {
		return next != null && installed != null && next.compareTo(installed) > 0;
	}

	private static void startInstaller(Context context, File destinationFile)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(destinationFile), "application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		context.startActivity(intent);
	}

	private static void startInstallerForResult(Activity context, File destinationFile, int requestCode)
	{
		Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
		Uri apkUri = FileProvider.getUriForFile(context, "com.norvezo.fileprovider", destinationFile);
		intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
		intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);

		context.startActivityForResult(intent, requestCode);
	}

	public static Version tryGetServiceVersion(Context context, String packageName) {
		try {
			return PackageInstallerHelper.getServiceVersion(context, packageName);
		} catch (Exception e) {
			return null;
		}
	}
}
